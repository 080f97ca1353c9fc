/*
 * Builds a customer-support inquiry form as a fragment: rows for inquiry type, nickname, email,
 * message text and privacy agreement, followed by cancel and send buttons. init runs once the
 * activity exists and builds each row through its Field object's addFieldView. Those calls store
 * the widgets that the fields' getValue and checkValid later read, so the rows must be built
 * before any button is pressed. Send validates the fields in order, appends app and device details
 * to the message, and posts a JMM_User_Inquiry through Tool_App.createSender; only a zero result
 * code shows the success toast and leaves the screen. Cancel leaves at once unless the message
 * text was edited, in which case a confirmation dialog asks first.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everyshot.server.message.JMM_User_Inquiry;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.drawable.RoundRectDrawable;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.ui.view.MLRadioButton;

public class FCustomerCenter extends BaseFrag
{
	/**
	 * Prefixes every message with the class tag and writes it through JMLog at error level.
	 */
	static void log(String pLog)
	{
		JMLog.e("FCustomerCenter] " + pLog);
	}

	/**
	 * Picks this screen's layout resource and then delegates to the base fragment. The assignment
	 * comes first so the base call can see it, and init later searches that view for the title bar
	 * and content containers.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		log("dev01 onCreateView");
		layout = R.layout.f_customercenter;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * init runs only after the base call, so the activity and the view both exist for getActivity
	 * and findViewById.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		log("dev01 onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Nothing to refresh here: the form reads its data only when it is built and when it is sent.
	 */
	@Override public void updateData(Bundle p_data)
	{
	}

	/**
	 * Results are only logged and change no form state.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		log("dev01 onActivityResult requestCode: " + requestCode);
		log("dev01 onActivityResult resultCode: " + resultCode);
		log("dev01 onActivityResult data: " + data);

	}

	/**
	 * The hosting activity, cached in init. It is used as the context for the picker and
	 * confirmation dialogs and to push the terms fragment.
	 */
	private BaseActivity mAmain;
	/**
	 * Inquiry-type picker, created once per build of the type row and reused for every later show.
	 */
	private DialogPlus mDialog;
	/**
	 * Discard-confirmation dialog, replaced with a new instance each time showCheckDialog runs.
	 */
	private DialogPlus mCheckDialog;
	/**
	 * Vertical column holding the rows in display order; addButton appends the button row last.
	 */
	private LinearLayout mLL_Field;

	/**
	 * The order matters: the title bar goes into its own container, then rows 1 to 5, then the
	 * buttons, which also fixes the on-screen order. The type row's click handler reaches into the
	 * nickname, email and contents editors, which exist only after their rows are built here.
	 */
	private void init()
	{
		log("init");
		// The cast requires a BaseActivity host, since getShowingFrag and pushFragment are called
		// on it later.
		mAmain = (BaseActivity) getActivity();

		FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.customercenter_content);
		mFL_Main.setBackgroundColor(Color.WHITE);

		mLL_Field = new LinearLayout(getActivity());
		// The same wrap-content params object is passed for the column and for every row.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mFL_Main.addView(mLL_Field, params);
		mLL_Field.setBackgroundColor(Color.WHITE);
		mLL_Field.setOrientation(LinearLayout.VERTICAL);

		addTitleBar();
		mLL_Field.addView(m1InquiryType.addFieldView(), params);
		mLL_Field.addView(m2NickName.addFieldView(), params);
		mLL_Field.addView(m3Email.addFieldView(), params);
		mLL_Field.addView(m4Contents.addFieldView(), params);
		mLL_Field.addView(m5Clause.addFieldView(), params);
		addButton();
	}

	private void addTitleBar()
	{
		FrameLayout lSL_TitleBar = (FrameLayout) findViewById(R.id.customercenter_titlebar);
		// The title bar fills its container and shows the customer-service label.
		CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Setting.CustomerService.get());
		FrameLayout.LayoutParams params_TitleBar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lSL_TitleBar.addView(lTitleBar, params_TitleBar);
	}

	/**
	 * Contract for one form row: addFieldView builds the row and stores its widgets, getValue
	 * reads the current entry, and checkValid returns false after showing its own toast, so
	 * callers only need to stop. Calling getValue or checkValid before addFieldView would touch
	 * widgets that are not yet set.
	 */
	private static abstract class Field<T>
	{
		abstract boolean checkValid();

		abstract T getValue();

		abstract ScalableLayout addFieldView();
	}

	/**
	 * Created with the fragment; their widgets stay null until init calls addFieldView.
	 */
	private Field_1InquiryType m1InquiryType = new Field_1InquiryType();
	private Field_2NickName m2NickName = new Field_2NickName();
	private Field_3Email m3Email = new Field_3Email();
	private Field_4Contents m4Contents = new Field_4Contents();
	private Field_5Clause m5Clause = new Field_5Clause();

	/**
	 * Type row: shows the chosen type as a tappable label and opens a bottom dialog of four
	 * choices.
	 */
	private class Field_1InquiryType extends Field<E_InquiryType>
	{
		/**
		 * Starts as SignIn to match the preselected Login button and the initial Login label.
		 */
		private E_InquiryType mInquiryType = E_InquiryType.SignIn;
		private TextView mTV_2InquirySeleted;

		@Override E_InquiryType getValue()
		{
			return mInquiryType;
		}

		/**
		 * Always valid because a type is always set; checkForm does not call it.
		 */
		@Override boolean checkValid()
		{
			return true;
		}

		@Override ScalableLayout addFieldView()
		{
			// The row is 1242 by 189 design units. The label takes x 0 to 375, and the selector
			// takes the next 700 units, ending at 1075.
			ScalableLayout m1InquiryType = new ScalableLayout(getActivity(), 1242.0f, 189.0f);
			m1InquiryType.setBackgroundColor(Color.WHITE);
			{
				TextView lTV_1InquiryType = m1InquiryType.addNewTextView(LSAT.Setting.FAQInquirytype.get(), 53.0f, 45.0f, 0.0f, 375.0f, 189.0f);
				lTV_1InquiryType.setPaintFlags(lTV_1InquiryType.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
				lTV_1InquiryType.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
				lTV_1InquiryType.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}
			ScalableLayout lSL_2InquirySeleted = new ScalableLayout(getActivity(), 700.0f, 189.0f);
			m1InquiryType.addView(lSL_2InquirySeleted, 375.0f, 0.0f, 700.0f, 189.0f);
			{
				{
					// Starts 1 unit wide and is then set to wrap content to the right, so the
					// label widens to fit whichever choice text is shown.
					mTV_2InquirySeleted = lSL_2InquirySeleted.addNewTextView(LSAT.Basic.Login.get(), 53.0f, 0.0f, 0.0f, 1.0f, 189.0f);
					mTV_2InquirySeleted.setTextColor(Tool_App.getMainColor());
					mTV_2InquirySeleted.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					mTV_2InquirySeleted.getMeasuredWidth();
					lSL_2InquirySeleted.setTextView_WrapContent(mTV_2InquirySeleted, ScalableLayout.TextView_WrapContent_Direction.Right, false);
				}
				{
					// Arrow icon with a press-state drawable, 43 by 24, placed so its middle is at
					// 82.5 + 12 = 94.5, the vertical middle of the 189-unit row.
					ImageView lIV_2InquirySeleted = lSL_2InquirySeleted.addNewImageView((Drawable) null, 20.0f, 82.5f, 43.0f, 24.0f);
					Tool_App.setBackgroundDrawable(lIV_2InquirySeleted, Tool_App.createButtonDrawable(R.drawable.zz_arrow_icon_down_pink_n, R.drawable.zz_arrow_icon_down_pink_p));
				}
				{
					View div = new View(getActivity());
					div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
					// The two-unit divider at y 187 fills the bottom of the 189-unit row; every
					// row ends with the same pattern.
					m1InquiryType.addView(div, 0.0f, 187, 1242.0f, 2.0f);
				}
			}

			// Dialog for choosing the inquiry type
			Holder mHolder = new ViewHolder(R.layout.d_inquery);
			// Not cancelable, so it closes only through a choice or the cancel button.
			mDialog = DialogPlus.newDialog(mAmain)
								.setContentHolder(mHolder)
								.setGravity(Gravity.BOTTOM)
								.setCancelable(false)
								.create();
			{
				// The picker's widgets are placed inside the d_inquery_main container of the
				// inflated layout, with the title at y 100.
				ScalableLayout lSL_Main = (ScalableLayout) mHolder.getInflatedView().findViewById(R.id.d_inquery_main);
				{
					TextView lTV_Title = lSL_Main.addNewTextView(LSAT.Setting.FAQInquirytype.get(), 60.0f, 0.0f, 100.0f, 1242.0f, 100.0f);
					lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					lTV_Title.setTextColor(Tool_App.getMainColor());
				}
				{
					MLRadioButton lType_Login = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Basic.Login.get());
					// Buttons start every 200 units from y 200 and each is 210 tall, so each
					// overlaps the next by 10. The dividers sit at 408, 608 and 808 between them.
					lSL_Main.addView(lType_Login.getView(), 220, 200, 800, 210);

					View div = new View(getActivity());
					div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
					lSL_Main.addView(div, 195, 408, 852, 2);

					MLRadioButton lType_Rec = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Setting.FAQRec.get());
					lSL_Main.addView(lType_Rec.getView(), 220, 400, 800, 210);

					View div1 = new View(getActivity());
					div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
					lSL_Main.addView(div1, 195, 608, 852, 2);

					MLRadioButton lType_Service = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Setting.FAQService.get());
					lSL_Main.addView(lType_Service.getView(), 220, 600, 800, 210);

					View div2 = new View(getActivity());
					div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
					lSL_Main.addView(div2, 195, 808, 852, 2);

					MLRadioButton lType_ETC = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Basic.Etc.get());
					lSL_Main.addView(lType_ETC.getView(), 220, 800, 800, 210);

					// Every button receives the same four-button group, and Login is selected
					// first to match the default type.
					lType_Login.setRadioGroup(lType_Login, lType_Rec, lType_Service, lType_ETC);
					lType_Rec.setRadioGroup(lType_Login, lType_Rec, lType_Service, lType_ETC);
					lType_Service.setRadioGroup(lType_Login, lType_Rec, lType_Service, lType_ETC);
					lType_ETC.setRadioGroup(lType_Login, lType_Rec, lType_Service, lType_ETC);
					lType_Login.setSelected(true);

					lType_Login.getView().setFocusable(false);
					lType_Rec.getView().setFocusable(false);

					// Each of the four listeners ignores pIsSelected: any call closes the dialog,
					// stores the matching E_InquiryType and shows that choice's text in the row
					// label. requestLayout and forceLayout follow setText so the wrap-content
					// label is measured again for the new text length.
					lType_Login.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
					{
						@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
						{
							log("lType_Login onCheckedChanged");
							mDialog.dismiss();
							mInquiryType = E_InquiryType.SignIn;
							mTV_2InquirySeleted.setText(LSAT.Basic.Login.get());
							mTV_2InquirySeleted.requestLayout();
							mTV_2InquirySeleted.forceLayout();

						}
					});
					lType_Rec.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
					{
						@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
						{
							log("lType_Rec onCheckedChanged");
							mDialog.dismiss();
							mInquiryType = E_InquiryType.Record;
							mTV_2InquirySeleted.setText(LSAT.Setting.FAQRec.get());
							mTV_2InquirySeleted.requestLayout();
							mTV_2InquirySeleted.forceLayout();
						}
					});
					lType_Service.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
					{
						@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
						{
							log("lType_Service onCheckedChanged");
							mDialog.dismiss();
							mInquiryType = E_InquiryType.Service;
							mTV_2InquirySeleted.setText(LSAT.Setting.FAQService.get());
							mTV_2InquirySeleted.requestLayout();
							mTV_2InquirySeleted.forceLayout();
						}
					});
					lType_ETC.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
					{
						@Override public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
						{
							log("lType_ETC onCheckedChanged");
							mDialog.dismiss();
							mInquiryType = E_InquiryType.Etc;
							mTV_2InquirySeleted.setText(LSAT.Basic.Etc.get());
							mTV_2InquirySeleted.requestLayout();
							mTV_2InquirySeleted.forceLayout();
						}
					});
				}
				{
					// Cancel only closes the picker; the previous type and label stay as they
					// were.
					Button lButton = (Button) mHolder.getInflatedView().findViewById(R.id.d_inquery_btn);
					lButton.setText(LSAT.Basic.Cancel.get());
					Tool_App.setBackgroundDrawable(lButton, Tool_App.createButtonDrawable(R.drawable.zz_signup_btn_join_n, R.drawable.zz_signup_btn_join_p));
					lButton.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v)
						{
							mDialog.dismiss();
						}
					});
				}
			}

			// Opening the picker also hides the keyboard for each of the three editors, since any
			// of them may have raised it. These lookups work only because init builds those rows
			// before a tap can happen.
			lSL_2InquirySeleted.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					mDialog.show();

					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(m2NickName.mET_2NickName.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(m3Email.mET_3Email.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(m4Contents.mET_4Contents.getWindowToken(), 0);
				}
			});
			return m1InquiryType;
		}

	}

	/**
	 * Nickname row, prefilled from the logged-in user's nickname.
	 */
	private class Field_2NickName extends Field<String>
	{
		private EditText mET_2NickName;

		@Override String getValue()
		{
			return mET_2NickName.getText().toString();
		}

		/**
		 * Only emptiness is checked, without trimming, so a single space passes. clearFocus
		 * followed by requestFocus moves the cursor into the field even when it already had focus.
		 */
		@Override boolean checkValid()
		{
			boolean lIsCheckValid = true;
			{
				String lET_2Nickname = mET_2NickName.getText().toString();
				if (lET_2Nickname.length() < 1)
				{
					Tool_App.toastL(LSAT.Error.NameTooShort.get());
					lIsCheckValid = false;
					m2NickName.mET_2NickName.clearFocus();
					m2NickName.mET_2NickName.requestFocus();
					return lIsCheckValid;
				}
			}
			return lIsCheckValid;
		}

		@Override ScalableLayout addFieldView()
		{
			ScalableLayout m2NickName = new ScalableLayout(getActivity(), 1242.0f, 189.0f);
			m2NickName.setBackgroundColor(Color.WHITE);
			{
				TextView lTV_2NickName = m2NickName.addNewTextView(LSAT.Membership.Nickname.get(), 53.0f, 45.0f, 0.0f, 375.0f, 189.0f);
				lTV_2NickName.setPaintFlags(lTV_2NickName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
				lTV_2NickName.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
				lTV_2NickName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}
			{
				// The editor spans x 355 to 1132 of the 1242-unit row.
				mET_2NickName = m2NickName.addNewEditText(50.0f, 355.0f, 0.0f, 777.0f, 189.0f);
				if (Manager_Login.isLogined() == true)
				{
					mET_2NickName.setText(Manager_Login.getUser().mNickName);
				}
				mET_2NickName.setHint(LSAT.Membership.WithinLetters.get());
				mET_2NickName.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
				mET_2NickName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				mET_2NickName.setMaxLines(1);
				mET_2NickName.setSingleLine();
				mET_2NickName.setBackgroundColor(Color.WHITE);
				{
					// Two filters: a length cap of STANDARD_NICKNAME_LENGTH_MAX and
					// Tool_App.lFilterForEnKorNum. setFilters replaces any filters the editor had
					// before.
					InputFilter[] lFilterArray = new InputFilter[2];
					lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_NICKNAME_LENGTH_MAX);
					lFilterArray[1] = Tool_App.lFilterForEnKorNum;

					mET_2NickName.setFilters(lFilterArray);
				}
			}
			{
				View div = new View(getActivity());
				div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
				m2NickName.addView(div, 0.0f, 187, 1242.0f, 2.0f);
			}

			return m2NickName;
		}

	}

	/**
	 * Email row, prefilled from the logged-in user and shown with an email-address keyboard type.
	 */
	private class Field_3Email extends Field<String>
	{
		private boolean mIsCheckValue = false;
		private EditText mET_3Email;

		@Override String getValue()
		{
			return mET_3Email.getText().toString();
		}

		@Override boolean checkValid()
		{
			boolean lIsCheckValid = true;
			{
				String lET_3Email = mET_3Email.getText().toString().trim();
				if (lET_3Email.length() < 1)
				{
					Tool_App.toastL(LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get());
					lIsCheckValid = false;
					m3Email.mET_3Email.clearFocus();
					m3Email.mET_3Email.requestFocus();
					return lIsCheckValid;
				}
				else if (lET_3Email.contains("@") == false || lET_3Email.contains(".") == false)
				{
					Tool_App.toastL(LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get());
					lIsCheckValid = false;
					m3Email.mET_3Email.clearFocus();
					m3Email.mET_3Email.requestFocus();
					return lIsCheckValid;
				}
			}
			return lIsCheckValid;
		}

		@Override ScalableLayout addFieldView()
		{
			ScalableLayout m3Email = new ScalableLayout(getActivity(), 1242.0f, 189.0f);
			m3Email.setBackgroundColor(Color.WHITE);
			{
				TextView lTV_3Email = m3Email.addNewTextView(LSAT.Membership.Email.get(), 53.0f, 45.0f, 0.0f, 375.0f, 189.0f);
				lTV_3Email.setPaintFlags(lTV_3Email.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
				lTV_3Email.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
				lTV_3Email.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}
			{
				mET_3Email = m3Email.addNewEditText(50.0f, 355.0f, 0.0f, 777.0f, 189.0f);
				mET_3Email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				if (Manager_Login.isLogined() == true)
				{
					mET_3Email.setText(Manager_Login.getUser().mEmail);
				}
				mET_3Email.setHint(LSAT.Membership.PleaseInputEmail.get());
				mET_3Email.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
				mET_3Email.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				mET_3Email.setMaxLines(1);
				mET_3Email.setSingleLine();
				mET_3Email.setBackgroundColor(Color.WHITE);
				// setFilter applies the given pattern through Tool_App.
				Tool_App.setFilter(mET_3Email, "^[a-zA-Z][a-zA-Z0-9]*$");

				// Private IME option that asks keyboards reading it to start in English input
				// mode.
				mET_3Email.setPrivateImeOptions("defaultInputmode=english;");
			}
			{
				View div = new View(getActivity());
				div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
				m3Email.addView(div, 0.0f, 187, 1242.0f, 2.0f);
			}
			return m3Email;
		}
	}

	/**
	 * Message row. mIsChanged records whether the text was edited since the row was built or last
	 * sent successfully; the cancel button reads it.
	 */
	private class Field_4Contents extends Field<String>
	{
		private EditText mET_4Contents;
		public boolean mIsChanged = false;

		@Override String getValue()
		{
			return mET_4Contents.getText().toString();
		}

		/**
		 * Empty-only check without trimming, so whitespace-only text passes here; the send handler
		 * trims the text afterwards.
		 */
		@Override boolean checkValid()
		{
			boolean lIsCheckValid = true;
			{
				String lET_4Contents = mET_4Contents.getText().toString();
				if (lET_4Contents.length() < 1)
				{
					Tool_App.toastL(LSAT.Error.YourInquiryTooShort.get());
					lIsCheckValid = false;
					mET_4Contents.clearFocus();
					mET_4Contents.requestFocus();
					return lIsCheckValid;
				}
			}

			return lIsCheckValid;
		}

		@Override ScalableLayout addFieldView()
		{
			// Reset here so that building the row never counts as an edit.
			mIsChanged = false;

			// A tall 1100-unit row that the editor fills completely, showing at least 7 lines.
			ScalableLayout m4Contents = new ScalableLayout(getActivity(), 1242.0f, 1100.0f);
			m4Contents.setBackgroundColor(Color.WHITE);
			{
				mET_4Contents = m4Contents.addNewEditText(50.0f, 0.0f, 0.0f, 1242.0f, 1100.0f);
				mET_4Contents.setMinLines(7);
				mET_4Contents.setHint(LSAT.Setting.FAQInquiryReplyViaMail.get());
				mET_4Contents.setGravity(Gravity.TOP | Gravity.LEFT);
				mET_4Contents.setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				mET_4Contents.setBackgroundColor(Color.WHITE);
				// setTextSize(15) is in scaled pixels, Android's default unit, unlike the
				// design-unit sizes passed to ScalableLayout.
				mET_4Contents.setTextSize(15);
				mET_4Contents.setTextColor(Color.BLACK);
				mET_4Contents.addTextChangedListener(new TextWatcher()
				{
					@Override public void onTextChanged(CharSequence s, int start, int before, int count)
					{
					}

					@Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{
					}

					// Any change, including deleting all the text, marks the form as edited.
					@Override public void afterTextChanged(Editable edit)
					{
						mIsChanged = true;
					}
				});
			}
			{
				View div = new View(getActivity());
				div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
				m4Contents.addView(div, 0.0f, 1098.0f, 1242.0f, 2.0f);
			}
			return m4Contents;
		}

	}

	/**
	 * Agreement row. getValue returns null because only the checkbox state matters, and that state
	 * is read through checkValid.
	 */
	private class Field_5Clause extends Field<String>
	{
		private boolean mIsCheckPrivacyPolicy = false;
		private ImageView mIV_PrivacyPolicy_CheckBox;

		@Override String getValue()
		{
			return null;
		}

		/**
		 * Fails only while the box is unchecked; no focus moves because the row has no editor.
		 */
		@Override boolean checkValid()
		{
			boolean lIsCheckValid = true;
			{
				if (mIsCheckPrivacyPolicy == false)
				{
					Tool_App.toastL(LSAT.Settings.AgreePrivacyPolicyToast.get());
					lIsCheckValid = false;
					return lIsCheckValid;
				}
			}
			return lIsCheckValid;
		}

		@Override ScalableLayout addFieldView()
		{
			ScalableLayout m5Clause = new ScalableLayout(getActivity(), 1242.0f, 235.0f);
			m5Clause.setBackgroundColor(Color.WHITE);
			{
				// The outlined strip is 1242 by 155, placed 40 units down in the 235-unit row. A
				// vertical line at x 745 splits it into a toggle half (x 45 to 740) and a terms
				// half (x 740 to 1195).
				ScalableLayout lSL_PrivacyPolicyButton = new ScalableLayout(getActivity(), 1242, 155);
				m5Clause.addView(lSL_PrivacyPolicyButton, 0, 40, 1242, 155);
				{
					// Outline-only gray rounded rectangle used as the strip's background.
					RoundRectDrawable lCD_Background_PrivacyPolicy = new RoundRectDrawable(1242.0f, 155.0f, new RectF(40.0f, 2.0f, 40.0f, 2.0f), Color.rgb(226, 226, 226), 20.0f, 20.0f, Paint.Style.STROKE);
					Tool_App.setBackgroundDrawable(lSL_PrivacyPolicyButton, lCD_Background_PrivacyPolicy);
				}

				{
					View div_PrivacyPolicy = new View(getActivity());
					div_PrivacyPolicy.setBackgroundColor(Color.rgb(226, 226, 226));
					lSL_PrivacyPolicyButton.addView(div_PrivacyPolicy, 745.0f, 0.0f, 2.0f, 155.0f);
				}
				// Left half toggles the agreement check box
				{
					ScalableLayout lSL_PrivacyPolicyButton_Left = new ScalableLayout(getActivity(), 695.0f, 155.0f);
					lSL_PrivacyPolicyButton.addView(lSL_PrivacyPolicyButton_Left, 45.0f, 0.0f, 695.0f, 155.0f);
					// Tapping anywhere in the left half, not just the box, flips the agreement.
					lSL_PrivacyPolicyButton_Left.setOnClickListener(mPrivacyPolicyClickListener);
					{
						// Starts with the unchecked icon to match mIsCheckPrivacyPolicy being
						// false.
						mIV_PrivacyPolicy_CheckBox = lSL_PrivacyPolicyButton_Left.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_uncheck_gray_n, R.drawable.zz_icon_uncheck_gray_p), 40, 39, 77, 77);
					}
					{
						TextView lTV_PrivacyPolicy = lSL_PrivacyPolicyButton_Left.addNewTextView(LSAT.Settings.AgreePrivacyPolicy.get(), 43.0f, 150.0f, 0, 540.0f, 155.0f);
						lTV_PrivacyPolicy.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
						lTV_PrivacyPolicy.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					}
				}

				// Right half opens the full terms
				{
					ScalableLayout lSL_PrivacyPolicyButton_Right = new ScalableLayout(getActivity(), 455.0f, 155.0f);
					lSL_PrivacyPolicyButton.addView(lSL_PrivacyPolicyButton_Right, 740.0f, 0.0f, 455.0f, 155.0f);
					lSL_PrivacyPolicyButton_Right.setOnClickListener(mShowPrivacyPolicyClickListener);
					{
						TextView lTV_ShowPrivacyPolicy = lSL_PrivacyPolicyButton_Right.addNewTextView(LSAT.Settings.ShowAllTerms.get(), 43.0f, 0.0f, 0.0f, 330.0f, 155.0f);
						lTV_ShowPrivacyPolicy.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
						lTV_ShowPrivacyPolicy.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					{
						lSL_PrivacyPolicyButton_Right.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_btn_policy_n, R.drawable.zz_icon_btn_policy_p), 365.0f, 37.5f, 80.0f, 80.0f);
					}
				}
			}
			{
				View div = new View(getActivity());
				div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
				m5Clause.addView(div, 0.0f, 233, 1242.0f, 2.0f);
			}

			return m5Clause;
		}

		/**
		 * Keeps the flag and the icon in step: the flag is set first, then the icon is swapped to
		 * the pink checked pair or the gray unchecked pair.
		 */
		private void setCheckPrivacyPolicy(boolean pIsCheckPrivacyPolicy)
		{
			mIsCheckPrivacyPolicy = pIsCheckPrivacyPolicy;
			if (mIsCheckPrivacyPolicy == false)
			{
				mIV_PrivacyPolicy_CheckBox.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_uncheck_gray_n, R.drawable.zz_icon_uncheck_gray_p));
			}
			else
			{
				mIV_PrivacyPolicy_CheckBox.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_check_lighrpink_n, R.drawable.zz_icon_check_lighrpink_p));
			}
		}

		/**
		 * Pushes a new FClause_withPrivacyJoin over the current screen into R.id.main with a slide
		 * animation and Clause_Tab0 set to false. The fragment to hide is the activity's showing
		 * one, or the resource manager's signup fragment when none is showing; f_Clause is created
		 * if it is missing.
		 */
		private View.OnClickListener mShowPrivacyPolicyClickListener = new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				log("mShowPrivacyPolicyClickListener onClick");
				BaseFrag hideF = mAmain.getShowingFrag();
				if (hideF == null)
				{
					hideF = getResManager().f_Signup;
				}

				if (getResManager().f_Clause == null)
				{
					getResManager().f_Clause = new FClause();
				}
				{
					Bundle bundle = new Bundle();

					bundle.putBoolean("Clause_Tab0", false);
					FClause_withPrivacyJoin lFClause = new FClause_withPrivacyJoin();
					mAmain.pushFragment(lFClause, bundle, R.id.main, "2130903096", true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
				}
			}
		};
		/**
		 * Toggles the agreement, so two taps return it to unchecked.
		 */
		private View.OnClickListener mPrivacyPolicyClickListener = new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				setCheckPrivacyPolicy(!mIsCheckPrivacyPolicy);
			}
		};
	}

	/**
	 * Button row 1242 by 300: cancel sits at x 45 and send at x 645, each 552 by 180 at y 60. That
	 * leaves 45-unit side margins (645 + 552 = 1197, and 1242 − 1197 = 45) and a 48-unit gap
	 * between the buttons. Each label is a text view over the same rectangle, while the click
	 * listener sits on the image.
	 */
	private void addButton()
	{
		ScalableLayout lButton = new ScalableLayout(getActivity(), 1242.0f, 300.0f);
		lButton.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mLL_Field.addView(lButton, params);
		{
			ImageView lIV_CancelBtn = lButton.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p), 45, 60, 552, 180);
			{
				TextView lTV_CancelBtn = lButton.addNewTextView(LSAT.Basic.Cancel.get(), 60, 45, 60, 552, 180);
				lTV_CancelBtn.setGravity(Gravity.CENTER);
				lTV_CancelBtn.setTextColor(Color.WHITE);
				lTV_CancelBtn.setPaintFlags(lTV_CancelBtn.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			}
			lIV_CancelBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					log("lIV_CancelBtn onClick");

					// Only the message text decides; edits to the nickname, email, type or
					// agreement alone leave without asking.
					if (m4Contents.mIsChanged == true)
					{
						showCheckDialog();
					}
					else
					{
						popFragment();
					}

				}
			});
		}


		{
			ImageView lIV_SendBtn = lButton.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p), 645, 60, 552, 180);
			{
				TextView lTV_SendBtn = lButton.addNewTextView(LSAT.Basic.Send.get(), 60, 645, 60, 552, 180);
				lTV_SendBtn.setGravity(Gravity.CENTER);
				lTV_SendBtn.setTextColor(Color.WHITE);
				lTV_SendBtn.setPaintFlags(lTV_SendBtn.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			}
			lIV_SendBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					log("lIV_SendBtn onClick");
					v.requestFocus();
					// Stop at the first failing field, whose toast has already been shown.
					if (checkForm() == false)
					{
						return;
					}

					// The content is trimmed at both ends and otherwise left unchanged.
					final String content;
					{
						String lLocalContent = m4Contents.getValue();
						String lLower = lLocalContent;
						String lTrimmed = lLower.trim();

						content = lTrimmed;
					}

					// Append app and device details to the inquiry text
					String lInquiry = content;
					// Four detail blocks follow, each after a blank line. For example, "Hi "
					// becomes "Hi", then "\n\n App Version: " plus the version name, then the
					// model, brand and OS release the same way.
					lInquiry = lInquiry + "\n\n App Version: " + Tool_App.getAppVersionName();
					lInquiry = lInquiry + "\n\n Model: " + Build.MODEL;
					lInquiry = lInquiry + "\n\n Brand: " + Build.BRAND;
					lInquiry = lInquiry + "\n\n OS Version: " + Build.VERSION.RELEASE;

					log("inquiryType:" + m1InquiryType.mInquiryType);

					// The type is read straight from the field. The nickname and email are sent as
					// typed, with the email untrimmed.
					JMM_User_Inquiry jmm = new JMM_User_Inquiry();

					jmm.Call_InquiryType = m1InquiryType.mInquiryType;
					jmm.Call_Name = m2NickName.getValue();
					jmm.Call_Inquiry = lInquiry;
					jmm.Call_EMail = m3Email.getValue();

					// The inquiry is sent asynchronously, and the form stays open until the reply
					// arrives.
					Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Inquiry>()
					{
						@Override public void onResult(JMM_User_Inquiry jmm)
						{
							// Only result code 0 is handled: show a toast, clear the edit flag so
							// nothing asks about discarding, then leave. Any other code leaves the
							// form as it is with no message here.
							if (jmm.Reply_ZZ_ResultCode == 0)
							{
								Tool_App.toastL(LSAT.Settings.YourInquirySuccessfullyRegistered.get());
								{
									m4Contents.mIsChanged = false;
									popFragment();
								}
							}
						}
					}).start();
				}
			});
		}

	}

	/**
	 * Builds a new non-cancelable bottom dialog on every call and stores it in mCheckDialog so its
	 * buttons can dismiss it.
	 */
	private void showCheckDialog()
	{
		Holder mHolder = new ViewHolder(R.layout.d_inquery_check);
		mCheckDialog = DialogPlus.newDialog(mAmain)
								 .setContentHolder(mHolder)
								 .setGravity(Gravity.BOTTOM)
								 .setCancelable(false)
								 .create();
		{
			ScalableLayout lSL_Main = (ScalableLayout) mHolder.getInflatedView().findViewById(R.id.d_inquery_check_main);
			{
				// Two centered lines of text, at y 118 and y 218, each 100 units tall.
				TextView lTV_CheckText1 = lSL_Main.addNewTextView(LSAT.Setting.FAQInputDetailWillBeDeleted.get(), 55.0f, 0.0f, 118.0f, 1242.0f, 100.0f);
				lTV_CheckText1.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
				lTV_CheckText1.setGravity(Gravity.CENTER);
			}
			{
				TextView lTV_CheckText2 = lSL_Main.addNewTextView(LSAT.Setting.FAQWishProceed.get(), 55.0f, 0.0f, 218.0f, 1242.0f, 100.0f);
				lTV_CheckText2.setTextColor(Clrs.Text_Settings_Login_Black.getARGB());
				lTV_CheckText2.setGravity(Gravity.CENTER);
			}
			{
				Button lButton_Cancel = (Button) mHolder.getInflatedView().findViewById(R.id.d_inquery_check_cancel_btn);
				lButton_Cancel.setText(LSAT.Basic.Cancel.get());
				Tool_App.setBackgroundDrawable(lButton_Cancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
				lButton_Cancel.setOnClickListener(new View.OnClickListener()
				{
					@Override public void onClick(View v)
					{
						// Cancel keeps the user on the form with the text intact.
						mCheckDialog.dismiss();
					}
				});
			}
			{
				Button lButton_Ok = (Button) mHolder.getInflatedView().findViewById(R.id.d_inquery_check_ok_btn);
				lButton_Ok.setText(LSAT.Basic.Confirm.get());
				Tool_App.setBackgroundDrawable(lButton_Ok, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
				lButton_Ok.setOnClickListener(new View.OnClickListener()
				{
					@Override public void onClick(View v)
					{
						mCheckDialog.dismiss();
						// Confirm leaves without sending, and mIsChanged is not reset.
						popFragment();
					}
				});
			}
		}
		mCheckDialog.show();
	}

	/**
	 * Evaluated left to right with short-circuit &&, so only the first failing field's toast
	 * appears: nickname, then email, then message, then agreement. The inquiry type is not
	 * checked.
	 */
	private boolean checkForm()
	{
		return m2NickName.checkValid() && m3Email.checkValid() && m4Contents.checkValid() && m5Clause.checkValid();
	}
}

/*
 * Builds the e-mail sign-up form as a vertical column of ScalableLayout rows, each 1242 units
 * wide, and keeps the values its checks need in fields. The profile row starts the gallery pick
 * and crop that ALogin runs; the cropped path comes back as an EventBus event and becomes
 * mProfileFile. The e-mail and nickname duplicate checks record the value the server accepted, and
 * checkForm requires the fields to still equal those values before everything is sent to
 * Manager_Login. A duplicate reply clears the matching record so it must be checked again. The
 * static builders below keep no state and build into the fragment or context they are given.
 */
package kr.co.lorbemex;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_SignUpCheck_Email_Duplicated;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNStaticValues;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.ui.view.MLRadioButton;

/**
 * E-mail sign-up: profile photo, e-mail (checked for duplicates), password, name, nickname
 * (checked for duplicates), optional birthday and gender, and the terms. The row builders here are
 * shared with FLoginSignupSub and FModify.
 */
public class FLoginSignup extends BaseFrag {

	private BaseActivity mAmain;
	/**
	 * The column returned by initContent; each row builder appends to it in screen order.
	 */
	private LinearLayout mLL_Field;
	private ImageView mIV_Profile;
	/**
	 * Null until a crop result arrives; checkForm refuses the form while it is null.
	 */
	private File mProfileFile;
	private EditText mET_Email;
	private EditText mET_Password;
	private EditText mET_Password2;
	private EditText mET_Name;
	private EditText mET_NickName;
	private TextView mTV_BirthDay;
	/**
	 * Index 0 is male; the sign-up sends mRB_Gender[0].isSelected(), which is true only when male
	 * is selected.
	 */
	private MLRadioButton[] mRB_Gender;
	private ImageView mIV_Agree;
	/**
	 * Flipped by the terms row; checkForm requires it to be true.
	 */
	private boolean mIsAgree = false;
	/** The last e-mail and nickname the server confirmed free; a changed field must be checked again. */
	private String mCheckedEmail = null;
	private String mCheckedNickName = null;
	/**
	 * Null until the date picker sets it; the sign-up then sends an empty SNDate instead.
	 */
	private SNDate mBirthDay = null;
	/**
	 * Holds the sign-up-complete dialog so its button can dismiss it.
	 */
	private DialogPlus mDialog;

	static void log(String pLog) {
		JMLog.e("FLoginSignup] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_signup;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// EventBus refuses to register the same subscriber twice, so a repeated onActivityCreated
		// must not register again.
		if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		// Unregistering stops crop results from reaching a destroyed fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void updateData(Bundle args) {
	}

	private void init() {
		log("init");
		mAmain = (BaseActivity) getActivity();
		mLL_Field = initContent(this, R.id.signup_titlebar, R.id.signup_content, LSAT.Settings.Signup.get());

		mIV_Profile = addProfileRow(getActivity(), mLL_Field, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cropped image comes back as Events.CropResult_Signup, handled by
				// onEventMainThread below.
				Tool_App.getImageWithCropFromGallery_Signup(getActivity());
			}
		});

		ScalableLayout lSL_Email = addRow(getActivity(), mLL_Field, LSAT.Membership.Email.get(), 189);
		// 560 wide from x 375 ends at 935, which leaves room for the check button at x 945.
		mET_Email = addEditText(lSL_Email, LSAT.Membership.PleaseInputEmail.get(), 560);
		mET_Email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		mET_Email.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_EMAIL_LENGTH_MAX) });
		addRowButton(lSL_Email, LSAT.Membership.DuplicateChecks.get(), mEmailCheckClickListener);

		// 820 wide from x 375 ends at 1195, which keeps the same right margin as the row button.
		mET_Password = addEditText(addRow(getActivity(), mLL_Field, LSAT.Membership.Password.get(), 189), LSAT.Membership.AlphabetNumberAndSpecialCharactersWithin.get(), 820);
		setPasswordInput(mET_Password);
		mET_Password2 = addEditText(addRow(getActivity(), mLL_Field, LSAT.Membership.RetypePassword.get(), 189), LSAT.Membership.PleasetypePasswordAgain.get(), 820);
		setPasswordInput(mET_Password2);

		mET_Name = addEditText(addRow(getActivity(), mLL_Field, LSAT.Basic.Name.get(), 189), LSAT.Membership.TypeName.get(), 820);
		// setFilters replaces the default list, so the length cap is the only filter on the name.
		mET_Name.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_USERNAME_LENGTH_MAX) });

		ScalableLayout lSL_NickName = addRow(getActivity(), mLL_Field, LSAT.Membership.Nickname.get(), 189);
		mET_NickName = addEditText(lSL_NickName, LSAT.Membership.WithinLetters.get(), 560);
		setNickNameInput(mET_NickName);
		addRowButton(lSL_NickName, LSAT.Membership.DuplicateChecks.get(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captured final so the value recorded as checked is the one sent, not whatever
				// the field holds when the reply arrives.
				final String lNickName = mET_NickName.getText().toString().trim();
				checkNickName(lNickName, new OnNickNameChecked() {
					@Override
					public void onChecked(boolean pIsFree) {
						// Only a free nickname is recorded; a taken one leaves the earlier record
						// as it was.
						if(pIsFree) mCheckedNickName = lNickName;
						Tool_App.toastL(pIsFree ? LSAT.Settings.ValidNickname.get() : LSAT.Membership.NicknameIsAlreadyAtUse.get());
					}
				});
			}
		});

		mTV_BirthDay = addBirthDayRow(getActivity(), mLL_Field, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(getActivity(), mBirthDay, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// DatePicker months are 0-based and SNDate's are 1-based: picking March
						// gives month 2, stored as 3; showDatePicker subtracts 1 again.
						mBirthDay = new SNDate(year, month + 1, dayOfMonth);
						mTV_BirthDay.setText(formatBirthDay(mBirthDay));
					}
				});
			}
		});
		mRB_Gender = addGenderRow(getActivity(), mLL_Field);

		mIV_Agree = addTermsRow(this, mLL_Field, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsAgree = !mIsAgree;
				setCheckImage(mIV_Agree, mIsAgree);
			}
		});

		addButtonRow(getActivity(), mLL_Field, LSAT.Settings.Signup.get(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel just pops this screen; nothing typed is kept.
				popFragment();
			}
		}, mSignupClickListener);
	}

	public void onEventMainThread(Events.CropResult_Signup e) {
		String lPath = e.getParams().getString("Frag_Cropimagepath");
		log("CropResult_Signup " + lPath);
		// The path is the crop output ALogin read from CropImage.IMAGE_PATH; the file is kept for
		// upload and shown cut to a circle.
		mProfileFile = new File(lPath);
		mIV_Profile.setImageDrawable(new RD_LocalImage(lPath).addOption(new RDOption_Circle()));
	}

	private View.OnClickListener mEmailCheckClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final String lEmail = mET_Email.getText().toString().trim();
			// The format is checked locally first, so a malformed address never reaches the
			// server.
			if(!Tool_App.isEmailValid(lEmail)) {
				Tool_App.toastL(LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get());
				return;
			}
			JMM_User_SignUpCheck_Email_Duplicated jmm = new JMM_User_SignUpCheck_Email_Duplicated();
			jmm.Call_Email = lEmail;
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignUpCheck_Email_Duplicated>() {
				@Override
				public void onResult(JMM_User_SignUpCheck_Email_Duplicated jmm) {
					// A failed request shows the server's message and records nothing.
					if(!jmm.isSuccess()) {
						Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
					} else if(jmm.Reply_IsDuplicated) {
						Tool_App.toastL(LSAT.Membership.InputEmailIsAlreadyInUse.get());
					} else {
						// Recorded only after the server says it is free; checkForm compares the
						// field with this exact string.
						mCheckedEmail = lEmail;
						Tool_App.toast(LSAT.Settings.SSIsAvailableEmail.get(lEmail));
					}
				}
			}).start();
		}
	};

	/**
	 * Checks the form in screen order and stops at the first failure with its message.
	 */
	private boolean checkForm() {
		// The e-mail and nickname are trimmed as in their duplicate checks, so the equality tests
		// below compare like with like.
		String lEmail = mET_Email.getText().toString().trim();
		String lPassword = mET_Password.getText().toString();
		String lNickName = mET_NickName.getText().toString().trim();
		String lMessage = null;
		if(mProfileFile == null) lMessage = LSAT.Error.AddProfileImage.get();
		else if(!Tool_App.isEmailValid(lEmail)) lMessage = LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get();
		else if(!lEmail.equals(mCheckedEmail)) lMessage = LSAT.Membership.PleaseConfirmTheEmail.get();
		else if(lPassword.length() < 6) lMessage = LSAT.Membership.PasswordIsTooShort.get();
		else if(!lPassword.equals(mET_Password2.getText().toString())) lMessage = LSAT.Membership.PasswordDoesNotMatch.get();
		else if(mET_Name.getText().toString().trim().length() < 1) lMessage = LSAT.Error.NameTooShort.get();
		else if(lNickName.length() < 3) lMessage = LSAT.Membership.PleaseInputNicknameWithinLettersNoSpecialCharacters.get();
		else if(!lNickName.equals(mCheckedNickName)) lMessage = LSAT.Membership.PleaseConfirmTheNickName.get();
		else if(!mIsAgree) lMessage = LSAT.Settings.MustTermsAndPrivacy.get();
		if(lMessage != null) Tool_App.toastL(lMessage);
		// Exactly one message is shown, for the first failing field, and true comes back only when
		// none failed.
		return lMessage == null;
	}

	private View.OnClickListener mSignupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!checkForm()) return;
			hideKeyboard(FLoginSignup.this);
			// Final so the completion dialog can name the address the mail went to.
			final String lEmail = mET_Email.getText().toString().trim();
			Manager_Login.signup_WithEverySing_Async(getActivity(), lEmail, mET_Password.getText().toString(), mET_Name.getText().toString().trim(),
					mBirthDay != null ? mBirthDay : new SNDate(), mRB_Gender[0].isSelected(), mET_NickName.getText().toString().trim(), mProfileFile,
					new OnJMMResultListener<JMM_User_SignUp_With_EverySing>() {
						@Override
						public void onResult(JMM_User_SignUp_With_EverySing jmm) {
							// A non-negative code is success; on a duplicate code the matching
							// record is cleared, so checkForm demands a new check before the next
							// try.
							if(jmm.Reply_ZZ_ResultCode >= 0) showSignupCompleteDialog(lEmail);
							else if(jmm.Reply_ZZ_ResultCode == SNStaticValues.JMMResultCode_NickNameDuplicated) mCheckedNickName = null;
							else if(jmm.Reply_ZZ_ResultCode == SNStaticValues.JMMResultCode_EmailDuplicated) mCheckedEmail = null;
							// Runs on every reply; for success it returns at once, so only errors
							// are shown.
							showSignUpError(jmm);
						}
					});
		}
	};

	/**
	 * The account is made and logged in; the dialog says a verification mail went to pEmail, and
	 * its button completes the login.
	 */
	private void showSignupCompleteDialog(String pEmail) {
		Holder lHolder = new ViewHolder(R.layout.d_signupcomplete);
		// Not cancelable: the only way out is the button, which also finishes the login.
		mDialog = DialogPlus.newDialog(getActivity()).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		((TextView) lHolder.getInflatedView().findViewById(R.id.d_signupcomplete_title)).setText(LSAT.Settings.MembershipSignUpCompleted.get());
		((TextView) lHolder.getInflatedView().findViewById(R.id.d_signupcomplete_content1)).setText(Html.fromHtml(LSAT.Membership.VerificationEmail.get(pEmail)));
		Button lButton = (Button) lHolder.getInflatedView().findViewById(R.id.d_signupcomplete_btn);
		lButton.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lButton, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				// ALogin handles this event and closes the sign-in activity.
				EventBus.getDefault().post(new Events.MakeActivityChange_FeedMain());
			}
		});
		mDialog.show();
	}

	//----------------------------------------------------------------------------------------------
	//	Shared with FLoginSignupSub and FModify
	//----------------------------------------------------------------------------------------------

	/** A failed sign-up: the duplicate codes the server gives have their own texts. */
	static void showSignUpError(JMM____Common pJMM) {
		// Non-negative codes are not errors, so nothing is shown for them.
		if(pJMM.Reply_ZZ_ResultCode >= 0) return;
		// The two duplicate codes get their own localized texts; any other failure shows the
		// server's message.
		if(pJMM.Reply_ZZ_ResultCode == SNStaticValues.JMMResultCode_NickNameDuplicated) Tool_App.toastL(LSAT.Membership.NicknameIsAlreadyAtUse.get());
		else if(pJMM.Reply_ZZ_ResultCode == SNStaticValues.JMMResultCode_EmailDuplicated) Tool_App.toastL(LSAT.Membership.InputEmailIsAlreadyInUse.get());
		else Tool_App.toastL(pJMM.Reply_ZZ_ResultMessage);
	}

	/** Title bar into pTitleBarId, and a scrolling white column into pContentId to add rows to. */
	static LinearLayout initContent(BaseFrag pFrag, int pTitleBarId, int pContentId, String pTitle) {
		// One MATCH_PARENT params object serves both the title bar and the scroll view.
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		((FrameLayout) pFrag.findViewById(pTitleBarId)).addView(new CMTitleBar(pFrag.getActivity(), pTitle), lParams);

		ScrollView lSV = new ScrollView(pFrag.getActivity());
		lSV.setBackgroundColor(Color.WHITE);
		((FrameLayout) pFrag.findViewById(pContentId)).addView(lSV, lParams);
		// Rows are stacked vertically in this column; it is the only child of the ScrollView.
		LinearLayout lLL = new LinearLayout(pFrag.getActivity());
		lLL.setOrientation(LinearLayout.VERTICAL);
		lSV.addView(lLL, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		return lLL;
	}

	/** A 1242-wide row with its label on the left and a divider at the bottom. */
	static ScalableLayout addRow(Context pContext, LinearLayout pLL, String pLabel, float pHeight) {
		// The height is in the same units as the 1242 width, so a 189 row keeps its proportions on
		// any screen.
		ScalableLayout lSL = new ScalableLayout(pContext, 1242, pHeight);
		lSL.setBackgroundColor(Color.WHITE);
		pLL.addView(lSL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Passing null gives a row with no label, as the profile and terms rows use.
		if(pLabel != null) {
			// The label takes x 45 to 375, which is why inputs start at 375.
			TextView lTV = lSL.addNewTextView(pLabel, 46, 45, 0, 330, pHeight);
			lTV.setPaintFlags(lTV.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			lTV.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
			lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		View div = new View(pContext);
		div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		// The divider is the bottom 2 units: for a 189 row it runs from y 187 to 189.
		lSL.addView(div, 0, pHeight - 2, 1242, 2);
		return lSL;
	}

	/** The input right of the label, pWidth wide (820 reaches the right margin). */
	static EditText addEditText(ScalableLayout pSL, String pHint, float pWidth) {
		// 187 high so the input stops just above the 2-unit divider of a 189 row.
		EditText lET = pSL.addNewEditText(46, 375, 0, pWidth, 187);
		lET.setHint(pHint);
		lET.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
		lET.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lET.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lET.setSingleLine();
		lET.setBackgroundColor(Color.WHITE);
		return lET;
	}

	/** A small button at the right end of a 189-high row, such as the duplicate checks. */
	static void addRowButton(ScalableLayout pSL, String pLabel, View.OnClickListener pListener) {
		// At x 945 and 252 wide it ends at 1197; y 44 and 100 high leave about 45 units above and
		// below in a 189 row.
		pSL.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_common_btn_rect_sky_n, R.drawable.zz_common_btn_rect_sky_p), 945, 44, 252, 100).setOnClickListener(pListener);
		TextView lTV = pSL.addNewTextView(pLabel, 36, 945, 44, 252, 100);
		lTV.setTextColor(Color.WHITE);
		lTV.setGravity(Gravity.CENTER);
	}

	static void setPasswordInput(EditText pET) {
		pET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Masks the typed characters, while the input type keeps the keyboard in password mode.
		pET.setTransformationMethod(new PasswordTransformationMethod());
		pET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_PASSWORD_LENGTH_MAX) });
	}

	/** Letters and digits only, up to STANDARD_NICKNAME_LENGTH_MAX. */
	static void setNickNameInput(EditText pET) {
		// setFilters replaces any filters the field had, so these two are the complete set.
		pET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_NICKNAME_LENGTH_MAX), Tool_App.lFilterForEnKorNum_NicknameCheck });
	}

	interface OnNickNameChecked {
		void onChecked(boolean pIsFree);
	}

	/**
	 * Asks the server whether pNickName is free; CheckDuplicateNickName blocks, so it runs off the
	 * UI thread. A send failure counts as taken.
	 */
	static void checkNickName(final String pNickName, final OnNickNameChecked pListener) {
		// A name under 3 characters is refused here and pListener is never called.
		if(pNickName.length() < 3) {
			Tool_App.toastL(LSAT.Membership.PleaseInputNicknameWithinLettersNoSpecialCharacters.get());
			return;
		}
		new AsyncTask_Void() {
			// Written on the background thread and read only in task9_InPostExecute, after the
			// background work ends.
			private boolean mIsFree = false;

			@Override
			public void task2_InBackground() throws Throwable {
				mIsFree = Manager_Login.CheckDuplicateNickName(pNickName);
			}

			@Override
			public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
				super.task9_InPostExecute(e, pIsCancelled);
				// A cancelled check calls nothing back.
				if(!pIsCancelled) pListener.onChecked(e == null && mIsFree);
			}
		}.executeAsyncTask();
	}

	/**
	 * Round profile image with its mask and edit button; a tap anywhere on it picks a new photo.
	 */
	static ImageView addProfileRow(Context pContext, LinearLayout pLL, Drawable pImage, View.OnClickListener pListener) {
		ScalableLayout lSL = addRow(pContext, pLL, null, 470);
		// A given image (or the default one) sits under the mask at the same 300 x 300 spot; the
		// returned view is this lower one, so callers can swap its drawable while the mask stays
		// on top.
		ImageView lIV = pImage != null ? lSL.addNewImageView(pImage, 471, 40, 300, 300) : lSL.addNewImageView(R.drawable.zz_signup_profile_default, 471, 40, 300, 300);
		lSL.addNewImageView(R.drawable.zz_signup_profile_mask, 471, 40, 300, 300);
		// The edit button sits in the lower-right corner of the photo: both end at x 770 and y
		// 340.
		lSL.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_signup_profile_btn_edit_n, R.drawable.zz_signup_profile_btn_edit_p), 680, 250, 90, 90);
		TextView lTV = lSL.addNewTextView(LSAT.Membership.ProfileImage.get(), 40, 0, 355, 1242, 90);
		lTV.setTextColor(Clrs.Text_Signup_Gray.getARGB());
		lTV.setGravity(Gravity.CENTER);
		// The listener is on the whole row, so a tap on the photo, the mask or the caption picks a
		// photo.
		lSL.setOnClickListener(pListener);
		return lIV;
	}

	static TextView addBirthDayRow(Context pContext, LinearLayout pLL, View.OnClickListener pListener) {
		ScalableLayout lSL = addRow(pContext, pLL, LSAT.Membership.DateOfBirth.get(), 189);
		// Empty until a date is picked; the caller fills it with formatBirthDay.
		TextView lTV = lSL.addNewTextView("", 46, 375, 0, 700, 187);
		lTV.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lSL.addNewImageView(R.drawable.zz_signup_birth_arrow, 1130, 82, 43, 24);
		// The whole row opens the picker, not just the text or the arrow.
		lSL.setOnClickListener(pListener);
		return lTV;
	}

	static String formatBirthDay(SNDate pDate) {
		return Tool_App.getFormattedDateTime(new JMDate(pDate.getTime()), false);
	}

	/** Opens on pDate, or on 1 January 1990 while no birthday is set. */
	static void showDatePicker(Context pContext, SNDate pDate, DatePickerDialog.OnDateSetListener pListener) {
		// A date that is present but not set also falls back to the default.
		SNDate lDate = pDate != null && pDate.isSet() ? pDate : new SNDate(1990, 1, 1);
		// SNDate months are 1-based; the picker takes 0-based months, hence the minus 1.
		new DatePickerDialog(pContext, pListener, lDate.mYear, lDate.mMonth - 1, lDate.mDayOfMonth).show();
	}

	/** Male and female as one radio group: [0] male, [1] female; neither is selected at first. */
	static MLRadioButton[] addGenderRow(Context pContext, LinearLayout pLL) {
		ScalableLayout lSL = addRow(pContext, pLL, LSAT.Membership.Gender.get(), 189);
		MLRadioButton lMale = new MLRadioButton(pContext, MLRadioButton.MLRadioButton_Style.Pink, LSAT.Basic.Male.get());
		MLRadioButton lFemale = new MLRadioButton(pContext, MLRadioButton.MLRadioButton_Style.Pink, LSAT.Basic.Female.get());
		lSL.addView(lMale.getView(), 375, 0, 350, 187);
		lSL.addView(lFemale.getView(), 760, 0, 350, 187);
		// Each button gets the same pair of buttons as its group.
		lMale.setRadioGroup(lMale, lFemale);
		lFemale.setRadioGroup(lMale, lFemale);
		return new MLRadioButton[] { lMale, lFemale };
	}

	/**
	 * Agreement check box on the left; "show full terms" on the right pushes the terms screen into
	 * the sign-up activity's container.
	 */
	static ImageView addTermsRow(final BaseFrag pFrag, LinearLayout pLL, View.OnClickListener pAgreeListener) {
		// An unlabeled row split in two: the agree part takes 0 to 740, the terms link 760 to
		// 1220.
		ScalableLayout lSL = addRow(pFrag.getActivity(), pLL, null, 189);
		ScalableLayout lSL_Agree = new ScalableLayout(pFrag.getActivity(), 740, 189);
		lSL.addView(lSL_Agree, 0, 0, 740, 189);
		ImageView lIV = lSL_Agree.addNewImageView((Drawable) null, 45, 56, 77, 77);
		// Created with a null drawable, then drawn unchecked, matching a form that starts
		// unagreed.
		setCheckImage(lIV, false);
		TextView lTV_Agree = lSL_Agree.addNewTextView(LSAT.Membership.AgreeToMemberTermsAndConditions.get(), 40, 145, 0, 595, 189);
		lTV_Agree.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lTV_Agree.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Only the agree part toggles; the caller's listener flips its own flag and redraws the
		// box.
		lSL_Agree.setOnClickListener(pAgreeListener);

		ScalableLayout lSL_Show = new ScalableLayout(pFrag.getActivity(), 460, 189);
		lSL.addView(lSL_Show, 760, 0, 460, 189);
		TextView lTV_Show = lSL_Show.addNewTextView(LSAT.Settings.ShowAllTerms.get(), 40, 0, 0, 350, 189);
		lTV_Show.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lTV_Show.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lSL_Show.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_btn_policy_n, R.drawable.zz_icon_btn_policy_p), 365, 54.5f, 80, 80);
		lSL_Show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity lActivity = (BaseActivity) pFrag.getActivity();
				BaseFrag hideF = lActivity.getShowingFrag();
				// Hides the fragment on screen under the terms; if the activity reports none, the
				// calling fragment is hidden.
				if(hideF == null) hideF = pFrag;
				Bundle bundle = new Bundle();
				// Passed to FClause_withPrivacyJoin under "PrivacyInformationPolicy_Tab0" as true.
				bundle.putBoolean("PrivacyInformationPolicy_Tab0", true);
				lActivity.pushFragment(new FClause_withPrivacyJoin(), bundle, R.id.content, "2130903123", true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
			}
		});
		return lIV;
	}

	static void setCheckImage(ImageView pIV, boolean pIsChecked) {
		pIV.setImageDrawable(pIsChecked ? Tool_App.createButtonDrawable(R.drawable.zz_icon_check_lighrpink_n, R.drawable.zz_icon_check_lighrpink_p) : Tool_App.createButtonDrawable(R.drawable.zz_icon_uncheck_gray_n, R.drawable.zz_icon_uncheck_gray_p));
	}

	/** Cancel and the main action side by side, as in FCustomerCenter. */
	static void addButtonRow(Context pContext, LinearLayout pLL, String pOkLabel, View.OnClickListener pCancelListener, View.OnClickListener pOkListener) {
		// Built directly rather than with addRow: no label and no divider, and 300 high to hold
		// the 180-high buttons with 60 above and below.
		ScalableLayout lSL = new ScalableLayout(pContext, 1242, 300);
		lSL.setBackgroundColor(Color.WHITE);
		pLL.addView(lSL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lSL.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p), 45, 60, 552, 180).setOnClickListener(pCancelListener);
		lSL.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_signup_btn_join_n, R.drawable.zz_signup_btn_join_p), 645, 60, 552, 180).setOnClickListener(pOkListener);
		String[] lLabels = { LSAT.Basic.Cancel.get(), pOkLabel };
		for(int i = 0; i < 2; i++) {
			// Labels land at x 45 and 645 (45 + 600), each over the button image with the same
			// rectangle.
			TextView lTV = lSL.addNewTextView(lLabels[i], 60, 45 + 600 * i, 60, 552, 180);
			lTV.setGravity(Gravity.CENTER);
			lTV.setTextColor(Color.WHITE);
			lTV.setPaintFlags(lTV.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
	}

	static void hideKeyboard(BaseFrag pFrag) {
		View lFocus = pFrag.getActivity().getCurrentFocus();
		// With no focused view there is no keyboard to hide and nothing to do.
		if(lFocus == null) return;
		InputMethodManager imm = (InputMethodManager) pFrag.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(lFocus.getWindowToken(), 0);
	}
}

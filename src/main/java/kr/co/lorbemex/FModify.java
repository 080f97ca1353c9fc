/*
 * Builds one screen with three stacked panels, only one of them visible at a time, switched by a
 * VS_Tab whose onSelected toggles visibility and hides the keyboard. A server check at startup
 * sets mPasswordIsExist. That flag then decides whether the current-password rows show, and
 * whether the password and withdrawal actions require and send a password. The information panel's
 * edits live in fields (mProfileFile, mBirthDay, mCheckedNickName, the gender buttons), and on
 * back isInfoChanged compares them with Manager_Login's user. The password and withdrawal actions
 * send their own requests, and withdrawal, like leaving with changed information, passes through
 * showCheckDialog first.
 */
package kr.co.lorbemex;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.dbstr_enum.E_LeaveReasonType;
import com.cyrerio.everyshot.server.message.JMM_User_Modify;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing_IsExist;
import com.cyrerio.everyshot.server.message.JMM_User_SignLeave;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.IOnBackPressedListener;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

/**
 * Edit profile in three tabs: my information (photo, nickname, birthday, gender), password, and
 * withdrawal. Leaving with unsaved information asks first (d_modify_check).
 */
public class FModify extends BaseFrag implements IOnBackPressedListener {

	/**
	 * One vertical panel per tab, indexed like the tab buttons in init: 0 information, 1 password,
	 * 2 withdrawal.
	 */
	private LinearLayout[] mLL_Tabs = new LinearLayout[3];
	/**
	 * Holds the latest dialog built by showCheckDialog so its buttons can dismiss it; each call
	 * replaces it.
	 */
	private DialogPlus mDialog;
	/** Whether the account has an e-mail password; an SNS-only account registers its first one. */
	private boolean mPasswordIsExist = true;

	private ImageView mIV_Profile;
	/**
	 * Set only when a cropped photo arrives through the crop event. Non-null counts as an edit, is
	 * sent with the save, and is reset after a successful save.
	 */
	private File mProfileFile;
	private EditText mET_NickName;
	/**
	 * The last nickname known to be usable: it starts as the stored one and is replaced only when
	 * the duplicate check reports a name free. Save requires a changed nickname to equal it.
	 */
	private String mCheckedNickName;
	/**
	 * Null until the user picks a date, so a non-null value alone marks the birthday as edited;
	 * getBirthDay falls back to the stored date.
	 */
	private SNDate mBirthDay = null;
	private TextView mTV_BirthDay;
	private MLRadioButton[] mRB_Gender;

	/**
	 * Row holding the current-password field, hidden when the account has no password.
	 */
	private ScalableLayout mSL_OldPassword;
	private TextView mTV_PasswordInfo;
	private EditText mET_OldPassword;
	private EditText mET_NewPassword;
	private EditText mET_NewPassword2;

	/**
	 * Changes only when one of the reason radio buttons becomes selected, so withdrawing without
	 * choosing sends NoReason.
	 */
	private E_LeaveReasonType mLeaveReason = E_LeaveReasonType.NoReason;
	private EditText mET_LeaveDetail;
	private ScalableLayout mSL_LeavePassword;
	private EditText mET_LeavePassword;

	static void log(String pLog) {
		JMLog.e("FModify] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_modify;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registration delivers the crop result to onEventMainThread. The check is there because
		// greenrobot EventBus throws when an already registered subscriber registers again.
		if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onActivityCreated, so crop results stop reaching this
		// fragment once it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void updateData(Bundle args) {
	}

	private void init() {
		log("init");
		// The returned layout is where the three tab panels are appended, in index order.
		LinearLayout lLL = FLoginSignup.initContent(this, R.id.modify_titlebar, R.id.modify_content, LSAT.Basic.Modify.get());
		for(int i = 0; i < mLL_Tabs.length; i++) {
			mLL_Tabs[i] = new LinearLayout(getActivity());
			mLL_Tabs[i].setOrientation(LinearLayout.VERTICAL);
			lLL.addView(mLL_Tabs[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// The panels are filled before the tab is built, because onSelected(0) below sets their
		// visibility.
		initInfoTab(mLL_Tabs[0]);
		initPasswordTab(mLL_Tabs[1]);
		initWithdrawTab(mLL_Tabs[2]);

		String[] lTabButtons = { LSAT.Setting.EditMyInfomation.get(), LSAT.Setting.EditMyPassword.get(), LSAT.Membership.Withdraw.get() };
		VS_Tab lVS_Tab = new VS_Tab(getActivity(), lTabButtons, 1242f, 175f, 0) {
			@Override
			public void onSelected(int pPosition) {
				super.onSelected(pPosition);
				// Exactly one panel stays visible: for position 1 the password panel is VISIBLE
				// and panels 0 and 2 are GONE.
				for(int i = 0; i < mLL_Tabs.length; i++) mLL_Tabs[i].setVisibility(i == pPosition ? View.VISIBLE : View.GONE);
				FLoginSignup.hideKeyboard(FModify.this);
			}
		};
		lVS_Tab.setTextColor(Clrs.Text_Clause_GrayLight.getARGB(), Tool_App.getMainColor(), Tool_App.getMainColor());
		lVS_Tab.setTabVerticalBarDrawable();
		lVS_Tab.setTextSize(lVS_Tab.getScaleHeight() * 0.3f);
		lVS_Tab.setBackgroundColor(0xffffffff);
		lVS_Tab.setTabBottomLine();
		((FrameLayout) findViewById(R.id.modify_tab)).addView(lVS_Tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Calling onSelected(0) directly runs the override above, so panels 1 and 2 are hidden
		// before any tap.
		lVS_Tab.onSelected(0);
		lVS_Tab.setSelected(0);

		// The current-password fields show only for an account that has a password.
		Tool_App.createSender(new JMM_User_SignIn_With_EverySing_IsExist()).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_EverySing_IsExist>() {
			@Override
			public void onResult(JMM_User_SignIn_With_EverySing_IsExist jmm) {
				// On a failed check the default of true stays, so the password fields remain shown
				// and required.
				if(!jmm.isSuccess()) return;
				mPasswordIsExist = jmm.Reply_IsExist;
				mSL_OldPassword.setVisibility(mPasswordIsExist ? View.VISIBLE : View.GONE);
				mSL_LeavePassword.setVisibility(mPasswordIsExist ? View.VISIBLE : View.GONE);
				// The information text switches between the password rule and the
				// first-registration notice.
				mTV_PasswordInfo.setText(mPasswordIsExist ? LSAT.Setting.PasswordCondition.get() : LSAT.Setting.IfYouRegisterPassword.get());
			}
		}).start();
	}

	/** A text-only row, HTML allowed. */
	private TextView addTextRow(LinearLayout pLL, String pHtml, float pHeight) {
		// The text view is given the row's own height, so with CENTER_VERTICAL the text sits in
		// the middle of a row of any height passed in.
		TextView lTV = FLoginSignup.addRow(getActivity(), pLL, null, pHeight).addNewTextView("", 40, 45, 0, 1152, pHeight);
		lTV.setText(Html.fromHtml(pHtml));
		lTV.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return lTV;
	}

	/**
	 * Adds a labeled row 189 high with an edit field set to password input. Callers reach the row
	 * again through the field's getParent() in order to hide it.
	 */
	private EditText addPasswordRow(LinearLayout pLL, String pLabel, String pHint) {
		EditText lET = FLoginSignup.addEditText(FLoginSignup.addRow(getActivity(), pLL, pLabel, 189), pHint, 820);
		FLoginSignup.setPasswordInput(lET);
		return lET;
	}

	/**
	 * Shared by the back buttons of all three panels, so each of them goes through onBackPressed
	 * and its unsaved-information check, even from the password or withdrawal tab.
	 */
	private View.OnClickListener mBackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	//----------------------------------------------------------------------------------------------
	//	My information
	//----------------------------------------------------------------------------------------------
	private void initInfoTab(LinearLayout pLL) {
		// The fields are filled from the logged-in user once, when the panel is built.
		SNUser lUser = Manager_Login.getUser();
		// Tapping the photo only starts the gallery crop; the result comes back later through the
		// CropResult_Mofidy event.
		mIV_Profile = FLoginSignup.addProfileRow(getActivity(), pLL, Manager_Login.getUserProfileDrawable().addOption(new RDOption_Circle()), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool_App.getImageWithCropFromGallery_Modify(getActivity());
			}
		});

		TextView lTV_Email = FLoginSignup.addRow(getActivity(), pLL, LSAT.Membership.Email.get(), 189).addNewTextView(lUser.mEmail, 46, 375, 0, 820, 187);
		lTV_Email.setTextColor(Clrs.Text_Signup_Gray.getARGB());
		lTV_Email.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		ScalableLayout lSL_NickName = FLoginSignup.addRow(getActivity(), pLL, LSAT.Membership.Nickname.get(), 189);
		mET_NickName = FLoginSignup.addEditText(lSL_NickName, LSAT.Membership.WithinLetters.get(), 560);
		FLoginSignup.setNickNameInput(mET_NickName);
		mET_NickName.setText(lUser.mNickName);
		// Seeding with the stored nickname lets an unchanged or restored name pass the save
		// without a new check.
		mCheckedNickName = lUser.mNickName;
		FLoginSignup.addRowButton(lSL_NickName, LSAT.Membership.DuplicateChecks.get(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed like the comparisons in save and isInfoChanged, so surrounding spaces
				// neither change the checked name nor count as an edit.
				final String lNickName = mET_NickName.getText().toString().trim();
				FLoginSignup.checkNickName(lNickName, new FLoginSignup.OnNickNameChecked() {
					@Override
					public void onChecked(boolean pIsFree) {
						// Only a free result updates mCheckedNickName. A taken name keeps the
						// previous value, so save still refuses it.
						if(pIsFree) mCheckedNickName = lNickName;
						Tool_App.toastL(pIsFree ? LSAT.Settings.ValidNickname.get() : LSAT.Membership.NicknameIsAlreadyAtUse.get());
					}
				});
			}
		});

		mTV_BirthDay = FLoginSignup.addBirthDayRow(getActivity(), pLL, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FLoginSignup.showDatePicker(getActivity(), getBirthDay(), new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// DatePicker months are zero-based, so March 5 arrives as month 2 and is
						// stored as SNDate(year, 3, 5).
						mBirthDay = new SNDate(year, month + 1, dayOfMonth);
						mTV_BirthDay.setText(FLoginSignup.formatBirthDay(mBirthDay));
					}
				});
			}
		});
		// Only a valid stored birthday is written into the row; otherwise the row keeps the text
		// it was created with.
		if(lUser.isBirthDayValid()) mTV_BirthDay.setText(FLoginSignup.formatBirthDay(getBirthDay()));

		mRB_Gender = FLoginSignup.addGenderRow(getActivity(), pLL);
		// A stored gender equal to neither constant leaves both buttons unselected. getGender then
		// returns the stored value, so the gender reads as unchanged.
		if(lUser.mGender.equals(SNUser.Gender_Male)) mRB_Gender[0].setSelected(true);
		else if(lUser.mGender.equals(SNUser.Gender_Female)) mRB_Gender[1].setSelected(true);

		FLoginSignup.addButtonRow(getActivity(), pLL, LSAT.Setting.SaveMyInformation.get(), mBackClickListener, mSaveInfoClickListener);
	}

	/**
	 * EventBus calls this on the main thread. The path under Frag_Cropimagepath becomes the
	 * pending photo and is shown round at once; it is sent only when the information is saved.
	 */
	public void onEventMainThread(Events.CropResult_Mofidy e) {
		String lPath = e.getParams().getString("Frag_Cropimagepath");
		log("CropResult_Mofidy " + lPath);
		mProfileFile = new File(lPath);
		mIV_Profile.setImageDrawable(new RD_LocalImage(lPath).addOption(new RDOption_Circle()));
	}

	/** The picked birthday, else the stored one, else an unset date. */
	private SNDate getBirthDay() {
		if(mBirthDay != null) return mBirthDay;
		SNUser lUser = Manager_Login.getUser();
		// A new SNDate is built from the stored date's parts; with no valid stored date an unset
		// SNDate is returned.
		return lUser.isBirthDayValid() ? new SNDate(lUser.mBirthDay.getYear(), lUser.mBirthDay.getMonth(), lUser.mBirthDay.getDayOfMonth()) : new SNDate();
	}

	/**
	 * A selected button wins, with male checked first. With neither selected the stored gender is
	 * returned, so no selection means no change.
	 */
	private String getGender() {
		if(mRB_Gender[0].isSelected()) return SNUser.Gender_Male;
		if(mRB_Gender[1].isSelected()) return SNUser.Gender_Female;
		return Manager_Login.getUser().mGender;
	}

	private boolean isInfoChanged() {
		SNUser lUser = Manager_Login.getUser();
		// Any one of these counts as a change: a picked photo, a picked date (even one equal to
		// the stored date), a different gender, or a different trimmed nickname. Password and
		// withdrawal fields are not considered.
		return mProfileFile != null || mBirthDay != null || !getGender().equals(lUser.mGender) || !mET_NickName.getText().toString().trim().equals(lUser.mNickName);
	}

	/**
	 * A changed nickname must have passed the duplicate check and goes with the information; an
	 * unchanged one is left out.
	 */
	private View.OnClickListener mSaveInfoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String lNickName = mET_NickName.getText().toString().trim();
			boolean lIsNickNameChanged = !lNickName.equals(Manager_Login.getUser().mNickName);
			// A changed nickname shorter than three characters is refused before the duplicate
			// check is looked at. For example, a new name "ab" stops here, while an unchanged
			// stored name of any length passes.
			if(lIsNickNameChanged && lNickName.length() < 3) {
				Tool_App.toastL(LSAT.Membership.PleaseInputNicknameWithinLettersNoSpecialCharacters.get());
				return;
			}
			// For example, if the user checked "alpha" and then typed "alpha2", the name differs
			// from mCheckedNickName and save stops here.
			if(lIsNickNameChanged && !lNickName.equals(mCheckedNickName)) {
				Tool_App.toastL(LSAT.Membership.PleaseConfirmTheNickName.get());
				return;
			}
			FLoginSignup.hideKeyboard(FModify.this);
			OnJMMResultListener<JMM_User_Modify> lListener = new OnJMMResultListener<JMM_User_Modify>() {
				@Override
				public void onResult(JMM_User_Modify jmm) {
					// A negative result code is a failure, and the pending photo and date are kept
					// so the user can retry.
					if(jmm.Reply_ZZ_ResultCode < 0) {
						FLoginSignup.showSignUpError(jmm);
						return;
					}
					// The cached original of the old photo would otherwise keep showing.
					if(mProfileFile != null) Manager_Login.deleteUserProfileImage(Manager_Login.getUser());
					// Cleared so the saved edits no longer count as pending in isInfoChanged.
					mProfileFile = null;
					mBirthDay = null;
					Tool_App.toastL(LSAT.Setting.ChangeMyInfomation.get());
					popFragment();
				}
			};
			// Two overloads: the nickname is passed only when it differs from the stored one.
			// Photo, birthday and gender go in both, and getBirthDay supplies the stored date when
			// none was picked.
			if(lIsNickNameChanged) Manager_Login.modify_UserInfo_Async(getActivity(), mProfileFile, getBirthDay(), getGender(), lNickName, lListener);
			else Manager_Login.modify_UserInfo_Async(getActivity(), mProfileFile, getBirthDay(), getGender(), lListener);
		}
	};

	//----------------------------------------------------------------------------------------------
	//	Password
	//----------------------------------------------------------------------------------------------
	private void initPasswordTab(LinearLayout pLL) {
		// This text is replaced once the password check in init answers.
		mTV_PasswordInfo = addTextRow(pLL, LSAT.Setting.PasswordCondition.get(), 189);
		mET_OldPassword = addPasswordRow(pLL, LSAT.Membership.CurrentPassword.get(), LSAT.Setting.InputOldPassword.get());
		// The field's parent is the row layout created by addRow, kept so the whole row can be
		// hidden.
		mSL_OldPassword = (ScalableLayout) mET_OldPassword.getParent();
		mET_NewPassword = addPasswordRow(pLL, LSAT.Membership.NewPassword.get(), LSAT.Setting.InputNewPassword.get());
		mET_NewPassword2 = addPasswordRow(pLL, LSAT.Membership.ConfirmNewPassword.get(), LSAT.Setting.ReInputNewPassword.get());
		FLoginSignup.addButtonRow(getActivity(), pLL, LSAT.Setting.SavePassword.get(), mBackClickListener, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lOld = mET_OldPassword.getText().toString();
				String lNew = mET_NewPassword.getText().toString();
				String lMessage = null;
				// Checks run in order and only the first failure is shown. Without a password the
				// old field is not required. For example, old "x" with new "abc" fails on the
				// six-character minimum.
				if(mPasswordIsExist && lOld.length() < 1) lMessage = LSAT.Setting.PleaseInputRightPassword.get();
				else if(lNew.length() < 6) lMessage = LSAT.Setting.PasswordCondition2.get();
				else if(!lNew.equals(mET_NewPassword2.getText().toString())) lMessage = LSAT.Error.PasswordsDoNotMatch.get();
				if(lMessage != null) {
					Tool_App.toastL(lMessage);
					return;
				}
				FLoginSignup.hideKeyboard(FModify.this);
				// mPasswordIsExist is passed along with both strings; lOld may be empty when the
				// account has no password.
				Manager_Login.modify_UserPassword_Async(getActivity(), mPasswordIsExist, lOld, lNew, new OnJMMResultListener<JMM_User_Modify>() {
					@Override
					public void onResult(JMM_User_Modify jmm) {
						if(jmm.Reply_ZZ_ResultCode < 0) {
							// Shows the server's message when it has text, otherwise a generic
							// failure message.
							Tool_App.toastL(jmm.Reply_ZZ_ResultMessage.length() > 0 ? jmm.Reply_ZZ_ResultMessage : LSAT.Error.PasswordIsNotModified.get());
							return;
						}
						Tool_App.toastL(LSAT.Setting.ChangeMyPassword.get());
						popFragment();
					}
				});
			}
		});
	}

	//----------------------------------------------------------------------------------------------
	//	Withdrawal
	//----------------------------------------------------------------------------------------------
	private void initWithdrawTab(LinearLayout pLL) {
		addTextRow(pLL, LSAT.Membership.WhatIsTheReason.get(), 220);

		// One tall row holds the four reason buttons stacked 200 apart: button i sits at 10 + 200
		// * i, so the last one starts at 610.
		ScalableLayout lSL_Reason = FLoginSignup.addRow(getActivity(), pLL, null, 820);
		String[] lTexts = { LSAT.Membership.UnableToUseApp.get(), LSAT.Membership.ServiceWasNotSatisfying.get(), LSAT.Membership.ToRejoin.get(), LSAT.Basic.Etc.get() };
		// Parallel to lTexts: index i of each array names the same reason.
		final E_LeaveReasonType[] lReasons = { E_LeaveReasonType.UnableToUse, E_LeaveReasonType.ServiceUnsatisfied, E_LeaveReasonType.ToSignUpAgain, E_LeaveReasonType.Etc };
		final MLRadioButton[] lRBs = new MLRadioButton[lTexts.length];
		for(int i = 0; i < lRBs.length; i++) {
			lRBs[i] = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, lTexts[i]);
			lSL_Reason.addView(lRBs[i].getView(), 95, 10 + 200 * i, 1050, 200);
			// Captured per iteration so each listener sets its own reason.
			final E_LeaveReasonType lReason = lReasons[i];
			lRBs[i].setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
				@Override
				public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
					if(pIsSelected) mLeaveReason = lReason;
				}
			});
		}
		// The group is set only after the loop, because each button needs the full array to
		// contain every button.
		for(MLRadioButton lRB : lRBs) lRB.setRadioGroup(lRBs);

		mET_LeaveDetail = FLoginSignup.addEditText(FLoginSignup.addRow(getActivity(), pLL, LSAT.Membership.ReasonOfWithdrawal.get(), 189), LSAT.Basic.Etc.get(), 820);
		mET_LeavePassword = addPasswordRow(pLL, LSAT.Membership.Password.get(), LSAT.Membership.InputPassword_withdrawal.get());
		// Kept, like the current-password row, so it can be hidden for accounts without a
		// password.
		mSL_LeavePassword = (ScalableLayout) mET_LeavePassword.getParent();
		addTextRow(pLL, LSAT.Membership.WithdrawInfomation.get(), 320);

		FLoginSignup.addButtonRow(getActivity(), pLL, LSAT.Membership.Withdraw.get(), mBackClickListener, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an empty password is stopped here; whether it is correct is left to the
				// server's reply.
				if(mPasswordIsExist && mET_LeavePassword.getText().toString().length() < 1) {
					Tool_App.toastL(LSAT.Membership.InputPassword_withdrawal.get());
					return;
				}
				FLoginSignup.hideKeyboard(FModify.this);
				// Withdrawal runs only from the Confirm button of the check dialog.
				showCheckDialog(LSAT.Membership.DoYouWishToWithdraw.get(), new Runnable() {
					@Override
					public void run() {
						withdraw();
					}
				});
			}
		});
	}

	/**
	 * On success the user is logged out and AMain clears its stack and opens the settings tab.
	 */
	private void withdraw() {
		// The request carries the reason, the trimmed detail and, only for accounts with a
		// password, the UTF-8 bytes of the password passed through Tool_JMM.encyrpt. Without a
		// password Call_Password is not set.
		JMM_User_SignLeave jmm = new JMM_User_SignLeave();
		jmm.Call_LeaveReasonType = mLeaveReason;
		jmm.Call_Detail = mET_LeaveDetail.getText().toString().trim();
		if(mPasswordIsExist) jmm.Call_Password = Tool_JMM.encyrpt(mET_LeavePassword.getText().toString().getBytes(StandardCharsets.UTF_8));
		// The loading view is removed first in the result handler, whether the request succeeded
		// or not.
		showLoading();
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignLeave>() {
			@Override
			public void onResult(JMM_User_SignLeave jmm) {
				removeLoading();
				if(!jmm.isSuccess()) {
					Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
					return;
				}
				Tool_App.toastL(LSAT.Settings.WeHopeToSeeYouAgain.get());
				// Logout runs before LeaveAfterMoveTab is posted.
				Manager_Login.logout();
				EventBus.getDefault().post(new Events.LeaveAfterMoveTab());
			}
		}).start();
	}

	//----------------------------------------------------------------------------------------------
	//	Back
	//----------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		// Only the information tab's edits are checked; typed passwords or withdrawal text leave
		// without a prompt.
		if(isInfoChanged()) {
			showCheckDialog(LSAT.Setting.EditedInformationWillNotBeApplied.get(), new Runnable() {
				@Override
				public void run() {
					popFragment();
				}
			});
		} else {
			popFragment();
		}
	}

	/** d_modify_check: pContent with Cancel and Confirm; Confirm runs pOnOk. */
	private void showCheckDialog(String pContent, final Runnable pOnOk) {
		// A fresh dialog is inflated on each call. setCancelable(false) leaves its two buttons as
		// the only way to close it.
		ViewHolder lHolder = new ViewHolder(R.layout.d_modify_check);
		mDialog = DialogPlus.newDialog(getActivity()).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		((TextView) lHolder.getInflatedView().findViewById(R.id.d_modify_check_content)).setText(pContent);

		Button lCancel = (Button) lHolder.getInflatedView().findViewById(R.id.d_modify_check_cancel_btn);
		lCancel.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lCancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		Button lOk = (Button) lHolder.getInflatedView().findViewById(R.id.d_modify_check_ok_btn);
		lOk.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lOk, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the action runs, so popFragment or withdraw
				// starts with the dialog already gone.
				mDialog.dismiss();
				pOnOk.run();
			}
		});
		mDialog.show();
	}
}

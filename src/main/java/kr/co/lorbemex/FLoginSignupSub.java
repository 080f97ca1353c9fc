/*
 * Builds a sign-up form for an SNS account, prefilled from the serialized SNS user in the fragment
 * arguments, then checks it and submits it through Manager_Login. onCreateView reads that argument
 * before onActivityCreated registers with EventBus and calls init, which builds every row and
 * keeps the views in fields that the later handlers read. The nickname check stores the accepted
 * name, and checkForm requires the typed nickname to still equal it. A cropped photo arrives as an
 * EventBus event and sets mProfileFile, which chooses the file variant of the sign-up call over
 * the URL one.
 */
package kr.co.lorbemex;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNStaticValues;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.lib.structure.SNUser_SNSLogin;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_Http;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;
import kr.co.lorbemex.ui.view.MLRadioButton;

/**
 * Completes the sign-up of an SNS account that has no member yet. The form starts from what the
 * SNS gave (argument "SNSSNUser"); the profile photo is the SNS picture unless a new one is picked.
 */
public class FLoginSignupSub extends BaseFrag {

	/**
	 * Read from the arguments; its mPicturePath is called with length(), so it must not be null.
	 */
	private SNUser_SNSLogin mSNSUser;
	private ImageView mIV_Profile;
	/**
	 * Set only by the crop event; when non-null the picked file is uploaded instead of the SNS
	 * picture URL.
	 */
	private File mProfileFile;
	private EditText mET_Email;
	private EditText mET_Name;
	private EditText mET_NickName;
	private TextView mTV_BirthDay;
	/**
	 * Index 0 is the male button, both when prefilling and when reading the gender at sign-up.
	 */
	private MLRadioButton[] mRB_Gender;
	private ImageView mIV_Agree;
	/**
	 * Flipped by the terms row; checkForm refuses sign-up while this is false.
	 */
	private boolean mIsAgree = false;
	/**
	 * The last nickname the server reported free; null until a check succeeds, and reset when
	 * sign-up reports a duplicate.
	 */
	private String mCheckedNickName = null;
	/**
	 * Null means no birthday was picked; sign-up then sends a new SNDate() instead.
	 */
	private SNDate mBirthDay = null;
	/**
	 * Holds the latest nickname dialog so that its OK button can dismiss it.
	 */
	private DialogPlus mDialog;

	static void log(String pLog) {
		JMLog.e("FLoginSignupSub] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() returns null if no bundle was set, so this fragment must be created with
		// the "SNSSNUser" argument.
		mSNSUser = (SNUser_SNSLogin) getArguments().getSerializable("SNSSNUser");
		layout = R.layout.f_signup_sub;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The isRegistered guard keeps a repeated onActivityCreated from registering twice, which
		// EventBus rejects.
		if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration above; after this, crop results no longer reach this
		// fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void updateData(Bundle args) {
	}

	private void init() {
		log("init " + mSNSUser.mType);
		LinearLayout lLL = FLoginSignup.initContent(this, R.id.signupsub_titlebar, R.id.signupsub_content, LSAT.Settings.Signup.get());

		// Which SNS the account comes from, and what is left to do
		ScalableLayout lSL_Info = FLoginSignup.addRow(getActivity(), lLL, null, 260);
		lSL_Info.addNewImageView(R.drawable.zz_signupsub_bg_txtbox, 45, 40, 1152, 180);
		// The CyreRio icon is the default, so CYRERIO and any type not matched below show it.
		int lIcon = R.drawable.zz_signupsub_icon_cyrerio;
		if(mSNSUser.mType == FLoginLogin.E_SNSType.KAKAO) lIcon = R.drawable.zz_signupsub_icon_kakao;
		else if(mSNSUser.mType == FLoginLogin.E_SNSType.FACEBOOK) lIcon = R.drawable.zz_signupsub_icon_facebook;
		else if(mSNSUser.mType == FLoginLogin.E_SNSType.GOOGLEPLUS) lIcon = R.drawable.zz_signupsub_icon_google;
		lSL_Info.addNewImageView(lIcon, 85, 70, 120, 120);
		TextView lTV_Info = lSL_Info.addNewTextView(LSAT.Membership.RegisterationProcessWillBeCompletedWhenYouTypeNickname.get(), 40, 230, 40, 930, 180);
		lTV_Info.setTextColor(Clrs.Text_Signup_GrayDark.getARGB());
		lTV_Info.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		// An empty picture path passes null to the row; otherwise the SNS picture is loaded over
		// HTTP as a circle with a default bitmap set. Tapping opens the gallery crop, whose result
		// comes back as CropResult_SignupsSub.
		mIV_Profile = FLoginSignup.addProfileRow(getActivity(), lLL, mSNSUser.mPicturePath.length() > 0 ? new RD_Http(mSNSUser.mPicturePath).setDefaultBitmapResource(R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()) : null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool_App.getImageWithCropFromGallery_SignupSub(getActivity());
			}
		});

		// The typed e-mail is later compared with mSNSUser.mEmail to decide whether Facebook needs
		// e-mail verification.
		mET_Email = FLoginSignup.addEditText(FLoginSignup.addRow(getActivity(), lLL, LSAT.Membership.Email.get(), 189), LSAT.Membership.PleaseInputEmail.get(), 820);
		mET_Email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		mET_Email.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_EMAIL_LENGTH_MAX) });
		mET_Email.setText(mSNSUser.mEmail);

		mET_Name = FLoginSignup.addEditText(FLoginSignup.addRow(getActivity(), lLL, LSAT.Basic.Name.get(), 189), LSAT.Membership.TypeName.get(), 820);
		mET_Name.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_USERNAME_LENGTH_MAX) });
		mET_Name.setText(mSNSUser.mName);

		ScalableLayout lSL_NickName = FLoginSignup.addRow(getActivity(), lLL, LSAT.Membership.Nickname.get(), 189);
		mET_NickName = FLoginSignup.addEditText(lSL_NickName, LSAT.Membership.WithinLetters.get(), 560);
		FLoginSignup.setNickNameInput(mET_NickName);
		mET_NickName.setText(mSNSUser.mNickName);
		FLoginSignup.addRowButton(lSL_NickName, LSAT.Membership.DuplicateChecks.get(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text captured at click time is what gets stored if it is free.
				// Editing the field after the check breaks the equality that checkForm tests.
				final String lNickName = mET_NickName.getText().toString().trim();
				FLoginSignup.checkNickName(lNickName, new FLoginSignup.OnNickNameChecked() {
					@Override
					public void onChecked(boolean pIsFree) {
						if(pIsFree) mCheckedNickName = lNickName;
						showNickNameCheckDialog(pIsFree ? LSAT.Settings.ValidNickname.get() : LSAT.Membership.NicknameIsAlreadyAtUse.get());
					}
				});
			}
		});

		mTV_BirthDay = FLoginSignup.addBirthDayRow(getActivity(), lLL, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FLoginSignup.showDatePicker(getActivity(), mBirthDay, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// DatePicker months are 0-based, so picking March gives month 2, which is
						// stored as 3.
						mBirthDay = new SNDate(year, month + 1, dayOfMonth);
						mTV_BirthDay.setText(FLoginSignup.formatBirthDay(mBirthDay));
					}
				});
			}
		});
		// Facebook and Google+ give no birthday (null); KakaoTalk gives an unset one.
		if(mSNSUser.mBirthDay != null && mSNSUser.mBirthDay.isSet()) {
			mBirthDay = mSNSUser.mBirthDay;
			mTV_BirthDay.setText(FLoginSignup.formatBirthDay(mBirthDay));
		}
		mRB_Gender = FLoginSignup.addGenderRow(getActivity(), lLL);
		// Only male is preselected; otherwise the gender is left unselected here.
		if(mSNSUser.mIsMale) mRB_Gender[0].setSelected(true);

		mIV_Agree = FLoginSignup.addTermsRow(this, lLL, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the flag and redraws the check image to match.
				mIsAgree = !mIsAgree;
				FLoginSignup.setCheckImage(mIV_Agree, mIsAgree);
			}
		});

		// The first listener leaves this screen by popping the fragment; the second submits the
		// form.
		FLoginSignup.addButtonRow(getActivity(), lLL, LSAT.Settings.Signup.get(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popFragment();
			}
		}, mSignupClickListener);
	}

	/**
	 * EventBus calls this on the main thread. A later crop replaces both the file and the preview
	 * from an earlier one.
	 */
	public void onEventMainThread(Events.CropResult_SignupsSub e) {
		String lPath = e.getParams().getString("Frag_Cropimagepath");
		log("CropResult_SignupsSub " + lPath);
		mProfileFile = new File(lPath);
		mIV_Profile.setImageDrawable(new RD_LocalImage(lPath).addOption(new RDOption_Circle()));
	}

	/** The duplicate check's answer, with one button to close it. */
	private void showNickNameCheckDialog(String pMessage) {
		ViewHolder lHolder = new ViewHolder(R.layout.d_signupsub_nicknamecheck);
		// Because the dialog is not cancelable, the OK button is the only way to close it.
		mDialog = DialogPlus.newDialog(getActivity()).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		ScalableLayout lSL_Main = (ScalableLayout) lHolder.getInflatedView().findViewById(R.id.d_signupsub_nicknamecheck_main);
		TextView lTV = lSL_Main.addNewTextView(pMessage, 55, 0, 100, 1242, 140);
		lTV.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV.setGravity(Gravity.CENTER);
		// The OK image and the Confirm label below share the same rectangle (345, 300, 552, 160),
		// so the text is drawn over the button.
		lSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p), 345, 300, 552, 160).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		TextView lTV_Ok = lSL_Main.addNewTextView(LSAT.Basic.Confirm.get(), 55, 345, 300, 552, 160);
		lTV_Ok.setTextColor(Color.WHITE);
		lTV_Ok.setGravity(Gravity.CENTER);
		lTV_Ok.setPaintFlags(lTV_Ok.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		mDialog.show();
	}

	/**
	 * The checks run in order, and only the first failure is shown as a toast. For example,
	 * nickname "ab" fails the length rule before the duplicate-check rule is reached.
	 */
	private boolean checkForm() {
		String lNickName = mET_NickName.getText().toString().trim();
		String lMessage = null;
		// A photo is required, either a picked file or a non-empty SNS picture URL.
		if(mProfileFile == null && mSNSUser.mPicturePath.length() == 0) lMessage = LSAT.Error.AddProfileImage.get();
		else if(!Tool_App.isEmailValid(mET_Email.getText().toString().trim())) lMessage = LSAT.Membership.EitherEmailIsTooShortOrNotAppropriate.get();
		else if(mET_Name.getText().toString().trim().length() < 1) lMessage = LSAT.Error.NameTooShort.get();
		else if(lNickName.length() < 3) lMessage = LSAT.Membership.PleaseInputNicknameWithinLettersNoSpecialCharacters.get();
		else if(!lNickName.equals(mCheckedNickName)) lMessage = LSAT.Membership.PleaseConfirmTheNickName.get();
		else if(!mIsAgree) lMessage = LSAT.Settings.MustTermsAndPrivacy.get();
		if(lMessage != null) Tool_App.toastL(lMessage);
		return lMessage == null;
	}

	/**
	 * Signs up with the SNS the account came from: with the picked photo as a file, or else with
	 * the SNS picture's URL. A Facebook account needs its e-mail verified when the e-mail differs
	 * from the one Facebook gave.
	 */
	private View.OnClickListener mSignupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!checkForm()) return;
			FLoginSignup.hideKeyboard(FLoginSignupSub.this);
			String lEmail = mET_Email.getText().toString().trim();
			String lName = mET_Name.getText().toString().trim();
			String lNickName = mET_NickName.getText().toString().trim();
			// An unset birthday is sent as a fresh SNDate rather than null.
			SNDate lBirthDay = mBirthDay != null ? mBirthDay : new SNDate();
			boolean lIsMale = mRB_Gender[0].isSelected();
			// The URL is used only by the _URL variants, which are reached when no file was
			// picked.
			String lURL = mSNSUser.mPicturePath;
			switch(mSNSUser.mType) {
				case GOOGLEPLUS:
					if(mProfileFile != null) Manager_Login.signup_WithGooglePlus_Async_File(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, mProfileFile, createSignUpListener());
					else Manager_Login.signup_WithGooglePlus_Async_URL(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, lURL, createSignUpListener());
					break;
				case FACEBOOK:
					boolean lNeedEmailSign = !lEmail.equals(mSNSUser.mEmail);
					if(mProfileFile != null) Manager_Login.signup_WithFacebook_Async_File(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, mProfileFile, lNeedEmailSign, createSignUpListener());
					else Manager_Login.signup_WithFacebook_Async_URL(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, lURL, lNeedEmailSign, createSignUpListener());
					break;
				case CYRERIO:
					if(mProfileFile != null) Manager_Login.signup_WithCyreRio_Async_File(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, mProfileFile, createSignUpListener());
					else Manager_Login.signup_WithCyreRio_Async_URL(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, lURL, createSignUpListener());
					break;
				case KAKAO:
					if(mProfileFile != null) Manager_Login.signup_WithKaKaoTalk_Async_File(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, mProfileFile, createSignUpListener());
					else Manager_Login.signup_WithKaKaoTalk_Async_URL(getActivity(), lEmail, lName, lNickName, lBirthDay, lIsMale, mSNSUser.mID, lURL, createSignUpListener());
					break;
				// Any other type sends nothing, and the click ends silently.
				default:
					break;
			}
		}
	};

	/** The member is made and logged in by Manager_Login; the login then completes as for a sign-in. */
	private <T extends JMM____Common> OnJMMResultListener<T> createSignUpListener() {
		// Each submit gets a new listener, typed to whatever reply the chosen Manager_Login call
		// produces.
		return new OnJMMResultListener<T>() {
			@Override
			public void onResult(T jmm) {
				log("signup result " + jmm.Reply_ZZ_ResultCode);
				// A non-negative result code means success: a toast is shown, then an event asks
				// for the switch to the feed, and nothing else runs.
				if(jmm.Reply_ZZ_ResultCode >= 0) {
					Tool_App.toastL(LSAT.Basic.RegistrationCompleted.get());
					EventBus.getDefault().post(new Events.MakeActivityChange_FeedMain());
					return;
				}
				// A duplicate reply clears the accepted nickname, so checkForm blocks the next
				// submit until the nickname is checked again.
				if(jmm.Reply_ZZ_ResultCode == SNStaticValues.JMMResultCode_NickNameDuplicated) mCheckedNickName = null;
				FLoginSignup.showSignUpError(jmm);
			}
		};
	}
}

/*
 * Builds the sign-in screen in code on a ScalableLayout 1242 units wide and 2000 high inside a
 * ScrollView, so every position and size below is in those units. The e-mail button checks the
 * input locally, then passes the credentials and both check-box flags to Manager_Login. It turns
 * the reply into an EventBus post that ALogin acts on (a finished login or a dormant account), or
 * into a toast. The SNS buttons collect a profile from their SDK and hand it to Manager_Login,
 * while find-password and sign-up push new fragments over this one through the host BaseActivity.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.facebook.FacebookSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.kakao.auth.AuthType;
import com.kakao.auth.Session;
import com.kakao.usermgmt.UserProfile;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.CMTitleBar;

/**
 * Sign-in form: e-mail and password with remember-e-mail and auto-login, the KakaoTalk, Facebook,
 * Google+ and CyreRio sign-ins, and the ways to find the password and to sign up.
 */
public class FLoginLogin extends BaseFrag {

	/** The account an SNS sign-in came from; Default is an e-mail account. */
	public enum E_SNSType { Default, KAKAO, CYRERIO, FACEBOOK, GOOGLEPLUS }

	/** CyreRio ("Music Nation") OAuth page; it redirects with #access_token, which AWebView reads. */
	private static final String CyreRio_OAuthURL = "https://api.service.example/oauth/authorize?response_type=token";

	/**
	 * Host activity, cast once in init; pushFromLogin uses it to find the showing fragment and
	 * push the next one.
	 */
	private BaseActivity mAmain;
	private EditText mET_Email;
	private EditText mET_Password;
	private ImageView mIV_RememberEmail;
	private ImageView mIV_AutoLogin;
	/**
	 * Starts from whether a remembered e-mail exists, and is toggled by the first check box; sent
	 * with every e-mail sign-in.
	 */
	private boolean mIsRememberEmail;
	/**
	 * Defaults to true, so "keep login" is checked the first time the form is shown.
	 */
	private boolean mIsAutoLogin = true;
	/**
	 * Rebuilt on each Google+ tap; kept as a field so onConnected can hand the same client to the
	 * sign-in and then disconnect it.
	 */
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Holds the Facebook notice so its own button can dismiss it.
	 */
	private DialogPlus mDialog;

	static void log(String pLog) {
		JMLog.e("FLoginLogin] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_login;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init needs getActivity() for every view it builds, so it runs once the activity is
		// attached rather than in onCreateView.
		init();
	}

	/**
	 * Nothing is refreshed from args; the form keeps its own state in the fields above.
	 */
	@Override
	public void updateData(Bundle args) {
	}

	private void init() {
		log("init");
		mAmain = (BaseActivity) getActivity();

		FrameLayout lFL_TitleBar = (FrameLayout) findViewById(R.id.login_titlebar);
		lFL_TitleBar.addView(new CMTitleBar(getActivity(), LSAT.Membership.LoginRegister.get()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		ScrollView lSV_Main = new ScrollView(getActivity());
		((FrameLayout) findViewById(R.id.login_content)).addView(lSV_Main, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Child coordinates are given as (left, top, width, height) in these 1242 x 2000 units and
		// scaled to the real width together.
		ScalableLayout lSL = new ScalableLayout(getActivity(), 1242, 2000);
		lSL.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());
		lSV_Main.addView(lSL, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		// E-mail and password
		mET_Email = addEditText(lSL, 60, LSAT.Membership.InputEmail.get());
		mET_Email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		// Caps typing at STANDARD_EMAIL_LENGTH_MAX characters; longer pastes are cut.
		mET_Email.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_EMAIL_LENGTH_MAX) });
		// A remembered e-mail is filled in, and keeps the box checked.
		mET_Email.setText(Manager_Pref.CZZZ_RememberUserEmail.get());
		mIsRememberEmail = Manager_Pref.CZZZ_RememberUserEmail.get().length() > 0;

		mET_Password = addEditText(lSL, 250, LSAT.Membership.InputPassword.get());
		mET_Password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mET_Password.setTransformationMethod(new PasswordTransformationMethod());
		mET_Password.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Tool_App.STANDARD_PASSWORD_LENGTH_MAX) });

		// Check boxes: save e-mail, stay logged in
		mIV_RememberEmail = lSL.addNewImageView((Drawable) null, 60, 460, 77, 77);
		// The label starts at x 160, just right of the 77-wide box at x 60; 460 + 117 puts it at
		// the same height as the box.
		TextView lTV_RememberEmail = lSL.addNewTextView(LSAT.Membership.SaveEmail.get(), 43, 160, 440, 460, 117);
		mIV_AutoLogin = lSL.addNewImageView((Drawable) null, 640, 460, 77, 77);
		TextView lTV_AutoLogin = lSL.addNewTextView(LSAT.Membership.KeepLogin.get(), 43, 740, 440, 460, 117);
		for(TextView lTV : new TextView[] { lTV_RememberEmail, lTV_AutoLogin }) {
			lTV.setTextColor(Clrs.Text_Login_GrayDark.getARGB());
			lTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		// One listener serves both the icon and its label, so a tap on either flips the flag and
		// redraws.
		View.OnClickListener lRememberClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsRememberEmail = !mIsRememberEmail;
				updateCheckBoxes();
			}
		};
		mIV_RememberEmail.setOnClickListener(lRememberClick);
		lTV_RememberEmail.setOnClickListener(lRememberClick);
		View.OnClickListener lAutoLoginClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsAutoLogin = !mIsAutoLogin;
				updateCheckBoxes();
			}
		};
		mIV_AutoLogin.setOnClickListener(lAutoLoginClick);
		lTV_AutoLogin.setOnClickListener(lAutoLoginClick);
		// Both icons were created with a null drawable; this first draw makes them match the
		// starting flags.
		updateCheckBoxes();

		// Login button; the label covers the image, and taps reach the image below it.
		lSL.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_btn_login_n, R.drawable.zz_btn_login_p), 60, 600, 1122, 180).setOnClickListener(mLoginClickListener);
		// Same rectangle (60, 600, 1122, 180) as the button image, so the text sits centered over
		// it.
		TextView lTV_Login = lSL.addNewTextView(LSAT.Basic.Login.get(), 60, 60, 600, 1122, 180);
		lTV_Login.setTextColor(Color.WHITE);
		lTV_Login.setGravity(Gravity.CENTER);
		lTV_Login.setPaintFlags(lTV_Login.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

		// Find password / sign up
		ScalableLayout lSL_Find = new ScalableLayout(getActivity(), 560, 110);
		// A 560 x 110 group at (60, 820); the click listener is on the whole group, so icon and
		// text both react.
		lSL.addView(lSL_Find, 60, 820, 560, 110);
		lSL_Find.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_password_n, R.drawable.zz_icon_login_password_p), 0, 25, 60, 60);
		lSL_Find.addNewTextView(LSAT.Membership.SearchPassword.get(), 43, 80, 0, 480, 110).setTextColor(Clrs.Text_Login_GrayDark.getARGB());
		lSL_Find.setOnClickListener(mFindPasswordClickListener);

		ScalableLayout lSL_Signup = new ScalableLayout(getActivity(), 560, 110);
		lSL.addView(lSL_Signup, 640, 820, 560, 110);
		lSL_Signup.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_signup_n, R.drawable.zz_icon_login_signup_p), 0, 25, 60, 60);
		lSL_Signup.addNewTextView(LSAT.Membership.Register.get(), 43, 80, 0, 480, 110).setTextColor(Clrs.Text_Login_GrayDark.getARGB());
		lSL_Signup.setOnClickListener(mSignupClickListener);

		View div = new View(getActivity());
		div.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		// A 2-unit line across the full 1242 width at y 968 separates the e-mail form from the SNS
		// part.
		lSL.addView(div, 0, 968, 1242, 2);

		TextView lTV_SameAccount = lSL.addNewTextView(LSAT.Membership.EverysingAndEveryshotCanBeUsed.get(), 40, 0, 1000, 1242, 90);
		lTV_SameAccount.setTextColor(Clrs.Text_Login_GrayLight.getARGB());
		lTV_SameAccount.setGravity(Gravity.CENTER);

		// SNS sign-ins, each named on its button
		addSNSButton(lSL, R.drawable.zz_btn_login_kakako_n, R.drawable.zz_btn_login_kakako_p, "KakaoTalk", 1110, mKakaoClickListener);
		addSNSButton(lSL, R.drawable.zz_btn_login_facebook_n, R.drawable.zz_btn_login_facebook_p, "Facebook", 1300, mFacebookClickListener);
		addSNSButton(lSL, R.drawable.zz_btn_login_google_n, R.drawable.zz_btn_login_google_p, "Google+", 1490, mGoogleClickListener);
		addSNSButton(lSL, R.drawable.zz_btn_login_cyrerio_n, R.drawable.zz_btn_login_cyrerio_p, "CyreRio", 1680, mCyreRioClickListener);

		TextView lTV_Terms = lSL.addNewTextView(LSAT.Membership.OurTermsOfService.get(), 36, 60, 1870, 1122, 110);
		lTV_Terms.setTextColor(Clrs.Text_Login_GrayLight.getARGB());
		lTV_Terms.setGravity(Gravity.CENTER);
	}

	/** The label covers the button, as the login button's does. */
	private void addSNSButton(ScalableLayout pSL, int pNormal, int pPressed, String pName, float pTop, View.OnClickListener pListener) {
		// Only pTop changes between the SNS buttons; left, width and height match the login
		// button's 60 and 1122.
		pSL.addNewImageView(Tool_App.createButtonDrawable(pNormal, pPressed), 60, pTop, 1122, 160).setOnClickListener(pListener);
		TextView lTV = pSL.addNewTextView(pName, 55, 60, pTop, 1122, 160);
		lTV.setTextColor(Color.WHITE);
		lTV.setGravity(Gravity.CENTER);
	}

	private EditText addEditText(ScalableLayout pSL, float pTop, String pHint) {
		// Text size 50, 170 high, at x 60 and 1122 wide so the field lines up with the buttons
		// below.
		EditText lET = pSL.addNewEditText(50, 60, pTop, 1122, 170);
		lET.setHint(pHint);
		lET.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
		lET.setTextColor(Clrs.Text_Login_GrayDark.getARGB());
		lET.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lET.setSingleLine();
		lET.setBackgroundColor(Color.WHITE);
		return lET;
	}

	/**
	 * Redraws both boxes from the two flags: pink when set, gray otherwise; each toggle calls this
	 * after flipping its flag.
	 */
	private void updateCheckBoxes() {
		mIV_RememberEmail.setImageDrawable(mIsRememberEmail ? Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p) : Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
		mIV_AutoLogin.setImageDrawable(mIsAutoLogin ? Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p) : Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
	}

	/**
	 * Called before a sign-in request and before pushing another screen, so the soft keyboard does
	 * not stay over the next view.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mET_Email.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(mET_Password.getWindowToken(), 0);
	}

	/**
	 * E-mail sign-in. Result 0 completes the login; -10 with Reply_IsInactive is a dormant account,
	 * handled as for the SNS sign-ins; any other code shows the server's message.
	 */
	private View.OnClickListener mLoginClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The e-mail is trimmed; the password is sent as typed, so inner and outer spaces are
			// kept.
			String lEmail = mET_Email.getText().toString().trim();
			String lPassword = mET_Password.getText().toString();
			if(!Tool_App.isEmailValid(lEmail)) {
				Tool_App.toastL(LSAT.Membership.PleaseInputAppropriateEmail.get());
				return;
			}
			// Only the emptiness test trims: a password of "   " gives length 0 and is refused.
			if(lPassword.trim().length() < 1) {
				Tool_App.toastL(LSAT.Membership.PleaseInputPassword.get());
				return;
			}
			hideKeyboard();
			// Loading is shown before the async call, and removeLoading runs first in the result,
			// so every branch clears it.
			showLoading();
			Manager_Login.signin_WithEverySing_Async(getActivity(), lEmail, lPassword, mIsAutoLogin, mIsRememberEmail, new OnJMMResultListener<JMM_User_SignIn_With_EverySing>() {
				@Override
				public void onResult(JMM_User_SignIn_With_EverySing jmm) {
					removeLoading();
					log("signin result " + jmm.Reply_ZZ_ResultCode);
					if(jmm.Reply_ZZ_ResultCode == 0) {
						Tool_App.toast(LSAT.Membership.LoginCompletion.get());
						EventBus.getDefault().post(new Events.MakeActivityChange_FeedMain());
					} else if(jmm.Reply_ZZ_ResultCode == -10 && jmm.Reply_IsInactive) {
						// The user goes in a Bundle under "Bundle", and that Bundle is set under
						// "SNUSER"; these are the keys ALogin reads back for the dormant dialog.
						Bundle bundle = new Bundle();
						bundle.putSerializable("Bundle", jmm.Reply_User);
						Events.IsInactive e = new Events.IsInactive();
						e.setParam("SNUSER", bundle);
						EventBus.getDefault().post(e);
					} else {
						// An empty server message falls back to the generic invalid e-mail or
						// password text.
						Tool_App.toastL(jmm.Reply_ZZ_ResultMessage.length() > 0 ? jmm.Reply_ZZ_ResultMessage : LSAT.Error.InvalidEmailAccountOrPassword.get());
					}
				}
			});
		}
	};

	private void pushFromLogin(BaseFrag pFrag, String pTag) {
		// The fragment on screen is hidden under the new one; if the activity reports none, this
		// fragment is hidden instead.
		BaseFrag hideF = mAmain.getShowingFrag();
		if(hideF == null) hideF = this;
		mAmain.pushFragment(pFrag, null, R.id.content, pTag, true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
	}

	private View.OnClickListener mFindPasswordClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideKeyboard();
			// A new fragment each tap, kept in the resource manager so other code can reach the
			// one on screen.
			getResManager().f_Findpassword = new FLoginFindPassword();
			pushFromLogin(getResManager().f_Findpassword, "2130903107");
		}
	};

	private View.OnClickListener mSignupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideKeyboard();
			getResManager().f_Signup = new FLoginSignup();
			pushFromLogin(getResManager().f_Signup, "2130903125");
		}
	};

	/**
	 * KakaoTalk gives no e-mail, birthday or gender; the nickname doubles as the name.
	 */
	private View.OnClickListener mKakaoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Session lSession = Session.getCurrentSession();
			lSession.open(AuthType.KAKAO_TALK);
			UserProfile lProfile = lSession.getUserProfile();
			// Both a session that did not open and a missing profile end with the same message,
			// and nothing is sent.
			if(!lSession.isOpened() || lProfile == null) {
				Tool_App.toastL(LSAT.Membership.CannotBeLoggedSNS.get());
				return;
			}
			// The e-mail is empty, the birthday is an empty SNDate, the boolean is false, and the
			// numeric profile id becomes a string by concatenation with "".
			Manager_Login.signin_WithKaKaoTalk_Async(getActivity(), lProfile.getNickname(), "", lProfile.getNickname(), new SNDate(), false, "" + lProfile.getId(), lProfile.getProfileImagePath());
		}
	};

	/**
	 * A Facebook account that keeps its e-mail private cannot sign in: d_facebook_nonemail tells
	 * how to make it public.
	 */
	private View.OnClickListener mFacebookClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any throw from the SDK or from reading the JSON is logged and gets the same toast as
			// a null reply.
			try {
				JSONObject lMe = FacebookSignIn.requestMe();
				if(lMe == null) {
					Tool_App.toastL(LSAT.Membership.CannotBeLoggedSNS.get());
				} else if(lMe.optString("email").length() == 0) {
					showFacebookNonEmailDialog();
				} else {
					Manager_Login.signin_WithFacebook_Async(lMe);
				}
			} catch (Throwable e) {
				JMLog.uex(e);
				Tool_App.toastL(LSAT.Membership.CannotBeLoggedSNS.get());
			}
		}
	};

	private void showFacebookNonEmailDialog() {
		Holder lHolder = new ViewHolder(R.layout.d_facebook_nonemail);
		// Not cancelable, so only the confirm button below closes it.
		mDialog = DialogPlus.newDialog(getActivity()).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		ScalableLayout lSL_Main = (ScalableLayout) lHolder.getInflatedView().findViewById(R.id.d_facebook_main);
		// The title and message are placed in code inside the layout's d_facebook_main
		// ScalableLayout.
		TextView lTV_Title = lSL_Main.addNewTextView(LSAT.Membership.FacebookEmailInfo.get(), 60, 0, 80, 1242, 100);
		lTV_Title.setTextColor(Tool_App.getMainColor());
		lTV_Title.setGravity(Gravity.CENTER);
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		TextView lTV_Message = lSL_Main.addNewTextView(LSAT.Membership.FacebookEmailMessage.get(), 43, 80, 220, 1082, 560);
		lTV_Message.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
		lTV_Message.setGravity(Gravity.LEFT | Gravity.TOP);

		Button lButton = (Button) lHolder.getInflatedView().findViewById(R.id.d_facebook_btn);
		lButton.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lButton, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	/**
	 * Google+: the client connects as the device's Google account, and the sign-in reads the person
	 * from the connected client.
	 */
	private View.OnClickListener mGoogleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mGoogleApiClient = new GoogleApiClient.Builder(getActivity(), new GoogleApiClient.ConnectionCallbacks() {
				@Override
				public void onConnected(Bundle connectionHint) {
					// The sign-in gets the client while it is connected; the client is then
					// disconnected, so the next tap builds and connects a new one.
					Manager_Login.signin_WithGooglePlus_Async(mGoogleApiClient);
					mGoogleApiClient.disconnect();
				}

				@Override
				public void onConnectionSuspended(int cause) {
				}
			}, new GoogleApiClient.OnConnectionFailedListener() {
				@Override
				public void onConnectionFailed(ConnectionResult result) {
					log("Google+ connection failed: " + result.getErrorCode());
					// The numeric error code goes into the message so it can be told apart.
					Tool_App.toastL(LSAT.Settings.CantLoginWithGooglePlus.get("" + result.getErrorCode()));
				}
			}).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
			// connect() returns at once; the outcome arrives in onConnected or onConnectionFailed
			// above.
			mGoogleApiClient.connect();
		}
	};

	/**
	 * CyreRio signs in on its OAuth page; AWebView takes the token and calls the sign-in itself.
	 */
	private View.OnClickListener mCyreRioClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), AWebView.class);
			// WebViewType tells AWebView how to treat the page; "Url" is the page it loads.
			intent.putExtra("WebViewType", AWebView.WebViewType.CyreRioMusicNationOAuth);
			intent.putExtra("Url", CyreRio_OAuthURL);
			startActivity(intent);
		}
	};
}

package kr.co.lorbemex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_Send_EveryShot_ActiveVerificationEmail;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import de.greenrobot.event.EventBus;

import eu.janmuller.android.simplecropimage.CropImage;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;

/**
 * Sign-in activity: hosts FLoginLogin and the fragments it opens in R.id.content. It reacts to the
 * events Manager_Login posts (login done, SNS sign-up needed, dormant account) and runs the
 * gallery pick and crop for the two sign-up screens.
 */
public class ALogin extends BaseActivity {
	static void log(String pLog) { JMLog.e("ALogin] " + pLog); }

	private DialogPlus mDialog;
	private boolean mIsRestoring;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_login);
		if(!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		getResManager().f_Login = new FLoginLogin();
		pushFragment(getResManager().f_Login, R.id.content, "2130903113");
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * The login screen is the first entry; back from it closes the activity.
	 */
	@Override
	public void onBackPressed() {
		if(getFragStackCount() > 1) popFragment();
		else finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
	}

	/**
	 * Login done. Coming from the intro (CZZ_GoFeedAfterLogin), the feed opens in a fresh task;
	 * otherwise the screen that asked for the login is shown again.
	 */
	public void onEventMainThread(final Events.MakeActivityChange_FeedMain e) {
		log("MakeActivityChange_FeedMain");
		EventBus.getDefault().post(new Events.isLogined());
		if(Manager_Pref.CZZ_GoFeedAfterLogin.get()) {
			Manager_Pref.CZZ_GoFeedAfterLogin.set(false);
			Intent intent = new Intent(this, AMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * An SNS account with no member yet: the sign-up completion screen gets the SNS prefill under
	 * "SNSSNUser".
	 */
	public void onEventMainThread(final Events.MakeFragChange_SNSSignUp e) {
		log("MakeFragChange_SNSSignUp");
		getResManager().f_SignupSub = new FLoginSignupSub();
		pushFragment(getResManager().f_SignupSub, e.getParams().getBundle("Bundle"), R.id.content, "2130903126", FragmentAnimationType.SlidInOut);
	}

	public void onEventMainThread(final Events.IsInactive e) {
		log("IsInactive");
		showInactiveDialog((SNUser) e.getParams().getBundle("SNUSER").getSerializable("Bundle"));
	}

	/**
	 * Dormant account: "Authenticate" sends the restoration mail, then d_inactive2 says where it
	 * went. The mail is sent once this dialog is gone: a DialogPlus doesn't show while another is
	 * still on the screen.
	 */
	private void showInactiveDialog(final SNUser pUser) {
		Holder lHolder = new ViewHolder(R.layout.d_inactive);
		mIsRestoring = false;
		mDialog = DialogPlus.newDialog(this).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogPlus pDialog) {
				if(mIsRestoring) sendRestorationMail(pUser);
			}
		}).create();
		View lView = lHolder.getInflatedView();
		((TextView) lView.findViewById(R.id.d_inactive_content1)).setText(LSAT.Inactive.LongTimeLogin_App.get(pUser.mNickName));
		((TextView) lView.findViewById(R.id.d_inactive_content2)).setText(LSAT.Inactive.RestorationButton_App.get());

		Button lCancel = (Button) lView.findViewById(R.id.d_inactive_cancel_btn);
		lCancel.setText(LSAT.Basic.Cancel.get());
		Tool_App.setBackgroundDrawable(lCancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		Button lOk = (Button) lView.findViewById(R.id.d_inactive_ok_btn);
		lOk.setText(LSAT.Mail.Confirm.get());
		Tool_App.setBackgroundDrawable(lOk, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsRestoring = true;
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	private void sendRestorationMail(final SNUser pUser) {
		showLoading();
		JMM_User_Send_EveryShot_ActiveVerificationEmail jmm = new JMM_User_Send_EveryShot_ActiveVerificationEmail();
		jmm.Call_UserUUID = pUser.mUserUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Send_EveryShot_ActiveVerificationEmail>() {
			@Override
			public void onResult(JMM_User_Send_EveryShot_ActiveVerificationEmail jmm) {
				removeLoading();
				if(jmm.isSuccess()) showMailSentDialog(pUser);
				else Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
			}
		}).start();
	}

	private void showMailSentDialog(SNUser pUser) {
		Holder lHolder = new ViewHolder(R.layout.d_inactive2);
		mDialog = DialogPlus.newDialog(this).setContentHolder(lHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();
		((TextView) lHolder.getInflatedView().findViewById(R.id.d_inactive2_content)).setText(LSAT.Inactive.RestorationMailSent_App.get(pUser.mNickName, pUser.mEmail));
		Button lOk = (Button) lHolder.getInflatedView().findViewById(R.id.d_inactive2_btn);
		lOk.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lOk, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	/**
	 * Gallery pick 5001/5002 leads to crop 6001/6002, as AMain does for 5003/5004. The crop result
	 * goes on EventBus for the sign-up screen that asked.
	 */
	@Override
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		super.onActivityResult(pRequestCode, pResultCode, pData);
		log("onActivityResult requestCode: " + pRequestCode + " resultCode: " + pResultCode);
		if(pResultCode != Activity.RESULT_OK) return;

		switch (pRequestCode) {
			case Tool_App.RequestCode_PickGallery_Signup:
				doCrop(pData, Tool_App.RequestCode_Crop_Signup);
				break;
			case Tool_App.RequestCode_PickGallery_SignupSub:
				doCrop(pData, Tool_App.RequestCode_Crop_SignupSub);
				break;
			case Tool_App.RequestCode_Crop_Signup:
				Events.CropResult_Signup e = new Events.CropResult_Signup();
				e.setParam("Frag_Cropimagepath", pData.getExtras().getString(CropImage.IMAGE_PATH));
				EventBus.getDefault().post(e);
				break;
			case Tool_App.RequestCode_Crop_SignupSub:
				Events.CropResult_SignupsSub e2 = new Events.CropResult_SignupsSub();
				e2.setParam("Frag_Cropimagepath", pData.getExtras().getString(CropImage.IMAGE_PATH));
				EventBus.getDefault().post(e2);
				break;
		}
	}

	/**
	 * The picked image is copied into a temp cache file and the copy is cropped to a 1:1 square.
	 */
	private void doCrop(Intent pData, int pRequestCode_Crop) {
		try {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(pData.getData(), filePathColumn, null, null, null);
			if(cursor == null) return;
			String lFilePath_Src;
			try {
				cursor.moveToFirst();
				lFilePath_Src = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
			} finally {
				cursor.close();
			}

			String lTempFilePath = Manager_File.createTempCacheFile().getPath();
			Manager_File.copyFile(lFilePath_Src, lTempFilePath);

			Intent intent = new Intent(this, CropImage.class);
			intent.putExtra(CropImage.IMAGE_PATH, lTempFilePath);
			intent.putExtra(CropImage.SCALE, true);
			intent.putExtra(CropImage.ASPECT_X, 1);
			intent.putExtra(CropImage.ASPECT_Y, 1);
			startActivityForResult(intent, pRequestCode_Crop);
		} catch (Throwable e) {
			JMLog.uex(e);
		}
	}
}

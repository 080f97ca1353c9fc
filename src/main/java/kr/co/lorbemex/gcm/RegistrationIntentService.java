package kr.co.lorbemex.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import kr.co.lorbemex.lib.manager.Manager_Pref;

/**
 * Gets this install's push token on a worker thread, keeps it in GCM_REG_ID and hands it to
 * ShotGcmListenerService for the server; a new or changed token is sent at once.
 */
public class RegistrationIntentService extends IntentService {

	static void log(String pLog) {
		JMLog.e("RegistrationIntentService] " + pLog);
	}

	public RegistrationIntentService() {
		super("RegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent pIntent) {
		try {
			String lToken = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
			log("token=" + lToken);
			boolean lChanged = !lToken.equals(Manager_Pref.GCM_REG_ID.get());
			Manager_Pref.GCM_REG_ID.set(lToken);
			ShotGcmListenerService.updateReceivePush(lChanged);
			Manager_Pref.CZZ_SENT_TOKEN_TO_SERVER.set(true);
			Manager_Pref.CZZ_REGISTRATION_COMPLETE.set(true);
		} catch (Exception e) {
			log("token failed: " + e);
			// the next start tries again
			Manager_Pref.CZZ_SENT_TOKEN_TO_SERVER.set(false);
			Manager_Pref.CZZ_REGISTRATION_COMPLETE.set(false);
		}
	}
}

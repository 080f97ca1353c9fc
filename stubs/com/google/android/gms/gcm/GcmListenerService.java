// Stand-in (stubs/) for Google Play services GCM (push): a Service that hands the extras of each Intent it is started with to onMessageReceived; nothing arrives over the network.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
	public GcmListenerService() {
	}

	/** A message: the Intent's extras, less "from" (the sender), which is passed on its own. */
	@Override
	public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
		Bundle lData = pIntent == null ? null : pIntent.getExtras();
		if (lData != null) {
			String lFrom = lData.getString("from");
			lData.remove("from");
			onMessageReceived(lFrom, lData);
		}
		stopSelf(pStartId);
		return START_NOT_STICKY;
	}

	public void onMessageReceived(String pFrom, Bundle pData) {
	}

	@Override
	public IBinder onBind(Intent pIntent) {
		return null;
	}
}

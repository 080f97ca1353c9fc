// Stand-in (stubs/) for Google Play services InstanceID (push): gives this install a token, made once and kept in the app's SharedPreferences; no network.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {
	private static final String PREFS = "com.google.android.gms.iid.InstanceID";

	private final SharedPreferences mPrefs;

	private InstanceID(Context pContext) {
		mPrefs = pContext.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context pContext) {
		return new InstanceID(pContext);
	}

	/** The same sender and scope always get the same token on this install. */
	public synchronized String getToken(String pAuthorizedEntity, String pScope, Bundle pExtras) throws IOException {
		String lKey = "token|" + pAuthorizedEntity + "|" + pScope;
		String lToken = mPrefs.getString(lKey, null);
		if (lToken == null) {
			byte[] lBytes = new byte[24];
			new SecureRandom().nextBytes(lBytes);
			lToken = Base64.encodeToString(lBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			mPrefs.edit().putString(lKey, lToken).commit();
		}
		return lToken;
	}
}

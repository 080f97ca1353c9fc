/*
 * A lazily created singleton that writes string and boolean values into the private preferences
 * file "SettingInfo". It is opened through the application context, and each write is applied
 * asynchronously.
 */
package kr.co.lorbemex.compo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's older settings (the SNS account states) in their own preferences file.
 */
public class SettingInfo {
	private static SettingInfo sInstance = null;
	private final SharedPreferences mPrefs;

	private SettingInfo(Context pContext) {
		mPrefs = pContext.getApplicationContext().getSharedPreferences("SettingInfo", Context.MODE_PRIVATE);
	}

	public static SettingInfo getInstance(Context pContext) {
		if (sInstance == null)
			sInstance = new SettingInfo(pContext);
		return sInstance;
	}

	public void set(String pKey, String pValue) {
		mPrefs.edit().putString(pKey, pValue).apply();
	}

	public void set(String pKey, boolean pValue) {
		mPrefs.edit().putBoolean(pKey, pValue).apply();
	}
}

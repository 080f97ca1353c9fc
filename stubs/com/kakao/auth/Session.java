// Stand-in (stubs/) for the Kakao SDK (sign-in): a session that signs in as the Kakao account that system properties name.
package com.kakao.auth;

import android.content.Context;

import com.kakao.usermgmt.UserProfile;

/**
 * The account is the one the system properties name: kakao.account.id (unset or empty means no
 * Kakao account can sign in), kakao.account.nickname and kakao.account.image (profile image URL).
 */
public class Session {
	private static Session sCurrentSession;

	private UserProfile mUserProfile;

	public static synchronized void initialize(Context pContext, AuthType... pAuthTypes) {
		if (sCurrentSession == null) {
			sCurrentSession = new Session();
		}
	}

	public static synchronized Session getCurrentSession() {
		if (sCurrentSession == null) {
			throw new IllegalStateException("Session is not initialized. Call Session.initialize first.");
		}
		return sCurrentSession;
	}

	/** Signs in; false when no account is set, and the session stays closed. */
	public synchronized boolean open(AuthType pAuthType) {
		String lId = System.getProperty("kakao.account.id");
		if (lId == null || lId.trim().length() == 0) {
			mUserProfile = null;
			return false;
		}
		mUserProfile = new UserProfile(lId.trim(), System.getProperty("kakao.account.nickname", ""), System.getProperty("kakao.account.image", ""));
		return true;
	}

	public synchronized boolean isOpened() {
		return mUserProfile != null;
	}

	/** The signed-in account, or null while the session is closed. */
	public synchronized UserProfile getUserProfile() {
		return mUserProfile;
	}

	public synchronized void close() {
		mUserProfile = null;
	}
}

// Stand-in (stubs/) for the Facebook SDK (sign-in): answers the Facebook account that system properties name.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account is the one the system properties name: facebook.account.id (unset or empty means
 * no Facebook account can sign in), facebook.account.name, .email (unset when the account keeps
 * its e-mail private), .gender ("male"/"female") and .image (profile image URL).
 */
public class FacebookSignIn {
	/** The signed-in account as the Graph API's /me answers it, or null when no account is set. */
	public static JSONObject requestMe() throws JSONException {
		String lId = System.getProperty("facebook.account.id");
		if (lId == null || lId.trim().length() == 0) {
			return null;
		}
		JSONObject lMe = new JSONObject();
		lMe.put("id", lId.trim());
		lMe.put("name", System.getProperty("facebook.account.name", ""));
		lMe.put("email", System.getProperty("facebook.account.email"));
		lMe.put("gender", System.getProperty("facebook.account.gender", ""));
		lMe.put("picture", new JSONObject().put("data", new JSONObject().put("url", System.getProperty("facebook.account.image", ""))));
		return lMe;
	}
}

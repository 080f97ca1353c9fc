/*
 * JSON model holding the single auth_token string a call returns.
 */
package kr.co.lorbemex.json;

public class Auth {

	/**
			"auth_token":"..."
	 */

	public String auth_token;
}

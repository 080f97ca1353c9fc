package kr.co.lorbemex.json;

/**
 * Response to Signup. The returned User carries the account fields in the sample.
 */
public class Signup extends ResultBase{

	/**
			"result":{
			"account_seq":"21",
			"profile_image":"...",
			"nickname":"...",
			"email":"...",
			"auth_token":"..."
			}
	 */

	public User result;

}

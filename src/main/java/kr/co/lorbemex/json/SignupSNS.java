package kr.co.lorbemex.json;

/**
 * is_new_account tells a first SNS sign-in apart from a returning account. account_info holds the
 * profile.
 */
public class SignupSNS extends ResultBase{

 	/**
 "result":{
			"is_new_account":false,
			"account_info":{
			"account_seq":"251",
			"email":"...",
			"nickname":"...",
			"following_count":"7",
			"follower_count":"4",
			"activity_count":"1",
			"profile_image":"..."
			}
			}
	 */


	public class SnsSignupResult
	{
		public boolean is_new_account;
		public User account_info;
	}

	public SnsSignupResult result;

}

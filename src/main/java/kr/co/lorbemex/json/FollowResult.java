package kr.co.lorbemex.json;

import java.util.ArrayList;

/**
 * Response to the follower and following lists. Each entry is a User.
 */
public class FollowResult extends ResultBase{

	/**
			"result":[
			{
			"account_seq":"251",
			"server_user_id":"sumtime_251",
			"profile_image":"...",
			"nickname":"...",
			"email":"...",
			"is_follower":false,
			"is_following":false
			}
			]
	 */

	public ArrayList<User> result = new ArrayList<User>();

}

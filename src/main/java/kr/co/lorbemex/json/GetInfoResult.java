package kr.co.lorbemex.json;

/**
 * Response to GetInfo. is_follower and is_following are relative to the requesting account.
 */
public class GetInfoResult extends ResultBase{

	/**
			"result":{
			"account_seq":"1",
			"email":"a@b.c",
			"nickname":"nickname",
			"post_count":"1",
			"follower_count":"2",
			"following_count":"5",
			"activity_count":"0",
			"profile_image":"...",
			"is_follower": true,	// 계정1이 계정2에게 팔로우 받고 있는지의 여부
			"is_following": true	// 계정1이 계정2를 팔로우 하고 있는지의 여부
			"is_artist":true,
			}
	 */

	public User result;
}

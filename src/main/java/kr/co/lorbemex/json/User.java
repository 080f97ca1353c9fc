package kr.co.lorbemex.json;

/**
 * Shared by several responses, each filling a different subset. Missing counts stay 0 and missing
 * flags false. The follow flags are relative to the requesting account.
 */
public class User {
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
			 	"account_seq":"251",
			"profile_image":"...",
			"nickname":"...",
			"email":"...",
			"is_follower":false,
			"is_following":false

	 */
	public int account_seq;
	public String email;
	public String nickname;
	public int activity_count;
	public int following_count;
	public int follower_count;
	public boolean is_follower;
	public boolean is_following;
	public int post_count;
	public String profile_image;

	//아티스트 칼럼
	public boolean is_artist;
}

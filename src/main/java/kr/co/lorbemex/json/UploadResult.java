package kr.co.lorbemex.json;

/**
 * The upload response reuses Feed. Fields it does not send, such as like_count, keep their
 * defaults.
 */
public class UploadResult extends ResultBase
{

	/**
	 "result":
	 {
	 "post_seq":"1000025",
	 "video_url":"...",
	 "caption":"동영상 테스트",
	 "music_info":
	 {
	 "music_seq":"23",
	 "title":"In the name of ...",
	 "album_name":"",
	 "artist_name":"Roy Clancy",
	 "album_cover_url":"...",
	 "music_url":"..."
	 },
	 "account_info":
	 {
	 "account_seq":"19",
	 "email":"...",
	 "nickname":"...",
	 "following_count":"4",
	 "follower_count":"31",
	 "activity_count":"12",
	 "profile_image":"..."
	 }
	 }
	 */


	public Feed result;
}

package kr.co.lorbemex.json;

/**
 * One post in a timeline. The sample sends post_seq and like_count as quoted strings into int
 * fields, so the JSON parser has to convert text to numbers. account_info and music_info are
 * nested objects.
 */
public class Feed {

	/**
			"result":[
			{
			"post_seq":"1200242",
			"video_url":"...",
			"snap_image_url":"...",
			"account_info":{
			"account_seq":"251",
			"profile_image":"...",
			"nickname":"...",
			"email":"...",
			"is_follower":true,
			"is_following":false
			},
			"caption":"",
			"like_count":"0",
			"is_liked_by_me":false,
			"music_info":{
			"music_seq":"67",
			"title":"The Way You Are",
			"album_name":"",
			"artist_name":"Steven Skies",
			"album_cover_url":"...",
			"music_url":"..."
			},
			"is_hot":false,
			"is_popular":false,
			"is_friend":true
			},
	 */


	public int post_seq;
	public String video_url;
	public String snap_image_url;
	public User account_info;
	public String caption;
	public int like_count;
	public boolean is_liked_by_me;
	public Music music_info;
	public boolean is_hot;
	public boolean is_popular;
	public boolean is_friend;


/*
"is_artist":false,
*/
	public String share_url;
	public boolean is_artist;


}

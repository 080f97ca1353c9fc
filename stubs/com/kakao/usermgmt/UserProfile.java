// Stand-in (stubs/) for the Kakao SDK (sign-in): the signed-in Kakao account that the Session stand-in answers.
package com.kakao.usermgmt;

public class UserProfile {
	private final String mId;
	private final String mNickname;
	private final String mProfileImagePath;

	public UserProfile(String pId, String pNickname, String pProfileImagePath) {
		mId = pId;
		mNickname = pNickname;
		mProfileImagePath = pProfileImagePath;
	}

	public String getId() {
		return mId;
	}

	public String getNickname() {
		return mNickname;
	}

	public String getProfileImagePath() {
		return mProfileImagePath;
	}
}

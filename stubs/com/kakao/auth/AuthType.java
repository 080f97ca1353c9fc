// Stand-in (stubs/) for the Kakao SDK (sign-in): the way a session signs in.
package com.kakao.auth;

public enum AuthType {
	KAKAO_TALK
}

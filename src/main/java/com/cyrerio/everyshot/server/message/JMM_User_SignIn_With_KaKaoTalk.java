/*
 * KakaoTalk sign-in message carrying only an account id and a picture path, both empty by default,
 * with no e-mail field unlike the other sign-in messages. Reply_User starts as a new SNUser and
 * Reply_IsInactive starts false.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignIn_With_KaKaoTalk extends JMM____Common
{
	public String	Call_KaKaoTalk_ID;
	public SNUser	Reply_User;
	public String	Call_KaKaoTalk_PicturePath;
	public boolean	Reply_IsInactive;

	public JMM_User_SignIn_With_KaKaoTalk()
	{
		Call_KaKaoTalk_ID = "";
		Call_KaKaoTalk_PicturePath = "";
		Reply_User = new SNUser();
		Reply_IsInactive = false;
	}
}

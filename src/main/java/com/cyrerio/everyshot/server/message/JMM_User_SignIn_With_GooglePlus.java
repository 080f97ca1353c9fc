/*
 * Google+ sign-in message with an account id, an e-mail and a picture path, each an empty string
 * by default. Reply_User starts as a fresh SNUser and Reply_IsInactive starts false.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignIn_With_GooglePlus extends JMM____Common
{
	public String	Call_GooglePlus_ID;
	public String	Call_Email;
	public SNUser	Reply_User;
	public String	Call_GooglePlus_PicturePath;
	public boolean	Reply_IsInactive;

	public JMM_User_SignIn_With_GooglePlus()
	{
		Call_GooglePlus_ID = "";
		Call_Email = "";
		Call_GooglePlus_PicturePath = "";
		Reply_User = new SNUser();
		Reply_IsInactive = false;
	}
}

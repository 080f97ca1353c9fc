/*
 * Facebook sign-in message with an account id, an e-mail and a picture path, each an empty string
 * by default. Reply_User starts as a fresh SNUser and Reply_IsInactive starts false.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignIn_With_Facebook extends JMM____Common
{
	public String	Call_Facebook_ID;
	public String	Call_Email;
	public SNUser	Reply_User;
	public String	Call_Facebook_PicturePath;
	public boolean	Reply_IsInactive;

	public JMM_User_SignIn_With_Facebook()
	{
		Call_Facebook_ID = "";
		Call_Email = "";
		Call_Facebook_PicturePath = "";
		Reply_User = new SNUser();
		Reply_IsInactive = false;
	}
}

/*
 * Sign-in message with an e-mail and a raw byte-array password, both empty by default. Reply_User
 * starts as a new SNUser and Reply_IsInactive starts false.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignIn_With_EverySing extends JMM____Common
{
	public boolean	Reply_IsInactive;
	public String	Call_Email;
	public byte[]	Call_Password;
	public SNUser	Reply_User;

	public JMM_User_SignIn_With_EverySing()
	{
		Call_Password = new byte[0];
		Call_Email = "";
		Reply_IsInactive = false;
		Reply_User = new SNUser();
	}
}

/*
 * Message carrying a whole SNUser in Call_User, a fresh instance by default, and a Call_IsSES flag
 * that starts true.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail extends JMM____Common
{
	public SNUser	Call_User;
	public boolean	Call_IsSES;

	public JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail()
	{
		Call_User = new SNUser();
		Call_IsSES = true;
	}
}

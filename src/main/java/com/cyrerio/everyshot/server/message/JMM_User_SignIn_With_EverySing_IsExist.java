/*
 * Message whose only own field, Reply_IsExist, starts false until something sets it.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_SignIn_With_EverySing_IsExist extends JMM____Common
{
	public boolean	Reply_IsExist;

	public JMM_User_SignIn_With_EverySing_IsExist()
	{
		Reply_IsExist = false;
	}
}

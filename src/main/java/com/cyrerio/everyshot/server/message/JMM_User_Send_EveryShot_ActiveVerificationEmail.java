/*
 * Message that names a user by Call_UserUUID, which is zero by default, and carries a Call_IsSES
 * flag that starts true.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_Send_EveryShot_ActiveVerificationEmail extends JMM____Common
{
	public long		Call_UserUUID;
	public boolean	Call_IsSES;

	public JMM_User_Send_EveryShot_ActiveVerificationEmail()
	{
		Call_UserUUID = 0L;
		Call_IsSES = true;
	}
}

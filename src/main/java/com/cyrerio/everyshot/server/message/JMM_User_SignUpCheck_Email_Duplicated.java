/*
 * Reply_IsDuplicated starts true, so the e-mail reads as a duplicate unless something sets the
 * flag false.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_SignUpCheck_Email_Duplicated extends JMM____Common
{
	public String	Call_Email;
	public boolean	Reply_IsDuplicated;

	public JMM_User_SignUpCheck_Email_Duplicated()
	{
		Call_Email = "";
		Reply_IsDuplicated = true;
	}
}

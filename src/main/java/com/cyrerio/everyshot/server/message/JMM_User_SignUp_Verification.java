/*
 * Message that adds one Call_EmailToken string, empty by default, to JMM____Common.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_SignUp_Verification extends JMM____Common
{
	public String	Call_EmailToken;

	public JMM_User_SignUp_Verification()
	{
		Call_EmailToken = "";
	}
}

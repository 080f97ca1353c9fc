/*
 * Nickname duplicate check that carries an e-mail to exclude. Reply_IsDuplicated starts true, so
 * the name reads as taken until something sets it false.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_SignUpCheck_NickName_Duplicated extends JMM____Common
{
	public String	Call_NickName;
	public String	Call_ExceptEmail;
	public boolean	Reply_IsDuplicated;

	public JMM_User_SignUpCheck_NickName_Duplicated()
	{
		Call_NickName = "";
		Call_ExceptEmail = "";
		Reply_IsDuplicated = true;
	}
}

/*
 * Password-change request carrying an e-mail and a language ISO code, both empty by default, plus
 * a Call_IsSES flag that starts true.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_ZZ_RequestEmailToChangePassword extends JMM____Common
{
	public String	Call_Email;
	public boolean	Call_IsSES;
	public String	Call_LanguageISO;

	public JMM_User_ZZ_RequestEmailToChangePassword()
	{
		Call_Email = "";
		Call_IsSES = true;
		Call_LanguageISO = "";
	}
}

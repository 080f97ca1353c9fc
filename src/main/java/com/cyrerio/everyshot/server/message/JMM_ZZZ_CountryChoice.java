/*
 * Message carrying an e-mail, empty by default, with Reply_IsExist and Call_IsUpdate both starting
 * false.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_ZZZ_CountryChoice extends JMM____Common
{
	public String	Call_Email;
	public boolean	Reply_IsExist;

	public boolean	Call_IsUpdate;

	public JMM_ZZZ_CountryChoice()
	{
		Call_Email = "";
		Reply_IsExist = false;
		Call_IsUpdate = false;
	}
}

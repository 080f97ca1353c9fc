/*
 * Message that adds a single Call_Action string, empty by default, to the JMM____Common fields.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_Permission_Check extends JMM____Common
{
	public String	Call_Action;

	public JMM_User_Permission_Check()
	{
		Call_Action = "";
	}
}

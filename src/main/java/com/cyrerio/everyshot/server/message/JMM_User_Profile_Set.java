/*
 * Message that adds one Call_TempS3Key string, empty by default, to the JMM____Common fields.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_Profile_Set extends JMM____Common
{
	public String	Call_TempS3Key;

	public JMM_User_Profile_Set()
	{
		Call_TempS3Key = "";
	}
}

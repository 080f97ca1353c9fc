/*
 * Account-leave message holding a reason that defaults to E_LeaveReasonType.NoReason, a free-text
 * detail and a byte-array password, the last two empty by default.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.dbstr_enum.E_LeaveReasonType;

public class JMM_User_SignLeave extends JMM____Common
{
	public E_LeaveReasonType	Call_LeaveReasonType;
	public String				Call_Detail;
	public byte[]				Call_Password;

	public JMM_User_SignLeave()
	{
		Call_LeaveReasonType = E_LeaveReasonType.NoReason;
		Call_Detail = "";
		Call_Password = new byte[0];
	}
}

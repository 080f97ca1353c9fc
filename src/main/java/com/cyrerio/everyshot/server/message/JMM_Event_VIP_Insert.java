/*
 * Submits one email address and answers with two flags, Reply_IsDuplicated and Reply_IsNotJoined,
 * both false by default.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_Event_VIP_Insert extends JMM____Common {
	/* Call:    */
	public String Call_Email = "";
	/* Reply:   */
	public boolean Reply_IsDuplicated = false;
	public boolean Reply_IsNotJoined = false;
}

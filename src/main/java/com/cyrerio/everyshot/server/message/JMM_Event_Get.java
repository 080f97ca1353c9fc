/*
 * Requests one event by UUID and returns its content as text, which is empty by default.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_Event_Get extends JMM____Common {
	/* Call:    */
	public long Call_EventUUID = 0;
	/* Reply:   */
	public String Reply_Content = "";
}

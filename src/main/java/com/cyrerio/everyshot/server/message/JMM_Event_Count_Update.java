/*
 * Sends an event UUID and a count type as free text, and returns the event in Reply_Event.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNEvent;

public class JMM_Event_Count_Update extends JMM____Common {
	/* Call:    */
	public long Call_EventUUID = 0;
	public String Call_CountType = "";
	/* Reply:   */
	public SNEvent Reply_Event = new SNEvent();
}

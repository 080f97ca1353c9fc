/*
 * Requests a page of events, with a QA test device flag, and returns them in Reply_List_Events.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNEvent;

public class JMM_Event_Get_List extends JMM____Common {
	/* List:    */
	public JMM_Event_Get_List() {
		// Sets the inherited list limit to 20 for event lists.
		List_Call_ListMaxCount = 20;
	}
	/* Call:    */
	public boolean Call_IsQATestDevice = false;
	/* Reply:   */
	public JMVector<SNEvent> Reply_List_Events = new JMVector<SNEvent>(SNEvent.class);
}

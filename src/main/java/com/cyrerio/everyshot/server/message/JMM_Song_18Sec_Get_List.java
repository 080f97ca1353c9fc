/*
 * Requests 18-second song entries at Call_ImageSize and returns them in Reply_List_Songs_18Sec,
 * along with a Reply_Count.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNSong18Sec;

public class JMM_Song_18Sec_Get_List extends JMM____Common {
	/* List:    */
	public JMM_Song_18Sec_Get_List() {
		// Sets the limit to 100, while JMM_Song_18Sec_Get_List2 uses 18 with otherwise identical
		// fields.
		List_Call_ListMaxCount = 100;
	}
	/* Call:    */
	public int Call_ImageSize = 340;
	/* Reply:   */
	public JMVector<SNSong18Sec> Reply_List_Songs_18Sec = new JMVector<SNSong18Sec>(SNSong18Sec.class);
	public int Reply_Count = 0;
}

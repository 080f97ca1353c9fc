/*
 * Requests a page of songs at Call_SongImageSize and returns them in Reply_List_Songs, along with
 * a separate Reply_Count.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNSong;

public class JMM_Everysing_UserPosting_Uploaded_List extends JMM____Common {

	/* List:    */
	public JMM_Everysing_UserPosting_Uploaded_List() {
		// Sets the inherited list limit to 30 for this list.
		List_Call_ListMaxCount = 30;
	}

	/* Call:    */
	public int Call_SongImageSize = 340;
	/* Reply:   */
	public JMVector<SNSong> Reply_List_Songs = new JMVector<SNSong>(SNSong.class);
	public int Reply_Count = 0;
}

/*
 * Requests a page of postings at Call_ImageSize, with a video-only flag, and returns them in
 * Reply_List_UserPostings.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_UserPosting_Halloween_Get_List extends JMM____Common {
	/* List:    */
	public JMM_UserPosting_Halloween_Get_List() {
		// Sets the inherited list limit to 20.
		List_Call_ListMaxCount = 20;
	}
	/* Call:    */
	public int Call_ImageSize = 340;
	public boolean Call_VideoOnly = false;
	/* Reply:   */
	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
}

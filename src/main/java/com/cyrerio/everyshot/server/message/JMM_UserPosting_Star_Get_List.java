/*
 * Requests a page of postings at Call_ImageSize for a given list type, with a video-only flag, and
 * returns them as SNUserPosting entries.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_UserPosting_Star_Get_List extends JMM____Common {
	/* List:    */
	public JMM_UserPosting_Star_Get_List() {
		// Sets the inherited list limit to 20.
		List_Call_ListMaxCount = 20;
	}
	/* Call:    */
	public int Call_ImageSize = 340;
	/**
	 * Defaults to the New list type, with Call_VideoOnly false.
	 */
	public E_UserPosting_List_Type Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
	public boolean Call_VideoOnly = false;
	/* Reply:   */
	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
}

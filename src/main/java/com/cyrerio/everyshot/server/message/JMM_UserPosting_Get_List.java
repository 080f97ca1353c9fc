/*
 * Requests a page of postings that combines a list type, a view type, an owner UUID and a
 * popularity flag, with images at Call_ImageSize.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_UserPosting_Get_List extends JMM____Common {
	/* List:    */
	public JMM_UserPosting_Get_List() {
		// Sets the inherited list limit to 20 per request.
		List_Call_ListMaxCount = 20;
	}
	/* Call:    */
	public int Call_ImageSize = 340;
	/**
	 * Defaults are the New list type and the UserPosting view type, while the owner UUID stays 0
	 * and Call_IsPopular stays false unless set.
	 */
	public E_UserPosting_List_Type Call_UserPosting_List_Type = E_UserPosting_List_Type.New;
	public E_UserPosting_View_Type Call_UserPosting_View_Type = E_UserPosting_View_Type.UserPosting;
	public long Call_Posting_OwnerUserUUID = 0;
	public boolean Call_IsPopular = false;
	/* Reply:   */
	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
}

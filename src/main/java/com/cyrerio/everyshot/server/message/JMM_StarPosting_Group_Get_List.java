/*
 * Requests a page of postings from one group of one owner, chosen by an
 * E_StarPosting_Group_List_Type, with images at Call_ImageSize.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_StarPosting_Group_Get_List extends JMM____Common {
	/* List:    */
	public JMM_StarPosting_Group_Get_List() {
		// Sets the inherited list limit to 20 postings.
		List_Call_ListMaxCount = 20;
	}

	/* Call:    */
	public int Call_ImageSize = 340;
	/**
	 * The list type defaults to New, and both UUIDs default to 0.
	 */
	public E_StarPosting_Group_List_Type Call_StarPosting_Group_List_Type = E_StarPosting_Group_List_Type.New;
	public long Call_Posting_OwnerUserUUID = 0;
    public long Call_GroupUUID = 0;
	/* Reply:   */
	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<SNUserPosting>(SNUserPosting.class);
}

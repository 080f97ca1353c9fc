/*
 * Requests a page of comments on one posting, with optional creation-time bounds and user UUID
 * options, in the order given by Call_OrderType.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;

public class JMM_UserPostingComment_Get_List extends JMM____Common {
	/* List:    */
	public JMM_UserPostingComment_Get_List() {
		// Sets the inherited list limit to 25 comments.
		List_Call_ListMaxCount = 25;
	}
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	/**
	 * Both time bounds are named inclusive and start at -1, while the two user options start at 0,
	 * so a caller that sets none sends those values.
	 */
	public long Call_Option_UserPostingCommentDateTime_From_Inclusive = -1;
	public long Call_Option_UserPostingCommentDateTime_To_Inclusive = -1;
	public long Call_Option_UserUUID = 0;
	public long Call_Option_UserUUID_Pick = 0;

	/**
	 * The order defaults to New.
	 */
	public E_OrderType Call_OrderType = E_OrderType.New;
	/* Reply:   */
	public JMVector<SNUserPostingComment> Reply_List_UserPostingComments = new JMVector<SNUserPostingComment>(SNUserPostingComment.class);
}

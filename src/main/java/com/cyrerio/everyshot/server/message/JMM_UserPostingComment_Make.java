/*
 * Posts comment text on one posting and returns the resulting comment in Reply_UserPostingComment,
 * which starts empty.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUserPostingComment;

public class JMM_UserPostingComment_Make extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	public String Call_Comment = "";
	/* Reply:   */
	public SNUserPostingComment Reply_UserPostingComment = new SNUserPostingComment();
}

/*
 * Sends new text for one comment, found by posting UUID, creation time and commenter UUID, and
 * returns the comment in Reply_UserPostingComment, which starts as an empty object.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;

public class JMM_UserPostingComment_Modify extends JMM____Common {
    /* Call:    */
	public long Call_UserPostingUUID = 0;
    public JMDate Call_DateTime_Created = new JMDate();
    public long Call_UserUUID_Commented = 0;
    public String Call_Comment = "";
    /* Reply:   */
    public SNUserPostingComment Reply_UserPostingComment = new SNUserPostingComment();
}

/*
 * Likes or unlikes one comment, named by posting UUID, creation time and commenter UUID, and
 * returns the total as an int.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Like extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	public JMDate Call_DateTime_Created = new JMDate();
	public long Call_UserUUID_Commented = 0;
	public boolean Call_IsLike = true;
	/* Reply:   */
	public int Reply_LikeCountTotal = 0;
}

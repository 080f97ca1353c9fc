/*
 * Likes or unlikes one posting, with Call_IsLike defaulting to true, and returns the total as a
 * long, where the comment variant uses an int.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_UserPosting_Like extends JMM____Common {
    /* Call:    */
    public long Call_UserPostingUUID = 0;
    public boolean Call_IsLike = true;
    /* Reply:   */
	public long Reply_LikeCountTotal = 0;
}

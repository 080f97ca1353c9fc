/*
 * Sends one posting UUID and returns a total view count as a long.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_UserPosting_View extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	/* Reply:   */
	public long Reply_ViewCountTotal = 0;
}

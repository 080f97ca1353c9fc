/*
 * Sends new posting text and a pick-agreement flag, default true, for one posting, and returns it
 * in Reply_UserPosting.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_UserPosting_Modify extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	public String Call_Posting = "";
	public boolean Call_IsPickAgree = true;
	/* Reply:   */
	public SNUserPosting Reply_UserPosting = new SNUserPosting();
}

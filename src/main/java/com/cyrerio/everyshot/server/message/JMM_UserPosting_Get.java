/*
 * Fetches one posting by target UUID into Reply_UserPosting, which starts as an empty
 * SNUserPosting.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUserPosting;

public class JMM_UserPosting_Get extends JMM____Common {
	/* Call:    */
	public long Call_Target_UserPostingUUID = 0;
	/* Reply:   */
	public SNUserPosting Reply_UserPosting = new SNUserPosting();
}

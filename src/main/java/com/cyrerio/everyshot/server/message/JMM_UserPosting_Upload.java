/*
 * Carries a recorded item and a posting together as two structures, both starting as new objects,
 * and declares no reply field.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

public class JMM_UserPosting_Upload extends JMM____Common {
	/* Call:    */
	public SNUserRecorded Call_UserRecorded = new SNUserRecorded();
	public SNUserPosting Call_UserPosting = new SNUserPosting();
}

/*
 * Names one posting by UUID and declares no reply field.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_UserPosting_Delete extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
}

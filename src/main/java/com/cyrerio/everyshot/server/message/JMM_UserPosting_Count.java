/*
 * Declares no call fields of its own and returns one total count as a long.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_UserPosting_Count extends JMM____Common {
    /* Reply:   */
	public long Reply_CountTotal = 0;
}

/*
 * Declares no call fields of its own, and the reply is a single total view count.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_SBS_ViewCount_Get extends JMM____Common {
	/* Reply:   */
	public long Reply_ViewCountTotal = 0;
}

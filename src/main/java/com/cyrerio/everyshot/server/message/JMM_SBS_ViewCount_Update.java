/*
 * Declares no call fields of its own and returns the total view count in Reply_ViewCountTotal.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_SBS_ViewCount_Update extends JMM____Common {
	/* Reply:   */
	public long Reply_ViewCountTotal = 0;
}

/*
 * Sends a posting owner UUID and gets back one count as a long.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_MyCh_Get_Count extends JMM____Common {
	/* Call:    */
	public long Call_Posting_OwnerUserUUID = 0;
	/* Reply:   */
	public long Reply_MyCh_Count = 0;
}

/*
 * Takes an index and returns one string in Reply_ServerRandomKey, which is empty by default.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_Test_Get extends JMM____Common {
	/* Call:    */
	public long Call_IDX = 0;
	/* Reply:   */
	public String Reply_ServerRandomKey = "";
}

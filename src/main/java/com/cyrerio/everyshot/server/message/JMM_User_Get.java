/*
 * Fetches a user by UUID into Reply_User; Call_TimeZone starts at -100 rather than 0.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_Get extends JMM____Common {
	/* Call:    */
	public long Call_UserUUID = 0;
	public int Call_TimeZone = -100;
	/* Reply:   */
	public SNUser Reply_User = new SNUser();
}

/*
 * Declares no call fields of its own and replies with a single inactive flag, which is false by
 * default.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_User_IsInactive extends JMM____Common {
	/* Reply:   */
	public boolean Reply_IsInactive = false;
}

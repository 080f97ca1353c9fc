/*
 * Requests channel information for the target user UUID and returns it as an SNUserChannel, which
 * starts empty.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNUserChannel;

public class JMM_User_Channel_Get_Information extends JMM____Common {
	/* Call:    */
	public long Call_Target_UserUUID = 0;
	/* Reply:   */
	public SNUserChannel Reply_UserChannel = new SNUserChannel();
}

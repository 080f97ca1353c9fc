/*
 * Requests a page of users for one target posting and returns them as SNUserFollow entries.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.structure.SNUserFollow;

public class JMM_UserPosting_Like_User_List extends JMM____Common {
	/* List:    */
	public JMM_UserPosting_Like_User_List() {
		// Sets the inherited list limit to 20.
		List_Call_ListMaxCount = 20;
	}
	/* Call:    */
	public long Call_Target_UserPostingUUID = 0;
	/* Reply:   */
	public JMVector<SNUserFollow> Reply_List_UserPostingLike = new JMVector<SNUserFollow>(SNUserFollow.class);
}

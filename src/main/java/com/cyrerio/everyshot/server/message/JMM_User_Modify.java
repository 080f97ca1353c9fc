/*
 * Sends profile changes (old and new passwords as byte arrays, a nickname, a birthday, a gender
 * and a comment) and returns the user in Reply_User.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_Modify extends JMM____Common {
	/* Call:    */
	public byte[] Call_OldPassword = new byte[0];
	public byte[] Call_NewPassword = new byte[0];
	public String Call_NickName = "";
	public SNDate Call_BirthDay = new SNDate();
	public String Call_Gender = "";
	public String Call_UserComment = "";
	/* Reply:   */
	public SNUser Reply_User = new SNUser();
}

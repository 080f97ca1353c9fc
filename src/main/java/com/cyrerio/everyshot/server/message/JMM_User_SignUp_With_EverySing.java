/*
 * Sign-up message with e-mail, a byte-array password, nickname, user comment, name, gender and
 * birthday. The strings and the password start empty, while Call_BirthDay and Reply_User start as
 * fresh SNDate and SNUser objects, so no field is null after construction.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignUp_With_EverySing extends JMM____Common
{
	public String	Call_Email;
	public byte[]	Call_Password;
	public String	Call_NickName;
	public String	Call_UserComment;
	public String	Call_Name;
	public SNDate	Call_BirthDay;
	public String	Call_Gender;
	public SNUser	Reply_User;

	public JMM_User_SignUp_With_EverySing()
	{
		Call_Email = "";
		Call_Password = new byte[0];
		Call_NickName = "";
		Call_UserComment = "";
		Call_Name = "";
		Call_BirthDay = new SNDate();
		Call_Gender = "";
		Reply_User = new SNUser();
	}
}

/*
 * Facebook sign-up message with e-mail, name, nickname, gender, Facebook id and profile URL as
 * empty strings, and a birthday as a fresh SNDate. Reply_User starts as a new SNUser, and
 * Call_Need_To_Email_Sign defaults to false unless the caller sets it.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignUp_With_Facebook extends JMM____Common
{
	public String	Call_Email;
	public String	Call_Name;
	public String	Call_NickName;
	public SNDate	Call_BirthDay;
	public String	Call_Gender;
	public String	Call_FacebookID;
	public SNUser	Reply_User;
	public String	Call_Facebook_ProfileURL;
	public boolean	Call_Need_To_Email_Sign;

	public JMM_User_SignUp_With_Facebook()
	{
		Call_Email = "";
		Call_Name = "";
		Call_NickName = "";
		Call_BirthDay = new SNDate();
		Call_Gender = "";
		Call_FacebookID = "";
		Call_Facebook_ProfileURL = "";
		Call_Need_To_Email_Sign = false;
		Reply_User = new SNUser();
	}
}

/*
 * KakaoTalk sign-up message with e-mail, name, nickname, gender, account id and profile URL, all
 * empty strings by default. The birthday starts as a fresh SNDate and Reply_User as a new SNUser.
 * Call_ConnectWithKaKaoTalk defaults to false, unlike the e-mail-style flags elsewhere that start
 * true.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;

public class JMM_User_SignUp_With_KaKaoTalk extends JMM____Common
{
	public String	Call_Email;
	public String	Call_Name;
	public String	Call_NickName;
	public SNDate	Call_BirthDay;
	public String	Call_Gender;
	public String	Call_KaKaoTalk_ID;
	public boolean	Call_ConnectWithKaKaoTalk;
	public SNUser	Reply_User;
	public String	Call_KaKaoTalk_ProfileURL;

	public JMM_User_SignUp_With_KaKaoTalk()
	{
		Call_Email = "";
		Call_Name = "";
		Call_NickName = "";
		Call_BirthDay = new SNDate();
		Call_Gender = "";
		Call_KaKaoTalk_ID = "";
		Call_KaKaoTalk_ProfileURL = "";
		Call_ConnectWithKaKaoTalk = false;
		Reply_User = new SNUser();
	}
}

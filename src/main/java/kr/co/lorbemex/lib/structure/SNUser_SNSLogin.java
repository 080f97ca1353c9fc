/*
 * Social-login profile tagged with its FLoginLogin.E_SNSType, which defaults to Default. Its
 * strings start empty rather than null, and mBirthDay starts as a new SNDate.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everyshot.server.structure.SNDate;

import kr.co.lorbemex.FLoginLogin;

public class SNUser_SNSLogin extends JMStructure
{
	public FLoginLogin.E_SNSType mType = FLoginLogin.E_SNSType.Default;
	public String mID = "";
	public String mPicturePath = "";
	public String mName = "";
	public String mEmail = "";
	public String mNickName = "";
	public SNDate mBirthDay = new SNDate();
	public boolean mIsMale = false;
}

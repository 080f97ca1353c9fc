/*
 * Assigns each mail type its own fixed array of recipient addresses: seven for NONE, five each for
 * EC2Instance and DEV2, three for DEV2_WEB and four each for the two service types. Several
 * addresses recur across types in a different order. mMails holds the very array passed to the
 * constructor.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_MailType
{
	NONE(new String[] { "member01@mail.example", "member02@mail.example", "member03@mail.example", "member04@mail.example", "member05@company.example", "member06@company.example", "member07@company.example" }),
	EC2Instance(new String[] { "member01@mail.example", "member05@company.example", "member03@mail.example", "member08@company.example", "member07@company.example" }),
	DEV2(new String[] { "member01@mail.example", "member02@mail.example", "member04@mail.example", "member06@company.example", "member05@company.example"}),
	DEV2_WEB(new String[] { "member01@mail.example", "member06@company.example", "member05@company.example" }), 
	Service_Fault(new String[] { "member01@mail.example", "member05@company.example", "member06@company.example", "member02@mail.example" }),
	Service_Warning(new String[] { "member01@mail.example", "member05@company.example", "member02@mail.example", "member06@company.example" });
	
	public String[]	mMails;
	
	E_MailType(String[] pMails)
	{
		mMails = pMails;
	}
}

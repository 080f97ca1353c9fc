/*
 * Sends an inquiry with its type, name, email and text, with the type defaulting to SignIn, and
 * declares no reply field.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.dbstr_enum.E_InquiryType;

public class JMM_User_Inquiry extends JMM____Common {
	/* Call:    */
	public E_InquiryType Call_InquiryType = E_InquiryType.SignIn;
	public String Call_Name = "";
	public String Call_EMail = "";
	public String Call_Inquiry = "";
}

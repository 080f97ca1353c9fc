/*
 * Reports one posting by UUID with a free-text comment and declares no reply field.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_UserPosting_Report extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	public String Call_ReportComment = "";
}

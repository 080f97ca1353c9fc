/*
 * Reports one comment, named by posting UUID, creation time and commenter UUID, with a free-text
 * reason, and declares no reply field.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Report extends JMM____Common {
	/* Call:    */
	public long Call_UserPostingUUID = 0;
	public JMDate Call_DateTime_Created = new JMDate();
	public long Call_UserUUID_Commented = 0;
	public String Call_ReportComment = "";
}

/*
 * Holds a user's permissions to upload postings, comment and report, all allowed by default, plus
 * two lists of strings tied to commenting on users and on postings.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNUserPolicy extends JMStructure
{
	public boolean mUpload_UserPosting = true;
	public boolean mComment = true;
	public boolean mReport = true;
	
	public JMVector<String> mComment_On_Users = new JMVector<String>(String.class);
	public JMVector<String> mComment_On_Postings = new JMVector<String>(String.class);
}

/*
 * Describes a push message: title, text, a target page type with a related uuid, and whether an
 * image stored under an S3 key is shown.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everyshot.server.dbstr_enum.E_PageType;

public class SNPush extends JMStructure
{
	public long mPushUUID = SNStaticValues.SNPushUUID_NotAssigned;
	
	public String mTitle = "";
	public String mMessage = "";
	
	public E_PageType mPageType = E_PageType.Main;
	/**
	 * Defaults to -1, apart from the 0 used by the NotAssigned constants.
	 */
	public long mUUID = -1;
	public boolean mShowImage = false;
	
	public String getS3Key_Image(int pSize)
	{
		return Tool_Common.getS3Key_Push_Image(mPushUUID, pSize);
	}
}

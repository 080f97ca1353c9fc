/*
 * Holds one board post: its title, type, language, display dates, view count, body and title
 * image, plus a board key and an in-progress flag. Identity is the numeric mBoardUUID, which both
 * equals and the event banner S3 key depend on.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_BoardType;
import com.cyrerio.everyshot.server.dbstr_enum.E_Use_YN;

public class SNBoard extends JMStructure
{
	public long mBoardUUID = 0;
	public String mTitle = "";
	public E_BoardType mBoardType = E_BoardType.Notice;
	public int mSubType = 0;
	public E_Use_YN mUse_YN = E_Use_YN.Y;
	public String mLanguageISO = "";
	public JMDate mRegDate = new JMDate();
	public JMDate mStartDate = new JMDate();
	public JMDate mEndDate = new JMDate();
	public int mViewCnt = 0;
	public String mContent = "";
	public String mTitleImage = "";
	
	public boolean mIsIng = false;
	public String mBoardUKey = "";
	
	// 이벤트 메인 배너 이미지 S3 키
	public String getS3Key_Event_Main_Banner_Image()
	{
		// The key is derived from mBoardUUID alone, so that id must be set before calling this.
		return Tool_Common.getS3Key_Event_Main_Banner_Image(mBoardUUID);
	}
	
	@Override
	public boolean equals(Object pObject)
	{
		// Boards with the same mBoardUUID compare equal whatever their other fields hold; any
		// other object goes to the base equals.
		if(pObject instanceof SNBoard)
			return mBoardUUID == ((SNBoard)pObject).mBoardUUID;
		
		return super.equals(pObject);
	}
}

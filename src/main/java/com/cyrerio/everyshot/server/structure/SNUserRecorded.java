/*
 * Describes a recorded file: owner and song ids, bucket, locale, name and description, record and
 * upload dates, video size, rotation, duration, file size, total views, file and device names, any
 * local background music, and content type. The id starts at SNUserRecordedUUID_NotUploaded, 0,
 * and both the video S3 key and equality are derived from it.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;

public class SNUserRecorded extends JMStructure
{
	// 녹화된 파일 정보
	
	public long mUserRecordedUUID = SNStaticValues.SNUserRecordedUUID_NotUploaded;
	public long mUserUUID = 0;
	public long mSongUUID = SNStaticValues.SNSongUUID_NotAssigned;
	
	public E_S3Bucket mS3Bucket = E_S3Bucket.EveryShot;
	
	public String mCountryISO = "";
	public String mLanguageISO = "";
	
	public String mName = "";
	public String mDescription = "";
	
	public JMDate mDateTime_Recorded = new JMDate();
	public JMDate mDateTime_Uploaded = new JMDate();
	
	public int mVideo_Width = 0;
	public int mVideo_Height = 0;
	public int mVideo_RotationDegree = 0;
	public int mDurationInSec = 0;
	public long mFileSize = 0;
	public int mViewCount_Total = 0; // 조회수 합계
	
	public String mRecordFileName = "";
	public String mDeviceModelName = "";
	
	public boolean mIsLocalBGMUsed = false;
	public String mLocalBGMName = "";
	public String mLocalBGMArtist = "";
	
	public E_UserPosting_ContentType mUserPosting_ContentType = E_UserPosting_ContentType.Video;

	public String getS3Key_Video()
	{
		// Built from mUserRecordedUUID alone, so before an id is set the key is made from 0.
		return Tool_Common.getS3Key_Recorded_User_Video(mUserRecordedUUID);
	}
	
	@Override
	public boolean equals(Object pObject)
	{
		// Records still at id 0 all compare equal to one another.
		if(pObject instanceof SNUserRecorded)
			return mUserRecordedUUID == ((SNUserRecorded)pObject).mUserRecordedUUID;
		
		return super.equals(pObject);
	}
}

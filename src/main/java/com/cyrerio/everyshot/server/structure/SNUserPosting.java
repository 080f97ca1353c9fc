/*
 * Describes one user posting: its id and key, owner, song, text and translation, per-viewer flags
 * such as mIsLike, counters, S3 locations for image, video and thumbnail, privacy, encoding state,
 * content type, duration and rotation, dates and group link. It has no methods; each field starts
 * at an empty, zero or fixed default.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;

public class SNUserPosting extends JMStructure
{
	public long mUserPostingUUID = 0;
	public String mUserPostingUKey = "";
	
	public SNUser mPosting_OwnerUser = new SNUser();
	public SNSong mSong = new SNSong();
	public String mPosting = "";
	public String mPosting_Translation = "";
	public String mCountryISO = "";
	
	public boolean mIsLike = false; // 내가 좋아요 했는지 여부 
	public boolean mIsPicked = false; // 인기 포스팅임을 나타냄 
	public boolean mIsPickAgree = true; // 유저가 PICK 승낙했는지 여부 
	public boolean mIsWide = false;
	
	public long mCount_View = 0;
	public long mCount_Like = 0;
	public long mCount_Comment = 0;
	
	public SNS3Key mS3Key_UserImage = new SNS3Key();
	public SNS3Key mS3Key_VideoThumbnail = new SNS3Key();
	public SNS3Key mS3Key_Video = new SNS3Key();
	
	/**
	 * The wide video and thumbnail keys sit beside the regular ones, and mIsWide is a separate
	 * flag that nothing here ties to them.
	 */
	public SNS3Key mS3Key_VideoThumbnail_Wide = new SNS3Key();
	public SNS3Key mS3Key_Video_Wide = new SNS3Key();
	
	public SNS3Key mS3Key_Image = new SNS3Key();
	public E_UserPosting_PrivacySetting mPrivacySetting = E_UserPosting_PrivacySetting.Private;
	public boolean mIsEncoding = false;
	
	public boolean mIsMyPosting = false;
	public E_UserPosting_User_Type mUserPostingUserType = E_UserPosting_User_Type.Fans;
	public E_UserPosting_ContentType mUserPosting_ContentType = E_UserPosting_ContentType.Video;
	public int mDurationInSec = 0;
	public int mVideo_RotationDegree = 0;
	
	/**
	 * These dates start at JMDate(0), not a new JMDate() as in SNBoard and SNUserRecorded.
	 */
	public JMDate mDateTime_Created = new JMDate(0);
	public JMDate mDateTime_Posted = new JMDate(0);
	public JMDate mDateTime_Edited = new JMDate(0);
	public JMDate mDateTime_Picked = new JMDate(0);
	
	/**
	 * Starts at SNGroupUUID_NotAssigned, 0, so a new posting belongs to no group.
	 */
	public long mGroupUUID = SNStaticValues.SNGroupUUID_NotAssigned;
	public String mGroupPostingGKey = "";
}

/*
 * Describes a comment on a posting: the posting id, dates for creation, change, deletion and
 * report, the commenting user, the text with its translation and language name, a like count and
 * per-viewer flags. Equality uses the posting id plus the creation time, so two comments on one
 * posting made at the same time compare equal.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserPostingComment extends JMStructure
{
	public long mUserPostingUUID = 0;
	
	public JMDate mDateTime_Created = new JMDate(0);
	public JMDate mDateTime_Modified = new JMDate(0);
	public JMDate mDateTime_Deleted = new JMDate(0);
	public JMDate mDateTime_Reported = new JMDate(0);
	
	public SNUser mUser_Commented = new SNUser();
	public String mComment = "";
	public String mComment_Translation = "";
	public String mComment_LanguageName = "";
	
	public int mCount_Like = 0;
	public boolean mIsLiked = false;
	public boolean mIsVIP = false;
	public boolean mIsMyComment = false;
	public boolean mIsBlock = false;
	
	public String mDateTime_Created_Str = "";
	
	public SNUserPostingComment()
	{
	}
	
	public SNUserPostingComment(SNUserPostingComment pCopy)
	{
		// Copies field by field: mUser_Commented and mDateTime_Created become the same objects as
		// in pCopy, not duplicates, and fields not listed, such as the other dates,
		// mComment_LanguageName and mIsMyComment, keep their defaults.
		mUserPostingUUID = pCopy.mUserPostingUUID;
		mUser_Commented = pCopy.mUser_Commented;
		mComment = pCopy.mComment;
		mComment_Translation = pCopy.mComment_Translation;
		mCount_Like = pCopy.mCount_Like;
		mDateTime_Created = pCopy.mDateTime_Created;
		mIsLiked = pCopy.mIsLiked;
		mIsVIP = pCopy.mIsVIP;
		mIsBlock = pCopy.mIsBlock;
	}
	
	@Override
	public boolean equals(Object pObject)
	{
		if(pObject instanceof SNUserPostingComment)
		{
			SNUserPostingComment pUserPostingComment = (SNUserPostingComment)pObject;
			
			return (mUserPostingUUID == pUserPostingComment.mUserPostingUUID && mDateTime_Created.getTime() == pUserPostingComment.mDateTime_Created.getTime());
		}
		
		return super.equals(pObject);
	}
}

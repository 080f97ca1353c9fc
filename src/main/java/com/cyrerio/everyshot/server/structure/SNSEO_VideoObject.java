/*
 * Holds metadata for one video: name, description, links, caption, thumbnail and its size,
 * quality, duration, encoding, frame size, a family-friendly flag, dates and author.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNSEO_VideoObject extends JMStructure
{
	public String mName = "";
	public String mDescripiton = "";
	public String mUrl = "";
	public String mCaption = "";
	
	public String mThumbnail = "";
	public int mThumbnail_Width = 0;
	public int mThumbnail_Height = 0;
	
    public String mVideoQuality = "";
    /**
     * Duration and the dates are plain strings, so their format is set by whoever fills them.
     */
    public String mDuration = "";
    public String mEmbedURL = "";
    public String mEncodingFormat = "";
    
    public int mWidth = 0;
    public int mHeight = 0;
    
    public boolean mIsFamilyFriendly = false;
    
    public String mUploadDate = "";
    public String mDateCreated = "";
    public String mAuthor = "";
    public String mAuthor_Name = "";
}

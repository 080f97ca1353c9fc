/*
 * Holds page metadata for Open Graph tags: basic page fields, an optional video with size,
 * duration and release date, and a thumbnail with secure URL, type and size.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNSEO extends JMStructure
{
	// Open Graph Protocol
	
	public String mTitle = "";
	public String mDescripiton = "";
	public String mAuthor = "";
	public String mUrl = "";
	public String mType = "";
	public String mSiteName = "";
	
	public String mVideo = "";
	/**
	 * Sizes and duration stay 0 while unknown.
	 */
	public int mVideo_Width = 0;
	public int mVideo_Height = 0;
	public int mVideo_Duration = 0;
	public String mVideo_ReleaseDate = "";
	
	public String mThumbnail = "";
	public String mThumbnail_Secure = "";
	public String mThumbnail_Type = "";
	public int mThumbnail_Width = 0;
	public int mThumbnail_Height = 0;
}

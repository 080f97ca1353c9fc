/*
 * Describes a group: its uuid, image uuid, group and nick names, posting count, and the S3
 * location of its image.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNGroup extends JMStructure
{
	public long mGroupUUID = 0;
	public long mImageUUID = 0;
	
	public String mArtistGroupName = "";
	public String mNickName = "";
	public long mPosting_Count = 0;
	
	public SNS3Key mS3Key_GroupImage = new SNS3Key();
}

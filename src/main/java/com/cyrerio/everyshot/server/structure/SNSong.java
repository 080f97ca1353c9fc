/*
 * Describes a song by artist, collection, name and uuid, with S3 locations for the song's image
 * and the song file.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNSong extends JMStructure
{
	public String mArtistName = "";
	public String mCollectionName = "";
	public String mSongName = "";
	public long mSongUUID = 0;
	public SNS3Key mS3Key_SongImage = new SNS3Key();
	public SNS3Key mS3Key_Song = new SNS3Key();
}

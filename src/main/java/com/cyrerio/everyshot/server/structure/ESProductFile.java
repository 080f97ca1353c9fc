/*
 * Plain data record for one product file, extending JMStructure. It holds ids, binary order and
 * type, transfer type, name, data, URL, S3 image type, image dimensions, current and original
 * sizes, duration and language. With no constructor, numeric fields start at zero and references
 * start null.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class ESProductFile extends JMStructure
{
	public long						mProductUUID;
	public int						mProductFileIDX;
	public int						mProductBinaryOrder;
	public int						mProductBinaryType;
	public Tool_Common.File_TransferType	mFileTransferType;
	public String					mFileName;
	public String					mData;
	public String					mUrl;
	public S3ImageType				mS3ImageType;
	public int						mImageWidth;
	public int						mImageHeight;
	public long						mFileSize;
	public long						mFileSize_Orginal;
	public long						mDurationInSec;
	public String					mLanguage;
}

/*
 * Points at one stored file: the S3 bucket, the object key inside it, and a CloudFront URL.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;

public class SNS3Key extends JMStructure
{
	public E_S3Bucket mS3Bucket = E_S3Bucket.EveryShot;
	public String mS3Key = "";
	public String mCloudFrontUrl = "";
}

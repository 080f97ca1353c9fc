/*
 * Fetches an S3-keyed image through Manager_CDN.receiveIfDifferentFromCloudFront into a local
 * cache file, and reuses that file for three hours. The bucket is E_S3Bucket.EveryShot unless the
 * key-and-bucket constructor names another one. Data, a key string or a helper supplies the key,
 * as defined in RDCS_S3. The global key names both the requested object and the original cache
 * file, while toString() names the result file.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;

import java.io.File;

import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_S3_CloudFront extends RD_S3
{

	public RD_S3_CloudFront(JMStructure pData)
	{
		super(new RDCS_S3_CloudFront(pData, null, null, E_S3Bucket.EveryShot));
	}

	public RD_S3_CloudFront(String pS3Key)
	{
		super(new RDCS_S3_CloudFront(null, pS3Key, null, E_S3Bucket.EveryShot));
	}

	public RD_S3_CloudFront(String pS3Key, E_S3Bucket pS3Bucket)
	{
		super(new RDCS_S3_CloudFront(null, pS3Key, null, pS3Bucket));
	}

	public RD_S3_CloudFront(RDGetS3KeyFromData<?> pRDGet)
	{
		super(new RDCS_S3_CloudFront(null, null, pRDGet, E_S3Bucket.EveryShot));
	}

	public static class RDCS_S3_CloudFront extends RDCS_S3
	{
		/**
		 * The bucket is fixed for the life of the state and is handed on to clones and to every
		 * CDN request.
		 */
		private E_S3Bucket mS3Bucket;

		public RDCS_S3_CloudFront(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet, E_S3Bucket pS3Bucket)
		{
			super(pData, pS3Key, pRDGet);
			this.mS3Bucket = pS3Bucket;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// The clone carries the bucket as well as the key sources; without it, the copy would
			// request a different bucket.
			RDCS_S3_CloudFront ret = new RDCS_S3_CloudFront(mData, mS3Key, mRDGet, mS3Bucket);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		public File getCacheFile_Original()
		{
			// The "_CloudFront" suffix keeps this name apart from the one the Tomcat variant
			// builds for the same key.
			return getFile_Cache(getGlobalKey() + "_CloudFront");
		}

		@Override
		public File getCacheFile_Result()
		{
			// The result file is named from toString(), with the same suffix as the original.
			return getFile_Cache(toString() + "_CloudFront");
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			log("minhee45 download_To_CacheFile_Original");
			File lFile_Original = getCacheFile_Original();

			// 3시간
			if (!lFile_Original.exists() || JMDate.isNotInInterval(lFile_Original.lastModified(), 10800000L))
			{
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));

				// The manager receives the bucket, the key and the target file; whatever it writes
				// becomes the original cache.
				Manager_CDN.receiveIfDifferentFromCloudFront(mS3Bucket, getGlobalKey(), getCacheFile_Original());
			}
			else
			{
				log("minhee45 download_To_CacheFile_Original 2");
			}
		}
	}
}

/*
 * Fetches an S3-keyed image with Tool_App.downloadFileFromS3 into a local cache file, and reuses
 * that file until it is three hours old. Each of the three constructors fills exactly one key
 * source of RDCS_S3. The global key names both the download and the original cache file. The
 * result cache file is named from the state's toString() instead.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.File;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_S3_AppServerTomcat extends RD_S3
{

	public RD_S3_AppServerTomcat(JMStructure pData)
	{
		super(new RDCS_S3_AppServerTomcat(pData, null, null));
	}

	public RD_S3_AppServerTomcat(String pS3Key)
	{
		super(new RDCS_S3_AppServerTomcat(null, pS3Key, null));
	}

	public RD_S3_AppServerTomcat(RDGetS3KeyFromData<?> pRDGet)
	{
		super(new RDCS_S3_AppServerTomcat(null, null, pRDGet));
	}

	public static class RDCS_S3_AppServerTomcat extends RDCS_S3
	{

		public RDCS_S3_AppServerTomcat(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet)
		{
			super(pData, pS3Key, pRDGet);
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// The copy gets the same three key sources, so it resolves the same key as this state.
			RDCS_S3_AppServerTomcat ret = new RDCS_S3_AppServerTomcat(mData, mS3Key, mRDGet);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		public File getCacheFile_Original()
		{
			// For key "u/1", the name given to getFile_Cache is "u/1_AppServerTomcat".
			return getFile_Cache(getGlobalKey() + "_AppServerTomcat");
		}

		@Override
		public File getCacheFile_Result()
		{
			// The result file is named from toString(), not the key, so it can differ from the
			// original file's name even when both states share a key.
			return getFile_Cache(toString() + "_AppServerTomcat");
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			File lFile_Original = getCacheFile_Original();

			// 3시간
			if (!lFile_Original.exists() || JMDate.isNotInInterval(lFile_Original.lastModified(), 10800000L))
			{
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));

				log("ljh30633x downloadFileFromS3 before download_To_CacheFile_Original 1");
				// The key is resolved again here, so it must match the one used to name the target
				// file.
				Tool_App.downloadFileFromS3(getGlobalKey(), getCacheFile_Original(), null, 0, 0);
			}
		}
	}
}

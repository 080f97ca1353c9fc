/*
 * Downloads S3 images directly through Tool_App, never on the main thread. A cached original
 * younger than ten minutes is used without any network call. An older one is compared by MD5 with
 * the checksum Tool_App reports for the S3 key: a match only refreshes the file's timestamp, while
 * a mismatch or an IOException leads to a full download. Log lines are prefixed with the class
 * name, the hash code and the state.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.JMCrypto;

import java.io.IOException;
import java.io.OutputStream;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_S3_Direct extends RD_S3
{
	@Override
	protected void log(String pLog)
	{
		// %08X prints the hash code as eight uppercase hex digits, so 255 becomes 000000FF.
		JMLog.d(String.format(RD_S3_Direct.class.getSimpleName() + ":%08X] Key:%s %s", hashCode(), getRDCS(), pLog));
	}

	public RD_S3_Direct(JMStructure pData)
	{
		super(new RDCS_S3Direct(pData, null, null));
	}

	public RD_S3_Direct(String pS3Key)
	{
		super(new RDCS_S3Direct(null, pS3Key, null));
	}

	public RD_S3_Direct(RDGetS3KeyFromData<?> pRDGet)
	{
		super(new RDCS_S3Direct(null, null, pRDGet));
	}

	public static class RDCS_S3Direct extends RDCS_S3
	{
		/**
		 * This selects the profile-image download over the general S3 download. The constructor
		 * sets it to true.
		 */
		private boolean mIsProfileImage = false;
		
		public RDCS_S3Direct(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet)
		{
			super(pData, pS3Key, pRDGet);
			mIsProfileImage = true;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			RDCS_S3Direct ret = new RDCS_S3Direct(mData, mS3Key, mRDGet);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		public boolean isExecutableInMainThread()
		{
			// Returning false marks this state as not to be run on the main thread, since it may
			// do network and checksum work.
			return false;
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			log("minhee45 download_To_CacheFile_Original");

			OutputStream os = null;
			try
			{
				log("minhee45 BJ_Download download =====Start");
				log("minhee45 Runnable Downloader ");

				if (getCacheFile_Original().exists())
				{
					// 10분
					if (JMDate.isNotInInterval(getCacheFile_Original().lastModified(), 600000L))
					{
						log("minhee45 download_To_CacheFile_Original 1");
						try
						{
							// compareTo == 0 means the two checksum strings are identical, so even
							// a difference in letter case counts as a mismatch. On a match, the
							// timestamp is reset to now, which gives the file another ten-minute
							// skip.
							if (JMCrypto.getMD5Checksum(getCacheFile_Original()).compareTo(Tool_App.getMD5FromS3(getS3Key())) == 0)
							{
								log("minhee45 download_To_CacheFile_Original 2");
								log("minhee45 MD5 일치하므로 안 받아도 되는 것으로 결론");
								getCacheFile_Original().setLastModified(JMDate.getCurrentTime());
								return;
							}
						}
						catch (IOException e)
						{
							RobustDrawable.ex(e);
						}
					}
					else
					{
						log("minhee45 download_To_CacheFile_Original 3");
						log("minhee45 최근꺼라서 안 받음");
						return;
					}
				}

				log("minhee45 BJ_Download download by JMM: ");
				if (mIsProfileImage)
				{
					log("minhee45 mIsProfileImage true");
					// The global key is the sized S3 key, the same value the MD5 check passed to
					// getMD5FromS3.
					Tool_App.downloadProFileImageFromS3(getGlobalKey(), getCacheFile_Original(), null, 0, 0);
				}
				else
				{
					log("minhee45 mIsProfileImage false");
					Tool_App.downloadFileFromS3(getGlobalKey(), getCacheFile_Original(), null, 0, 0);
				}

			}
			finally
			{
				try
				{
					if (os != null)
						os.close();
				}
				catch (Throwable e)
				{
					RobustDrawable.ex(e);
				}
				// Reached on every exit, including both early returns and a download that throws.
				log("BJ_Download download =====End");
			}

		}
	}
}

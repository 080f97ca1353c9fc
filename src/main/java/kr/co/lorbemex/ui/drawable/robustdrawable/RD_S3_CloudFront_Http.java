/*
 * Adds a fallback HTTP URL to the CloudFront state. isLoadable reports true at once when a result
 * cache younger than three hours exists. A download first asks Manager_CDN for the key. Only when
 * that returns false and a URL was given does it issue a GET. If the cached original matches the
 * server's length and is newer than its Last-Modified, only timestamps are updated; otherwise the
 * body is streamed into the original cache file. The streams and the connection are closed in
 * finally, each one guarded separately.
 */
package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_S3_CloudFront_Http extends RD_S3
{
	public RD_S3_CloudFront_Http(JMStructure pData, String pHttpURL)
	{
		// Only data and a URL are passed, so the S3 key always comes from the data.
		super(new RDCS_Mix_CloudFront_Url(pData, pHttpURL));
	}

	public static class RDCS_Mix_CloudFront_Url extends RD_S3_CloudFront.RDCS_S3_CloudFront
	{
		private String mHttpURL;

		public RDCS_Mix_CloudFront_Url(JMStructure pData, String pHttpURL)
		{
			// The bucket is fixed to EveryShot, and no key string or helper is set.
			super(pData, null, null, E_S3Bucket.EveryShot);
			mHttpURL = pHttpURL;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			// Rebuilding from data and URL is enough, because the constructor sets the bucket
			// again.
			RDCS_Mix_CloudFront_Url ret = new RDCS_Mix_CloudFront_Url(mData, mHttpURL);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		public boolean isLoadable()
		{
			File lFile_Result = getCacheFile_Result();
			// Result 가 유효하면 실행하지 않음
			if (lFile_Result.exists() && !JMDate.isNotInInterval(lFile_Result.lastModified(), 10800000L))
				return true;
			// 아니면 Super 클래스의 결과를 따름
			else
				return super.isLoadable();
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			log("BJ_Download download =====Start");
			log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));

			// 클라우드 프론트에서 업데이트를 했으면 한다
			boolean success = Manager_CDN.receiveIfDifferentFromCloudFront(getGlobalKey(), getCacheFile_Original());
			// 업데이트를 못하면 HTTP로부터 다운로드 한다.
			if (mHttpURL != null && !success)
			{
				HttpURLConnection con = null;
				InputStream is = null;
				OutputStream os = null;

				try
				{
					con = (HttpURLConnection) (HttpURLConnection) new URL(mHttpURL).openConnection();

					con.setRequestMethod("GET");
					// Connect and read each time out after 10 s. Caching is turned off so the
					// server's headers reflect the current file.
					con.setConnectTimeout(10000);
					con.setReadTimeout(10000);
					con.setUseCaches(false);
					con.setDefaultUseCaches(false);

					con.connect();

					is = con.getInputStream();

					// HttpURLConnection returns 0 when Last-Modified is absent. In that case any
					// existing cache file with a positive timestamp counts as newer.
					long lLastModified = con.getLastModified();
					log("ContentLength: " + con.getContentLength() + " LastModified: " + new JMDate(lLastModified).toStringForDateTime());

					// This is -1 when the server omits Content-Length. An existing file never has
					// length -1, so the body is then downloaded.
					int file_total = con.getContentLength();
					log("파일길이 비교: " + con.getContentLength() + ", " + getCacheFile_Original().length() + " Result: " + (lLastModified < getCacheFile_Original().lastModified()));

					// Example: the server reports 5000 bytes, and the cached file has 5000 bytes
					// with an mtime later than the server's. The download is skipped.
					if (getCacheFile_Original().exists() && getCacheFile_Original().length() == file_total && lLastModified < getCacheFile_Original().lastModified())
					{
						log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
						// The original is stamped one second before now and the result is stamped
						// now. This keeps the result newer than the original and restarts the
						// three-hour window checked in isLoadable.
						getCacheFile_Original().setLastModified(JMDate.getCurrentTime() - 1000);
						if (getCacheFile_Result().exists())
							getCacheFile_Result().setLastModified(JMDate.getCurrentTime());
					}
					else
					{
						os = new FileOutputStream(getCacheFile_Original());
						byte[] buffer = new byte[8192];
						// The body is copied in 8192-byte chunks until read returns -1. A
						// zero-length read just loops again.
						for (int read = is.read(buffer); read >= 0; read = is.read(buffer))
						{
							os.write(buffer, 0, read);
						}

					}
				}
				finally
				{
					log("BJ_Download download =====End");

					// Each close has its own try, so a failure in one still lets the others run.
					// Errors go to RobustDrawable.ex instead of propagating.
					try
					{
						if (os != null)
							os.close();
					}
					catch (Throwable e)
					{
						RobustDrawable.ex(e);
					}

					try
					{
						if (is != null)
							is.close();
					}
					catch (Throwable e)
					{
						RobustDrawable.ex(e);
					}

					try
					{
						if (con != null)
							con.disconnect();
					}
					catch (Throwable e)
					{
						RobustDrawable.ex(e);
					}
				}
			}
		}
	}
}

package kr.co.lorbemex.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class RD_Http extends RobustDrawable
{
	public RD_Http(String pURL)
	{
		super(new RDCS_Http(pURL));
	}

	public static class RDCS_Http extends RobustDrawable_ConstantState
	{
		private String mURL;

		public RDCS_Http(String pURL)
		{
			mURL = pURL;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			RDCS_Http ret = new RDCS_Http(mURL);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		protected String getGlobalKey()
		{
			// A null URL gives a null key. The "URL:" prefix keeps these keys apart from raw paths
			// or S3 keys used by the other drawable kinds.
			return mURL == null ? null : "URL:" + mURL;
		}

		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			// With no URL nothing is fetched, and the method returns without error.
			if (mURL != null)
			{
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));

				HttpURLConnection con = null;
				InputStream is = null;
				OutputStream os = null;

				try
				{
					con = (HttpURLConnection) (HttpURLConnection) new URL(mURL).openConnection();

					con.setRequestMethod("GET");
					// 10000 ms is 10 s, for the connect phase and for each read.
					con.setConnectTimeout(10000);
					con.setReadTimeout(10000);
					con.setUseCaches(false);
					con.setDefaultUseCaches(false);

					con.connect();

					is = con.getInputStream();

					long lLastModified = con.getLastModified();
					log("ContentLength: " + con.getContentLength() + " LastModified: " + new JMDate(lLastModified).toStringForDateTime());

					int file_total = con.getContentLength();
					log("파일길이 비교: " + con.getContentLength() + ", " + getCacheFile_Original().length() + " Result: " + (lLastModified < getCacheFile_Original().lastModified()));
					// The download is skipped only if the cached file exists, matches
					// Content-Length, and is newer than the server's Last-Modified. A missing
					// length (-1) never matches a file length, so it always downloads. A missing
					// Last-Modified (0) passes the date test.
					if (getCacheFile_Original().exists() && getCacheFile_Original().length() == file_total && lLastModified < getCacheFile_Original().lastModified())
					{
						log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
					}
					else
					{
						// This truncates the cache file before copying, so an exception mid-copy
						// leaves a partial file.
						os = new FileOutputStream(getCacheFile_Original());
						byte[] buffer = new byte[8192];
						for (int read = is.read(buffer); read >= 0; read = is.read(buffer))
						{
							os.write(buffer, 0, read);
						}
					}
				}
				finally
				{
					log("BJ_Download download =====End");

					// Each close has its own try, so one failure doesn't stop the rest. Errors go
					// to RobustDrawable.ex rather than replacing an exception already in flight.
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

/*
 * Resolves the app's storage directories and builds file paths inside them, with helpers for
 * copying, deleting and reading or writing text. Most directory getters pass their path through
 * getDir_IfNotExistMKDir, so asking for a folder also creates it. The main app folder sits under
 * the external storage root when the debugging preference is set, otherwise under the private
 * directory. The private and cache directories are resolved once into static fields by trying
 * several Context directories in turn. getFile_Cache and japanDelete24Hour each start a background
 * cleanup thread over the cache directory, gated by a last-check time kept in Manager_Pref.
 */
package kr.co.lorbemex.lib.manager;

import android.content.Context;
import android.os.Environment;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.robustdrawable.RobustDrawable;

public class Manager_File
{
	/**
	 * Appended to several bases: the external storage root, the private directory and the DCIM
	 * folder.
	 */
	private static final String APP_FOLDER = "/@Everyshot";
	private static final String Extension_mp4 = ".mp4";

	/**
	 * Both constants are "/DCIM", so downloaded videos and saved filter images share one folder.
	 */
	private static final String VIDEO_DOWNLOAD = "/DCIM";
	private static final String FILTERIMAGE_SAVE = "/DCIM";

	/**
	 * A .nomedia file tells the Android media scanner to skip the folder that holds it.
	 */
	private static final String NOMEDIA = "/.nomedia";	
	
	/**
	 * The body is empty, so every log(...) call below writes nothing, but its argument expression
	 * is still evaluated.
	 */
	static void log (String pLog)
	{
	}
	/** SD 카드 최상위 디렉토리 반환 */
	public static File getExternalStorageDir()
	{
		return Environment.getExternalStorageDirectory();
	}

	/**  EveryShot Main Dir */
	public static File getDir_EveryShot()
	{
		
		File ret;
		// The debugging preference picks the root: the public external storage root, or the app's
		// private directory.
		if(Manager_Pref.CZZ_Debugging.get())
			ret = getDir_IfNotExistMKDir(getExternalStorageDir().getAbsolutePath() + APP_FOLDER);
			
		else
			ret = getDir_IfNotExistMKDir(getDir_Private().getPath() + APP_FOLDER);
		// createNewFile returns false without error when the marker already exists, so running
		// this on every call is harmless; an IOException leaves the folder without a marker.
		try
		{
			File nomediaFile = new File(ret.getPath() + NOMEDIA);
			nomediaFile.createNewFile();
		}
		catch (java.io.IOException e)
		{
			
		}
		return ret;
	}

	/** @return 임시 디렉토리. (이미 중간 과정에서 mkdirs() 되어진다. 따라서 "파일은" 바로 만들면 된다.) */
	public static File getDir_TempDir()
	{
		// java.io.File drops the trailing slash, so ret.getPath() plus NOMEDIA still yields a
		// single separator.
		File ret = getDir_IfNotExistMKDir(getDir_EveryShot().getPath() + "/Temp/");
		try
		{
			File nomediaFile = new File(ret.getPath() + NOMEDIA);
			nomediaFile.createNewFile();
		}
		catch (java.io.IOException e)
		{
			
		}
		return ret;		
	}
	public static File getDir_VideoCacheDir()
	{
		// Lives under the external cache directory, or the internal cache when that is
		// unavailable; see getDir_Cache_External().
		File ret = getDir_Cache_External("videoCache");
		try
		{
			File nomediaFile = new File(ret.getPath() + NOMEDIA);
			nomediaFile.createNewFile();
		}
		catch (java.io.IOException e)
		{
			
		}
		return ret;		
	}
	public static File getDir_DownLoadVideo()
	{
		// With a root of "/sdcard" this resolves to "/sdcard/DCIM" followed by APP_FOLDER.
		File ret = getDir_IfNotExistMKDir(getExternalStorageDir().getAbsolutePath() + VIDEO_DOWNLOAD + APP_FOLDER );		
		return ret;
	}
	public static File getDir_SaveFilterImage()
	{
		File ret = getDir_IfNotExistMKDir(getExternalStorageDir().getAbsolutePath() + FILTERIMAGE_SAVE + APP_FOLDER );		
		return ret;
	}
	public static File getFile_DownLoadVideo_mp4(String pName)
	{		
		// A pName of "abc" gives "<download dir>/shot_abc.mp4"; only the directory is created, not
		// the file.
		return new File(getDir_DownLoadVideo().getPath() + "/shot_" + pName + Extension_mp4);
	}
	/** 내부 메모리의 앱 전용 디렉토리. (얻지 못하면 null) */
	static File getDir_Private()
	{
		// Once a directory is stored in the static field it is reused for the rest of the process.
		// The candidates are tried in order: getDir("Private"), then getCacheDir(), then
		// getFilesDir(). Unlike getDir_Cache this method is not synchronized.
		if (sDir_Private == null)
		{
			try
			{
				// Context.getDir creates the named directory if it does not exist yet.
				sDir_Private = JMProject_AndroidApp.getApplication().getAppContext().getDir("Private", Context.MODE_PRIVATE);
				log("ljh30633x getDir_Private 0 " + sDir_Private);
			}
			catch (Throwable e)
			{
				sDir_Private = null;
				JMLog.ex(e);
			}
		}
		// First fallback: the internal cache directory. It is created if missing and dropped if it
		// still does not exist afterwards.
		if (sDir_Private == null)
		{
			try
			{
				sDir_Private = JMProject_AndroidApp.getContext().getCacheDir();
			}
			catch (Throwable e)
			{
				sDir_Private = null;
				RobustDrawable.ex(e);
			}
			log("ljh30633x getDir_Private 1 " + sDir_Private);
			if (sDir_Private != null)
			{
				log("ljh30633x getDir_Private 1 exists: " + sDir_Private.exists());
				if (!sDir_Private.exists())
				{
					// Parents are created first so that the single-level mkdir inside
					// getDir_IfNotExistMKDir can succeed.
					sDir_Private.getParentFile().mkdirs();
					Manager_File.getDir_IfNotExistMKDir(sDir_Private.getPath());
					if (!sDir_Private.exists())
					{
						log("ljh30633x getDir_Private 1 exists e: " + sDir_Private.exists());
						sDir_Private = null;
					}
				}
			}
		}
		// Last fallback: the files directory. If this one fails as well, the method returns null.
		if (sDir_Private == null)
		{
			try
			{
				sDir_Private = JMProject_AndroidApp.getContext().getFilesDir();
			}
			catch (Throwable e)
			{
				sDir_Private = null;
				RobustDrawable.ex(e);
			}
			log("getDir_Private 3 " + sDir_Private);
			if (sDir_Private != null)
			{
				log("getDir_Private 3 exists: " + sDir_Private.exists());
				if (!sDir_Private.exists())
				{
					sDir_Private.getParentFile().mkdirs();
					Manager_File.getDir_IfNotExistMKDir(sDir_Private.getPath());
					if (!sDir_Private.exists())
					{
						log("getDir_Private 3 exists e: " + sDir_Private.exists());
						sDir_Private = null;
					}
				}
			}
		}
		return sDir_Private;
	}
	/** S3 에서 받아온 파일이나 기타 획득한 캐시 파일들이 존재하는 디렉토리. */
	private static synchronized File getDir_Cache()
	{
		
		// Same fallback pattern as getDir_Private, in the order getCacheDir(), getDir("Cache"),
		// getFilesDir(). The method is synchronized because the cleanup threads call it too.
		if (sDir_Cache == null)
		{
			try
			{
				sDir_Cache = JMProject_AndroidApp.getApplication().getAppContext().getCacheDir();
			}
			catch (Throwable e)
			{
				sDir_Cache = null;
				RobustDrawable.ex(e);
			}
			log("getDir_Cache 1 " + sDir_Cache);
			if (sDir_Cache != null)
			{
				log("getDir_Cache 1 exists: " + sDir_Cache.exists());
				if (!sDir_Cache.exists())
				{
					sDir_Cache.getParentFile().mkdirs();
					Manager_File.getDir_IfNotExistMKDir(sDir_Cache.getPath());
					if (!sDir_Cache.exists())
					{
						log("getDir_Cache 1 exists e: " + sDir_Cache.exists());
						sDir_Cache = null;
					}
				}
			}
		}
		if (sDir_Cache == null)
		{
			try
			{
				sDir_Cache = JMProject_AndroidApp.getApplication().getAppContext().getDir("Cache", Context.MODE_PRIVATE);
			}
			catch (Throwable e)
			{
				sDir_Cache = null;
				RobustDrawable.ex(e);
			}
			log("getDir_Cache 2 " + sDir_Cache);
			if (sDir_Cache != null)
			{
				log("getDir_Cache 2 exists: " + sDir_Cache.exists());
				if (!sDir_Cache.exists())
				{
					sDir_Cache.getParentFile().mkdirs();
					Manager_File.getDir_IfNotExistMKDir(sDir_Cache.getPath());
					if (!sDir_Cache.exists())
					{
						log("getDir_Cache 2 exists e: " + sDir_Cache.exists());
						sDir_Cache = null;
					}
				}
			}
		}
		if (sDir_Cache == null)
		{
			try
			{
				sDir_Cache = JMProject_AndroidApp.getApplication().getAppContext().getFilesDir();
			}
			catch (Throwable e)
			{
				sDir_Cache = null;
				RobustDrawable.ex(e);
			}
			log("getDir_Cache 3 " + sDir_Cache);
			if (sDir_Cache != null)
			{
				log("getDir_Cache 3 exists: " + sDir_Cache.exists());
				if (!sDir_Cache.exists())
				{
					sDir_Cache.getParentFile().mkdirs();
					Manager_File.getDir_IfNotExistMKDir(sDir_Cache.getPath());
					if (!sDir_Cache.exists())
					{
						log("getDir_Cache 3 exists e: " + sDir_Cache.exists());
						sDir_Cache = null;
					}
				}
			}
		}
		// This runs on every call, even after the field is cached, so a directory deleted by
		// clearCache is recreated on the next access.
		if (sDir_Cache != null)
		{
			sDir_Cache.getParentFile().mkdirs();
			Manager_File.getDir_IfNotExistMKDir(sDir_Cache.getPath());
		}
		log("getDir_Cache ret " + sDir_Cache);
		
		
		log("getDir_Cache ret nn " + sDir_Cache.getPath());

		return sDir_Cache;
	}
	/**
	 * Both fields are filled lazily and never reset.
	 */
	private static File sDir_Private = null;
	private static File sDir_Cache = null;
	
	/**
	 * 외부저장소의 Cache 디렉토리를 사용한다. 얻지 못하면 내부 Cache 디렉토리를 사용한다.
	 */

	public static File getDir_Cache_External()
	{
		// ret starts as null, so the first branch always runs. getExternalCacheDir() returns null
		// when shared storage is unavailable, and the internal cache is then used. The result is
		// not created here and can be null.
		File ret = null;
		if (ret == null)
		{
			try
			{
				ret = JMProject_AndroidApp.getApplication().getAppContext().getExternalCacheDir();
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
				ret = null;
			}
		}
		if (ret == null)
		{
			try
			{
				ret = JMProject_AndroidApp.getApplication().getAppContext().getCacheDir();
			}
			catch (Throwable e)
			{
				ret = null;
				JMLog.ex(e);
			}
		}
		return ret;
	}
	public static File getDir_Cache_External(String pDirName)
	{
		// For example, "videoCache" gives "<external cache>/videoCache", which is created if
		// absent.
		return getDir_IfNotExistMKDir(getDir_Cache_External().getPath() + "/" + pDirName);
	}
	public static File getFile_ExternalCache(String pFileName)
	{
		// Only the path is built; no directory or file is created.
		return new File(getDir_Cache_External().getPath() + "/" + pFileName);
	}
	/** 디렉토리가 없으면 만들어주어서 반환해주는 함수. */
	static File getDir_IfNotExistMKDir(String pPath)
	{
		File ret = new File(pPath);
		if (!ret.exists())
		{
			// Parents are created first. If mkdir fails, whatever sits at the path is deleted and
			// mkdir is retried once. The retry's result is not checked, so the returned File may
			// not exist.
			ret.getParentFile().mkdirs();
			boolean result = ret.mkdir();
			log("getDir_IfNotExistMKDir ret exists == false -> mkdir result " + result);
			if (!result)
			{
				ret.delete();
				ret.getAbsoluteFile().delete();
				ret = new File(pPath);
				ret.mkdir();
			}
		}
		else if (!ret.isDirectory())
		{
			// A plain file occupying the path is deleted and replaced by a directory of the same
			// name.
			log("getDir_IfNotExistMKDir isDirectory() == false -> delete -> mkdir");
			ret.delete();
			ret = new File(pPath);
			ret.mkdir();
		}
		return ret;
	}
	static void removeDirRecursive(File pFile)
	{
		// The walk is depth-first: children are removed before their directory, because
		// File.delete only removes empty directories.
		log("removeDirRecursive " + pFile.getPath());
		if (!pFile.exists())
		{
			log("removeDirRecursive return ");
			// nothing to do
		}
		else if (pFile.isFile())
		{
			log("removeDirRecursive return isFile delete ");
			pFile.delete();
		}
		else
		{
			// listFiles returns null on an I/O error; the children are then skipped and the final
			// delete fails if the directory is not empty.
			File[] childFileList = pFile.listFiles();
			if (childFileList != null)
			{
				for (File childFile : childFileList)
				{
					if (childFile.isDirectory())
					{
						removeDirRecursive(childFile);
					}
					else
					{
						childFile.delete();
					}
				}
			}
			// 해당 디렉토리 안의 모든 파일을 지운 후, 빈 디렉토리가 남아 있으므로 삭제한다.
			pFile.delete();
		}
	}
	public static void japanDelete24Hour()
	{
		// Does nothing unless the app country is Japan.
		log("Japan File] 시작을 안해? Country: " + Tool_App.getCountry());
		if (Tool_App.getCountry() != JMCountry.Japan)
		{
			return;
		}
		// 1000 × 60 × 5 = 300,000 ms. When the stored time falls outside this five-minute
		// interval, the time is refreshed and the purge runs; otherwise the method returns.
		if (Tool_Common.isNotInInterval(Manager_Pref.CZZZ_Cache_LastCheckDateTime_Japan.get(), 1000l * 60l * 5l))
		{
			Manager_Pref.CZZZ_Cache_LastCheckDateTime_Japan.set(JMDate.getCurrentTime());
		}
		else
		{
			return;
		}
		log("Japan File] 시작");

		// The purge runs on a new thread so the caller does not block on a directory walk.
		new Thread()
		{	class JMFile
			{
				File mFile = null;
				long mLastModified = 0;
				public long lastModified()
				{
					return mLastModified;
				}
				public long length()
				{
					return mFile.length();
				}
				public void delete()
				{
					if (mFile != null && mFile.exists())
					{
						mFile.delete();
					}
				}
			}
			private JMVector<JMFile> mFiles = new JMVector<JMFile>();
			
			// 하위폴더까지 체크한다.
			private void listing(File pDir)
			{
				if (pDir != null && pDir.isDirectory())
				{
					for (File f : pDir.listFiles())
					{
						if (f != null)
						{
							if (f.isDirectory())
							{
								listing(f);
							}
							else if (f.isFile())
							{
								JMFile nf = new JMFile();
								nf.mFile = f;
								// The modification time is captured once at listing time; later
								// checks use this snapshot.
								nf.mLastModified = f.lastModified();
								mFiles.add(nf);
							}
						}
					}
				}
			}

			@Override
			public void run()
			{

				try
				{

					// 기존 Cache 파일중 delete
					listing(getDir_Cache());

					log("Japan File] Country: " + Tool_App.getCountry());
					long timeNow = JMDate.getCurrentTime();
					// yesterday = now − 86,400,000 ms, so a file modified 23 hours ago counts as
					// new and is kept.
					long yesterday = timeNow - 1000l * 60l * 60l * 24;
					// Files stay in directory listing order, not age order; the loop skips files
					// changed within the last day, deletes only .aac files, and never
					// examines the last one listed.
					while (mFiles.size() > 1)
					{
						JMFile f = mFiles.get(0);
						log("Japan File] 1 Name:" + f.mFile.getName() + " isnew:" + (yesterday <= f.lastModified()) );
						if (yesterday <= f.lastModified())
						{
							mFiles.remove(0);
							continue;
						}
						if(f.mFile.getName().endsWith(".aac"))
						{
							log("Japan File] delete Name:" + f.mFile.getName());

							f.delete();
						}
					
						mFiles.remove(0);
					}
					
					log("Japan File] 녹음곡 " + Manager_MyRecord.getFiles_Recorded().size());
					// Each stored recording is read back, and its ISO code is mapped to a country
					// with USA as the fallback. Only recordings tagged Japan that fall outside a
					// one-day interval are deleted.
					for (String name : Manager_MyRecord.getFiles_Recorded())
					{
						SNUserRecorded r = Manager_MyRecord.read_UserRecorded_JSON(name);
						log("Japan File] 녹음곡 삭제 mCountryISO:" + r.mCountryISO + " name:" + name);

						JMCountry c = JMCountry.getValue(r.mCountryISO, JMCountry.USA);
					
						if (c == JMCountry.Japan)
						{
							if (JMDate.isNotInInterval(r.mDateTime_Recorded.getTime(), 1000l * 60l * 60l * 24 /* 하루 */))
							{
								log("File] 녹음곡 삭제해따 name:" + name);
								Manager_MyRecord.delete_UserRecorded(name, null);
							}
						}
					}
				}
				catch (Throwable e)
				{
					// Any error ends the purge for this run; it is only logged and never reaches
					// the caller.
					JMLog.ex(e);
				}
			}
		}.start();
	}
	/**
	 * S3 entries keep a readable file name, while Url and Temp names are Base64-encoded.
	 */
	public enum CacheFileType
	{
		S3, 
		Url, 
		Temp
	}
	/** 이 method 는 캐시 파일을 가져오는 지점이라서 캐시 삭제 기능을 추가한다. */
	public static File getFile_Cache(CacheFileType pType, String pName)
	{
		if (pName == null)
		{
			throw new IllegalArgumentException("pName is null");
		}
		// Commas, quotes, question marks, colons and dots become underscores, but slashes stay:
		// "img/a.jpg" becomes "img/a_jpg".
		String safeName = pName.replaceAll("[,'?:.]", "_");
		File ret = null;
		try
		{
			if (pType == CacheFileType.S3)
			{
				// Only the text after the last '/' is kept: "img/a_jpg" gives "S3_a_jpg". With no
				// slash, lastIndexOf returns -1, so the +1 keeps the whole name.
				ret = new File(getDir_Cache() + "/" + "S3" + "_" + safeName.substring(safeName.lastIndexOf("/") + 1));
			}
			else
			{
				// The type name and the safe name, encoded as UTF-8 bytes and then Base64, form
				// the file name; "Url_x" is encoded as a whole.
				ret = new File(getDir_Cache() + "/" + JMBase64.encode((pType.name() + "_" + safeName).getBytes("UTF-8")));
			}
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			ret = null;
		}
		if (ret == null)
		{
			// Used only when building the name above threw; the sanitized name may still contain
			// slashes, which mkdirs below turns into subfolders.
			ret = new File(getDir_Cache().getPath() + "/" + safeName);
		}
		// Creates any parent folders that a slash in the chosen name implies.
		ret.getParentFile().mkdirs();
			int checkLimitMbyte = 50;
			// 1024 × 1024 × 50 = 52,428,800 bytes triggers a trim, and trimming stops at 1024 ×
			// 1024 × 30 = 31,457,280 bytes.
			final long checkMaxCacheFileSize = 1024l * 1024l * checkLimitMbyte;  // 50M
			final long checkDelCacheFileSize = 1024l * 1024l * (checkLimitMbyte-20);  // 30M


		long now = JMDate.getCurrentTime();
		// Touching a cache file on each lookup makes the oldest-first trim evict entries that were
		// used least recently.
		if(ret.exists())
			ret.setLastModified(now);
		// The trim runs only when the stored last-check time falls outside a 30-minute (1,800,000
		// ms) interval, and the time is updated before the thread starts.
		if (Tool_Common.isNotInInterval(now, Manager_Pref.CZZZ_Cache_LastCheckDateTime.get(), 1000l * 60l * 30l))
		{
			Manager_Pref.CZZZ_Cache_LastCheckDateTime.set(now);
		}
		else
		{
			return ret;
		}
		new Thread()
		{

			private JMVector<JMFile> mFiles = new JMVector<JMFile>();
			private long mSum = 0;
			
			// 하위폴더까지 체크한다.
			private void listing(File pDir)
			{
				if (pDir != null && pDir.isDirectory())
				{
					for (File f : pDir.listFiles())
					{
						if (f != null)
						{
							if (f.isDirectory())
							{
								listing(f);
							}
							else if (f.isFile())
							{
								// mSum totals the bytes of every file under the cache directory,
								// including subfolders.
								mSum += f.length();
								JMFile nf = new JMFile();
								nf.mFile = f;
								nf.mLastModified = f.lastModified();
								mFiles.add(nf);
							}
						}
					}
				}
			}

			@Override
			public void run()
			{
				super.run();
				try
				{
					listing(getDir_Cache());

					// No files are deleted below 50 MB. Starting from 52 MB with oldest files of
					// 10, 8 and 5 MB, the sum goes 52 → 42 → 34 → 29, and the loop stops once it
					// is at or below 30 MB. The newest file is never deleted because the loop
					// needs more than one entry.
					if (mSum >= checkMaxCacheFileSize)
					{
						log("Sum: " + mSum + ", FileCount:" + mFiles.size());
						// 기존 Cache 파일중 오래된 것부터 delete
						mFiles.sort(new IJMComparator<JMFile>()
						{
							@Override
							public int compare(JMFile pO1, JMFile pO2)
							{
								// Long.signum keeps the long difference from overflowing when it
								// is narrowed to an int result.
								return Long.signum(pO1.lastModified() - pO2.lastModified());
							}
						});
						while (mFiles.size() > 1)
						{
							JMFile f = mFiles.get(0); 
							log("File] " + f.lastModified() + ", " + mSum);
							if(mSum <= checkDelCacheFileSize)
								break;
							// The length is read from disk at delete time, not taken from the
							// listing.
							mSum -= f.length();
							f.delete();
							mFiles.remove(0);
						}
					}
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
				}
			}

			// Pairs a File with its modification time as captured by listing, so sorting does not
			// re-read the disk.
			class JMFile
			{
				File mFile = null;
				long mLastModified = 0;
				public long lastModified()
				{
					return mLastModified;
				}
				public long length()
				{
					return mFile.length();
				}
				public void delete()
				{
					if (mFile != null && mFile.exists())
					{
						mFile.delete();
					}
				}
			}
		}.start();
		return ret;
	}
	public static File createTempCacheFile() throws IOException
	{
		// The empty suffix gives names such as "temp_<random>" with no extension; a null suffix
		// would have produced ".tmp".
		return File.createTempFile("temp_", "", getDir_Cache());
	}
	// TODO 오디오 레코딩시에만 사용하는 파일이다. 녹음후 디코딩 상태에서는 참조되면 안된다.
	public static File getFile_RecordTempFile_Audio_m4a()
	{
		// These fixed, dot-prefixed names in the main folder are reused on every call, so each
		// recording overwrites the previous one.
		return new File(getDir_EveryShot().getPath() + "/.trf_a.m4a");
	}
	// TODO 비디오 레코딩시에만 사용하는 파일이고 사용하고 나서 반드시 지우도록 한다.
	public static File getFile_RecordTempFile_Video_Thumbnail_png()
	{
		return new File(getDir_EveryShot().getPath() + "/.trf_v.png");
	}
	// TODO 비디오 레코딩시 변환후 생성될 파일. 위 파일과 동일한 녀석인만큼 재방문시 덮어씌어져도 무방함.
	public static File getFile_RecordTempFile_Video_mp4()
	{
		return new File(getDir_EveryShot().getPath() + "/.trf_v.mp4");
	}
	// TODO mp4 처리 후, 오디오쪽만 composition 한 파일
	public static File getFile_RecordTempFile_Video_ExtractedAudio_m4a()
	{
		return new File(getDir_EveryShot().getPath() + "/.trf_v.m4a");
	}
	/** 인코딩 없이 pcm 파일로 만듬. */
	public static File getFile_MixTempFile(int pIndex)
	{
		// pIndex 2 gives ".mix2.wav".
		return new File(getDir_EveryShot().getPath() + "/.mix" + pIndex + ".wav");
	}
	public static File getFile_MixEncodeFile_m4a()
	{
		return new File(getDir_EveryShot().getPath() + "/.mixE.m4a");
	}
	/** 결과 mix 결과 */
	public static File getFile_MixResultFile_wav()
	{
		return new File(getDir_EveryShot().getPath() + "/.mixR.wav");
	}
	private static File getDir_BackgroundImage()
	{
		return getDir_IfNotExistMKDir(getDir_EveryShot().getPath() + "/BackgroundImage");
	}
	public static File createTemp_ForBackgroundImage() throws IOException
	{
		// Each call creates a new, uniquely named "bgi…png" file in the BackgroundImage folder.
		return File.createTempFile("bgi", ".png", getDir_BackgroundImage());
	}
	public static void clear_BackgroundImageDir() throws IOException
	{
		// The folder itself is removed as well; the next getDir_BackgroundImage call recreates it.
		removeDirRecursive(getDir_BackgroundImage());
	}
	public static void copyFile(File pSrc, File pDst) throws IOException
	{
		copyFile(pSrc.getPath(), pDst.getPath());
	}

	public static void copyFile(String pSrc, String pDst) throws IOException
	{
		// The output stream truncates an existing destination. transferTo is called once, from
		// position 0 for the source's full size.
		FileInputStream fin = new FileInputStream(pSrc);
		FileOutputStream fout = null;
		try
		{
			fout = new FileOutputStream(pDst);
			FileChannel inc = fin.getChannel();
			FileChannel outc = fout.getChannel();
			long fsize = inc.size();
			inc.transferTo(0, fsize, outc);
			inc.close();
			outc.close();
		}
		finally
		{
			// The finally block closes both streams even when the transfer throws.
			fin.close();
			if (fout != null)
			{
				fout.close();
			}
		}
	}
	public static void copy(InputStream pSrc, OutputStream pDst) throws IOException
	{
		// Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here;
		// the caller owns both.
		final int BUFFER_SIZE = 1024;
		byte[] buffer = new byte[BUFFER_SIZE];
		for (;;)
		{
			int bytesRead = pSrc.read(buffer);
			if (bytesRead == -1)
			{
				break;
			}
			pDst.write(buffer, 0, bytesRead);
		}
	}
	public static void clearPrivate()
	{
		// The private directory itself is removed, but sDir_Private keeps the same path, and later
		// getDir_IfNotExistMKDir calls recreate it through mkdirs.
		removeDirRecursive(Manager_File.getDir_Private());
	}
	public static void clearCache()
	{
		// getDir_Cache recreates the emptied directory on its next call.
		removeDirRecursive(Manager_File.getDir_Cache());
	}
	public static void delete(File pFile)
	{
		log("delete " + pFile.getPath());
		pFile.delete();
	}
	public static boolean isCacheFileExistForS3Keys(String[] pS3Keys)
	{
		try
		{
			// Null keys are skipped, and an empty array returns true. Each lookup goes through
			// getFile_Cache, so it also touches the file's modification time and may start a trim
			// thread.
			for (int i = 0; i < pS3Keys.length; i++)
			{
				if (pS3Keys[i] != null)
				{
					if (!Manager_File.getFile_Cache(CacheFileType.S3, pS3Keys[i]).exists())
					{
						log("isCacheFileExistForS3Keys S3Key:" + pS3Keys[i] + " return false " + i);
						return false;
					}
				}
			}
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			return false;
		}
		log("isCacheFileExistForS3Keys return true");
		return true;
	}
	/**
	 * 텍스트를 특정 파일에 write func
	 * 
	 * @param pTargetFile : 텍스트를 쓸 대상
	 * @param pString : 기록할 텍스트
	 * @return 성공여부
	 */
	public static boolean writeUTF8ToFile(File pTargetFile, String pString)
	{
		try
		{
			// A failure to create the parent is logged, and the write is still attempted.
			pTargetFile.getParentFile().mkdirs();
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}

		JMFileStream fs = null;
		try
		{
			// The file is written with writeUTF so that readFromFileUTF8 can read it back with
			// readUTF.
			fs = new JMFileStream(pTargetFile);
			fs.writeUTF(pString);
			return true;
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}
		finally
		{
			if (fs != null)
			{
				fs.close();
			}
		}
		return false;
	}
	
	/**
	 * 특정 파일에서 텍스트를 가져오는 func
	 * 
	 * @param pTargetFile : 텍스트가 있는 파일
	 * @return 파일이 없거나 읽지 못할 경우 return null
	 */
	public static String readFromFileUTF8(File pTargetFile)
	{		
		String pString=null;
		JMFileStream fs = null;
		// A missing file and a failed read both return null.
		if(pTargetFile.exists())
		{
			try
			{
				fs = new JMFileStream(pTargetFile, "r");
				pString = fs.readUTF();
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
			}
			finally
			{
				if (fs != null)
				{
					fs.close();
				}
			}
		}else
		{
			return pString;
		}
		return pString;
	}

	public static void syncFile(String path)
	{
		FileOutputStream fos = null;
		try
		{
			// The file is opened for writing, so its contents are replaced by the single byte 1.
			// The flush and getFD().sync() push that byte to the storage device, and any error is
			// only logged.
			fos = new FileOutputStream(path);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.write(1);
			dos.flush();
			fos.getFD().sync();
			dos.close();
		}
		catch (Exception e)
		{
			log("ljh30633x syncFile e=" + e.getMessage());
		}
		finally
		{
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
	
	public static boolean isExist(String pPath)
	{
		File file = new File(pPath);
		return file.exists();
	}
}

/*
 * Keeps downloaded media in the video cache directory, using only the base name of the source path
 * as the cache key. checkCache and getFile resolve a name to that file. saveCache copies a
 * finished file in only when no entry exists yet. getTempFile hands out distinct file paths in the
 * temp directory.
 */
package kr.co.lorbemex.util;

import android.os.Environment;
import android.os.StatFs;

import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import kr.co.lorbemex.lib.manager.Manager_File;

import org.apache.commons.io.FileUtils;

public class Cache {

	static void log(String pLog) { JMLog.e("Cache] " + pLog); }
	
	/**
	 * Takes the last path segment and cuts it at its first dot: "a/b/clip.mp4" gives "clip", so
	 * names with the same base share one entry.
	 */
	private static String getKey(String name) {
		String[] a = name.split("/");
		return a[a.length - 1].split("\\.")[0];
	}
	
	public static File getFile(String name) {
		String key = getKey(name);
		String dir = Manager_File.getDir_VideoCacheDir().getPath();
		File file = new File(dir, key);
		return file;
	}
	
	public static boolean checkCache(String name) {
		File file = getFile(name);
		return file.exists();
	}
	
	private static final AtomicLong sTempSeq = new AtomicLong();
	
	public static File getTempFile() {
		// A per-process sequence number keeps calls within the same millisecond apart.
		String key = "" + System.currentTimeMillis() + "_" + sTempSeq.incrementAndGet();
		String dir = Manager_File.getDir_TempDir().getPath();
		File file = new File(dir, key);
		return file;
	}
	
	public static void saveCache(File source, String name) {
		File f = getFile(name);
		// An existing entry is kept and not overwritten; a failed copy is only logged.
		if (!f.exists()) 
		{
			try {
				FileUtils.copyFile(source, f);
			} catch (IOException e) 
			{
				log("kelly4 download saveCache err=" +e.getMessage());
				e.printStackTrace();
			}
		}
		// The source is marked for deletion at process exit whether or not the copy succeeded.
		source.deleteOnExit();
	}
	
	public static void checkFreeSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		double sdAvailSize = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize() / (double) 1048576; // MB
	}
}

/*
 * Manages the on-disk recordings kept in a Recorded folder under the app's EveryShot directory,
 * where one ID names a set of sibling files: .mp4 video, .m4a audio, .png and .jpg thumbnails, and
 * a .json file holding an SNUserRecorded. getFiles_Recorded() first converts any legacy .tag
 * metadata into .json and then reports the IDs that have a .json file, so the listing depends on
 * the conversion running first. Metadata is read and written as JSON text through
 * read_UserRecorded_JSON and write_UserRecorded_JSON, and delete_UserRecorded removes an ID's
 * files.
 */
package kr.co.lorbemex.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Manager_MyRecord {
	static void log(String pLog) {
		JMLog.e("Manager_MyRecord] " + pLog);
	}

	private static final String Extension_tag_deprecated = ".tag";
	private static final String Extension_json = ".json";
	/**
	 * Every path helper below rebuilds its path from this folder on each call and appends the ID
	 * plus an extension.
	 */
	private static File getDir_Recorded() {
		return Manager_File.getDir_IfNotExistMKDir(Manager_File.getDir_EveryShot().getAbsolutePath() + "/Recorded");
	}

	private static final String Extension_jpg = ".jpg";
	private static final String Extension_png = ".png";
	public static JMVector<String> getFiles_Recorded() {

		log("tracer7 getFiles_Recorded");

		// tag 파일이 있다면 json으로 내부 데이터를 복사하고 삭제한다.
		File[] lTagFiles = getDir_Recorded().listFiles(new FileFilter() {
			@Override
			public boolean accept(File pFile) {
				return pFile.getName().endsWith(Extension_tag_deprecated);
			}
		});

		if (lTagFiles != null && lTagFiles.length > 0) {
			for (int i = 0; i < lTagFiles.length; i++) {
				// Strips the extension to recover the ID: "abc.tag" has 7 characters, minus the 4
				// of ".tag", which leaves "abc".
				String lID = lTagFiles[i].getName().substring(0, lTagFiles[i].getName().length() - Extension_tag_deprecated.length());
				try {
					write_UserRecorded_JSON(lID, read_UserRecorded_Tag(lID));
					// The .tag file is deleted only after the JSON write succeeds; on failure it
					// stays, and the conversion is retried on the next listing.
					getFile_Recorded_Tag(lID).delete();
				} catch (Throwable e) {
					JMLog.ex(e);
				}
			}
		}

		File[] jsons = getDir_Recorded().listFiles(new FileFilter() {
			@Override
			public boolean accept(File pFile) {
				return pFile.getName().endsWith(Extension_json);
			}
		});

		log("tracer7 getFiles_Recorded jsons.length: " + (jsons != null ? jsons.length : 0));

		JMVector<String> ret = new JMVector<String>();
		// listFiles returns null when the folder cannot be listed, and the result is then an empty
		// vector rather than an exception.
		if (jsons != null) {
			for (int i = 0; i < jsons.length; i++) {
				ret.add(jsons[i].getName().substring(0, jsons[i].getName().length() - Extension_json.length()));
			}
		}
		return ret;
	}


	public static boolean isRecordable()
	{
		return true;
	}

	/** .png */
	public static File getFile_Recorded_Video_Thumnail_png(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_png);
	}

	/** .jpg */
	public static File getFile_Recorded_Video_Thumnail_jpg(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_jpg);
	}

	private static final String Extension_mp4 = ".mp4";
	public static File getFile_Recorded_Video_mp4(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_mp4);
	}

	private static final String Extension_m4a = ".m4a";
	public static File getFile_Recorded_Audio_m4a(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_m4a);
	}

	public static File getFile_Recorded_JSON(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_json);
	}

	public static SNUserRecorded read_UserRecorded_JSON(String pID) throws IOException {
		SNUserRecorded ret = new SNUserRecorded();

		StringBuilder sb = new StringBuilder();

		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(getFile_Recorded_JSON(pID))));

		String line;
		// Line breaks are dropped while joining; JSON forbids raw newlines inside strings, so only
		// whitespace between tokens is lost.
		while ((line = br.readLine()) != null) {
			sb.append(line);
		}

		br.close();

		ret.fromJSON(sb.toString());


		if(null != ret)
		{
			// When JMDate.isNotInInterval returns false for the recorded timestamp and a 60*1000
			// ms span, the parsed record is written straight back to the same file, so a read can
			// also rewrite it.
			if(JMDate.isNotInInterval(ret.mDateTime_Recorded.getTime(), 60*1000L) == false)
			{
				write_UserRecorded_JSON(pID, ret);
			}
		}

		return ret;
	}

	public static void write_UserRecorded_JSON(String pID, SNUserRecorded tag) throws IOException {
		// Each write also creates an empty .nomedia file in the folder, which tells Android's
		// media scanner to skip that folder; createNewFile leaves an existing file untouched.
		File lFile = new File(getDir_Recorded().getPath() + "/.nomedia");
		lFile.createNewFile();
		// The record is serialized before the output stream opens and truncates the file, so a
		// toJSON failure leaves the existing JSON intact.
		String lJSON = tag.toJSON(2);
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getFile_Recorded_JSON(pID))));
		try {
			bw.write(lJSON);
		} finally {
			bw.close();
		}
	}

	@Deprecated
	public static File getFile_Recorded_Tag(String pID) {
		return new File(getDir_Recorded().getPath() + "/" + pID + Extension_tag_deprecated);
	}

	public static SNUserRecorded read_UserRecorded_Tag(String pID) throws IOException {
		JMStreamReader sr = new JMStreamReader(new FileInputStream(getFile_Recorded_Tag(pID)));
		try {
			return sr.readObject(SNUserRecorded.class);
		} finally {
			sr.close();
		}
	}

	/**
	 * Logs the caller's stack trace and reports e when one is given. It then deletes the png, mp4,
	 * m4a, tag and json files for the ID; each delete simply returns false when its file is
	 * absent.
	 */
	public static void delete_UserRecorded(String pID, Throwable e) {
		log("delete_UserRecorded " + pID + " " + JMLog.getCurrentThreadStackTrace());
		if (e != null) {
			JMLog.uex(new Throwable("delete_UserRecorded 불림" + pID ,e));
		}
		
		log("==============1" +getFile_Recorded_Audio_m4a(pID).exists());
		getFile_Recorded_Video_Thumnail_png(pID).delete();
		getFile_Recorded_Video_mp4(pID).delete();
		getFile_Recorded_Audio_m4a(pID).delete();
		getFile_Recorded_Tag(pID).delete();
		getFile_Recorded_JSON(pID).delete();
		log("=============2" +getFile_Recorded_Audio_m4a(pID).exists());
	}

}

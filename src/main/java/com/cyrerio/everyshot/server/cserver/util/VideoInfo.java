/*
 * Runs ffprobe -show_streams on a file and parses its output into key/value maps, one for a video
 * stream and one for another stream. The constructor calls getFileInfo, which starts the process
 * and passes its output to exhaustInputStream. That method parses on a reader thread and joins it
 * before the exit code is checked. The getters and getVideo_Nb_Frames read the maps afterwards.
 */
package com.cyrerio.everyshot.server.cserver.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class VideoInfo {
	private File mOriginalFile;
	/**
	 * Holds the last parsed stream block whose codec_type is video, or null if none was parsed.
	 */
	private HashMap<String, String> mVideoInfo;
	/**
	 * Holds the last parsed block with any other codec_type.
	 */
	private HashMap<String, String> mAudioInfo;

	public VideoInfo(File pFile) {
		mOriginalFile = pFile;
		// Runs synchronously, so the maps are filled or left null before the constructor returns.
		getFileInfo();
	}

	public HashMap<String, String> getVideoInfo(){
		return mVideoInfo;
	}

	public HashMap<String, String> getAudioInfo(){
		return mAudioInfo;
	}

	public long getVideo_Nb_Frames(){
		long result = -1;

		try {
			// A null map, an absent key or a non-numeric value all land in the catch and give -1.
			result = Long.parseLong(mVideoInfo.get("nb_frames"));
		} catch (Exception e) {	result = -1;	}

		return result;
	}

	private void getFileInfo() {
		String root_cmd[] = { "ffprobe", "-show_streams", mOriginalFile.getPath() };
		ProcessBuilder pb = new ProcessBuilder(root_cmd);
		// With stderr merged, the reader drains both outputs through one pipe.
		pb.redirectErrorStream(true);
		Process p = null;
		try {
			try {
				p = pb.start();
			} catch (Exception e) {
				e.printStackTrace();
				if(p != null) {
					p.destroy(); p = null;
				}
				return;
			}

			// Normally returns once the reader reaches end of stream, so the maps are set before
			// waitFor.
			exhaustInputStream(p.getInputStream());

			try {
				p.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				p.destroy();
			}
			int exit = p.exitValue();
			// The maps are already filled here, so a non-zero exit leaves whatever was parsed in
			// place.
			if (exit != 0){
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(p != null) {
				p.destroy(); p = null;
			}
		} finally {
			if(p != null) {
				p.destroy();
			}
		}
	}

	// Reads ffprobe output on a separate thread, waits for it, and stores each [STREAM] block as video or audio info
	public void exhaustInputStream(final InputStream pIS)
	{
		 Thread reader = new Thread()
		 {
			 @Override
			 public void run()
			 {
				 @SuppressWarnings("unused")
				String line; int count = 0;
				try {
					BufferedReader br = new BufferedReader(new InputStreamReader(pIS));
					HashMap<String, String> hm = new HashMap<String, String>();
					while((line = br.readLine()) != null) {
						// Lines before the first [STREAM] marker are skipped while count is still
						// 0.
						if(line.equals("[STREAM]")) count++;
						if(count > 0) {
							try{
								// Limit 2 keeps any later '=' in the value, so "a=b=c" gives key
								// "a" and value "b=c".
								String[] str = line.split("=", 2);
								if(str.length > 1) {
									hm.put(str[0], str[1]);
								}

							} catch (Exception e) {
							}
						}
						if(line.equals("[/STREAM]")) {
							if(hm.get("codec_type").equals("video"))
								mVideoInfo = (HashMap<String, String>) hm.clone();
							else
								mAudioInfo = (HashMap<String, String>) hm.clone();
							// hm is reused for the next block, which is why the stored maps are
							// clones taken before this clear.
							hm.clear();
						}
					}
				} catch (IOException e) {	e.printStackTrace();	}
			 }
		 };
		 reader.start();
		 try {
			 reader.join();
		 } catch (InterruptedException e) {
			 Thread.currentThread().interrupt();
		 }
	}
}

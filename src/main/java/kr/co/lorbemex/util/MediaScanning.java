/*
 * Gets the system media scanner to index one file. The constructor connects; once connected the
 * scanner scans the target path, and when the scan completes the connection is closed. The object
 * has to stay alive between those callbacks.
 */
package kr.co.lorbemex.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.cyrelix.lib.core.JMLog;

import java.io.File;

public class MediaScanning implements MediaScannerConnection.MediaScannerConnectionClient {
	static void log(String pLog) { JMLog.e("MediaScanning] " + pLog); }
	
   private MediaScannerConnection mConnection;
   private File mTargetFile;
   
   public MediaScanning(Context mContext, File targetFile) 
   {
       mTargetFile = targetFile;
       
       log("robin45 MediaScanning :  " + targetFile.getPath()); 
       
       mConnection = new MediaScannerConnection(mContext, this);
       mConnection.connect();
   }
   
   @Override
   public void onMediaScannerConnected() {
	   log("robin45 onMediaScannerConnected getPath: " + mTargetFile.getPath()); 
	   log("robin45 onMediaScannerConnected getAbsolutePath: " + mTargetFile.getAbsolutePath()); 
       // A null MIME type makes the scanner work out the type from the file extension.
       mConnection.scanFile(mTargetFile.getAbsolutePath(), null);
   }

   @Override
   public void onScanCompleted(String path, Uri uri) {
	   log("robin45 onScanCompleted "); 
       mConnection.disconnect();
   }
}

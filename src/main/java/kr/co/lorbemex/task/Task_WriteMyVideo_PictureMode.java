/*
 * Saves a picture-mode posting to the local record store as a background task. The constructor
 * captures the comment and the shared ResourceManager. onPreExecute shows a blocking progress
 * dialog. doInBackground builds an image-type SNUserRecorded, copies the manager's thumbnail and
 * optional upload file under a timestamp key, and writes the record's JSON. onPostExecute reports
 * the outcome. Success passes between threads in mIsSucess, not in the returned Integer; on
 * success the source files are deleted, and a MyVideoWrite event carries the result either way.
 */
package kr.co.lorbemex.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;

public class Task_WriteMyVideo_PictureMode extends AsyncTask<Void, Integer, Integer>
{
	static void log(String pLog) {JMLog.e("Task_WriteMyVideo_PictureMode] " + pLog);}
	
	private EveryShotProgress mProgressDlg;
	private SNUserRecorded mSNUserRecorded;
	/**
	 * Set only at the end of doInBackground, when both the file copies and the JSON write have
	 * succeeded; onPostExecute reads it on the UI thread after the background step finishes.
	 */
	private boolean mIsSucess = false;
	private ResourceManager mManager;
	private Context mContext;
	/**
	 * Timestamp key shared by the thumbnail copy, the upload copy, the JSON record and
	 * mRecordFileName, which ties them together.
	 */
	private String mTf;
	private String mComment;
    private String mOriginalPhotoPath = null;

	public Task_WriteMyVideo_PictureMode(Context pContext, String pComment, ResourceManager pManager, String pOriginalPhotoPath) {
		mContext = pContext;
		mComment = pComment;
		mManager = pManager;
		mOriginalPhotoPath = pOriginalPhotoPath;
		
        log( "dev01 mOriginalPhotoPath: "+mOriginalPhotoPath);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Not cancelable, so the user waits until onPostExecute dismisses it.
		mProgressDlg = new EveryShotProgress(mContext);
		mProgressDlg.setCancelable(false);
		mProgressDlg.show();
	}

	@Override
	protected Integer doInBackground(Void... urls)
	{
		long	lNewUUID = 0;
		try{
			// If this throws, lNewUUID stays 0 and the record is still saved with that UUID.
			lNewUUID 			= Tool_App.getNewUUID();
		}catch(Throwable e){
			log( "dev01 Throwable err="+e.getMessage());
			e.printStackTrace();
		}
		// Millisecond resolution, so two saves within the same minute keep their own files.
		mTf					= new JMDate().format("yyyyMMdd_HHmmssSSS");
		mSNUserRecorded 	= new SNUserRecorded();
		// by picture mode
		mSNUserRecorded.mUserPosting_ContentType	 = E_UserPosting_ContentType.Image;
		
		mSNUserRecorded.mDescription				 = mComment;
		mSNUserRecorded.mDateTime_Recorded			 = new JMDate();
		// Long division truncates before the cast, so a total of 2500 gives 2.
		mSNUserRecorded.mDurationInSec			 	 = (int) (mManager.getTotalRecordTime()/1000);
		mSNUserRecorded.mName			 		 	 = Manager_Login.getUser().mNickName;
		mSNUserRecorded.mUserUUID				 	 = Manager_Login.getUser().mUserUUID;
		mSNUserRecorded.mVideo_Height			 	 = mManager.getRecordingHeigth();
		mSNUserRecorded.mVideo_Width			 	 = mManager.getRecordingWidth();
		mSNUserRecorded.mViewCount_Total			 = 0;
		mSNUserRecorded.mCountryISO					 = Tool_App.getCountryISO();
		mSNUserRecorded.mDateTime_Uploaded			 = new JMDate();
		mSNUserRecorded.mLanguageISO				 = Tool_App.getLanguageISO();
		mSNUserRecorded.mUserRecordedUUID			 = lNewUUID;
		mSNUserRecorded.mDeviceModelName			 = Build.MODEL;
		log("dev01 mTf: "+mTf);
		log("dev01 mSNUserRecorded.mDescription: "+mSNUserRecorded.mDescription);
		log("dev01 mSNUserRecorded.mDateTime_Recorded: "+mSNUserRecorded.mDateTime_Recorded);
		log("dev01 mSNUserRecorded.mDurationInSec: "+mSNUserRecorded.mDurationInSec);
		log("dev01 mSNUserRecorded.mName: "+mSNUserRecorded.mName);
		log("dev01 mSNUserRecorded.mUserUUID: "+mSNUserRecorded.mUserUUID);
		log("dev01 mSNUserRecorded.mVideo_Height: "+mSNUserRecorded.mVideo_Height);
		log("dev01 mSNUserRecorded.mVideo_Width: "+mSNUserRecorded.mVideo_Width);
		log("dev01 mSNUserRecorded.mViewCount_Total: "+mSNUserRecorded.mViewCount_Total);
		log("dev01 mSNUserRecorded.mCountryISO: "+mSNUserRecorded.mCountryISO);
		log("dev01 mSNUserRecorded.mDateTime_Uploaded: "+mSNUserRecorded.mDateTime_Uploaded);
		log("dev01 mSNUserRecorded.mLanguageISO: "+mSNUserRecorded.mLanguageISO);
		log("dev01 mSNUserRecorded.mUserRecordedUUID: "+mSNUserRecorded.mUserRecordedUUID);
		log("dev01 mSNUserRecorded.mDeviceModelName: "+mSNUserRecorded.mDeviceModelName);
		
		log("dev01 mVideo_Height: "+mManager.getRecordingHeigth());
		log("dev01 mVideo_Width: "+mManager.getRecordingWidth());
		
		// Without selected music, the song UUID and bucket are not assigned here.
		if(mManager.selectedMusic != null){
			mSNUserRecorded.mSongUUID				 	= mManager.selectedMusic.mSongUUID;
			mSNUserRecorded.mS3Bucket				 	= mManager.selectedMusic.mS3Key_Song.mS3Bucket;
			log("dev01 write video mManager.selectedMusic.mSongUUID="+mManager.selectedMusic.mSongUUID);
			log("dev01 write video mManager.selectedMusic.album_name="+mManager.selectedMusic.album_name);
			log("dev01 write video mManager.selectedMusic.mS3Bucket="+mManager.selectedMusic.mS3Key_Song.mS3Bucket);
		}
	
		try
		{
			log("dev01 write video mManager.thumb="+mManager.thumb);
			log("dev01 write video mManager.upload="+mManager.upload);
			log("dev01 Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath(): "+Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath());
			log("dev01 Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).getPath(): "+Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).getPath());
			// One try covers both copies, so an IOException on the thumbnail also skips the upload
			// copy. An error fails the task.
			Manager_File.copyFile(mManager.thumb, Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath());
			if(mManager.upload != null)
				Manager_File.copyFile(mManager.upload, Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).getPath()); 

		} catch (IOException e)
		{
			log( "dev01 AUpload write MyVideo Err="+e.getMessage());
			e.printStackTrace();
			// Returns before mIsSucess is set, so onPostExecute shows the failure toast and leaves
			// the source files in place.
			return 0;
		}
		
		// Measured from the copied file. When upload was null nothing was copied there, and
		// File.length() gives 0 for a missing file unless one already exists under that name.
		mSNUserRecorded.mFileSize 			= Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).length();
		mSNUserRecorded.mRecordFileName		= mTf;
		
		log( "dev01 AUpload write MyVideo mFileSize="+mSNUserRecorded.mFileSize);
		log( "dev01 AUpload write MyVideo mRecordFileName="+mTf);
		log( "dev01 AUpload write MyVideo mUserPosting_ContentType="+mSNUserRecorded.mUserPosting_ContentType);
		
		// save to my record json folder.
		try { 
			// Written after the size and file name are filled in, so the stored record carries
			// them.
			Manager_MyRecord.write_UserRecorded_JSON(mTf,mSNUserRecorded);
		}catch (IOException e) { 
			log( "dev01 AUpload write MyVideo JSON Err="+e.getMessage());
			e.printStackTrace(); 
			return 0;
		}
		
		mIsSucess = true;
		
		// Every path returns 0, so the outcome has to be read from mIsSucess or from the posted
		// event.
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		// Dismissed before anything else, whether the save succeeded or not.
		if(mProgressDlg != null){
			mProgressDlg.dismiss();
			mProgressDlg = null;
		}
		
		// Source files are deleted only after a full save, so a failure leaves them where they
		// were.
		if(mIsSucess)
			deleteCache();	
		
		if(mIsSucess){
			mManager.needReload = true;
			mManager.mIsUploaded = true;
			Tool_App.toast(LSAT.Record.PostingSaveHasBeenCompleted.get());
		}
		else {
			Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());
		}
		
		// Posted for both outcomes; the boolean under "Write_Result" tells listeners which one
		// occurred.
		Events.MyVideoWrite ev = new Events.MyVideoWrite();
		ev.setParam("Write_Result", mIsSucess);
		EventBus.getDefault().post(ev);
		
	}
	
	/**
	 * Deletes the manager's upload and thumbnail source files; null paths and missing files are
	 * skipped, and the delete results are not checked.
	 */
	public void deleteCache(){
		log( "dev01 deleteCache");
		
		if(mManager.upload != null){
			log( "dev01 deleteCache mManager.upload:"+mManager.upload);
			File lFile_Upload	= new File(mManager.upload);
			if(lFile_Upload != null && lFile_Upload.exists())
			{
				lFile_Upload.delete();
			}
		}
		if(mManager.thumb != null){
			log( "dev01 deleteCache mManager.thumb:"+mManager.thumb);
			File lFile_Thumb	= new File(mManager.thumb);
			if(lFile_Thumb != null && lFile_Thumb.exists())
			{
				lFile_Thumb.delete();
			}
		}
	}
}

/*
 * Saves the current recording to the local record store without uploading it. It copies the
 * thumbnail and video under a millisecond timestamp name and writes a JSON description built from
 * the manager's recording state and the logged-in user. The outcome is reported through a toast
 * and a MyVideoWrite event. A non-cancelable progress dialog shown in onPreExecute blocks the
 * screen until onPostExecute dismisses it. The Integer result is always 0, so the outcome is
 * carried only by mIsSucess.
 */
package kr.co.lorbemex.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;

public class Task_WriteMyVideo extends AsyncTask<Void, Integer, Integer> {

    static void log(String pLog) { JMLog.e("Task_WriteMyVideo] " + pLog);}

    private boolean mIsSucess = false;
    /**
     * Created in onPreExecute and cleared in onPostExecute after dismissal.
     */
    private EveryShotProgress mProgressDlg;
    private SNUserRecorded mSNUserRecorded;
    private String mComment;
    private ResourceManager mManager;
    private Context mContext;

    /**
     * The context is used only to build the progress dialog on the UI thread.
     */
    public Task_WriteMyVideo(Context pContext, String pComment, ResourceManager pManager) {
        mContext = pContext;
        mComment = pComment;
        mManager = pManager;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDlg = new EveryShotProgress(mContext);
        mProgressDlg.setCancelable(false);
        mProgressDlg.show();
    }

    @Override
    protected Integer doInBackground(Void... urls) {

        // A failed UUID fetch is logged and the save continues with 0 as mUserRecordedUUID; no
        // later step checks for it.
        long lNewUUID  = 0;

        try {
            lNewUUID = Tool_App.getNewUUID();
        } catch (Throwable e) {
            log( "qzv51820x Throwable err=" + e.getMessage());
            e.printStackTrace();
        }

        // Millisecond stem shared by the thumbnail, mp4 and JSON names.
        String tf = new JMDate().format("yyyyMMdd_HHmmssSSS");

        mSNUserRecorded = new SNUserRecorded();
        mSNUserRecorded.mDescription = mComment;
        mSNUserRecorded.mDateTime_Recorded = new JMDate();
        mSNUserRecorded.mDurationInSec = (int) (mManager.getTotalRecordTime() / 1000);
        mSNUserRecorded.mName = Manager_Login.getUser().mNickName;
        mSNUserRecorded.mUserUUID = Manager_Login.getUser().mUserUUID;
        mSNUserRecorded.mVideo_Height = mManager.getRecordingHeigth();
        mSNUserRecorded.mVideo_Width = mManager.getRecordingWidth();
        mSNUserRecorded.mViewCount_Total = 0;
        mSNUserRecorded.mCountryISO = Tool_App.getCountryISO();
        mSNUserRecorded.mDateTime_Uploaded = new JMDate();
        mSNUserRecorded.mLanguageISO = Tool_App.getLanguageISO();
        mSNUserRecorded.mUserRecordedUUID = lNewUUID;
        mSNUserRecorded.mDeviceModelName = Build.MODEL;
        // The song UUID and the bucket of the song's audio key are stored with the record; the
        // upload task's RecordedVideo path later reads these two fields back.
        if( mManager.selectedMusic != null ) {
            mSNUserRecorded.mSongUUID = mManager.selectedMusic.mSongUUID;
            mSNUserRecorded.mS3Bucket = mManager.selectedMusic.mS3Key_Song.mS3Bucket;
            log("qzv51820x write video mManager.selectedMusic.mSongUUID=" + mManager.selectedMusic.mSongUUID);
            log("qzv51820x write video mManager.selectedMusic.mS3Bucket=" + mManager.selectedMusic.mS3Key_Song.mS3Bucket);
        }

        try {
            log("qzv51820x write video mManager.upload=" + mManager.upload);
            // The thumbnail is copied before the video; a failure in either returns with mIsSucess
            // still false.
            Manager_File.copyFile(mManager.thumb, Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(tf).getPath());
            Manager_File.copyFile(mManager.upload, Manager_MyRecord.getFile_Recorded_Video_mp4(tf).getPath());
        } catch (IOException e) {
            log( "qzv51820x AUpload write MyVideo Err=" + e.getMessage());
            e.printStackTrace();
            return 0;
        }

        // File.length() gives 0 if the file is missing.
        mSNUserRecorded.mFileSize = Manager_MyRecord.getFile_Recorded_Video_mp4(tf).length();
        mSNUserRecorded.mRecordFileName = tf;
        log( "qzv51820x AUpload write MyVideo mFileSize=" + mSNUserRecorded.mFileSize);
        log( "qzv51820x AUpload write MyVideo mRecordFileName=" + tf);

        try {
            // Written after the size and file name are set, so the JSON includes them.
            Manager_MyRecord.write_UserRecorded_JSON(tf, mSNUserRecorded);
        } catch (IOException e) {
            log( "qzv51820x AUpload write MyVideo JSON Err=" + e.getMessage());
            e.printStackTrace();
            return 0;
        }

        // Copy and JSON errors above return early, so only runs that reach this line report
        // success.
        mIsSucess = true;
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {

        if(mProgressDlg != null) {
            mProgressDlg.dismiss();
            mProgressDlg = null;
        }

        if( mIsSucess ) {
            // Success sets the same reload flags as the upload task so lists pick up the new local
            // video.
            mManager.needReload = true;
            mManager.mIsUploaded = true;
            Tool_App.toast(LSAT.Record.PostingSaveHasBeenCompleted.get());
        } else {
            Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());
        }
        // Posted on both outcomes, with the result under "Write_Result".
        Events.MyVideoWrite ev = new Events.MyVideoWrite();
        ev.setParam("Write_Result", mIsSucess);
        EventBus.getDefault().post(ev);
    }
}

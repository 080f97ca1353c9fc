/*
 * Uploads a recorded video to S3, then registers it with the server as a user posting, and reports
 * the outcome through a toast and an EventBus event. onPreExecute fixes the timestamp stem, the
 * source file (from mManager.upload) and a fresh SNUserPosting. doInBackground then fills the
 * posting and an SNUserRecorded according to mUploadType, uploads the file and sends a
 * JMM_UserPosting_Upload. For MyVideoAndUpload, the thumbnail and video are first copied into the
 * local record store with a JSON description, and that copy is what gets uploaded. Whether the
 * progress bar is shown acts as a cancel signal checked between steps, and onPostExecute decides
 * success from mIsSucess rather than from the returned message.
 */
package kr.co.lorbemex.task;

import android.os.AsyncTask;
import android.os.Build;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Upload;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.E_UploadType;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;

public class Task_UploadVideo extends AsyncTask<Void, Integer, JMM_UserPosting_Upload> {

    static void log(String pLog) { JMLog.e("Task_UploadVideo] " + pLog);}

    /**
     * Becomes true only after the server send succeeds with result code 0; onPostExecute reads it
     * to pick the event value and the toast.
     */
    private boolean mIsSucess = false;
    private SNUserPosting mPosting;
    private SNUserRecorded mSNUserRecorded = null;
    private File mVideoFile;
    private RoundCornerProgressBar mProgressBar ;
    private E_UploadType mUploadType;
    private ResourceManager mManager;
    private String mComment;
    /**
     * Timestamp stem naming the local thumbnail, mp4 and JSON copies; set in onPreExecute and used
     * only on the MyVideoAndUpload path.
     */
    private String mTf;
    private boolean mIsEditorPick;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Millisecond stem ("yyyyMMdd_HHmmssSSS", 18 characters) for the MyVideoAndUpload copies.
        mTf = new JMDate().format("yyyyMMdd_HHmmssSSS");
        mVideoFile = new File(mManager.upload);
        mPosting = new SNUserPosting();
    }

    /**
     * Takes an existing SNUserRecorded, which the RecordedVideo path reads and reuses; RecordVideo
     * and MyVideoAndUpload replace it with a new record.
     */
    public Task_UploadVideo(SNUserRecorded pUserRecorded, RoundCornerProgressBar pProgressBar, E_UploadType pUploadType, ResourceManager pManager, String pComment, boolean pIsEditorPick) {
        mProgressBar = pProgressBar;
        mUploadType = pUploadType;
        mSNUserRecorded= pUserRecorded;
        mManager = pManager;
        mComment = pComment;
        mIsEditorPick = pIsEditorPick;
    }

    /**
     * Leaves mSNUserRecorded null, so it suits only the types that build their own record
     * (RecordVideo and MyVideoAndUpload), not RecordedVideo.
     */
    public Task_UploadVideo(RoundCornerProgressBar pProgressBar, E_UploadType pUploadType, ResourceManager pManager, String pComment, boolean pIsEditorPick) {
        mProgressBar = pProgressBar;
        mUploadType = pUploadType;
        mManager = pManager;
        mComment = pComment;
        mIsEditorPick = pIsEditorPick;
    }

    @Override
    protected JMM_UserPosting_Upload doInBackground(Void... urls) {

        JMM_UserPosting_Upload jmm = null;

        if( !mProgressBar.isShown()) {
            return null;
        }

        long lNewUUID  = 0;

        // A failed UUID fetch, or the cancel exception thrown inside this try, is only logged
        // here; lNewUUID stays 0 or the bar stays hidden, and the check before the upload then
        // ends the task.
        try {
            lNewUUID = Tool_App.getNewUUID();
            log( "qzv51820x JMM_UserPosting_Upload lNewUUID=" + lNewUUID);
            if( mProgressBar == null || !mProgressBar.isShown()) {
                throw new CancellationException("사용자의 취소");
            }
        } catch (Throwable e) {
            log( "qzv51820x Throwable err=" + e.getMessage());
            e.printStackTrace();
        }

        // The new UUID identifies the posting, the recorded entry and the S3 key, tying the three
        // together.
        mPosting.mUserPostingUUID = lNewUUID;
        mPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
        mPosting.mPosting = mComment;
        mPosting.mIsPicked = mIsEditorPick;

        if (mUploadType == E_UploadType.RecordVideo || mUploadType == E_UploadType.MyVideoAndUpload) {
            log( "qzv51820x server upload mManager.selectedMusic=" + mManager.selectedMusic);
            if (mManager.selectedMusic != null) {
                log( "qzv51820x server upload mManager.selectedMusic.mS3Key_SongImage=" + mPosting.mSong.mS3Key_SongImage);
                log( "qzv51820x server upload mS3Key_SongImage mS3Bucket=" + mManager.selectedMusic.mS3Key_SongImage.mS3Bucket);
                log( "qzv51820x server upload mS3Key_SongImage mS3Key=" + mManager.selectedMusic.mS3Key_SongImage.mS3Key);
                mPosting.mSong.mSongUUID = mManager.selectedMusic.mSongUUID;
                mPosting.mSong.mS3Key_SongImage = mManager.selectedMusic.mS3Key_SongImage;
            }

            // Built from the manager's current recording state and the logged-in user, replacing
            // any record passed to the constructor.
            mSNUserRecorded = new SNUserRecorded();
            mSNUserRecorded.mDescription = mComment;
            log( "qzv51820x getUserid=" + Manager_Login.getUserUUID());
            log( "qzv51820x Manager_Login.getUser().mUserUUID;=" + Manager_Login.getUser().mUserUUID);
            mSNUserRecorded.mDateTime_Recorded = new JMDate();
            // Milliseconds are truncated to whole seconds, e.g. 12,750 ms gives 12.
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

            // Copy and JSON errors end the task with failure. mFileSize is read from the copy.
            if (mUploadType == E_UploadType.MyVideoAndUpload) {

                try {
                    Manager_File.copyFile(mManager.thumb, Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath());
                    Manager_File.copyFile(mManager.upload, Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).getPath());
                    log("qzv51820x uploadvideo mManager.upload=" + mManager.upload);
                } catch (IOException e) {
                    log( "qzv51820x AUpload write MyVideo Err=" + e.getMessage());
                    e.printStackTrace();
                    return null;
                }

                mSNUserRecorded.mFileSize = Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).length();
                mSNUserRecorded.mRecordFileName = mTf;

                try {
                    Manager_MyRecord.write_UserRecorded_JSON(mTf, mSNUserRecorded);
                } catch (IOException e) {
                    log( "qzv51820x AUpload write MyVideo JSON Err=" + e.getMessage());
                    e.printStackTrace();
                    return null;
                }

            } else {

                // RecordVideo keeps the original file, so its size and file name come straight
                // from mVideoFile.
                mSNUserRecorded.mFileSize = mVideoFile.length();
                mSNUserRecorded.mRecordFileName = Tool_App.getFileName(mVideoFile, true);
            }
        } else if (mUploadType == E_UploadType.RecordedVideo) {

            // A saved recording carries its song only when mSongUUID is nonzero; its stored bucket
            // is copied into the posting's song-image key.
            if( mSNUserRecorded.mSongUUID != 0 ) {
                mPosting.mSong.mSongUUID = mSNUserRecorded.mSongUUID;
                mPosting.mSong.mS3Key_SongImage.mS3Bucket = mSNUserRecorded.mS3Bucket;
            }
            mSNUserRecorded.mUserRecordedUUID = lNewUUID;
            log( "qzv51820x Task_upload mSNUserRecorded.mSongUUID=" + mSNUserRecorded.mSongUUID);
            log( "qzv51820x Task_upload mPosting.mSong.mS3Key_SongImage=" + mPosting.mSong.mS3Key_SongImage);
            log( "qzv51820x Task_upload mPosting.mSong.mS3Key_SongImage.mS3Bucket=" + mPosting.mSong.mS3Key_SongImage.mS3Bucket);
        }

        // Stops before any network transfer if no UUID was obtained or the bar is no longer shown.
        if (lNewUUID == 0 || mProgressBar == null || !mProgressBar.isShown()) {
            return null;
        }

        // MyVideoAndUpload uploads the local copy named by mTf; the other types upload the
        // original file. Any upload error ends the task as a failure.
        if (mUploadType == E_UploadType.MyVideoAndUpload) {
            try {
                Tool_App.uploadFileToS3(Tool_Common.getS3Key_Recorded_User_Video(lNewUUID), Manager_MyRecord.getFile_Recorded_Video_mp4(mTf), mProgressBar);
            } catch(Throwable e) {
                log( "qzv51820x uploadFileToS3 err 1=" + e.getMessage());
                mIsSucess = false;
                return null;
            }
        } else {
            try {
                Tool_App.uploadFileToS3(Tool_Common.getS3Key_Recorded_User_Video(lNewUUID), mVideoFile, mProgressBar);
            } catch(Throwable e) {
                log( "qzv51820x uploadFileToS3 err 2=" + e.getMessage());
                mIsSucess = false;
                return null;
            }
        }

        // The stored progress moves through 98 and 99 here, and reaches 100 only in onPostExecute
        // on success.
        Manager_Pref.C2Upload_Video_Progress.set(98);

        if( mProgressBar == null || !mProgressBar.isShown()) {
            mIsSucess = false;
            log( "qzv51820x uploadFileToS3 err 3=");
            return null;
        }

        jmm = new JMM_UserPosting_Upload();
        jmm.Call_UserPosting = mPosting;
        jmm.Call_UserRecorded = mSNUserRecorded;

        Manager_Pref.C2Upload_Video_Progress.set(99);

        // Success needs both a completed send and reply code 0; if the send itself fails, the
        // reply code is not consulted.
        boolean lIsSend =  Tool_App.sendJMM(jmm) && (jmm.Reply_ZZ_ResultCode == 0);
        if( !lIsSend ) {
            log( "qzv51820x error jmm.Reply_ZZ_ResultCode=" + jmm.Reply_ZZ_ResultCode);
            log( "qzv51820x error jmm.Reply_ZZ_ResultMessage=" + jmm.Reply_ZZ_ResultMessage);
            mIsSucess = false;
            log( "qzv51820x uploadFileToS3 err 4=");
            return null;
        } else {
            mIsSucess = true;
            log( "qzv51820x error mIsSucess=" + mIsSucess);
        }

        return jmm;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if( mProgressBar != null ) {
            log( "qzv51820x onProgressUpdate in progress[0]=" + progress[0]);
            mProgressBar.setProgress(progress[0]);
        }
    }

    @Override
    protected void onPostExecute(JMM_UserPosting_Upload result) {
        Events.VideoUploaded ev = new Events.VideoUploaded();
        log( "qzv51820x onPostExecute mIsSucess=" + mIsSucess);
        if (result != null)
            log( "qzv51820x onPostExecute result msg=" + result.Reply_ZZ_ResultMessage);

        ev.setParam("Upload_Result", mIsSucess);
        EventBus.getDefault().post(ev);

        if( mIsSucess ) {
            Manager_Pref.C2Upload_Video_Progress.set(100);
            if (mUploadType == E_UploadType.RecordVideo || mUploadType == E_UploadType.RecordedVideo) {
                Tool_App.toast(LSAT.Record.PostingUploadHasBeenCompleted.get());
            } else if (mUploadType == E_UploadType.MyVideoAndUpload) {
                Tool_App.toast(LSAT.Record.PostingSaveHasBeenCompleted.get());
            }
            // These flags tell the ResourceManager's users that a new item exists and lists should
            // reload.
            mManager.needReload = true;
            mManager.mIsUploaded = true;
        } else
        {
            Tool_App.toast(LSAT.Error.UploadFailed.get());
        }
    }
}

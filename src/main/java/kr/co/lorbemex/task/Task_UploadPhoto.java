/*
 * Runs a photo posting upload as an AsyncTask. onPreExecute stamps a millisecond timestamp and
 * takes the thumbnail path from the ResourceManager. doInBackground builds the posting and its
 * recorded-item record, uploads the image to S3 under a key derived from a new UUID, and sends a
 * JMM_UserPosting_Upload message. For MyVideoAndUpload it first copies the thumbnail and upload
 * file into the local record store with a JSON description, all named by the timestamp.
 * onPostExecute deletes cache files, posts an Events.VideoUploaded event and shows a toast,
 * judging the outcome by mIsSucess rather than by the returned message; the phases share state
 * through fields, so onPreExecute must run first.
 */
package kr.co.lorbemex.task;

import android.os.AsyncTask;
import android.os.Build;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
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

/**
 * The result type is the sent message, and it is null whenever the upload did not complete.
 */
public class Task_UploadPhoto extends AsyncTask<Void, Integer, JMM_UserPosting_Upload> {
    static void log(String pLog) {
        JMLog.e("Task_UploadPhoto] " + pLog);
    }

    /**
     * Doubles as the cancel signal: when it is null, doInBackground stops with failure before
     * sending the message and onProgressUpdate does nothing; otherwise it is handed to
     * uploadFileToS3 for progress.
     */
    private RoundCornerProgressBar mProgressBar = null;
    private ResourceManager mManager = null;
    /**
     * Holds the file at mManager.thumb, and it is the file uploaded for every type except
     * MyVideoAndUpload.
     */
    private File mVideoFile = null;
    /**
     * Either passed in through the second constructor or built in doInBackground for RecordVideo
     * and MyVideoAndUpload; it is sent as Call_UserRecorded.
     */
    private SNUserRecorded mSNUserRecorded = null;
    private SNUserPosting mPosting = null;

    private E_UploadType mUploadType = null;
    private String mTf, mComment;
    private boolean mIsEditorPick;

    /**
     * No recorded item is given here, so mSNUserRecorded stays null until doInBackground builds
     * one, which it does only for RecordVideo and MyVideoAndUpload.
     */
    public Task_UploadPhoto(RoundCornerProgressBar pProgressBar, E_UploadType pUploadType, ResourceManager pManager, String pComment, boolean pIsEditorPick, String pOriginalPhotoPath) {
        mProgressBar = pProgressBar;
        mSNUserRecorded = null;
        mProgressBar = pProgressBar;
        mUploadType = pUploadType;
        mManager = pManager;
        mComment = pComment;
        mIsEditorPick = pIsEditorPick;
        mOriginalPhotoPath = pOriginalPhotoPath;

        log("minhee45 mOriginalPhotoPath: " +mOriginalPhotoPath);
    }

    /**
     * Takes an existing recorded item, which the RecordedVideo branch reads for its song and then
     * updates with the new UUID.
     */
    public Task_UploadPhoto(SNUserRecorded pUserRecorded, RoundCornerProgressBar pProgressBar, E_UploadType pUploadType, ResourceManager pManager, String pComment, boolean pIsEditorPick) {
        mProgressBar = pProgressBar;
        mUploadType = pUploadType;
        mSNUserRecorded = pUserRecorded;
        mManager = pManager;
        mComment = pComment;
        mIsEditorPick = pIsEditorPick;
    }

    private String mOriginalPhotoPath = null;

    @Override
    protected void onPreExecute() {
        log("minhe45 onPreExecute");
        // Timestamp to the millisecond, "yyyyMMdd_HHmmssSSS" (18 characters). It names the
        // copied thumbnail, mp4 and JSON.
        mTf = new JMDate().format("yyyyMMdd_HHmmssSSS");
        // Runs on the UI thread before doInBackground, so mManager.thumb is read once, here, for
        // the non-MyVideoAndUpload upload.
        mVideoFile = new File(mManager.thumb);
        mPosting = new SNUserPosting();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Skipped when the progress bar has been cleared, which the task treats as cancellation.
        if(mProgressBar != null) {
            log("minhee45 onProgressUpdate in progress[0]=" + progress[0]);
            mProgressBar.setProgress(progress[0]);
        }
    }

    /**
     * Written only by doInBackground and read in onPostExecute, which decides the event flag,
     * toasts and final progress from it.
     */
    private boolean mIsSucess = false;

    @Override
    protected JMM_UserPosting_Upload doInBackground(final Void... params) {
        log("minhe45 doInBackground");
        long lNewUUID = 0;

        // Any failure here is only logged: lNewUUID stays 0 and the local copy is still made. The
        // task then ends with failure before anything is uploaded.
        try {
            lNewUUID = Tool_App.getNewUUID();
            log("minhee45 doInBackground JMM_UserPosting_Upload lNewUUID=" + lNewUUID);
            // The CancellationException is caught by the handler just below and only logged, so a
            // null progress bar ends the task at the later checks instead.
            if (mProgressBar == null) {
                throw new CancellationException("사용자의 취소");
            }
        } catch (Throwable e) {
            log("minhee45 doInBackground Throwable err=" + e.getMessage());
            e.printStackTrace();
        }

        // Posting fields are set for every upload type, always as a public image, and the UUID may
        // still be 0 at this point.
        mPosting.mUserPostingUUID = lNewUUID;
        mPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
        mPosting.mPosting = mComment;
        mPosting.mIsPicked = mIsEditorPick;
        mPosting.mUserPosting_ContentType = E_UserPosting_ContentType.Image;

        // These two types get a freshly built recorded item, replacing any passed in, with the
        // same UUID as the posting.
        if (mUploadType == E_UploadType.RecordVideo || mUploadType == E_UploadType.MyVideoAndUpload) {
            log("ljh30633x server upload mManager.firstMusic="+ mManager.firstMusic);
            log("ljh30633x server upload mManager.selectedMusic="+ mManager.selectedMusic);
            // Without a selected song the posting keeps whatever mSong a new SNUserPosting starts
            // with.
            if (mManager.selectedMusic != null) {
                log("ljh30633x server upload mManager.selectedMusic="+ mManager.selectedMusic.mSongUUID);
                log("ljh30633x server upload mManager.selectedMusic.mS3Key_SongImage="+ mManager.selectedMusic.mS3Key_SongImage);
                mPosting.mSong.mSongUUID = mManager.selectedMusic.mSongUUID;
                mPosting.mSong.mS3Key_SongImage = mManager.selectedMusic.mS3Key_SongImage;
            }
            mSNUserRecorded = new SNUserRecorded();
            mSNUserRecorded.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
            mSNUserRecorded.mDescription = mComment;
            mSNUserRecorded.mDateTime_Recorded = new JMDate();
            // Milliseconds become whole seconds by integer division, e.g. 12,345 ms gives 12.
            mSNUserRecorded.mDurationInSec = (int) (mManager.getTotalRecordTime() / 1000L);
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

            if (mUploadType == E_UploadType.MyVideoAndUpload) {
                log("minhee45 doInBackground mUploadType: " + mUploadType);
                try {
                    log("minhee45 doInBackground mManager.thumb: " + mManager.thumb);
                    log("minhee45 doInBackground Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath(): " + Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath());
                    // Both copies are named by mTf; an IOException from either ends the task
                    // before any network call, and the mp4 copy is skipped when there is no upload
                    // file.
                    Manager_File.copyFile(mManager.thumb, Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf).getPath());
                    if (mManager.upload != null) {
                        Manager_File.copyFile(mManager.upload, Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).getPath());
                        log("minhee45 doInBackground mManager.upload=" + mManager.upload);
                    }

                } catch (IOException e) {
                    log("minhee45 doInBackground Err=" + e.getMessage());
                    e.printStackTrace();
                    mIsSucess = false;
                    return null;
                }
                // Read even when mManager.upload was null. File.length()
                // returns 0 for a missing file, so the size can be 0.
                mSNUserRecorded.mFileSize = Manager_MyRecord.getFile_Recorded_Video_mp4(mTf).length();
                // Storing mTf as the file name links this record to its thumbnail and mp4 copies
                // and to the JSON written next.
                mSNUserRecorded.mRecordFileName = mTf;

                try {
                    Manager_MyRecord.write_UserRecorded_JSON(mTf, mSNUserRecorded);
                } catch (IOException e) {
                    log("minhee45 doInBackground JSON Err=" + e.getMessage());
                    e.printStackTrace();
                    mIsSucess = false;
                    return null;
                }
            }
            else {
                // E_UploadType.RecordVideo 임
                log("minhee45 doInBackground mUploadType 2: " + mUploadType);
            }
        } else if (mUploadType == E_UploadType.RecordedVideo) {
            log("minhee45 mUploadType == E_UploadType.RecordedVideo");
            // A song UUID of 0 means no song; otherwise the posting takes the song UUID, and the
            // recorded item's bucket goes into the posting's song image key.
            if (mSNUserRecorded.mSongUUID != 0) {
                mPosting.mSong.mSongUUID = mSNUserRecorded.mSongUUID;
                mPosting.mSong.mS3Key_SongImage.mS3Bucket = mSNUserRecorded.mS3Bucket;
            }
            // The passed-in item is overwritten with the newly issued UUID, so the server receives
            // it under the same UUID as the new posting.
            mSNUserRecorded.mUserRecordedUUID = lNewUUID;
            mSNUserRecorded.mUserPosting_ContentType = E_UserPosting_ContentType.Image;

            log("minhee45 doInBackground mSNUserRecorded.mSongUUID=" + mSNUserRecorded.mSongUUID);
            log("minhee45 doInBackground mPosting.mSong.mS3Key_SongImage=" + mPosting.mSong.mS3Key_SongImage);
            log("minhee45 doInBackground mPosting.mSong.mS3Key_SongImage.mS3Bucket=" + mPosting.mSong.mS3Key_SongImage.mS3Bucket);
        }

        // A progress bar cleared during the UUID request or the local copy is caught here.
        if (lNewUUID == 0 || mProgressBar == null) {
            mIsSucess = false;
            return null;
        }

        // Thumb를 S3에 업로드한다
        if (mUploadType == E_UploadType.MyVideoAndUpload) {
            log("minhee45 doInBackground == E_UploadType.MyVideoAndUpload 1");
            try {
                log("minhee45 doInBackground == E_UploadType.MyVideoAndUpload 1 mTf: " + mTf);
                // Uploads the timestamped copy in the record store; the key depends only on
                // lNewUUID, the same scheme as the other branch.
                Tool_App.uploadFileToS3(Tool_Common.getS3Key_Posting_User_Image(lNewUUID), Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf), mProgressBar);
                log("minhee45 doInBackground Tool_Common.getS3Key_Posting_User_Image(lNewUUID): " + Tool_Common.getS3Key_Posting_User_Image(lNewUUID));
                log("minhee45 doInBackground Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf): " + Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(mTf));
            } catch (final Throwable e) {
                // Every failure path returns null with mIsSucess false. onPostExecute then reports
                // the failure.
                mIsSucess = false;
                return null;
            }

        } else {
            log("minhee45 mUploadType == E_UploadType.MyVideoAndUpload 2");
            try {
                log("minhee45 mUploadType == E_UploadType.MyVideoAndUpload 2 mVideoFile: " + mVideoFile);
                // For RecordVideo and RecordedVideo this sends the file made from mManager.thumb
                // in onPreExecute.
                Tool_App.uploadFileToS3(Tool_Common.getS3Key_Posting_User_Image(lNewUUID), mVideoFile, mProgressBar);
            } catch (final Throwable e) {
                mIsSucess = false;
                return null;
            }
        }

        // Upload VideoClip Finished
        Manager_Pref.C2Upload_Video_Progress.set(98);

        // Upload VideoClip Detail
        if (mProgressBar == null) {
            // A second cancellation check after the S3 upload, so a progress bar cleared during
            // the upload stops the message from being sent.
            mIsSucess = false;
            return null;
        }
        else {
            log("minhee45 doInBackground mSNUserRecorded.mUserPosting_ContentType: " + mSNUserRecorded.mUserPosting_ContentType);

            // The message carries both the posting and the recorded item in one call.
            JMM_UserPosting_Upload jmm = new JMM_UserPosting_Upload();
            jmm.Call_UserPosting = mPosting;
            jmm.Call_UserRecorded = mSNUserRecorded;

            // Upload VideoClip Detail Uploaded
            Manager_Pref.C2Upload_Video_Progress.set(99);
            // Success needs both a delivered message and a result code of 0; when sendJMM returns
            // false the short-circuit skips the code check.
            boolean lIsOK = Tool_App.sendJMM(jmm)
                    && (jmm.Reply_ZZ_ResultCode == 0);

            if (lIsOK == false) {
                // Upload Failed
                log("minhee45 error jmm.Reply_ZZ_ResultCode=" + jmm.Reply_ZZ_ResultCode);
                log("minhee45 error jmm.Reply_ZZ_ResultMessage=" + jmm.Reply_ZZ_ResultMessage);
                mIsSucess = false;
                return null;

            } else {
                // Upload Success..
                mIsSucess = true;
            }

            // The returned message reaches onPostExecute, which only logs its reply text.
            return jmm;
        }
    }

    @Override
    protected void onPostExecute(final JMM_UserPosting_Upload result) {
        // 기존 캐시데이터 지우기, 레코드 재업로드 시 캐시를 지우면 안되기에
        if (mUploadType != E_UploadType.RecordedVideo) {
            deleteCache();
        }

        // The event is posted on success and failure alike, with Upload_Result carrying mIsSucess.
        Events.VideoUploaded ev = new Events.VideoUploaded();
        log("minhee45 onPostExecute mIsSucess=" + mIsSucess);
        if (result != null) {
            log("minhee45 onPostExecute result msg=" + result.Reply_ZZ_ResultMessage);
        }

        ev.setParam("Upload_Result", mIsSucess);
        EventBus.getDefault().post(ev);

        if (mIsSucess) {
            Manager_Pref.C2Upload_Video_Progress.set(100);
            // Upload types other than these three get no success toast.
            if (mUploadType == E_UploadType.RecordVideo || mUploadType == E_UploadType.RecordedVideo) {
                Tool_App.toast(LSAT.Record.PostingUploadHasBeenCompleted.get());
            } else if (mUploadType == E_UploadType.MyVideoAndUpload) {
                Tool_App.toast(LSAT.Record.PostingSaveHasBeenCompleted.get());
            }

            // The shared ResourceManager flags are raised only on success.
            mManager.needReload = true;
            mManager.mIsUploaded = true;
        } else {
            Tool_App.toast(LSAT.Error.UploadFailed.get());
        }
    }

    // 캐시 파일(upload, thumb) 삭제
    public void deleteCache() {
        // Removes the files at mManager.upload and mManager.thumb when they exist, ignoring
        // whether delete succeeds; onPostExecute calls it for every type except RecordedVideo,
        // whether or not the upload succeeded.
        log("minhee45 deleteCache");
        if (mManager.upload != null) {
            log("minhee45 deleteCache mManager.upload:" + mManager.upload);
            File lFile_Upload = new File(mManager.upload);
            if (lFile_Upload != null && lFile_Upload.exists())
                lFile_Upload.delete();
        }

        if (mManager.thumb != null) {
            log("minhee45 deleteCache mManager.thumb:" + mManager.thumb);
            File lFile_Thumb = new File(mManager.thumb);
            if (lFile_Thumb != null && lFile_Thumb.exists())
                lFile_Thumb.delete();
        }
    }
}

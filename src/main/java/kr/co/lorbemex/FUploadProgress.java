/*
 * Shows an upload progress screen and starts one photo or video upload task, chosen from the
 * fragment arguments. onActivityCreated resets the stored progress to 0 and reads the comment,
 * upload type, recorded index and picture-mode flags. It then binds the views, starts a polling
 * runnable, and launches the task. The runnable redraws the bar from
 * Manager_Pref.C2Upload_Video_Progress every 100 ms, and the task is handed the same progress bar.
 * The polling loop runs until onDestroy removes it.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.E_UploadType;
import kr.co.lorbemex.compo.FontTextView;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.task.Task_UploadPhoto;
import kr.co.lorbemex.task.Task_UploadVideo;

public class FUploadProgress extends BaseFrag {

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Variable Func
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private String mComment = "";
    private BaseActivity mUpload;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * updateProgress and its view updates run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the last percent drawn. It is reset to 0 in onActivityCreated, and while it is 0 the
     * runnable redraws on every tick.
     */
    private int mTmpPercent = 0;

    /**
     * A value of -1 means no recorded item was chosen, and startUploading then skips the
     * RecordedVideo branch.
     */
    private int mRecordedIdx = -1;
    private boolean mIsPicked = false;

    /**
     * Stays null when there are no arguments, and then neither branch of startUploading matches,
     * so no task starts.
     */
    private E_UploadType mE_UploadType;

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Variable View
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private RoundCornerProgressBar mRoundCornerProgressBar;
    private TextView mPercentCount;
    private TextView mTV_ProgressText;
    private TextView mTV_ProgressSubText;
    /**
     * Selects Task_UploadPhoto over Task_UploadVideo and picks the photo subtext in init.
     */
    private boolean mIsPictureMode = false;
    /**
     * Passed only to Task_UploadPhoto for the RecordVideo and MyVideoAndUpload types.
     */
    private String mOriginalPhotoPath;

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Override Func
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        log("devA onCreateView");
        layout = R.layout.f_cusotomprogress;
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle pSavedInstanceState) {
        log("devA onActivityCreated");
        super.onActivityCreated(pSavedInstanceState);
        mTmpPercent = 0;
        // Clears any value left by an earlier upload so the first poll does not show a stale
        // percent.
        Manager_Pref.C2Upload_Video_Progress.set(0);
        Bundle tBundle = getArguments();
        if (tBundle != null) {
            mComment = tBundle.getString("User_Comment", "");
            // Bundle.get returns null for a missing key, and casting null is allowed, so a missing
            // type leaves mE_UploadType null.
            mE_UploadType = (E_UploadType) tBundle.get("Upload_Type");
            if (mE_UploadType == E_UploadType.RecordedVideo) {
                // Bundle.getInt yields 0 when the key is absent, so a missing index selects item 0
                // rather than keeping -1.
                mRecordedIdx = tBundle.getInt("MyVideo_Recorded_Idx");
                log("devA FUploadProgress mRecordedIdx=" + mRecordedIdx);
            }
            log("devA onActivityCreated mComment=" + mComment);

            mIsPicked = tBundle.getBoolean("VIDEO_UPLOAD_PICKED");
            mIsPictureMode = tBundle.getBoolean("PICTUREMODE");
            mOriginalPhotoPath = tBundle.getString("PICTUREMODE_OriginalPhotoPath");

            log("devB onActivityCreated mIsPicked=" + mIsPicked);
        }
        // init must run first because the runnable and the upload task both use
        // mRoundCornerProgressBar, which is still null before init.
        init();
        // Removing any pending callback before posting keeps a repeated onActivityCreated from
        // running two polling loops.
        mHandler.removeCallbacks(updateProgress);
        mHandler.post(updateProgress);

        startUploading();
    }

    @Override
    public void onDestroy() {
        log("devA onDestroy");
        // Without this the runnable keeps reposting itself every 100 ms after the fragment is
        // destroyed.
        mHandler.removeCallbacks(updateProgress);
        super.onDestroy();
    }

    @Override
    public void updateData(Bundle pArgs) {
        log("updateData");
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        log("onActivityResult requestCode: " + pRequestCode + " resultCode: " + pResultCode + " data: " + pData);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // User Func
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void init() {
        mPercentCount = (FontTextView) findViewById(R.id.upload_percent_value);
        mRoundCornerProgressBar = (RoundCornerProgressBar) findViewById(R.id.progress_bar);
        mTV_ProgressText = (FontTextView) findViewById(R.id.progress_text);
        mTV_ProgressSubText = (FontTextView) findViewById(R.id.progress_subtext);

        mTV_ProgressText.setText(LSAT.My.Uploading.get());
        mTV_ProgressSubText.setText(LSAT.My.CanCheckUploadedVideoInMyChannel.get());

        // This overrides the subtext just set above, so the final text depends only on
        // mIsPictureMode.
        if(mIsPictureMode){
            mTV_ProgressSubText.setText(LSAT.My.CanCheckUploadedPhotoInMyChannel.get());
        }else {
            mTV_ProgressSubText.setText(LSAT.My.CanCheckUploadedVideoInMyChannel.get());
        }
    }

    // Polls the stored upload progress every 100 ms and refreshes the bar and percent text
    private Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // Guards the case where the views have not been bound yet. The loop still reschedules
            // itself below.
            if (mRoundCornerProgressBar != null) {
                log("devA updateProgress set=" + Manager_Pref.C2Upload_Video_Progress.get());
                // For example, with mTmpPercent 40 and a stored 40 nothing is redrawn, a stored 55
                // redraws with 55, and a stored 0 while mTmpPercent is 0 still redraws.
                if (mTmpPercent == 0 || mTmpPercent != Manager_Pref.C2Upload_Video_Progress.get()) {
                    mTmpPercent = Manager_Pref.C2Upload_Video_Progress.get();
                    mRoundCornerProgressBar.setProgress(mTmpPercent);
                    mPercentCount.setText(Integer.toString(mTmpPercent));
                }
            }
            // Rescheduling happens on every pass, so only removeCallbacks stops the loop.
            mHandler.postDelayed(this, 100);
        }
    };

    private void startUploading() {
        log("devB devA FUploadProgress startUploading mE_UploadType=" + mE_UploadType);
        if (mIsPictureMode) {
            log("devB startUploading mIsPictureMode true");
            // Fresh recordings and MyVideoAndUpload use the constructor without a recorded item,
            // and the photo task also receives the original photo path.
            if (mE_UploadType == E_UploadType.RecordVideo || mE_UploadType == E_UploadType.MyVideoAndUpload) {
                new Task_UploadPhoto(mRoundCornerProgressBar, mE_UploadType, getResManager(), mComment, mIsPicked, mOriginalPhotoPath).execute();
            } else if (mE_UploadType == E_UploadType.RecordedVideo && mRecordedIdx != -1) {
                // Looks the recorded item up by index in the resource manager's list. The index
                // must be within that list.
                SNUserRecorded userRecorded = getResManager().mRecorded.get(mRecordedIdx);
                log("devB FUploadProgress userRecorded=" + userRecorded.mSongUUID);
                log("devB FUploadProgress userRecorded=" + userRecorded.toString());
                log("devB FUploadProgress mComment=" + mComment);
                log("devB FUploadProgress mSongUUID=" + userRecorded.mSongUUID);
                // Stores the recorded item's mp4 path on getResManager().upload before the task is
                // created.
                getResManager().upload = Manager_MyRecord.getFile_Recorded_Video_mp4(userRecorded.mRecordFileName).getPath();
                new Task_UploadPhoto(userRecorded, mRoundCornerProgressBar, E_UploadType.RecordedVideo, getResManager(), mComment, mIsPicked).execute();
            }

        }else {
            log("devB startUploading mIsPictureMode false");
            if (mE_UploadType == E_UploadType.RecordVideo || mE_UploadType == E_UploadType.MyVideoAndUpload) {
                new Task_UploadVideo(mRoundCornerProgressBar, mE_UploadType, getResManager(), mComment, mIsPicked).execute();
            } else if (mE_UploadType == E_UploadType.RecordedVideo && mRecordedIdx != -1) {
                SNUserRecorded userRecorded = getResManager().mRecorded.get(mRecordedIdx);
                log("devA FUploadProgress userRecorded=" + userRecorded.mSongUUID);
                log("devA FUploadProgress userRecorded=" + userRecorded.toString());
                log("devA FUploadProgress mComment=" + mComment);
                // As in the photo branch, the recorded mp4 path is set on the resource manager
                // before Task_UploadVideo is built.
                getResManager().upload = Manager_MyRecord.getFile_Recorded_Video_mp4(userRecorded.mRecordFileName).getPath();
                new Task_UploadVideo(userRecorded, mRoundCornerProgressBar, E_UploadType.RecordedVideo, getResManager(), mComment, mIsPicked).execute();
            }
        }
    }

    /**
     * Every message in this class goes through JMLog.e with the "FUploadProgress] " prefix.
     */
    static void log(String pLog) {
        JMLog.e("FUploadProgress] " + pLog);
    }
}

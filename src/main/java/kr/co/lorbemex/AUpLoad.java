/*
 * A screen where the user writes a caption for a new recording or photo, then saves it to the
 * local my-video list, uploads it to the channel, or does both, depending on two toggles. An
 * accepted press of the complete button sets mIsPrepareUpload. After a delay, it starts either a
 * local write task or a server check followed by an upload progress fragment, based on the toggles
 * as they stand at that moment. Results arrive as EventBus events on the main thread. Each result
 * event clears the guard and either returns to AMain or pops the fragment. Intent extras choose
 * the mode: re-uploading a recorded item hides the save option, and picture mode switches the
 * write task and the cancel message.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_Permission_Check;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.io.File;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.E_UploadType;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.task.Task_WriteMyVideo;
import kr.co.lorbemex.task.Task_WriteMyVideo_PictureMode;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;

public class AUpLoad extends BaseActivity {
    /**
     * Tag used as the wake lock name wherever a lock is created.
     */
    private static final String CLASS_LABEL = "AUpLoad";

    /**
     * Prefixes each message with the class label and writes it through JMLog.e.
     */
    static void log(String pLog) {
        JMLog.e("AUpLoad] " + pLog);
    }

    ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView videoView;

    Button btUpload;
    Button btUploadCancel;

    CheckBox cbFacebook;
    CheckBox cbTwitter;

    /**
     * The channel toggle means a server upload and the video toggle means a local save; init
     * switches both on by default.
     */
    private ToggleButton mMyChannelToggle;
    private ToggleButton mMyVideoToggle;

    private BaseActivity mActivity = this;

    private boolean mIsMyVideo = false;     //녹화 후 업로드 유무
    private int mRecordedIdx = -1;  //myowner의 녹화영상목록의 n번째 영상업로드를 위한 값
    private boolean mIsPictureMode = false; //인생 사진 모드 유무


    /**
     * Confirmation dialog for leaving without uploading; showUploadCheckDialog builds a new one on
     * each call and stores it here.
     */
    private DialogPlus mCheckDialog;
    /**
     * Caption editor created once by initEditDialog. mET_EditComment and mIV_Thumb live in its
     * layout, while mTV_Comment is the read-only caption on the main layout.
     */
    private DialogPlus mEditDialog;
    private Holder mEditHolder;
    private TextView mTV_Comment;
    private EditText mET_EditComment;
    private ImageView mIV_Thumb;

    private int mCurrentSelectedFilterIndex;
    /**
     * Path of the untouched photo in picture mode; deleteCache removes this file when the path is
     * non-empty.
     */
    private String mOriginalPhotoPath;

    /**
     * Marks whether this press triggered the mixing step; it is read only to label the analytics
     * events.
     */
    private boolean mIsMixBGM = false;
    private ImageView mIV_EditorPickCheck;
    /**
     * Editor's pick consent. It starts from the stored preference and is sent with the upload as
     * VIDEO_UPLOAD_PICKED.
     */
    private boolean mIsEditorPick = false;
    private TextView mTV_EditorPickCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_write);
        overridePendingTransition(R.anim.slide_left_in, R.anim.stay);

        // With no extras, the defaults give a fresh, non-picture recording with recorded index -1
        // and no original photo path.
        Intent intent = getIntent();
        mIsMyVideo = intent.getBooleanExtra("MyVideo_Recorded", false);
        mRecordedIdx = intent.getIntExtra("MyVideo_Recorded_Idx", -1);
        mIsPictureMode = intent.getBooleanExtra("PICTUREMODE", false);
        mOriginalPhotoPath = intent.getStringExtra("PICTUREMODE_OriginalPhotoPath");
        mCurrentSelectedFilterIndex = intent.getIntExtra("PICTUREMODE_CurrentSelectedFilterIndex", -1);

        log("ljh30633x aUpload mIsMyVideo=" + mIsMyVideo);
        log("ljh30633x aUpload mRecordedIdx=" + mRecordedIdx);

        log("minhee45 aUpload mIsPictureMode=" + mIsPictureMode);
        log("minhee45 aUpload mOriginalPhotoPath=" + mOriginalPhotoPath);
        log("minhee45 aUpload mCurrentSelectedFilterIndex=" + mCurrentSelectedFilterIndex);

        // Both run before the screen is shown, so the click listeners set in init can rely on
        // mEditDialog and its views existing when a tap arrives.
        init();
        initEditDialog();
    }

    /**
     * Keeps the screen bright while the activity is visible; null means no lock is held.
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onPause() {
        // Releasing and nulling here lets onResume create a fresh lock. The first onResume after
        // onCreate reuses the lock from init because the field is already non-null.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }

        super.onPause();

        // The analytics session start and end are paired across onResume and onPause and gated by
        // the same preference.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    @Override
    protected void onResume() {

        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
            mWakeLock.acquire();

        }
        super.onResume();
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(getApplicationContext());
        }
        // The screen view and retention events are sent on every resume, not only on first
        // display.
        Manager_Analytics.sendView("/record/cam_complete");
        IgawAdbrix.retention("record_cam_complete");

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init; without it the bus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Resets the guard on this exit path as well. The transition override after super.finish()
        // gives the slide-out animation.
        super.finish();
        mIsPrepareUpload = false;
        overridePendingTransition(R.anim.stay, R.anim.slide_right_to_left);

    }

    private void init() {
        // Registered here and unregistered in onDestroy; the onEventMainThread methods below
        // receive the write, upload and share results.
        EventBus.getDefault().register(this);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
        mWakeLock.acquire();

        btUploadCancel = (Button) findViewById(R.id.Write_bt_post_cancel);
        btUploadCancel.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(btUploadCancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        btUploadCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A re-upload of a recorded item leaves at once; a fresh recording first asks
                // through the check dialog.
                if (mIsMyVideo) {
                    finish();
                } else {
                    showUploadCheckDialog();
                }
            }
        });

        btUpload = (Button) findViewById(R.id.Write_bt_post_ok);
        btUpload.setText(LSAT.Basic.Complete.get());
        Tool_App.setBackgroundDrawable(btUpload, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));

        btUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                //쓰기
                //db 넣기
                //upload
                log("ljh30633x mMyVideoToggle.isToggleOn()=" + mMyVideoToggle.isToggleOn() + " mMyChannelToggle.isToggleOn()=" + mMyChannelToggle.isToggleOn());

                // Blocks double presses. The flag is set below and cleared by a failure path, a
                // result event, finish, or both toggles ending up off.
                if (mIsPrepareUpload) {
                    return;
                }

                // Reset on every accepted press, so the BGM or NoBGM analytics label reflects only
                // this press.
                mIsMixBGM = false;

                mIsPrepareUpload = true;

                // Checked at press time. With both toggles off, nothing is scheduled, the guard is
                // released, and a toast asks the user to pick at least one.
                if (mMyVideoToggle.isToggleOn() || mMyChannelToggle.isToggleOn()) {

                    // When the resource manager flags a mixing upload, UploadPrepare is posted and
                    // the flag is cleared, so a later press does not post it again. mIsMixBGM then
                    // tags the analytics as BGM.
                    if (getResManager().mIsMixingUpload && (mMyVideoToggle.isToggleOn() || mMyChannelToggle.isToggleOn())) {
                        mIsMixBGM = true;
                        EventBus.getDefault().post(new Events.UploadPrepare());
                        getResManager().mIsMixingUpload = false;
                    }


                    // The chosen action runs 800 ms after the press and reads the toggles again at
                    // that time, so a toggle changed during the wait still counts.
                    Tool_App.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // Toggle combinations: video only writes locally; both on uploads as
                            // MyVideoAndUpload; channel only uploads as RecordedVideo when
                            // re-uploading, otherwise as RecordVideo. If both are off at run time,
                            // the upload guard is cleared.
                            if (mMyVideoToggle.isToggleOn() && !mMyChannelToggle.isToggleOn()) {
                                // Picture mode uses a separate write task that also receives the
                                // thumbnail path.
                                if (mIsPictureMode) {
                                    writeToMyVideo_IsPictureMode();
                                } else {
                                    writeToMyVideo();
                                }
                            } else if (mMyVideoToggle.isToggleOn() && mMyChannelToggle.isToggleOn()) {
                                // Analytics are sent only in the save-and-upload case: one
                                // Save_Cam and one Upload_Cam event, labelled BGM or NoBGM.
                                upLoad(E_UploadType.MyVideoAndUpload);
                                if (mIsMixBGM) {
                                    Manager_Analytics.sendEvent("Shot", "Save_Cam", "BGM", 1L);
                                    Manager_Analytics.sendEvent("Shot", "Upload_Cam", "BGM", 1L);
                                } else {
                                    Manager_Analytics.sendEvent("Shot", "Save_Cam", "NoBGM", 1L);
                                    Manager_Analytics.sendEvent("Shot", "Upload_Cam", "NoBGM", 1L);
                                }
                            } else if (mIsMyVideo && !mMyVideoToggle.isToggleOn() && mMyChannelToggle.isToggleOn()) {
                                // In re-upload mode init forces the video toggle off and locks the
                                // channel toggle on, so this is the branch taken; upLoad adds
                                // MyVideo_Recorded_Idx for it.
                                upLoad(E_UploadType.RecordedVideo);
                            } else if (!mMyVideoToggle.isToggleOn() && mMyChannelToggle.isToggleOn()) {
                                upLoad(E_UploadType.RecordVideo);
                            } else {
                                mIsPrepareUpload = false;
                            }
                        }
                    }, 800);
                } else {
                    mIsPrepareUpload = false;

                    Tool_App.toast(LSAT.Record.SelectAtLeastOnePopupTitle.get());
                }

            }
        });

        // Despite its id, this view shows the user's circular profile image rather than the
        // recording.
        videoView = (ImageView) findViewById(R.id.video);
        log("ljh30633x init getResManager().upload=" + getResManager().upload);
        log("ljh30633x init getResManager().thumb=" + getResManager().thumb);

        videoView.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(videoView.getWidth()), R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));

        TextView tv_title = (TextView) findViewById(R.id.upload_title_txt);
        TextView tv_mychannel = (TextView) findViewById(R.id.my_channel_upload_txt1);
        TextView tv_upload = (TextView) findViewById(R.id.my_video_upload_txt1);

        mIV_EditorPickCheck = (ImageView) findViewById(R.id.my_channel_editorpick_icon);
        mIV_EditorPickCheck.setOnClickListener(mEditorPickClickListener);
        // The check icon follows the stored editor's pick preference: a pink check when on, a gray
        // box when off.
        mIsEditorPick = Manager_Pref.CZZ_Uplaod_EditorsPick.get();
        if (mIsEditorPick) {
            mIV_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
        } else {
            mIV_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
        }

        mTV_EditorPickCheck = (TextView) findViewById(R.id.my_channel_editorpick_txt);
        mTV_EditorPickCheck.setText(LSAT.Posting.AgreeToEditorsPick.get());
        mTV_EditorPickCheck.setOnClickListener(mEditorPickClickListener);

        // The title reads upload only for a re-upload and upload-and-save otherwise, matching
        // which toggles are offered.
        if (mIsMyVideo) {
            tv_title.setText(LSAT.Posting.Upload.get());
        } else {
            tv_title.setText(LSAT.Posting.UploadAndSave.get());
        }

        tv_mychannel.setText(LSAT.Record.UploadToMyChannel.get());
        tv_mychannel.setTextColor(Clrs.Text_MyChannel_GrayDark.getARGB());
        tv_upload.setText(LSAT.Record.SaveToMyVideo.get());
        tv_upload.setTextColor(Clrs.Text_MyChannel_GrayDark.getARGB());
        mTV_Comment = (TextView) findViewById(R.id.Write_et_input);

        mMyChannelToggle = (ToggleButton) findViewById(R.id.my_channel_toggle);
        mMyVideoToggle = (ToggleButton) findViewById(R.id.my_video_toggle);

        mMyChannelToggle.setToggleOn();
        mMyVideoToggle.setToggleOn();

        // Turning the channel upload off also clears editor's pick, because the pick only goes
        // with a channel upload. The stored preference is left unchanged here.
        mMyChannelToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {
                log("minhee45 onTouch on:" + on);
                if (!on) {
                    mIsEditorPick = false;
                    setEditorPick(mIsEditorPick);
                }
            }
        });

        RelativeLayout lRL_MyVideoArea = (RelativeLayout) findViewById(R.id.my_video_content);
        // Re-upload mode hides the save option and forces it off, and forces the channel toggle on
        // and makes it unclickable.
        if (mIsMyVideo) {
            lRL_MyVideoArea.setVisibility(View.GONE);
            mMyChannelToggle.setToggleOn();
            mMyVideoToggle.setToggleOff();
            mMyChannelToggle.setClickable(false);
        }

        mTV_Comment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());

        // Prefills the caption from the recorded item at mRecordedIdx, so re-upload mode depends
        // on the intent carrying a valid index rather than the default -1.
        if (mIsMyVideo) {
            mTV_Comment.setText(getResManager().mRecorded.get(mRecordedIdx).mDescription);
        }

        // Opens the edit dialog with a copy of the current caption and shows the soft keyboard;
        // the text comes back only when the finish button is pressed.
        mTV_Comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mET_EditComment.setText(mTV_Comment.getText().toString());
                mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(videoView.getWidth()), R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
                mEditDialog.show();
                mET_EditComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mET_EditComment, 0);
            }
        });
    }

    /**
     * Shared by the check icon and its label. It stores the flipped value before applying it, so
     * the next init starts from the user's last choice.
     */
    private View.OnClickListener mEditorPickClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Manager_Pref.CZZ_Uplaod_EditorsPick.set(!mIsEditorPick);
            setEditorPick(!mIsEditorPick);

        }
    };

    /**
     * Keeps mIsEditorPick, the icon and the channel toggle in step; turning the pick on also
     * forces the channel toggle on.
     */
    private void setEditorPick(boolean pIsEditorPick) {
        log("minhee45 setEditorPick");
        mIsEditorPick = pIsEditorPick;
        if (!mIsEditorPick) {
            mIV_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
        } else {
            mIV_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));

            // The explanation toast is limited by a stored counter. With count 0 it shows and
            // stores 1; with 1 it shows and stores 2; from 2 on it is skipped, so it appears at
            // most twice.
            int count = Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.get();
            if (count < 2) {
                Tool_App.toast(LSAT.Posting.IfYouAgreeToEditorsPick.get());
                count++;
                Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.set(count);
            }
            if (!mMyChannelToggle.isToggleOn()) {
                log("minhee45  setEditorPick isToggleOn false ");
                mMyChannelToggle.setToggleOn(true);
            }
        }
    }

    private void initEditDialog() {
        // Built once and reused. It is not cancelable, so it closes only through its finish button
        // or through onBackPressed, which dismisses it without copying the text back.
        mEditHolder = new ViewHolder(R.layout.d_positng_edit);
        mEditDialog = DialogPlus.newDialog(this)
                .setContentHolder(mEditHolder)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .create();
        TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
        mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
        mET_EditComment = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);

        log("ljh30633x edit text=" + mET_EditComment);
        mET_EditComment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
        mET_EditComment.setGravity(Gravity.LEFT | Gravity.TOP);

        // Caps the caption at Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX characters; longer typed or
        // pasted input is cut by the filter.
        InputFilter[] lFilterArray = new InputFilter[1];
        lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
        mET_EditComment.setFilters(lFilterArray);

        lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
        ImageView lIV_EditFinish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);
        lIV_EditFinish_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies the edited text to the visible caption, which the write tasks and upLoad
                // read, then hides the keyboard before closing.
                mTV_Comment.setText(mET_EditComment.getText().toString());

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mET_EditComment.getWindowToken(), 0);


                mEditDialog.dismiss();

            }

        });
    }

    private void showUploadCheckDialog() {
        Holder mDeleteHolder = new ViewHolder(R.layout.d_uploadcheck);
        mCheckDialog = DialogPlus.newDialog(this)
                .setContentHolder(mDeleteHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();
        TextView lTV_UploadcheckTitle = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.uploadcheck_title);
        TextView lTV_UploadcheckContent = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.uploadcheck_content);
        Button lUploadcheck_Cancel_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.uploadcheck_cancel_btn);
        Button lUploadcheck_Ok_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.uploadcheck_ok_btn);

        // Picture mode changes only the message text; the title and buttons stay the same.
        lTV_UploadcheckTitle.setText(LSAT.Record.WillYouRecordAgain.get());
        if (mIsPictureMode) {
            lTV_UploadcheckContent.setText(LSAT.Record.RecordUploadCancelPopupMessagePhoto.get());
        } else {
            lTV_UploadcheckContent.setText(LSAT.Record.RecordUploadCancelPopupMessage.get());
        }

        lUploadcheck_Cancel_btn.setText(LSAT.Basic.Cancel.get());
        lUploadcheck_Ok_btn.setText(LSAT.Basic.Delete.get());

        Tool_App.setBackgroundDrawable(lUploadcheck_Cancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        lUploadcheck_Cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                log("minhee45 lUploadcheck_Cancel_btn");

                mCheckDialog.dismiss();
            }
        });

        Tool_App.setBackgroundDrawable(lUploadcheck_Ok_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
        // The confirming button, labelled Delete, closes the dialog, brings AMain to the front
        // with REORDER_TO_FRONT, and finishes this screen.
        lUploadcheck_Ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mCheckDialog.dismiss();

                Intent intent = new Intent(AUpLoad.this, AMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

                finish();
            }
        });

        mCheckDialog.show();
    }

    /**
     * Removes up to three files: the upload file and thumbnail held by the resource manager, and
     * the original photo when its path is non-empty. Null paths and missing files are skipped.
     */
    public void deleteCache() {
        log("minhee45 deleteCache");
        if (getResManager().upload != null) {
            log("minhee45 deleteCache 1");
            File lFile_Upload = new File(getResManager().upload);
            if (lFile_Upload != null && lFile_Upload.exists()) {
                log("minhee45 deleteCache 1 delete");
                lFile_Upload.delete();
            }
        }
        if (getResManager().thumb != null) {
            log("minhee45 deleteCache 2");
            File lFile_Thumb = new File(getResManager().thumb);
            if (lFile_Thumb != null && lFile_Thumb.exists()) {
                log("minhee45 deleteCache 2 delete");
                lFile_Thumb.delete();
            }
        }
        if (mOriginalPhotoPath != null && mOriginalPhotoPath.length() > 0) {
            log("minhee45 deleteCache 3");
            log("minhee45 deleteCache 3 mOriginalPhotoPath: " + mOriginalPhotoPath);
            File lFile_Thumb = new File(mOriginalPhotoPath);
            if (lFile_Thumb != null && lFile_Thumb.exists()) {
                log("minhee45 deleteCache 3 delete");
                lFile_Thumb.delete();
            }
        }
    }

    /**
     * Local save of a video; the task receives the caption text and the resource manager.
     */
    private void writeToMyVideo() {
        new Task_WriteMyVideo(this, mTV_Comment.getText().toString(), getResManager())
                .execute();
    }

    private void writeToMyVideo_IsPictureMode() {
        log("minhee45 writeToMyVideo_IsPictureMode");
        log("minhee45 resManager.thumb: " + resManager.thumb);
        // Picture-mode save; besides the caption, it passes resManager.thumb as the image path.
        new Task_WriteMyVideo_PictureMode(this, mTV_Comment.getText().toString(), getResManager(), resManager.thumb)
                .execute();
    }

    /**
     * Upload in two steps: first a server message with Call_Action Upload_UserPosting is sent, and
     * only when it succeeds is the progress fragment pushed with the upload settings.
     */
    private void upLoad(final E_UploadType pUploadType) {
        JMM_User_Permission_Check jmm = new JMM_User_Permission_Check();
        jmm.Call_Action = "Upload_UserPosting";
        Tool_App.createSender(jmm)
                .setResultListener(new OnJMMResultListener<JMM_User_Permission_Check>() {

                    @Override
                    public void onResult(JMM_User_Permission_Check jmm) {
                        if (jmm.isSuccess()) {
                            log("minhee45 JMM_User_Permission_Check 2");

                            FUploadProgress f_UploadProgress = new FUploadProgress();

                            Bundle bundle = new Bundle();

                            log("ljh30633x upLoad pUploadType=" + String.valueOf(pUploadType));

                            // The recorded index is added only for a re-upload, alongside the
                            // RecordedVideo type.
                            if (mIsMyVideo) {
                                log("ljh30633x upLoad mRecordedIdx =" + mRecordedIdx);
                                bundle.putInt("MyVideo_Recorded_Idx", mRecordedIdx);
                            }

                            bundle.putString("User_Comment", mTV_Comment.getText().toString());
                            bundle.putSerializable("Upload_Type", pUploadType);
                            bundle.putBoolean("VIDEO_UPLOAD_PICKED", mIsEditorPick);
                            bundle.putBoolean("PICTUREMODE", mIsPictureMode);
                            bundle.putString("PICTUREMODE_OriginalPhotoPath", resManager.thumb);
                            log("minhee45 mIsPictureMode: " + mIsPictureMode);

                            // Shows the progress fragment in the progress_dialog container. The
                            // guard stays set until a result event or finish clears it.
                            pushFragment(f_UploadProgress, bundle, R.id.progress_dialog, "2130903097", false);
                        } else {
                            // On refusal the server's message is shown and the guard is cleared,
                            // so the complete button works again.
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                            mIsPrepareUpload = false;
                        }
                    }
                }).start();
    }

    /**
     * True from an accepted press of the complete button until the action ends or fails; meanwhile
     * it blocks repeat presses and the back key.
     */
    private boolean mIsPrepareUpload = false;

    @Override
    public void onBackPressed() {

        log("ljh30633x onBackPressed getResManager().f_UploadProgress=" + getResManager().f_UploadProgress);
        log("ljh30633x onBackPressed getCurFragment=" + getCurFragment());
        log("ljh30633x onBackPressed getshowFrag=" + getShowingFrag());
        log("ljh30633x onBackPressed mEditDialog.isShowing()=" + mEditDialog.isShowing());

        // Back does nothing while an action is pending. Otherwise an open edit dialog is closed
        // first, discarding its unsaved text, before the normal back behaviour.
        if (mIsPrepareUpload) {
            log("ljh30633x AUpload onBackPressed uploading prepare");
            return;
        } else if (mEditDialog.isShowing()) {
            log("minhee45 mEditDialog.isShowing() == true");
            mEditDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns to AMain with CLEAR_TOP and SINGLE_TOP so an existing instance is reused and the
     * activities above it are closed, then finishes this screen.
     */
    private void complete() {
        Intent intent = new Intent(AUpLoad.this, AMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    // Events
    public void onEventMainThread(Events.ShareResult e) {
        // Delivered on the main thread by EventBus; the isShow flag picks the success or failure
        // toast.
        if (e.getParams().getBoolean("isShow")) {
            showToast("Twitter 공유가 완료되었습니다.");
        } else {
            showToast("Twitter 공유에 실패하였습니다.");
        }
    }

    public void onEventMainThread(Events.MyVideoWrite e) {
        // A successful save returns to AMain as complete() does. A failure pops the top fragment
        // and keeps the user here; the guard is cleared either way.
        if (e.getParams().getBoolean("Write_Result")) {
            Intent intent = new Intent(AUpLoad.this, AMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            popFragment();

        }
        mIsPrepareUpload = false;

    }

    public void onEventMainThread(Events.VideoUploaded e) {
        // Both outcomes return to AMain. The upload task itself shows the upload-failed toast.
        if (e.getParams().getBoolean("Upload_Result")) {
            Intent intent = new Intent(AUpLoad.this, AMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(AUpLoad.this, AMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // Cleared after both outcomes so that no path leaves the complete button and the back key
        // blocked.
        mIsPrepareUpload = false;
    }
}

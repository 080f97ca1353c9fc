/*
 * Runs a camera screen with two modes picked by a stored preference: hold-to-record video and
 * filtered photos. In video mode the CameraView preview callback rotates each YUV frame into an
 * FFmpegFrameRecorder that writes a video-only temp file. AudioRecordRunnable writes microphone
 * samples into a second recorder, and frame timestamps are derived from the audio timestamp so the
 * two tracks line up. mUpdateTimeTask turns press and pause times into totalTime; on save, or past
 * the limit, AsyncStopRecording releases both recorders, combines the files and opens the preview
 * screen. In photo mode a shot or gallery pick starts one FilterTask per filter, filling mBitmaps
 * before the filter screen opens.
 */
package kr.co.lorbemex.recorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.PreviewCallback;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.lightbox.android.photoprocessing.utils.BitmapUtils;
import com.lightbox.android.photoprocessing.utils.MediaUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.lorbemex.AFilter;
import kr.co.lorbemex.FPickASongR;
import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.AutofocusCrosshair;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CheapSoundFile;
import kr.co.lorbemex.compo.WaveformView;
import kr.co.lorbemex.compo.WaveformView.WaveformListener;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.view.MLProgressBar;
import kr.co.lorbemex.util.SimpleLog;

import org.apache.commons.io.FileUtils;
import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.opencv_core.IplImage;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;

/**
 * Implements the touch, check and waveform listeners itself. onTouch is the record button,
 * onCheckedChanged is the camera switch, and the waveform callbacks scroll the music start point.
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class Recorder extends BaseActivity implements OnClickListener, OnTouchListener, OnCheckedChangeListener, WaveformListener {

	/**
	 * Sends every message from this class to JMLog at error level with a "Recorder]" prefix, so
	 * all trace lines share one tag.
	 */
	static void log(String pLog){
		JMLog.e("Recorder] " + pLog);
	}
	
	/**
	 * Tag passed to the wake locks acquired in initRecMode and onResume.
	 */
	private static final String CLASS_LABEL = "RecordActivity";
	private static final int RECORDING_WIDTH = 960;
	private static final int RECORDING_HEIGHT = 540;
	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
	/**
	 * Request code for the gallery picker launched from the gallery mask; onActivityResult matches
	 * it to run the filter tasks on the picked image.
	 */
	public static final int REQUEST_CODE_SELECT_PHOTO = 1001;
	public static int CAMERA_FACING_INFO = 0;

	/**
	 * Temp files of the audio and video tracks, whose paths are created inside tempFolderPath;
	 * deleteCache removes both when videoTheEnd reports failure.
	 */
	private File fileAudioPath = null, fileVideoPath = null, tempFolderPath = null;
	/**
	 * True only while the record button is held. onPreviewFrame and the audio loop encode only
	 * while both this and recording are set, and playMediaTask drives music only while it is set.
	 */
	private boolean rec = false;
	/**
	 * Set by initiateRecording on the first press and cleared when recording stops or the activity
	 * is torn down; back presses show the confirm dialog while it is true.
	 */
	boolean recording = false;
	/**
	 * Lets saveRecording tell a session that was never started, which ends without a file, from
	 * one that must be finalised.
	 */
	boolean isRecordingStarted = false;
	public boolean record;
	CheckBox switchCameraButton = null;
	volatile long recordingSize = 0;

	/**
	 * Video-mode camera, assigned by the CameraView constructor; right after setCamera it is the
	 * same object as cameraDevice, and all video-mode focus and parameter calls go through it.
	 */
	private Camera mCamera;
	private static boolean[] mIsComplete = new boolean[PhotoProcessing.FILTERS.length];
	/**
	 * Preview state shared by the activity's stopPreview and CameraView's start and stop methods,
	 * so each camera call is made only when the state actually changes.
	 */
	private boolean isPreviewOn = false;

	/**
	 * Video-track recorder. The preview callback uses it under mVideoRecordLock, and it is set to
	 * null once released, so code reading it must check for null.
	 */
	private volatile FFmpegFrameRecorder videoRecorder;
	/**
	 * Index passed to Util.getRecorderParameter for both recorders, so both share one sample rate,
	 * frame rate, format and codec set.
	 */
	private int currentResolution = 2;

	/**
	 * Defaults used when the recorders are first built in onCreate. handleSurfaceChanged and
	 * handleSurfaceChanged_PictureMode overwrite the preview size with one the camera supports,
	 * and initRecMode replaces the screen size with the display's pixels.
	 */
	private int previewWidth = 800;
	private int screenWidth = 320;
	private int previewHeight = 480;
	private int screenHeight = 240;

	private ScalableLayout mSL_Root_Bottom, mSL_Root_Top, mSL_Main;
	private ScalableLayout mSL_Top_RecMode, mSL_Top_PictureMode;
	private ScalableLayout mSL_Bottom_RecMode, mSL_Bottom_PictureMode;

	private ImageView mIV_SaveBtn;
	private ImageView mIV_ReRecordBtn;
	private ImageView mIV_SwitchRecModeBtn;
	private ImageView mIV_SwitchPictureModeBtn;
	private ImageView mIV_RecordBtn;
	private ImageView mIV_CameraBtn;
	private ImageView mIV_Gallery_PictureMode;

	/**
	 * Video-mode parameters read in the CameraView constructor, edited by handleSurfaceChanged and
	 * read by saveJpg for the preview format; edits take effect only after setParameters.
	 */
	Camera.Parameters cameraParameters = null;
	/**
	 * Two-channel 8-bit image made in handleSurfaceChanged with width previewHeight and height
	 * previewWidth, the rotated frame size. Its buffer of width × height × 2 bytes has room for
	 * the width × height × 3/2 bytes of a rotated YUV frame, which is copied in before each record
	 * call.
	 */
	private IplImage yuvIplImage = null;
	/**
	 * Picture-mode surface; its mCamera_PictureMode field is the camera used for shots and focus
	 * in photo mode.
	 */
	private CameraView_PictureMode mSurfaceView_PictureMode = null;
	private Camera.Parameters mCameraParameters_PictureMode = null;
	/**
	 * Index of the last camera whose facing equals cameraSelection, or -1 until one is found, in
	 * which case Camera.open() picks the default camera; takePicture treats index 1 as the camera
	 * to mirror.
	 */
	int defaultCameraId = -1;
	int defaultScreenResolution = -1;
	/**
	 * Facing wanted, 0 for back and 1 for front as in Camera.CameraInfo. It is also stored with
	 * each saved frame, where it chooses the 90 or 270 degree frame rotation.
	 */
	int cameraSelection = 0;
	/**
	 * Screen-bright wake lock held while the activity is in front; onPause releases and clears it,
	 * and onResume makes a new one only when it is null.
	 */
	private WakeLock mWakeLock;

	private RelativeLayout mRL_Root;
	private RelativeLayout mFL_Root_CameraView;
	private AutofocusCrosshair focusIcon;
	Animation animation;

	/**
	 * Main-thread handler that runs the repeating mUpdateTimeTask and playMediaTask; both are
	 * removed through it when recording ends.
	 */
	private Handler mHandler = new Handler();
	private Holder mHolder;
	private DialogPlus mReRecordingCheckDialog;

	Dialog selectResolutionDialog = null;

	LinearLayout progressLayout = null;

	/**
	 * firstTime is the wall-clock ms of the first press, with 0 meaning not started.
	 * startPauseTime marks each release, pausedTime sums the gaps between a release and the next
	 * press, and totalTime is the recorded length computed in setTotalVideoTime.
	 */
	long firstTime = 0;
	long mStartDown = 0;
	long startPauseTime = 0;
	long totalPauseTime = 0;
	long lastRecordTime = 0;
	/**
	 * recordTimeStamp and lastRecordTime carry the speed-scaled frame clock kept in
	 * onPreviewFrame.
	 */
	long recordTimeStamp = 0;
	long fastIntervel = 0;
	long pausedTime = 0;
	long stopPauseTime = 0;
	long totalTime = 0;
	/**
	 * fast and slow pick the speed used by onPreviewFrame and by music playback on press; both
	 * false means normal speed. preHearing switches the timer and the camera-view tap to
	 * music-preview behaviour.
	 */
	boolean fast = false;
	boolean slow = false;
	boolean preHearing = false;

	/**
	 * Maximum and minimum recording length in ms; recordingTime also caps the audio loop,
	 * multiplied by 1000 there.
	 */
	private int recordingTime = 18000;
	private int recordingMinimumTime = 3000;
	MLProgressBar progress;

	/**
	 * recordFinish is set when finalising begins and makes onTouch ignore further presses; savable
	 * turns true once totalTime passes recordingMinimumTime and gates the save button.
	 */
	boolean recordFinish = false;
	boolean savable = false;
	private RelativeLayout mRL_SpeedArea;
	private TextView mTV_Fast, mTV_Normal, mTV_Slow;
	/**
	 * Zero-length array used only as the monitor shared by the preview callback and onDestroy for
	 * videoRecorder.
	 */
	private final int[] mVideoRecordLock = new int[0];
	/**
	 * Holds the previous preview frame. Each callback records the stored frame and then overwrites
	 * it with the new one, so the encoder runs one frame behind the camera. It is null after
	 * releaseResources, which stops further encoding.
	 */
	private SavedFrames lastSavedframe = new SavedFrames(null, 0L);
	/**
	 * Set once finalising starts; it keeps saveRecording from launching a second
	 * AsyncStopRecording and keeps onDestroy from stopping recorders the save already handles.
	 */
	private boolean isRecordingSaved = false;
	private boolean isFinalizing = false;

	private AudioRecordRunnable audioRecordRunnable;
	private Thread audioThread;
	private int videoQ = 4;

	FPickASongR fSongR;
	CheapSoundFile mSoundFile;
	File music;
	private String strAudioPath, strVideoPath;
	private String  strFinalPath;
	private float mDensity;
	private WaveformView mWaveformView;
	MediaPlayer mediaPlayer;
	int audioCursor = 0;
	private String musicEx = "";
	/**
	 * Default audio rate; initRecMode_AudioRecorder replaces it from the recorder parameters
	 * before building AudioRecordRunnable, whose AudioRecord reads it.
	 */
	private int sampleRate = 44100;
	private volatile FFmpegFrameRecorder audioRecorder;
	private ProgressDialog mProgressDialog;
	/**
	 * frameTime is one frame period in microseconds, 1,000,000 / frameRate; at 30 fps it is
	 * 33,333.
	 */
	private int frameRate = 30;
	private long frameTime = 0;
	/**
	 * Monitor shared by the audio thread and onDestroy, so audioRecorder is not released while
	 * samples are being written.
	 */
	private final int[] mAudioRecordLock = new int[0];
	/**
	 * Timestamp derived from the number of audio samples written, plus the nanoTime at which it
	 * last changed; onPreviewFrame extends it by the time elapsed since then to stamp video
	 * frames.
	 */
	private volatile long mAudioTimestamp = 0L;
	private volatile long mAudioTimeRecorded;
	/**
	 * Cleared to stop the audio loop; the loop still runs while the video timestamp is ahead of
	 * the audio one, so the audio track can catch up.
	 */
	volatile boolean runAudioThread = true;
	/**
	 * Running video clock, advanced one frame period per encoded frame and raised to the frame's
	 * own timestamp when that is later.
	 */
	private long mVideoTimestamp = 0L;
	/**
	 * Audio timestamp last used by onPreviewFrame; an equal value means no new audio arrived since
	 * the previous frame.
	 */
	private long mLastAudioTimestamp = 0L;
	private ImageView imageview;

	AQuery aQuery;
	private Uri uriVideoPath = null;
	View previewPH;
	private boolean mIsGallery = false;
	ResourceManager resManager;
	
	private Camera cameraDevice;
	private CameraView cameraView;
	
    private boolean inProgress;
    /**
     * Runs after a shot: mirrors camera 1's image, writes it to the cache, stops the preview and
     * starts one filter task per filter after 100 ms. The shutter button stays disabled until the
     * last filter task clears inProgress.
     */
    private Camera.PictureCallback takePicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        	// Decodes the JPEG bytes delivered by the camera; the bitmap's width and height decide
        	// the mirror axis below.
        	Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        	
        	log("rotateBitMap test picture.getHeight()="+picture.getHeight()+" picture.getWidth()="+picture.getWidth());
    		int bitMapW = picture.getWidth();
    		int bitMapH = picture.getHeight();
    		
    		// mirror the picture taken by the front camera
    		if(defaultCameraId==1){
    			Matrix matrix = new Matrix();
    			// A landscape bitmap is flipped along x and a portrait one along y; saveToCache
    			// then turns landscape bitmaps by 90 degrees.
    			if(bitMapW > bitMapH){
    				matrix.setScale(-1, 1);
    			} else{
    				matrix.setScale(1, -1);
    			}
    			picture = Bitmap.createBitmap(picture, 0, 0,
    					picture.getWidth(), picture.getHeight(),
    					matrix, true);
    		}
    	
    		// Writes to one fixed cache file, so each shot replaces the previous one; the returned
    		// path is what the filter tasks load.
    		String lPictureTakenPhotoPath = saveToCache(picture);
    		mPhotoPath = lPictureTakenPhotoPath;
    		// Stopping the preview leaves the shot on screen while the filters run.
    		mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();
    		// Marks the source as the camera, so loadPhoto uses the plain sampling call.
    		mIsGallery = false;
    		
            log("rectrace mPhotoPath: "+mPhotoPath);
            Handler handler = new Handler();
            // The 100 ms delay lets this callback return before the filter tasks start loading the
            // photo.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each task gets its index as the execute argument;
                    // mCurrentSelectedFilterIndex only ends up holding the last index.
                    for (int idx = 0; idx < PhotoProcessing.FILTERS.length; idx++) {
                    	mCurrentSelectedFilterIndex = idx;
                    	mFilterTasks[idx] = new FilterTask(Recorder.this,true);
                    	mFilterTasks[idx].execute(mCurrentSelectedFilterIndex);
                    	log("rectrace mCurrentSelectedFilterIndex: "+mCurrentSelectedFilterIndex);
                    }
                }
            }, 100);
            
        }
    };
    boolean playerPrepared = false;
    /**
     * Repeats every 10 ms while posted. When rec is set, each tick calls fastMediaPlay, which
     * pauses if playing and otherwise seeks and resumes, so the music advances in short bursts. It
     * is posted on press only in fast mode and removed on release.
     */
    private Runnable playMediaTask = new Runnable() {

		@Override
		public void run() {
			if(rec){
				Recorder.this.fastMediaPlay();
			}
			mHandler.postDelayed(this, 10);
		}
	};

	/**
	 * Repeats every 1 ms from initiateRecording until removed. During music preview it moves the
	 * progress bar with the player; otherwise, while the button is held, it recomputes totalTime,
	 * which may trigger the automatic save.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			if (preHearing) {
				Recorder.this.setPrehearingState();
			} else if (rec == true) {
				Recorder.this.setTotalVideoTime();
			}
			mHandler.postDelayed(this, 1);
		}
	};
	/**
	 * Waveform scroll state: mOffset is the current pixel offset, mOffsetGoal is the offset
	 * updateDisplay eases toward, and mMaxPos is the clamp limit, set to twice mWidth when a touch
	 * starts.
	 */
	private File mFile;
	private int mOffset = 0;
	private String mPhotoPath = null;
	/**
	 * One bitmap and one task per filter slot; the loops that fill them run to
	 * PhotoProcessing.FILTERS.length, so that length may not exceed these nine slots.
	 */
	private Bitmap[] mBitmaps = new Bitmap[9];
    private FilterTask[] mFilterTasks = new FilterTask[9];
	private int mCurrentSelectedFilterIndex = 0;
	private int mMaxPos;
	private int mWidth;
	private int mOffsetGoal;
	private boolean mTouchDragging;
	private float mTouchStart;
	private int mTouchInitialOffset;
	private int mFlingVelocity;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log("rectrace onCreate");
		// Must run first, because later setup uses mRL_Root, the top and bottom ScalableLayouts
		// and the focus icon it finds.
		setRootView();
		aQuery = new AQuery(this);
		resManager = ResourceManager.getInstance(
				getApplicationContext());
		// Clears any total length left from an earlier session in the shared ResourceManager.
		resManager.setTotalRecordTime(0L);
		initDialog();
		// Creates the recorders and the audio thread without starting them; setView starts them in
		// video mode after the camera has fixed the frame size.
		initRecMode();
		// Must come before setView, which shows or hides the progress bar and mode layouts built
		// here.
		setRecModeView();
		setPictureModeView();
		setView();
	}
	

	@Override
	protected void onResume() {
		log("rectrace onResume");
		super.onResume();
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.startSession(getApplicationContext());
		}
		
		log("camtrace onResume");
		// initRecMode already holds a lock on first start; a new one is made only after onPause
		// has released and cleared it.
		if(mWakeLock==null){
			final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
			mWakeLock.acquire();		
		}
		
		Manager_Analytics.sendView("/record");
		IgawAdbrix.retention("record");
	}

	/**
	 * Applies the stored mode once at start-up. Video mode opens the camera, sizes the preview,
	 * then starts both recorders and the audio thread; photo mode releases any video camera and
	 * media player and opens the picture camera instead.
	 */
	private void setView() {
		log("rectrace setView");
		if (Manager_Pref.C2_Recorder_RecMode.get()) {
			progress.setVisibility(View.VISIBLE);
			mSL_Top_RecMode.setVisibility(View.VISIBLE);
			mSL_Bottom_RecMode.setVisibility(View.VISIBLE);
			mSL_Top_PictureMode.setVisibility(View.GONE);
			mSL_Bottom_PictureMode.setVisibility(View.GONE);			
			setRecordMode();
			initCameraLayout();
			// Runs after initCameraLayout, so handleSurfaceChanged has already set the recorder's
			// image size from the chosen preview size.
			startRecording();
			int count = Manager_Pref.C1_MyChannel_Toast0_Count_Recording.get();
			// Shows the hint while the stored count is below 5, that is, on the first five
			// video-mode launches.
			if(count<5){
				Tool_App.toast(LSAT.Record.WhenRecordedInNormalMode2.get());
				count++;
				Manager_Pref.C1_MyChannel_Toast0_Count_Recording.set(count);
			}
		}else{
			progress.setProgress(0);
			progress.setVisibility(View.GONE);
			mSL_Top_RecMode.setVisibility(View.GONE);
			mSL_Bottom_RecMode.setVisibility(View.GONE);
			mSL_Top_PictureMode.setVisibility(View.VISIBLE);
			mSL_Bottom_PictureMode.setVisibility(View.VISIBLE);	
			if(cameraView!=null){
				cameraView.stopPreview();
				if (cameraDevice != null) {
					cameraDevice.release();
				}
				cameraDevice = null;
			}
			if(mediaPlayer!=null){
				mediaPlayer.release();
			}
			
			initCameraLayout_PictureMode();
		}
	}

	/**
	 * Switches modes at runtime and stores the choice, so the next launch opens in the same mode;
	 * the video branch reopens the camera for recording.
	 */
	private void setMode(boolean pIsPictureMode){
		if(pIsPictureMode){
			Manager_Pref.C2_Recorder_RecMode.set(false);
			log("setMode PICTUREMODE");
			progress.setProgress(0);
			progress.setVisibility(View.GONE);
			mSL_Top_RecMode.setVisibility(View.GONE);
			mSL_Bottom_RecMode.setVisibility(View.GONE);
			mSL_Top_PictureMode.setVisibility(View.VISIBLE);
			mSL_Bottom_PictureMode.setVisibility(View.VISIBLE);	
			if(cameraView!=null){
				cameraView.stopPreview();
				if (cameraDevice != null) {
					cameraDevice.release();
				}
				cameraDevice = null;
			}
			if(mediaPlayer!=null){
				mediaPlayer.release();
			}
			
			initCameraLayout_PictureMode();
		}else{
			log("setMode RecMode");
			Manager_Pref.C2_Recorder_RecMode.set(true);
			progress.setVisibility(View.VISIBLE);
			mSL_Top_RecMode.setVisibility(View.VISIBLE);
			mSL_Bottom_RecMode.setVisibility(View.VISIBLE);
			mSL_Top_PictureMode.setVisibility(View.GONE);
			mSL_Bottom_PictureMode.setVisibility(View.GONE);			
			setRecordMode();
			initCameraLayout();
			// Thread.start may be called once per thread, so the recorders and the audio thread
			// are started only if that thread has never run.
			if (audioThread != null && audioThread.getState() == Thread.State.NEW) {
				startRecording();
			}
		}
	}
	
	
	/**
	 * Builds the video-mode controls inside ScalableLayouts whose coordinates are in a
	 * 1242-unit-wide design space. It also wires the record, re-record, save, mode-switch,
	 * camera-switch and tap-to-focus handlers.
	 */
	private void setRecModeView(){
		log("rectrace setRecModeView");
		mSL_Top_RecMode = new ScalableLayout(getApplicationContext(), 1242.0f, 198.0f);
		mSL_Bottom_RecMode = new ScalableLayout(getApplicationContext(), 1242.0f, 530.0f);

		mSL_Root_Top.addView(mSL_Top_RecMode, 0.0f, 0.0f, 1242.0f, 198.0f);
		mSL_Root_Bottom.addView(mSL_Bottom_RecMode, 0.0f, 0.0f, 1242.0f, 530.0f);
		mSL_Top_RecMode.setVisibility(View.GONE);
		mSL_Bottom_RecMode.setVisibility(View.GONE);

		progress = new MLProgressBar(Tool_App.getContext(), MLProgressBar.MLProgressBar_Style.RecViewProgress);
		progress.setProgressDrawable(Color.rgb(199, 198, 199));
		mSL_Root_Top.addView(progress, 0.0f, 0.0f, 1242.0f, 30.0f);
        
		// ■ 저장 버튼  ============================================================================================
		mIV_SaveBtn = mSL_Top_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_check_n, R.drawable.c1recording_btn_check_p), 1006, 61, 120, 106);
		// Stays dimmed until savable; disAppearView brightens it only when savable is true.
		mIV_SaveBtn.setAlpha(0.3f);
		mIV_SaveBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (savable) {
					Recorder.this.saveRecording();
				}
			}
		});
		// ■ 카메라 전환 버튼  ============================================================================================
		switchCameraButton = (CheckBox)mRL_Root.findViewById(R.id.a_recoder_preview_SwitchCamera);
		mSL_Root_Top.bringChildToFront(switchCameraButton);
		Tool_App.setBackgroundDrawable(switchCameraButton,Tool_App.createButtonDrawable(R.drawable.c1recording_btn_camera_reverse_n, R.drawable.c1recording_btn_camera_reverse_p));
		// The switch is wired only on devices with a front camera; elsewhere it is shown disabled.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			switchCameraButton.setOnCheckedChangeListener(this);
			switchCameraButton.setEnabled(true);
		} else {
			switchCameraButton.setEnabled(false);				
		}

		// ■ 속도 표시 레이아웃  ============================================================================================
		mTV_Slow 	= mSL_Bottom_RecMode.addNewTextView(LSAT.u("Slow"), 0, 0, 0, 0, 0);
		mTV_Normal 	= mSL_Bottom_RecMode.addNewTextView(LSAT.u("Normal"), 0, 0, 0, 0, 0);
		mTV_Fast 	= mSL_Bottom_RecMode.addNewTextView(LSAT.u("Fast"), 0, 0, 0, 0, 0);
        
		// ■ 재녹화 버튼  ============================================================================================
		mIV_ReRecordBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_delete_n, R.drawable.c1recording_btn_delete_p), 177, 212, 120, 106);
		mIV_ReRecordBtn.setVisibility(View.INVISIBLE);
		mIV_ReRecordBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled for 2 s, so repeated taps cannot restart the activity twice.
				mIV_ReRecordBtn.setEnabled(false);
				Tool_App.postDelayed(new Runnable(){

					@Override
					public void run() {
						mIV_ReRecordBtn.setEnabled(true);
					}
					
				}, 2000);
				reRecording();
				v.setVisibility(View.INVISIBLE);
			}
		});
		
		// ■ 사진 모드 전환 버튼  ============================================================================================
		mIV_SwitchPictureModeBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_camera_mode_n, R.drawable.c1recording_btn_camera_mode_p), 177, 220, 120, 90);
		mIV_SwitchPictureModeBtn.setVisibility(View.VISIBLE);
		mIV_SwitchPictureModeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(true);
			}
		});

		// ■ 영상 녹화 버튼  ============================================================================================
		mIV_RecordBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_recording_n, R.drawable.c1recording_btn_recording_p), 485, 178, 272, 174);
		// The activity's onTouch handles press and release, so recording runs only while the
		// button is held.
		mIV_RecordBtn.setOnTouchListener(this);

		TextView mTV_Record = mSL_Bottom_RecMode.addNewTextView(LSAT.u("Video"), 46, 521, 390, 200, 60);
        mTV_Record.setTextColor(Tool_App.getMainColor());
        mTV_Record.setGravity(Gravity.CENTER);
		preHearing = false;

		// A tap on the preview leaves music preview if it is active; otherwise it focuses where
		// the touch lands.
		mFL_Root_CameraView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(preHearing){
					preHearing = false;
					Recorder.this.setRecordMode();
					return true;
				}
				float x = event.getX();
				float y = event.getY();
				float touchMajor = event.getTouchMajor();
				float touchMinor = event.getTouchMinor();
				// Touches in the title band or the bottom control band are left to other views;
				// bottomArea is the device height minus 138.67 dp of controls and the status bar.
				if (y < getResources().getDimensionPixelSize(R.dimen.recorder_title)) {
					return false;
				}
				int bottomArea = Manager_Pref.CZZ_Device_HEIGHT.get() - Tool_App.getPixelFromDP(138.67f) - Tool_App.getStatusBarHeight(Recorder.this);
				if (y > bottomArea) {
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The focus rectangle spans the touch size around the point; for example x
					// 500, y 800, touch major 40 and minor 20 give Rect(480, 790, 520, 810).
					Rect touchRect = new Rect((int) (x - (touchMajor / 2)), (int) (y - (touchMinor / 2)), (int) (x + (touchMajor / 2)), (int) (y + (touchMinor / 2)));
					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) focusIcon.getLayoutParams();
					int center = getResources().getDimensionPixelSize(R.dimen.recorder_focusicon);
					// The icon is offset by the recorder_focusicon dimension so that it sits on
					// the touch point.
					p.topMargin = (int) y - center;
					p.leftMargin = (int) x - center;
					focusIcon.setLayoutParams(p);
					focusIcon.showStart();
					focusIcon.startAnimation(animation);
					if(Manager_Pref.C2_Recorder_RecMode.get()){
						submitFocusAreaRect(touchRect);
					}else{						
						submitFocusAreaRect_PictureMode(touchRect);
					}
				}
				// Returns false so the touch keeps propagating to other handlers.
				return false;
			}
		});
		// The bounce animation clears the crosshair when it ends.
		animation = AnimationUtils.loadAnimation(focusIcon.getContext(), R.anim.camera_focus_bounce);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				focusIcon.clear();
			}
		});
	}

	/**
	 * Builds the bottom sheet shown when back is pressed during recording. It is set
	 * non-cancelable, so the user picks one of its buttons, and confirm finishes the activity.
	 */
	private void initReRecordingCheckDialog(){
		mHolder = new ViewHolder(R.layout.d_recordback);
		mReRecordingCheckDialog = DialogPlus
				.newDialog(this)
				.setContentHolder(mHolder)
				.setGravity(Gravity.BOTTOM).setCancelable(false)
				.create();

		TextView lTV_Title_Delete = (TextView) mHolder.getInflatedView().findViewById(R.id.recordback_title);
		TextView lTV_Content_Delete = (TextView) mHolder.getInflatedView().findViewById(R.id.recordback_content);
		Button lCancel_btn = (Button) mHolder.getInflatedView().findViewById(R.id.recordback_cancel_btn);
		Button lOk_btn = (Button) mHolder.getInflatedView().findViewById(R.id.recordback_ok_btn);
		
		lTV_Title_Delete.setText(LSAT.Record.WillYouRecordAgain.get());
		lTV_Content_Delete.setText(LSAT.Record.IfYouReturnToPreviousPage.get());
		lCancel_btn.setText(LSAT.Basic.Cancel.get());
		lOk_btn.setText(LSAT.Basic.Confirm.get());
		
		Tool_App.setBackgroundDrawable(lCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lCancel_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mReRecordingCheckDialog.dismiss();
			}
		});
		
		Tool_App.setBackgroundDrawable(lOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lOk_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				mReRecordingCheckDialog.dismiss();
			}
		});

	}
	
	/**
	 * Builds the photo-mode controls in the same design space: mode switch, shutter, caption, and
	 * the gallery thumbnail with its click mask.
	 */
	private void setPictureModeView(){
		log("rectrace setPictureModeView");
		mSL_Top_PictureMode = new ScalableLayout(getApplicationContext(), 1242.0f, 198.0f);
		mSL_Bottom_PictureMode = new ScalableLayout(getApplicationContext(), 1242.0f, 530.0f);

		mSL_Root_Top.addView(mSL_Top_PictureMode, 0.0f, 0.0f, 1242.0f, 198.0f);
		mSL_Root_Bottom.addView(mSL_Bottom_PictureMode, 0.0f, 0.0f, 1242.0f, 530.0f);
		
		mSL_Top_PictureMode.setVisibility(View.GONE);
		mSL_Bottom_PictureMode.setVisibility(View.GONE);

		// ■ 녹화 전환 버튼  ============================================================================================
		mIV_SwitchRecModeBtn = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_recosingmode_n, R.drawable.c1recording_btn_recosingmode_p), 177, 220, 131, 90);
		mIV_SwitchRecModeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(false);
			}
		});

		// ■ 카메라 버튼  ============================================================================================
		mIV_CameraBtn = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2_btn_picture_n, R.drawable.c2_btn_picture_p), 485, 178, 272, 174);
		mIV_CameraBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				log("rectrace 사진 찍기");
				// Camera.takePicture() must not be called again before its callback runs.
				// inProgress blocks repeat presses until the filter tasks it starts have finished.
				if(mSurfaceView_PictureMode.mCamera_PictureMode != null && !inProgress){
					Tool_App.playShutterBGM(Recorder.this);
					mSurfaceView_PictureMode.mCamera_PictureMode.takePicture(null, null, takePicture);
					Tool_App.postDelayed(new Runnable(){

						@Override
						public void run() {
							Tool_App.toast(LSAT.Record.ApplyPictureFilterMsg.get());
						}
						
					}, 800);
					inProgress = true;
				}				
			}
		});
		TextView mTV_Picture = mSL_Bottom_PictureMode.addNewTextView(LSAT.u("Photo"), 46, 521, 390, 200, 60);
        mTV_Picture.setTextColor(Tool_App.getMainColor());
        mTV_Picture.setGravity(Gravity.CENTER);
        
        // ■ 갤러리 이미지  ============================================================================================
		mIV_Gallery_PictureMode = mSL_Bottom_PictureMode.addNewImageView((Drawable) null, 923, 194, 142, 142);
		getGalleryImage(mIV_Gallery_PictureMode);
		// ■ 갤러리 이미지(Mask)  ============================================================================================
		ImageView lIV_GalleryMask = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_masking_gallery, R.drawable.c1recording_masking_gallery), 923, 194, 142, 142);
		// ■ 사진 버튼 선택 이벤트  ============================================================================================
		lIV_GalleryMask.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				log("rectrace 갤러리에서 사진 가져오기");
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The result comes back to onActivityResult under REQUEST_CODE_SELECT_PHOTO.
				startActivityForResult(i, REQUEST_CODE_SELECT_PHOTO);
			}
		});

		// Both gallery views start hidden.
		lIV_GalleryMask.setVisibility(View.GONE);
		mIV_Gallery_PictureMode.setVisibility(View.GONE);
		
	}

	/**
	 * Shows the last row of the external images table as a rounded thumbnail. With no sort order
	 * given, "last" follows the provider's default order, and managedQuery ties the cursor to the
	 * activity's lifecycle.
	 */
	private void getGalleryImage(ImageView pIV_Gallery_PictureMode) {
		log("rectrace getGalleryImage");
		
		//작업할 컬럼명을 만듭니다.   
		String[] proj = new String[] {       
		Media._ID,       
		Media.DATA,       
		Media.DISPLAY_NAME,       
		Media.SIZE   
		};    
		
			@SuppressWarnings("deprecation")
			Cursor imageCursor = managedQuery(Media.EXTERNAL_CONTENT_URI, proj, null, null, null);  
			// moveToLast returns false on an empty table, so nothing is shown.
			if (imageCursor != null && imageCursor.moveToLast()) {
				int imgData = imageCursor.getColumnIndex(Media.DATA);  
				if(imageCursor.getCount() > 0){
					String lImageDataPath = imageCursor.getString(imgData);
					log("rectrace imageDataPath: "+lImageDataPath);
					// 50 is the corner radius passed to the rounding helper.
					Bitmap rnrBitmap = Tool_App.getRoundedCornerBitmap(loadGalleryImage(lImageDataPath), 50);
					pIV_Gallery_PictureMode.setImageBitmap(rnrBitmap);
				}
			}
		
	}
	
	/**
	 * Loads a file down-sampled to about the screen size, makes it mutable and turns it upright by
	 * its EXIF angle.
	 */
	private Bitmap loadGalleryImage(String path) {
		log("loadGalleryImage");
		final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		Bitmap mBitmap = null;
		if (mBitmap != null) {
			mBitmap.recycle();
		}  
		mBitmap = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
		if (mBitmap != null && !mBitmap.isMutable()) {
			mBitmap = PhotoProcessing.makeBitmapMutable(mBitmap);
		}
		int angle = MediaUtils.getExifOrientation(path);
		log("rectrace angle: "+angle);
		return PhotoProcessing.rotate(mBitmap, angle);
	}
	
	
	private void initDialog() {
		initReRecordingCheckDialog();
	}

	/**
	 * Prepares video mode: wake lock, screen size and density, temp folder, then both recorders
	 * and the unstarted audio thread; savable starts false for the new session.
	 */
	private void initRecMode() {
		log("rectrace initRecMode");
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
        mWakeLock.acquire();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

		mDensity = displaymetrics.density;

		tempFolderPath = Util.getTempFolderPath();
		if (tempFolderPath != null) tempFolderPath.mkdirs();

		savable = false;

		initRecMode_AudioRecorder();
		initRecMode_VideoRecorder();
	}
	private void initRecMode_AudioRecorder(){
		log("rectrace initRecMode_AudioRecorder");
		strAudioPath = Util.createAudioTempPath(tempFolderPath);
		RecorderParameters recorderParameters = Util.getRecorderParameter(currentResolution);
		sampleRate = recorderParameters.getAudioSamplingRate();
		frameRate = recorderParameters.getVideoFrameRate();
		// Frame period in microseconds; for example 30 fps gives 1,000,000 / 30 = 33,333.
		frameTime = (1000000L / frameRate);
		fileAudioPath = new File(strAudioPath);
		// The last constructor argument is one audio channel, matching the mono AudioRecord.
		audioRecorder = new FFmpegFrameRecorder(strAudioPath , previewWidth, previewHeight, 1);
		audioRecorder.setFormat(recorderParameters.getVideoOutputFormat());
		audioRecorder.setSampleRate(recorderParameters.getAudioSamplingRate());
		audioRecorder.setFrameRate(recorderParameters.getVideoFrameRate());
		audioRecorder.setVideoCodec(recorderParameters.getVideoCodec());
		audioRecorder.setVideoQuality(recorderParameters.getVideoQuality());
		audioRecorder.setAudioQuality(recorderParameters.getVideoQuality());
		audioRecorder.setAudioCodec(recorderParameters.getAudioCodec());
		audioRecorder.setVideoBitrate(recorderParameters.getVideoBitrate());
		audioRecorder.setAudioBitrate(recorderParameters.getAudioBitrate());
		// Built after sampleRate is set, because its constructor sizes the AudioRecord from it;
		// the thread is started later by startRecording.
		audioRecordRunnable = new AudioRecordRunnable();
		audioThread = new Thread(audioRecordRunnable);
	}
	private void initRecMode_VideoRecorder(){
		log("rectrace initRecMode_VideoRecorder");
		strVideoPath = Util.createVideoTempPath(tempFolderPath);
		RecorderParameters recorderParameters = Util.getRecorderParameter(currentResolution);
		fileVideoPath = new File(strVideoPath);
		// Width and height are swapped because frames are turned by 90 or 270 degrees before
		// encoding; handleSurfaceChanged later sets the real rotated size.
		videoRecorder = new FFmpegFrameRecorder(strVideoPath, previewHeight, previewWidth, 1);
		videoRecorder.setFormat(recorderParameters.getVideoOutputFormat());
		videoRecorder.setSampleRate(recorderParameters.getAudioSamplingRate());
		videoRecorder.setFrameRate(recorderParameters.getVideoFrameRate());
		videoRecorder.setVideoCodec(recorderParameters.getVideoCodec());
		videoRecorder.setVideoQuality(recorderParameters.getVideoQuality());
		videoRecorder.setAudioQuality(recorderParameters.getVideoQuality());
		videoRecorder.setAudioCodec(recorderParameters.getAudioCodec());
		videoRecorder.setAudioBitrate(64000);	
		// The "ultrafast" encoder preset trades compression for encoding speed, so that frames can
		// keep pace with the preview rate.
		videoRecorder.setVideoOption("preset", "ultrafast");

		// A fresh empty holder and zeroed firstTime and mStartDown mark that no frame or press has
		// happened yet.
		lastSavedframe = new SavedFrames();
		firstTime = 0;
		mStartDown = 0;
	}
	
	/**
	 * Turns a landscape bitmap by 90 degrees; any other bitmap is copied at its own size through
	 * createScaledBitmap.
	 */
	private Bitmap rotateBitMap(Bitmap pBitmap){
		log("rotateBitMap test pBitmap.getHeight()="+pBitmap.getHeight()+" pBitmap.getWidth()="+pBitmap.getWidth());
		int orientation = 0;
		if (pBitmap.getHeight() < pBitmap.getWidth()) {
			if(defaultCameraId==1){
				orientation = 90;					
			}else{
				orientation = 90;
			}
		}
			
    	Bitmap resultBitmap = null;
    	if (orientation != 0 ) {
    		Matrix matrix = new Matrix();
    		matrix.postRotate(orientation);
    		resultBitmap = Bitmap.createBitmap(pBitmap, 0, 0,
					pBitmap.getWidth(), pBitmap.getHeight(),
					matrix, true);
		} else {
			resultBitmap = Bitmap.createScaledBitmap(pBitmap,
					pBitmap.getWidth(), pBitmap.getHeight(), true);
		}
    	
		return resultBitmap;
	}
	
	/**
	 * Writes the bitmap as a quality-100 JPEG to a fixed file in the cache directory, after
	 * turning a landscape bitmap 90 degrees, and returns that file's absolute path. A null or
	 * recycled bitmap gives null; if the file cannot be opened, nothing is written but the path is
	 * still returned.
	 */
	private String saveToCache(Bitmap bitmap) {
		log("saveToCache");
        String path = null;
        if (bitmap != null && !bitmap.isRecycled()) {        
        	int bitMapW = bitmap.getWidth();
    		int bitMapH = bitmap.getHeight();
            if(bitMapW > bitMapH) {
            	
            	Matrix m = new Matrix();
				m.postRotate(90);
				
				bitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(),
						m, true);
            }


            File lCacheFile = new File(getCacheDir(), "Cached2.jpg");

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(lCacheFile);
            } catch (FileNotFoundException e) {
            } finally {
                if (out != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }

            path = lCacheFile.getAbsolutePath();
        }

        return path;
    }
	
	/**
	 * Rotates about the centre. When a new bitmap results, the input is recycled, so callers must
	 * use only the returned bitmap; 0 degrees or null returns the input unchanged.
	 */
	public Bitmap rotate (Bitmap bitmap, int degrees)  {
	    if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
			m.setRotate(degrees, (float) bitmap.getWidth() / 2,
                    (float) bitmap.getHeight() / 2);
			try {
                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(),   m, true);
                if (bitmap != converted) {
					bitmap.recycle();
					bitmap = converted;
                }

			} catch(OutOfMemoryError ex) {
            // 메모리가 부족하면 회전하지 않은 원본을 돌려준다.
			}
		}
	    return bitmap;
	}
	
	/**
	 * Maps the three EXIF rotation tags to degrees; every other tag, including the mirrored ones,
	 * gives 0.
	 */
	public int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	@SuppressLint("NewApi")
	private Camera setCameraDevice_PictureMode() {
		// getNumberOfCameras and getCameraInfo exist only from API 9, hence the version check.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			int numberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == cameraSelection) {
					defaultCameraId = i;
				}
			}
		}
		log("rectrace setCamera_PictureMode 2");
		if(mSurfaceView_PictureMode != null && mSurfaceView_PictureMode.mCamera_PictureMode != null){
			log("rectrace setCamera_PictureMode 3");
			// The old camera is released before opening, since a camera can be held by one client
			// at a time.
			mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();
			mSurfaceView_PictureMode.mCamera_PictureMode.release();
		}
		if (defaultCameraId >= 0) {
			cameraDevice = Camera.open(defaultCameraId);
		} else {
			cameraDevice = Camera.open();
		}
		return cameraDevice;
	}
	/**
	 * Opens the camera and wraps it in a new CameraView_PictureMode; both branches create a fresh
	 * view.
	 */
	private void setCamera_PictureMode() {
		log("rectrace setCamera_PictureMode");
		log("rectrace setCamera_PictureMode defaultCameraId: "+defaultCameraId);

		cameraDevice = setCameraDevice_PictureMode();
		
		log("rectrace setCamera_PictureMode 4");
		if (mSurfaceView_PictureMode == null) {
			log("rectrace setCamera_PictureMode 5");
			mSurfaceView_PictureMode = new CameraView_PictureMode(this, cameraDevice);
		} else {
			log("rectrace setCamera_PictureMode 6");
			mSurfaceView_PictureMode = null;
			mSurfaceView_PictureMode = new CameraView_PictureMode(this, cameraDevice);
		}
	}

	/**
	 * Replaces the preview view and centres it, with margins that keep the preview's aspect ratio.
	 * modX and modY compare screen to preview with the preview turned upright, and the larger one
	 * decides which sides get margins.
	 */
	private void initCameraLayout_PictureMode(){
		log("rectrace setSurfaceView_PictureMode");
		
		if(mFL_Root_CameraView != null && mFL_Root_CameraView.getChildCount() > 0){
			mFL_Root_CameraView.removeAllViews();
		}
		setCamera_PictureMode();
		handleSurfaceChanged_PictureMode();
		log("rectrace test setSurfaceView_PictureMode screenWidth="+screenWidth);
		log("rectrace setSurfaceView_PictureMode screenHeight="+screenHeight);
		log("rectrace setSurfaceView_PictureMode previewHeight="+previewHeight);
		log("rectrace setSurfaceView_PictureMode previewWidth="+previewWidth);
		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		// Example: a 1080 × 2160 screen with a 1920 × 1080 preview gives modX = 1080 / 1080 = 1
		// and modY = 2160 / 1920 = 1.125, so marginY = (2160 − 1920 × 1) / 2 = 120.
		float modX = (float) screenWidth / (float) previewHeight;
		float modY = (float) screenHeight / (float) previewWidth;
		int marginX = 0, marginY = 0;
		if (modX > modY)
			marginX = (int) ((screenWidth - (previewHeight * modY)) / 2f);
		else if (modY > modX)
			marginY = (int) ((screenHeight - (previewWidth * modX)) / 2f);
		layoutParam1.setMargins(marginX, marginY, marginX, marginY);
		mFL_Root_CameraView.addView(mSurfaceView_PictureMode, layoutParam1);
	}
	
	/**
	 * Inflates the layout, caches the containers that later setup adds views to, then makes it the
	 * content view.
	 */
	private void setRootView(){
		log("rectrace setRootView");
		mRL_Root = (RelativeLayout) ((RelativeLayout)((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_recorder_preview, null));  
		mFL_Root_CameraView = (RelativeLayout) mRL_Root.findViewById(R.id.a_recoder_preview_cameraview);
		mSL_Root_Top = (ScalableLayout) mRL_Root.findViewById(R.id.a_recoder_preview_top);
		mSL_Root_Bottom = (ScalableLayout) mRL_Root.findViewById(R.id.a_recoder_preview_bottom);
		focusIcon = (AutofocusCrosshair)mRL_Root.findViewById(R.id.a_recoder_preview_FocusIcon);
		setContentView(mRL_Root);
	}
	
	@Override
	protected void onPause() {
		log("rectrace onPause");
		super.onPause();
		if(Manager_Pref.CZZ_IGAWork_Enable.get()){
			IgawCommon.endSession();
		}
		
		log("camtrace onPause isFinalizing="+isFinalizing);
		// Released and cleared, so onResume knows to create a new lock.
		if(mWakeLock!=null){
			mWakeLock.release();
			mWakeLock = null;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		log("rectrace onStop");
		log("camtrace onStop");
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		log("rectrace onDestroy");
		log("camtrace onDestroy");
			// Cleared first, so the preview callback and the audio loop stop handing data to the
			// recorders before they are released.
			recording = false;
			runAudioThread = false;		
			
			if(cameraView != null){
				cameraView.stopPreview();
				if(cameraDevice != null){
					cameraDevice.release();
				}
				cameraDevice = null;
			}
			if(mediaPlayer != null){
				mediaPlayer.release();
			}
			// Interrupting wakes the audio thread if it is sleeping in its wait loop; the loops
			// themselves end on runAudioThread.
			if(audioThread != null && audioThread.isAlive()){
				audioThread.interrupt();
				audioThread = null;
			}
			// A save in progress releases the recorders itself.
			if (!isRecordingSaved) {
				try{
					// Each recorder is stopped under the lock its feeder uses, so a frame or
					// sample write cannot run during release.
					synchronized (mVideoRecordLock) {
						if (videoRecorder != null) {
							videoRecorder.stop();
							videoRecorder.release();
							videoRecorder = null;
						}
					}
					synchronized (mAudioRecordLock) {
						if (audioRecorder != null) {
							audioRecorder.stop();
							audioRecorder.release();
							audioRecorder = null;
						}
					}
				}catch(FrameRecorder.Exception e) {
					e.printStackTrace();
				}
			}
			// Releases the photo-mode camera as well.
			if(mSurfaceView_PictureMode != null && mSurfaceView_PictureMode.mCamera_PictureMode!=null){
				mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();
				if(cameraDevice != null){
					cameraDevice.release();
				}
				cameraDevice = null;
			}
			// Removes the timer so it cannot run against a destroyed activity.
			mHandler.removeCallbacks(mUpdateTimeTask);
			super.onDestroy();
	}

	/**
	 * Resets both speed flags, which means normal speed.
	 */
	private void initCameraSpeed() {
		log("rectrace initCameraSpeed");
		fast  = false;
		slow  = false;
	}
	
    /**
     * During recording asks first through the dialog; otherwise finishes at once.
     */
    private void backBtnClicked(){
    	log("camtrace backbtn Clicked recording="+recording);
    	if(recording && mReRecordingCheckDialog!=null){
    		mReRecordingCheckDialog.show();
    	}else{
    		finish();
    	}
    }
    
    /**
     * Deletes the whole temp folder, including the session's track files; I/O errors are only
     * printed.
     */
    private void deleteTmpFile() {
    	log("rectrace deleteTmpFile");
    	try {
			FileUtils.deleteDirectory(Util.getTempFolderPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops every media producer before the activity restarts: flags first, then the preview
	 * callback and camera, the audio thread, the recorders and the music player. The recorder
	 * fields stay set.
	 */
	private synchronized void restartInit() {
    	log("rectrace restartInit");
    	recording = false;
		runAudioThread = false;		
		
		if (cameraView != null) {

			cameraView.stopPreview();
			if (mCamera != null) {
				mCamera.setPreviewCallback(null);
			}
			if (cameraDevice != null) {
				cameraDevice.release();
			}
			cameraDevice = null;
		}
		if(audioThread != null && audioThread.isAlive()){
			audioThread.interrupt();
			audioThread = null;
		}
		try{
			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
			}
			if(audioRecorder != null){
				audioRecorder.stop();				
				audioRecorder.release();
			}
			if(mediaPlayer != null){
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		}catch(FrameRecorder.Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 다시 녹화하기
	 * 
	 */
	private void reRecording(){
		// Restarts the screen with its own intent and no transition, giving a fresh session with
		// new recorders and temp files.
		log("rectrace reRecording");
    	restartInit();
    	Intent intent = getIntent();
    	this.finish();

		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Maps the touch rectangle from view pixels into the camera's −1000..1000 area coordinates and
	 * asks for one focus area at full weight. For example, in a 1080 px wide view a left edge of
	 * 480 gives 480 × 2000 / 1080 − 1000 = −112 with integer division. Devices reporting no focus
	 * areas are skipped, and any camera exception is swallowed.
	 */
	private void submitFocusAreaRect(Rect touchRect) {
		log("rectrace submitFocusAreaRect");
		try {
			Camera.Parameters cameraParameters = mCamera.getParameters();
			if (cameraParameters.getMaxNumFocusAreas() == 0) {
				SimpleLog.showD("autoFocus fail");
				return;
			}
			SimpleLog.showD("autoFocus");
			// Cancelling first clears any focus run in progress before the new area is applied.
			mCamera.cancelAutoFocus();
			Rect focusArea = new Rect();
			focusArea.set(touchRect.left * 2000 / cameraView.getWidth() - 1000, touchRect.top * 2000 / cameraView.getHeight() - 1000, touchRect.right * 2000 / cameraView.getWidth() - 1000, touchRect.bottom * 2000 / cameraView.getHeight() - 1000);
			List<String> focusModes = cameraParameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
	
			List<Camera.Area> focusAreas = new ArrayList<>();
			focusAreas.add(new Camera.Area(focusArea, 1000));
			cameraParameters.setFocusAreas(focusAreas);
	
			mCamera.setParameters(cameraParameters);
			mCamera.autoFocus(null);
		} catch (Exception e) {}
	}
	
	/**
	 * Same mapping as submitFocusAreaRect, measured against the photo surface's size and using the
	 * photo camera with continuous picture focus.
	 */
	private void submitFocusAreaRect_PictureMode(Rect touchRect) {
		log("rectrace submitFocusAreaRect_PictureMode");
		try {
			Camera.Parameters cameraParameters = mSurfaceView_PictureMode.mCamera_PictureMode.getParameters();
			if (cameraParameters.getMaxNumFocusAreas() == 0) {
				SimpleLog.showD("autoFocus fail");
				return;
			}
			mSurfaceView_PictureMode.mCamera_PictureMode.cancelAutoFocus();
			Rect focusArea = new Rect();
			focusArea.set(touchRect.left * 2000 / mSurfaceView_PictureMode.getWidth() - 1000, touchRect.top * 2000 / mSurfaceView_PictureMode.getHeight() - 1000, touchRect.right * 2000 / mSurfaceView_PictureMode.getWidth() - 1000, touchRect.bottom * 2000 / mSurfaceView_PictureMode.getHeight() - 1000);
			List<String> focusModes = cameraParameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
	
			List<Camera.Area> focusAreas = new ArrayList<>();
			focusAreas.add(new Camera.Area(focusArea, 1000));
			cameraParameters.setFocusAreas(focusAreas);
	
			mSurfaceView_PictureMode.mCamera_PictureMode.setParameters(cameraParameters);
			mSurfaceView_PictureMode.mCamera_PictureMode.autoFocus(null);
		} catch (Exception e) {}
	}

	/**
	 * Returns the screen to recording: the progress bar shows the recorded length, the waveform
	 * leaves edit mode and the music pauses.
	 */
	private void setRecordMode() {
		log("rectrace setRecordMode");
		progress.setProgress((int)totalTime);
		if(mWaveformView != null)
		mWaveformView.setEditMode(false);
		if(mediaPlayer != null){
			mediaPlayer.pause();
		}
	}

	
	/**
	 * Video-mode counterpart of initCameraLayout_PictureMode: reopens the camera, configures it
	 * through handleSurfaceChanged, then adds cameraView with the same aspect-keeping margins.
	 */
	private void initCameraLayout(){
		log("rectrace initCameraLayout");
		if(mFL_Root_CameraView != null && mFL_Root_CameraView.getChildCount() > 0){
			mFL_Root_CameraView.removeAllViews();
		}
		setCamera();
		handleSurfaceChanged();
		log("camtrace initCameraLayout screenWidth="+screenWidth);
		log("camtrace initCameraLayout screenHeight="+screenHeight);
		log("camtrace initCameraLayout previewHeight="+previewHeight);
		log("camtrace initCameraLayout previewWidth="+previewWidth);
		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		float modX = (float) screenWidth / (float) previewHeight;
		float modY = (float) screenHeight / (float) previewWidth;
		int marginX = 0, marginY = 0;
		if (modX > modY)
			marginX = (int) ((screenWidth - (previewHeight * modY)) / 2f);
		else if (modY > modX)
			marginY = (int) ((screenHeight - (previewWidth * modX)) / 2f);
		log("camtrace initCameraLayout setMargins marginX="+marginX);
		log("camtrace initCameraLayout setMargins marginY="+marginY);
		layoutParam1.setMargins(marginX, marginY, marginX, marginY);
		mFL_Root_CameraView.addView(cameraView, layoutParam1);
	}
	
	/**
	 * Finds the camera facing cameraSelection, stops and releases the previous one and opens the
	 * new camera into a new CameraView, which also sets mCamera and cameraParameters. Any failure
	 * finishes the activity.
	 */
	@SuppressLint("NewApi")
	private void setCamera()
	{
	       log("rectrace setCamera");
        try{
    		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
    			int numberOfCameras = Camera.getNumberOfCameras();
    			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    			for (int i = 0; i < numberOfCameras; i++) {
    				Camera.getCameraInfo(i, cameraInfo);
    				if (cameraInfo.facing == cameraSelection) {
    					defaultCameraId = i;
    				}
    			}
    		}
    		stopPreview();
    		if (mCamera != null) {
    			mCamera.release();
    		}
		if (defaultCameraId >= 0) {
			cameraDevice = Camera.open(defaultCameraId);
		} else {
			cameraDevice = Camera.open();
		}
		cameraView = new CameraView(this, cameraDevice);
        }catch (Exception e) {
        	finish();
		}
	}
	

	@SuppressLint("InlinedApi")
	public void startRecording() {
		try {
			videoRecorder.start();
			audioRecorder.start();
			audioThread.start();
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Opens the preview screen without animation and finishes this one, so back from there does
	 * not return here.
	 */
	private void moveToPreviewActivity() {
		Intent intent = new Intent(this, PreviewNotMixed.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log("rectrace camtrace onActivityResult resultCode="+resultCode+" requestCode="+requestCode);
		
		if(resultCode == RESULT_OK){
			if(requestCode == 1){
				reRecording();
			} else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
				// Resolves the picked content Uri to a file path for loadPhoto.
				final Uri photoUri = data.getData();
				final String mGalleryPhotoPath = MediaUtils.getPath(this, photoUri);
				// Makes loadPhoto use the sampling call that also takes the resource manager.
				mIsGallery = true;
				
	            Handler handler = new Handler();
	            // Same 100 ms deferred start as after a shot; false tells startFilter that the
	            // image did not come from the camera.
	            handler.postDelayed(new Runnable() {
	                @Override
	                public void run() {
	                    log("rectrace photoUri: "+String.valueOf(photoUri));

	                    mPhotoPath = mGalleryPhotoPath;
	                    log("rectrace mPhotoPath: "+mPhotoPath);
	                    for (int idx = 0; idx < PhotoProcessing.FILTERS.length; idx++) {
	                    	log("rectrace idx: "+idx);
	                    	mCurrentSelectedFilterIndex = idx;
	                    	mFilterTasks[idx] = new FilterTask(Recorder.this, false);
	                    	mFilterTasks[idx].execute(mCurrentSelectedFilterIndex);
	                    	log("rectrace mCurrentSelectedFilterIndex: "+mCurrentSelectedFilterIndex);
	                    }
	                }
	            }, 100);

			}
		} 
	}
	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        log("onKeyDown test keyCode="+keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                consumed = true;
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                consumed = true;
                break;

            default:
                consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }
    
	@SuppressLint("Wakelock")
	private void disAppearView(boolean pEnable){
		if(pEnable){
			mIV_RecordBtn.setImageDrawable(new RD_Resource(R.drawable.c1recording_btn_recording_p));
			switchCameraButton.setAlpha(0.3f);
			mIV_SaveBtn.setAlpha(0.3f);
			mIV_ReRecordBtn.setAlpha(0.3f);
		}else{
			mIV_RecordBtn.setImageDrawable(new RD_Resource(R.drawable.c1recording_btn_recording_n));
			switchCameraButton.setAlpha(1.0f);
			if(cameraSelection == 0){
			}
			if(savable){
				mIV_SaveBtn.setAlpha(1.0f);
			}		
			
			mIV_ReRecordBtn.setAlpha(1.0f);
		}
		
	}
	
    @Override
	public boolean onTouch(final View v, final MotionEvent event) {
		log("rectrace onTouch");
    	if(!preHearing){
    		if(!recordFinish){
    			if ( totalTime < recordingTime) {
    				switch (event.getAction()) {
    				case MotionEvent.ACTION_DOWN :
    					if (recording == false) {
    						mIV_ReRecordBtn.setVisibility(View.VISIBLE);
    						mIV_SwitchPictureModeBtn.setVisibility(View.INVISIBLE);
    						this.initiateRecording(true);
    					} else {	
    						// The gap since the last release is added to pausedTime, so
    						// setTotalVideoTime leaves it out.
    						stopPauseTime = System.currentTimeMillis();
    						totalPauseTime = stopPauseTime - startPauseTime;
    						startPauseTime = 0;
    						pausedTime += totalPauseTime;
    					}
    					rec = true;
    					if(mediaPlayer != null){
    						// Seeks the music to the recorded length plus the chosen start; for
    						// example a start of 10,000 ms with 2,967 ms recorded gives 12,967.
    						mediaPlayer.seekTo(((int)totalTime)+audioCursor);
    						// Fast mode plays music in bursts through playMediaTask instead of
    						// continuously.
    						if(fast){
    							mHandler.removeCallbacks(playMediaTask);
    							mHandler.post(playMediaTask);
    						}else{
    							mediaPlayer.start();
    						}
    					}
    					setTotalVideoTime();
    					disAppearView(true);
    					break;
    				case MotionEvent.ACTION_UP :
    					rec = false;
    					mHandler.removeCallbacks(playMediaTask);
    					if(mediaPlayer != null){
    						mediaPlayer.pause();
    					}
    					// Start of the pause that the next press will measure.
    					startPauseTime = System.currentTimeMillis();
    					setTotalVideoTime();
    					disAppearView(false);
    					break;
    				default : 
    					break;
    				}
    			} else {
					mHandler.removeCallbacks(playMediaTask);
    				if(mediaPlayer != null){
    					mediaPlayer.stop();
    				}
    				rec = false;    				
    				this.saveRecording();
    			}
    		}
    		return true;
    	}else{
			return false;
		}
		
	}
      
    
    /**
     * Stops the video-mode preview only if it is running, keeping isPreviewOn in step.
     */
    public void stopPreview() {
        if (isPreviewOn && mCamera != null) {
            isPreviewOn = false;
            mCamera.stopPreview();
        }
    }
    
    /**
     * Configures the video camera: preview size, 30 fps, orientation, JPEG rotation and
     * continuous-video focus, all applied at once by setParameters. The size is the last entry
     * after sorting Util.getResolutionList's result for this screen width. mCamera must be set,
     * since the orientation call uses it unconditionally.
     */
    private void handleSurfaceChanged() {
        List<Camera.Size> resolutionList = null;
        if (mCamera != null) {
             resolutionList = Util.getResolutionList(mCamera, screenWidth);
        }
        if (resolutionList != null && resolutionList.size() > 0) {
            Collections.sort(resolutionList, new Util.ResolutionComparator());
            Camera.Size previewSize = null;
           previewSize = resolutionList.get(resolutionList.size() - 1);
            if(previewSize!=null)
            {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
                log("handleSurfaceChanged set previewWidth: "+previewWidth);
                log("recordtest previewWidth="+previewWidth+" previewHeight="+previewHeight);
                cameraParameters.setPreviewSize(previewWidth, previewHeight);
                // Stored with width and height swapped, because recorded frames are turned
                // upright.
                getResManager().setRecordingWidth(previewHeight);
                getResManager().setRecordingHeigth(previewWidth);
                if (videoRecorder != null) {
                    videoRecorder.setImageWidth(previewHeight);
                    videoRecorder.setImageHeight(previewWidth);
                }
            }
        }

        cameraParameters.setPreviewFrameRate(30);
        // Sized for the rotated frame: width previewHeight, height previewWidth.
        yuvIplImage = IplImage.create(previewHeight, previewWidth, opencv_core.IPL_DEPTH_8U, 2);
        mCamera.setDisplayOrientation(Util.determineDisplayOrientation(Recorder.this, defaultCameraId));
        cameraParameters.setRotation(Util.determineDisplayOrientation(Recorder.this, defaultCameraId));

        List<String> focusModes = cameraParameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        mCamera.setParameters(cameraParameters);
    }
    

	/**
	 * Configures the photo camera like handleSurfaceChanged, and also sets the picture size to the
	 * chosen preview size so shots match the preview. It needs mSurfaceView_PictureMode and its
	 * camera to be set; the null case is only logged.
	 */
	private void handleSurfaceChanged_PictureMode() {
		log("handleSurfaceChanged_PictureMode");
        if (mSurfaceView_PictureMode == null || mSurfaceView_PictureMode.mCamera_PictureMode == null) {
			log("rectrace mSurfaceView_PictureMode.mCamera_PictureMode == null");
		}
        List<Camera.Size> resolutionList = Util.getResolutionList_PictureMode(
        		mSurfaceView_PictureMode.mCamera_PictureMode, screenWidth);
        if (resolutionList != null && resolutionList.size() > 0) {
            Collections.sort(resolutionList, new Util.ResolutionComparator());
            Camera.Size previewSize = null;
           previewSize = resolutionList.get(resolutionList.size() - 1);
            if(previewSize!=null)
            {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
                log("recordtest seted handleSurfaceChanged set previewWidth: "+previewWidth);
                log("recordtest seted handleSurfaceChanged set previewHeight: "+previewHeight);
                getResManager().setRecordingWidth(previewHeight);
                getResManager().setRecordingHeigth(previewWidth);
                
                mCameraParameters_PictureMode.setPreviewSize(previewWidth, previewHeight);
                mCameraParameters_PictureMode.setPictureSize(previewWidth, previewHeight);
            }
        }

        mSurfaceView_PictureMode.mCamera_PictureMode.setDisplayOrientation(Util.determineDisplayOrientation(Recorder.this, defaultCameraId));
        mCameraParameters_PictureMode.setRotation(Util.determineDisplayOrientation(Recorder.this, defaultCameraId));

        List<String> focusModes = mCameraParameters_PictureMode.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        	mCameraParameters_PictureMode.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        mSurfaceView_PictureMode.mCamera_PictureMode.setParameters(mCameraParameters_PictureMode);
    }
    
    @Override
    public void onClick(View v) {
    }
    
    @Override
    public void onBackPressed() {
    	if(recording && mReRecordingCheckDialog!=null){
    		mReRecordingCheckDialog.show();
    	}else{
    		Tool_App.postDelayed(new Runnable(){

				@Override
				public void run() {
					deleteTmpFile();
				}
    			
    		}, 500);
			super.onBackPressed();
    	}
    }
    
    @SuppressWarnings("deprecation")
	public void videoTheEnd(boolean isSuccess) {

        mHandler.removeCallbacks(playMediaTask);
        mHandler.removeCallbacks(mUpdateTimeTask);
        this.releaseResources();
        if (!isSuccess) {
            this.deleteCache();
        }
		finish();
    }
    
    /**
     * Deletes the audio and video temp files if they exist; the combined file is left in place.
     */
    public void deleteCache() {
        if (fileAudioPath != null && fileAudioPath.exists()) {
            fileAudioPath.delete();
        }
        if (fileVideoPath != null && fileVideoPath.exists()) {
            fileVideoPath.delete();
        }
    }

   
    /**
     * Toggles the player on each call: pauses if playing, else seeks to the recorded position and
     * starts; playMediaTask calls it every 10 ms.
     */
    private void fastMediaPlay(){
    	if(mediaPlayer.isPlaying()){
    		mediaPlayer.pause();
    	}else{
    		mediaPlayer.seekTo(((int)totalTime)+audioCursor);
        	mediaPlayer.start();			
		}
    }
    /**
     * Inserts the finished file into the external video table using Util's prepared content values
     * plus the file size, then clears those shared values whether or not the insert worked.
     */
    private void registerVideo(String path) {
        Uri videoTable = Uri.parse("content://media/external/video/media");
        Util.videoContentValues.put(MediaStore.Video.Media.SIZE, new File(path).length());
        try {
            getContentResolver().insert(videoTable, Util.videoContentValues);
        } catch (Throwable th) {
            uriVideoPath = null;
            th.printStackTrace();
        } finally {
            Util.videoContentValues = null;           
        }
    }
    /**
     * Ends the session. Without any press it marks a start only so that videoTheEnd can release
     * everything and delete the temp files. Otherwise it stops the audio loop, stores totalTime in
     * the resource manager and starts AsyncStopRecording once.
     */
    private void saveRecording() {
        if (!isRecordingStarted) {
            this.initiateRecording(false);
        	this.videoTheEnd(false);
        } else {
            runAudioThread = false;	
            if (!this.isRecordingSaved) {
                this.isRecordingSaved = true;
                getResManager().setTotalRecordTime(totalTime);
                new AsyncStopRecording().execute();
            }
        }
    }
    
	/**
	 * Keeps music preview inside the window from audioCursor to audioCursor + recordingTime and
	 * shows the offset. For example, with cursor 10,000 a position of 29,000 is 19,000 ≥ 18,000,
	 * so it seeks back and shows 0; a position of 9,000 is also shown as 0.
	 */
	private synchronized void setPrehearingState(){
		if(mediaPlayer!=null){
			int c = mediaPlayer.getCurrentPosition();
			if(c < audioCursor ){
				c = audioCursor;
			}
			if(c - audioCursor >= recordingTime ){
				mediaPlayer.seekTo(audioCursor);
				c = audioCursor;
			}
			progress.setProgress(c - audioCursor);			
		}
	}
	
	/**
	 * totalTime is the recorded length in ms: time since the first press minus all paused time
	 * and one frame period. Example: press at 0, release at 2,000 and press again at 5,000; at
	 * 6,000 and 30 fps the total is 6,000 − 3,000 − 33 = 2,967. Save is enabled once the total
	 * passes recordingMinimumTime (3,000) and
	 * saving starts once it passes recordingTime (18,000).
	 */
	private synchronized void setTotalVideoTime(){
		if (firstTime > 0) {
			totalTime = System.currentTimeMillis() - firstTime - pausedTime - (long) (1000d/frameRate);
			progress.setProgress((int) totalTime);
			if ( !savable && recordingMinimumTime < totalTime) { 
				savable = true;
				mIV_SaveBtn.setVisibility(View.VISIBLE);
				progress.setProgressDrawable(Tool_App.getMainColor());
				mIV_SaveBtn.setClickable(true);
			}
			if(totalTime > recordingTime){
				rec = false;
				this.saveRecording();
			}
		} else {
			progress.setProgress(0);
		}
	}
	/**
	 * Finalises a recording off the main thread: releases both recorders so their files are
	 * complete, then combines them into the final file. Back on the main thread it registers the
	 * result and opens the preview, or reports failure.
	 */
	public class AsyncStopRecording extends AsyncTask<Void, Void, Void> {
		long start;
		private boolean mIsSucess = true;
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before the work: recordFinish blocks presses, and the timer
			// is stopped so it cannot call saveRecording again.
			isFinalizing = true;
			recordFinish = true;
			runAudioThread = false;			
			mHandler.removeCallbacks(mUpdateTimeTask);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			isFinalizing = false;
			stopPreview();
			log("camtrace recording="+recording);	    		
			log("camtrace videoRecorder="+videoRecorder);	    		
			// Only a session still marked recording is released and combined; clearing recording
			// first stops onPreviewFrame from encoding.
			if (videoRecorder != null && recording) {
				recording = false;		
				// The recorders are stopped before combining, because the combine reads both temp
				// files.
				releaseResources();
				strFinalPath = Util.createFinalPath(tempFolderPath);
			
				log("camtrace strFinalPath="+strFinalPath);	    		
				log("camtrace strVideoPath="+strVideoPath);	    		
				log("camtrace strAudioPath="+strAudioPath);	    		
				// A missing temp file or a failed combine marks the task as failed.
				if(Manager_File.isExist(strVideoPath) && Manager_File.isExist(strAudioPath)){
					int test = Util.combineVideoAndAudio(Recorder.this, strVideoPath, strAudioPath, strFinalPath);
					log("camtrace combineVideoAndAudio after test="+ test);
					if (test != 0) mIsSucess = false;
				}else{
					mIsSucess = false;
				}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			videoRecorder = null;			
			log("camtrace onPostExecute registerVideo before strFinalPath="+strFinalPath);	    		
			if(mIsSucess){
				// On success the temp and final paths go to the shared resource manager for the
				// next screens.
				registerVideo(strFinalPath);
				log("camtrace onPostExecute strFinalPath="+strFinalPath);	    		
				resManager.setOriginalVideoPath(strVideoPath);
				resManager.setAudioARPath(strAudioPath);
				resManager.setVoiceVideoPath(strFinalPath);
				resManager.setUploadVideoPath(strFinalPath);
				log("camtrace start preview class");	    		
				moveToPreviewActivity();
			}else{
				Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());
				finish();
			}
		}
	}
    
	/**
	 * Stops and releases both recorders and the music player and drops the frame buffers. Setting
	 * isRecordingSaved keeps onDestroy from stopping them again, and nulling yuvIplImage and
	 * lastSavedframe makes onPreviewFrame skip both encoding and storing.
	 */
	private void releaseResources() {
		stopPreview();
		isRecordingSaved = true;
		try{

			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
			}
			if(audioRecorder != null){
				audioRecorder.stop();				
				audioRecorder.release();
			}
			if(mediaPlayer != null){
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		}catch(FrameRecorder.Exception e) {
			e.printStackTrace();
		}
		yuvIplImage = null;
		videoRecorder = null;
		audioRecorder = null;
		lastSavedframe = null;
	}
	
	
	
	/**
	 * Starts a session: firstTime becomes now and the pause totals are reset. The 1 ms timer is
	 * posted after removing any earlier copy, so just one runs.
	 */
	private void initiateRecording(boolean isActionDown) {
		log("rectrace initiateRecording");
		isRecordingStarted = true;
		firstTime = System.currentTimeMillis();
		recording = true;
		totalPauseTime = 0;
		pausedTime = 0;
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, 1);
	}

	/**
	 * Reads mono 16-bit microphone audio on its own thread and writes it to audioRecorder, keeping
	 * a sample count that drives the shared audio timestamp.
	 */
	class AudioRecordRunnable implements Runnable {       
        final AudioRecord audioRecord;              
        public volatile boolean isInitialized;              
        private int mCount = 0;
        int bufferSize;              
        short[] audioData;              
        int bufferReadResult;               
        private AudioRecordRunnable() {       
            // The AudioRecord buffer is the platform minimum for this rate; audioData holds that
            // many samples.
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);       
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,AudioFormat.CHANNEL_IN_MONO,                AudioFormat.ENCODING_PCM_16BIT, bufferSize);       
            audioData = new short[bufferSize];       
        }                    
        private void record(ShortBuffer shortBuffer) {
			try {
        			synchronized (mAudioRecordLock) {							
		                        if (audioRecorder != null){
		                        	// mCount counts every sample handed to the recorder, so at
		                        	// 44,100 Hz one second of audio adds 44,100; updateTimestamp
		                        	// turns it into time.
		                        	mCount += shortBuffer.limit();
		                            audioRecorder.recordSamples(shortBuffer);
		                        }
                        	}

			} catch (FrameRecorder.Exception localException) {
				log("camtrace AudioRecordRunnable record in localException="+localException);
			}                    
		}
        /**
         * Updates only when the derived value changes, so mAudioTimeRecorded marks when the newest
         * audio time began; onPreviewFrame measures from that moment.
         */
        private void updateTimestamp() {
			if (audioRecorder != null) {
				int i  = Util.getTimeStampInNsFromSampleCounted(mCount);
				if(mAudioTimestamp != i ){
					mAudioTimestamp = i;
	                mAudioTimeRecorded = System.nanoTime();
				}
			}
		}              
        @Override
        public void run() {       
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);       
            isInitialized = false;       
            if (audioRecord != null) {       
                // Polls every 100 ms until the AudioRecord is initialised or the session ends,
                // because startRecording() throws on an uninitialised instance.
                while (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED && runAudioThread) {       
                    try {       
                        Thread.sleep(100);       
                    } catch (InterruptedException localInterruptedException) {
                		log("camtrace audio thread e="+localInterruptedException.getMessage());
                    } catch (Exception e) {
                		log("camtrace audio thread Exception e="+e.getMessage());
                    }       
                }       
                if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    audioRecord.release();
                    return;
                }
                isInitialized = true;       
                audioRecord.startRecording();       
                // Runs while the session is live or video is ahead of audio, and stops once audio
                // reaches recordingTime × 1000, that is 18,000,000 for the 18,000 ms limit.
                while ((runAudioThread  || mVideoTimestamp > mAudioTimestamp )
                		&& mAudioTimestamp  < recordingTime * 1000) {
                    updateTimestamp();       
                    bufferReadResult = audioRecord.read(audioData, 0, audioData.length);       
                    if (bufferReadResult > 0) {       
                        // Samples are kept while the button is held, or while video is still ahead
                        // so audio can catch up. Others are read and dropped, which keeps the
                        // microphone buffer drained during pauses.
                        if ( (recording && rec) || mVideoTimestamp > mAudioTimestamp) {                 
                            record(ShortBuffer.wrap(audioData, 0, bufferReadResult));       
                        }       
                    }       
                }       
                // stop and release end the microphone session once the loop exits.
                audioRecord.stop();
                audioRecord.release();
            }       
        }
    }        
    
	/**
	 * Turns a semi-planar YUV 4:2:0 frame (a full luma plane, then interleaved chroma at half
	 * resolution) a quarter turn clockwise; the result is previewHeight wide and previewWidth
	 * tall. The buffer is width × height × 3/2 bytes, for example 777,600 for 960 × 540.
	 */
	private byte[] rotateYUV420Degree90(byte[] data, int previewHeight,
			int previewWidth) {
		byte[] yuv = new byte[previewWidth * previewHeight * 3/2];
		// Rotate the Y luma
		int i = 0;
		// Each source column, read from the bottom row to the top, becomes one output row.
		for (int x = 0; x < previewWidth; x++) {
			for (int y = previewHeight - 1; y >= 0; y--) {
				yuv[i] = data[y * previewWidth + x];
				i++;
			}
		}
		// Rotate the U and V color components
		i =  previewHeight * previewWidth * 3/2 - 1;
		for (int x = previewWidth - 1; x > 0; x = x - 2) {
			for (int y = 0; y < previewHeight/2; y++) {
				yuv[i] = data[(previewHeight * previewWidth) + (y * previewWidth)
						+ x]; // Cb (U)
				i--;
				yuv[i] = data[(previewHeight * previewWidth) + (y * previewWidth)
						+ (x - 1)]; // Cr (V)
				i--;
			}
		}
		return yuv;
	}
	
	/**
	 * Half-turns the frame: luma bytes are reversed, and chroma is reversed in two-byte pairs.
	 */
	private static byte[] rotateYUV420Degree180(byte[] data,int previewHeight,int previewWidth) {
		byte[] yuv = new byte[previewWidth*previewHeight*3/2];
		int count = 0;

		for (int i = previewWidth*previewHeight - 1; i >= 0; i--) {
		yuv[count] = data[i];
		count++;
		}

		for (int i = previewWidth*previewHeight*3/2 - 1; i >= previewWidth*previewHeight; i -= 2) {
		// data[i − 1] goes first, so each pair keeps its byte order and U and V stay in place
		// within it.
		yuv[count++] = data[i-1];
		yuv[count++] = data[i];
		}

		return yuv;
		}
	
	/**
	 * Transposes the frame, each source column becoming an output row read top to bottom with
	 * chroma pairs moved as units, then half-turns the result through rotateYUV420Degree180.
	 * onPreviewFrame uses it for frames whose stored facing is not 0.
	 */
	public static byte[] rotateYUV420Degree270(byte[] data, int previewHeight, int previewWidth) {
		byte[] yuv = new byte[previewWidth*previewHeight*3/2];
		int nWidth = 0, nHeight = 0;
		int wh = 0;
		int uvHeight = 0;
		// nWidth and nHeight are 0, so for any non-zero size this sets wh to the luma size and
		// uvHeight to half the height.
		if (previewWidth != nWidth || previewHeight != nHeight) {
			wh = previewWidth * previewHeight;
			uvHeight = previewHeight >> 1; // uvHeight = height / 2
		}

		int k = 0;
		for (int i = 0; i < previewWidth; i++) {
			int nPos = 0;
			for (int j = 0; j < previewHeight; j++) {
				yuv[k] = data[nPos + i];
				k++;
				nPos += previewWidth;
			}
		}
		for (int i = 0; i < previewWidth; i += 2) {
			int nPos = wh;
			for (int j = 0; j < uvHeight; j++) {
				yuv[k] = data[nPos + i];
				yuv[k + 1] = data[nPos + i + 1];
				k += 2;
				nPos += previewWidth;
			}
		}
		return rotateYUV420Degree180(yuv, previewHeight, previewWidth);
	}

    /**
     * Video-mode preview surface: it becomes the camera's display and preview callback,
     * reconfigures the camera on each surface change and turns preview frames into encoded video.
     */
    class CameraView extends SurfaceView implements SurfaceHolder.Callback, PreviewCallback {

        private SurfaceHolder mHolder;

        @SuppressWarnings("deprecation")
		public CameraView(Context context, Camera camera) {
            // Sets the activity's mCamera and cameraParameters, which handleSurfaceChanged and the
            // focus code then use.
            super(context);
          mCamera = camera;
          cameraParameters = mCamera.getParameters();
          mHolder = getHolder();
          mHolder.addCallback(CameraView.this);
          mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
          mCamera.setPreviewCallback(CameraView.this);
        }
        

        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // The display is attached while the preview is stopped.
                stopPreview();
                mCamera.setPreviewDisplay(holder);
            } catch (IOException exception) {
                mCamera.release();
                mCamera = null;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        	log("rectrace surfaceChanged");
        	log("rectrace CameraView surfaceChanged width : "+width);
        	log("rectrace CameraView surfaceChanged height : "+height);
            if (isPreviewOn) {
                mCamera.stopPreview();
            }

            // The preview size and parameters are changed only while the preview is stopped, then
            // the preview restarts.
            handleSurfaceChanged();

           startPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            try {
                // Unhooks the preview callback so no frame arrives for a released camera.
                mHolder.addCallback(null);
                mCamera.setPreviewCallback(null);
            } catch (RuntimeException e) {
                // The camera has probably just been released, ignore.
            }
        }

        /**
         * Starts the preview once; a start failure shows a toast instead of throwing.
         */
        public void startPreview() {
    		log("camtrace startPreview isPreviewOn="+isPreviewOn);
    		log("camtrace startPreview mCamera="+mCamera);
            if (!isPreviewOn && mCamera != null) {
                isPreviewOn = true;
                try {
                    mCamera.startPreview();
                } catch (RuntimeException e) {
                    Tool_App.toast(LSAT.Error.CannotAccessCamera.get());
                }
            }

        }

        public void stopPreview() {
            if (isPreviewOn && mCamera != null) {
                isPreviewOn = false;
                mCamera.stopPreview();
            }

        }

        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
        	
        	long frameTimeStamp = 0L;
    		// Chooses the timestamp in microseconds. Before any audio it is the wall time since
    		// the first press; if the audio time has not moved, it is the audio time plus one
    		// frame; otherwise it is the audio time plus the time since it last moved. For
    		// example, audio at 1,000,000 updated 20 ms ago gives 1,020,000.
    		if (mAudioTimestamp == 0L && firstTime > 0L) {
    			frameTimeStamp = 1000L * (System.currentTimeMillis() - firstTime);
    		}else if (mLastAudioTimestamp == mAudioTimestamp) {
    			frameTimeStamp = mAudioTimestamp + frameTime;
    		}else{
    			long lMicrosSinceAudio = (System.nanoTime() - mAudioTimeRecorded) / 1000L;
    			frameTimeStamp = lMicrosSinceAudio + mAudioTimestamp;
    			mLastAudioTimestamp = mAudioTimestamp;
    		}	 
    		
            // Held while the frame is encoded and stored, so onDestroy cannot release the video
            // recorder mid-record.
            synchronized (mVideoRecordLock) {

                if (recording && rec) {
                    if (lastSavedframe != null && lastSavedframe.getFrameBytesData() != null&& yuvIplImage != null) {
                		// On the first encoded frame of the session a thumbnail JPEG is saved,
                		// turned 90 degrees for facing 0 and 270 otherwise.
                		if (mStartDown == 0L) {
                    		mStartDown = lastSavedframe.getTimeStamp();
                        	if(lastSavedframe.direction == 0){
                        		saveJpg(data,90);
                        	}else{
                        		saveJpg(data,270);
                        	}
    					}
                		if(firstTime == 0){
                			firstTime = lastSavedframe.getTimeStamp();
                        	if(lastSavedframe.direction == 0){
                        		saveJpg(data,90);
                        	}else{
                        		saveJpg(data,270);
                        	}
                		}
                		// The audio loop compares against mVideoTimestamp to keep recording until
                		// audio catches up.
                		mVideoTimestamp += frameTime;

    					if (lastSavedframe.getTimeStamp() > mVideoTimestamp) {
    						mVideoTimestamp = lastSavedframe.getTimeStamp();
    					}
    					// The frame is stamped with the stored frame's speed-scaled time, not with
    					// mVideoTimestamp.
    					videoRecorder.setTimestamp(lastSavedframe.getTimeStamp());
                        if (lastSavedframe.direction == 0) {
                            // Fills yuvIplImage with the rotated stored frame; facing 0 uses the
                            // 90 degree path and other facings the 270 path.
                            yuvIplImage.getByteBuffer().put(rotateYUV420Degree90(lastSavedframe.frameBytesData, lastSavedframe.height, lastSavedframe.width));
                        } else {
                            yuvIplImage.getByteBuffer().put(rotateYUV420Degree270(lastSavedframe.frameBytesData, lastSavedframe.height, lastSavedframe.width));
                       }
                        try {
                        	if(videoRecorder==null){
                        		log("rectrace videoRecorder == null");
                        	}
                        	if(yuvIplImage == null){
                        		log("rectrace yuvIplImage == null");
                        	}
                            // Converts the IplImage to a Frame for FFmpegFrameRecorder.record.
                            OpenCVFrameConverter<IplImage> converter = new OpenCVFrameConverter.ToIplImage();
                            videoRecorder.record((converter.convert(yuvIplImage)));
                        } catch (FrameRecorder.Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Advances the stamped clock by the wall interval since the previous frame,
                // divided by 4 in fast mode or multiplied by 4 in slow mode; with frames 33,333 µs
                // apart, fast adds 8,333 and slow 133,332. This runs for every frame, whether the
                // button is held or not.
                if (fast) {
    				if (recordTimeStamp == 0) {
    					recordTimeStamp = frameTimeStamp;
    				}else{
    					recordTimeStamp += (frameTimeStamp - lastRecordTime)/4;
    				}
    			}else if(slow){
    				if (recordTimeStamp == 0) {
    					recordTimeStamp = frameTimeStamp;
    				}else{
    					recordTimeStamp += (frameTimeStamp - lastRecordTime)*4;				
    				}
    			}else{
    				if (recordTimeStamp == 0) {
    					recordTimeStamp = frameTimeStamp;
    				}else{
    					recordTimeStamp += (frameTimeStamp - lastRecordTime);				
    				}
    			}
                
    	    	// Keeps a reference to this frame's data array, together with its time, facing and
    	    	// size, for the next callback.
    	    	if(lastSavedframe != null){
    	    		lastRecordTime = frameTimeStamp;
    				lastSavedframe.timeStamp = recordTimeStamp;
    				lastSavedframe.frameBytesData = data;
    				lastSavedframe.direction = cameraSelection;
    		        lastSavedframe.width = previewWidth;
    		        lastSavedframe.height = previewHeight;
    	    	}
            }

        }
    }
    
    /**
     * Photo-mode preview surface that owns mCamera_PictureMode: it attaches the display,
     * reconfigures on a size change and releases the camera when the surface goes away.
     */
    public class CameraView_PictureMode extends SurfaceView implements SurfaceHolder.Callback {
    	public Camera mCamera_PictureMode= null;
    	SurfaceHolder mHolder_PictureMode = null;
    	
    	public CameraView_PictureMode(Context context, Camera camera ){
    		super(context);
    		log("rectrace CameraView_PictureMode CameraView_PictureMode");
			mCamera_PictureMode = camera;
			log("rectrace CameraView_PictureMode CameraView_PictureMode: "+mCamera_PictureMode);
			
			log("rectrace CameraView_PictureMode CameraView_PictureMode getParameters: "+mCamera_PictureMode.getParameters());
			// Stores the camera's parameters into the activity field that
			// handleSurfaceChanged_PictureMode edits.
			mCameraParameters_PictureMode = mCamera_PictureMode.getParameters();
			init();
		}
    	
		public CameraView_PictureMode(Context context, AttributeSet attr) {
			super(context, attr);
			log("rectrace CameraView_PictureMode CameraView_PictureMode");
			init();
		}

		public void init() {
			log("rectrace CameraView_PictureMode init");
			mHolder_PictureMode = getHolder();
			mHolder_PictureMode.addCallback(this);
			mHolder_PictureMode.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		public void surfaceCreated(SurfaceHolder holder) {
			log("rectrace CameraView_PictureMode surfaceCreated");
			try {
				// The layout constructor leaves the camera null, so it is opened here when the
				// surface appears.
				if(mCamera_PictureMode==null){
					mCamera_PictureMode = setCameraDevice_PictureMode();
				}
				mCamera_PictureMode.setPreviewDisplay(holder);
			} catch (IOException exception) {
				mCamera_PictureMode.release();
				mCamera_PictureMode = null;
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
			log("rectrace CameraView_PictureMode surfaceChanged PICTUREMODE");
			if(mCamera_PictureMode != null){
				mCamera_PictureMode.stopPreview();
				// Reconfigures between stop and start, since preview size changes need a stopped
				// preview.
				handleSurfaceChanged_PictureMode();
				mCamera_PictureMode.startPreview();
			}
		}
		
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			log("rectrace CameraView_PictureMode surfaceDestroyed");
			if (mCamera_PictureMode != null) {
				mCamera_PictureMode.stopPreview();
				// Released and cleared here, so a later surfaceCreated opens the camera again.
				mCamera_PictureMode.release();
				mCamera_PictureMode = null;
			}
		}
    }

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		log("SwitchCamera onCheckedChanged");
		if(v.getId() == R.id.a_recoder_preview_SwitchCamera){
			cameraSelection = isChecked ? Camera.CameraInfo.CAMERA_FACING_FRONT:Camera.CameraInfo.CAMERA_FACING_BACK;
			log("SwitchCamera onCheckedChanged cameraSelection: "+cameraSelection);
			if(Manager_Pref.C2_Recorder_RecMode.get())initCameraLayout();
			else initCameraLayout_PictureMode();
		}
	}

	
	@Override
	public void waveformTouchStart(float x) {
		mTouchDragging = true;
		mTouchStart = x;
		mTouchInitialOffset = mOffset;
		mFlingVelocity = 0;
		mMaxPos = mWidth * 2;
		mOffset = mTouchInitialOffset;
	}
    /**
     * Clamps to 0..mMaxPos; for example with mWidth 500, mMaxPos is 1000, so 1200 becomes 1000 and
     * −5 becomes 0.
     */
    private int trap(int pos) {
        if (pos < 0)
            return 0;
        if (pos > mMaxPos)
            return mMaxPos;
        return pos;
    }
    /**
     * While not dragging, either runs a fling or eases the offset toward mOffsetGoal, then pushes
     * the offset to the waveform and redraws.
     */
    private synchronized void updateDisplay() {
        if (!mTouchDragging) {
            if(mFlingVelocity != 0) {
                // The fling moves by velocity / 30 per call and loses 80 each call until it is
                // within ±80, then stops; the offset is kept between 0 and mMaxPos − mWidth / 2.
                int offsetDelta = mFlingVelocity / 30;
                if (mFlingVelocity > 80) {
                    mFlingVelocity -= 80;
                } else if (mFlingVelocity < -80) {
                    mFlingVelocity += 80;
                } else {
                    mFlingVelocity = 0;
                }

                mOffset += offsetDelta;
                if (mOffset + mWidth / 2 > mMaxPos) {
                    mOffset = mMaxPos - mWidth / 2;
                    mFlingVelocity = 0;
                }
                if (mOffset < 0) {
                    mOffset = 0;
                    mFlingVelocity = 0;
                }
                mOffsetGoal = mOffset;
            } else {
                int offsetDelta;

                // Eases by a tenth of the gap, but at least one pixel: toward a goal of 200, an
                // offset of 100 moves 10 and an offset of 195 moves 1.
                offsetDelta = mOffsetGoal - mOffset;
                if (offsetDelta > 10) {
	                offsetDelta = offsetDelta / 10;
                } else if (offsetDelta > 0) {
	                offsetDelta = 1;
                } else if (offsetDelta < -10) {
	                offsetDelta = offsetDelta / 10;
                } else if (offsetDelta < 0) {
	                offsetDelta = -1;
                } else {
	                offsetDelta = 0;
                }
                mOffset += offsetDelta;
            }
        }
        mWaveformView.setParameters(mOffset);
        mWaveformView.invalidate();
    }
	@Override
	public void waveformTouchMove(float x) {
		// Dragging left increases the offset: start x 300, current x 250 and initial offset 100
		// give 150, which trap then clamps.
		mOffset = trap((int)(mTouchInitialOffset + (mTouchStart - x)));
		updateDisplay();
	}
	
	@Override
	public void waveformTouchEnd() {
		// Ends the drag, parks the goal at the current offset and updates the music start point.
		mTouchDragging = false;
		mOffsetGoal = mOffset;

		setAudioCursor();
	}

	public void setAudioCursor() {
		// Converts the waveform offset from pixels to ms as the music start, which onTouch adds to
		// totalTime when seeking on press; during music preview the player jumps there at once.
		audioCursor = mWaveformView.pixelsToMillisecs(mWaveformView.getOffset());
		if (preHearing) {
			mediaPlayer.seekTo(audioCursor);
		}
	}
	   @Override
	    public void waveformFling(float vx) {
	        // 아무것도 안함
	    }

	@Override
	public void waveformDraw() {
        // Caches the view's measured width, used as the base of the drag clamp.
        mWidth = mWaveformView.getMeasuredWidth();

	}
	
	/**
	 * Makes the session thumbnail from a raw preview frame (the byte array parameter, not the
	 * IplImage field). It writes a quality-50 JPEG to a time-named temp file, decodes it, crops a
	 * top-left square of the shorter side, rotates it by angle and rewrites the file at quality
	 * 100. The path then goes to resManager.thumb; for example, a 1280 × 720 frame gives a 720 ×
	 * 720 square. Failures are only printed.
	 */
	public void saveJpg(byte[] yuvIplImage,int angle) {
		try {
			File dir = Manager_File.getDir_TempDir();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File cut = new File(dir, System.currentTimeMillis() + ".jpg");
			if (!cut.exists()) {
				try {
					cut.createNewFile();
				} catch (IOException e) {
					log("camtrace saveJpg createNewFile err="+e.getMessage());	
					e.printStackTrace();
				}
			}			
			// The YuvImage uses previewWidth and previewHeight, so the frame must match the
			// current preview size.
			YuvImage image = new YuvImage(yuvIplImage,
					cameraParameters.getPreviewFormat(), previewWidth,
					previewHeight, null);
			FileOutputStream filecon;			
				filecon = new FileOutputStream(cut);
				image.compressToJpeg(new Rect(0, 0, image.getWidth(),
						image.getHeight()), 50, filecon);
				filecon.close();		
			
			byte[] pictureBytes = null;
			
			pictureBytes = FileUtils.readFileToByteArray(cut);

			Bitmap thePicture = BitmapFactory.decodeByteArray(pictureBytes, 0,
					pictureBytes.length);
			
			Matrix m = new Matrix();
			m.postRotate(angle);
			if (thePicture.getWidth() < thePicture.getHeight()) {						
				thePicture = Bitmap.createBitmap(thePicture, 0, 0,
						thePicture.getWidth(), thePicture.getWidth(),
						m, true);
			} else {		
			thePicture = Bitmap.createBitmap(thePicture, 0, 0,
						 thePicture.getHeight(), thePicture.getHeight(),
						 m, true);
			}
			
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			thePicture.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			pictureBytes=bos.toByteArray();
			
			
			FileOutputStream fs=new FileOutputStream(cut);
			fs.write(pictureBytes);
			fs.close();
			
			resManager.thumb = cut.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Shows the base activity's loading indicator while filters run; hideProgressDialog removes
	 * it.
	 */
	private void showFilterProgressDialog() {
        showLoading();
  }

	@SuppressWarnings("deprecation")
	private void hideProgressDialog() {
        removeLoading();
	}
	
	/**
	 * Opens the filter screen with the photo path, the camera flag and the preview and screen
	 * sizes; the filtered bitmaps go through resManager.mBitmaps rather than the intent.
	 */
	private void startFilter(boolean pIsCameraImage) {
        log("rectrace startFilter");
		Intent intent = new Intent(this, AFilter.class);
		intent.putExtra("FRAG_FILTER_IMAGE_INDEX", pIsCameraImage);

		intent.putExtra("FRAG_FILTER_IMAGE_PATH", mPhotoPath);
        resManager.mBitmaps = mBitmaps;
        intent.putExtra("FRAG_FILTER_IMAGE_SIZE_previewWidth", previewWidth);
        intent.putExtra("FRAG_FILTER_IMAGE_SIZE_previewHeight", previewHeight);
        intent.putExtra("FRAG_FILTER_IMAGE_SIZE_screenWidth", screenWidth);
        intent.putExtra("FRAG_FILTER_IMAGE_SIZE_screenHeight", screenHeight);
        startActivity(intent);
    }
	
    /**
     * Loads the photo into one slot of mBitmaps and applies that slot's filter. It holds the
     * activity through a WeakReference, so a finished activity is not kept alive, and a task whose
     * activity is gone does nothing.
     */
    private static class FilterTask extends AsyncTask<Integer, Void, Bitmap> {
    	
        WeakReference<Recorder> mActivityRef;
        private int mPosition;
        boolean mIsCameraImage = false;

        public FilterTask(Recorder activity,boolean pIsCameraImage) {
            log("recordtest FilterTask mIsCameraImage="+mIsCameraImage);
            this.mActivityRef = new WeakReference<Recorder>(activity);
            mIsCameraImage = pIsCameraImage;
        }

        public void reattachActivity(Recorder activity) {
        	log("reattachActivity");
            this.mActivityRef = new WeakReference<Recorder>(activity);
            // Shows the progress indicator again on the new activity if this task is still
            // running.
            if (getStatus().equals(Status.RUNNING)) {
                activity.showFilterProgressDialog();
            }
        }

        private Recorder getActivity() {
        	log("getActivity");
            return mActivityRef == null ? null : mActivityRef.get();
        }

        @Override
        protected void onPreExecute() {
            Recorder activity = getActivity();
            if (activity != null) {
                activity.showFilterProgressDialog();
            }
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            Bitmap resultBitmap = null;
            Recorder activity = getActivity();
            if (activity != null) {
                log("======================================  rectrace START  ================================================");
                int position = params[0];
                this.mPosition = position;
                // Each task loads its own copy of the photo into its own slot, so the filters
                // never share a bitmap.
                activity.loadPhoto(activity.mPhotoPath,mPosition);
                log("rectrace doInBackground mPosition: "+mPosition);
                resultBitmap = PhotoProcessing.filterPhoto(activity.mBitmaps[mPosition], mPosition);
            }
            return resultBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            Recorder activity = getActivity();
            boolean isComplete = true;
            if (activity != null) {
            	// The filtered bitmap replaces the loaded copy in the slot.
            	activity.mBitmaps[mPosition] = result;
            	log("########################## asynctask test rectrace mBitmaps [ "+mPosition+" ] " + String.valueOf(activity.mBitmaps[mPosition]));
            	log("asynctask test startFilter before mPosition="+mPosition);
            	log("asynctask test startFilter before pos="+mPosition+" isComplete="+isComplete);
                // AsyncTask.execute runs tasks one after another in submission order on API 11 and
                // later, so slot 8, the last of the nine, posts last. It then re-enables the
                // shutter, hides the indicator and opens the filter screen.
                if (mPosition == 8) {
                	activity.inProgress = false;
                	activity.hideProgressDialog();
                	activity.startFilter(mIsCameraImage);
                }
            }
            
        }
    }

	/**
	 * Recycles the slot's previous bitmap and loads the photo down-sampled to about the screen
	 * size, using the variant that also takes the resource manager for gallery images. It then
	 * makes the bitmap mutable and turns it upright by its EXIF angle.
	 */
	private void loadPhoto(String path,int pPosition) {
		log("recordtest loadPhoto mIsGallery="+mIsGallery);
		final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (mBitmaps[pPosition] != null) {
        	mBitmaps[pPosition].recycle();
        }
        if(mIsGallery){
        	mBitmaps[pPosition] = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels, true, getResManager());
        }else{
        	mBitmaps[pPosition] = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        
        if (mBitmaps[pPosition] != null && !mBitmaps[pPosition].isMutable()) {
        	mBitmaps[pPosition] = PhotoProcessing.makeBitmapMutable(mBitmaps[pPosition]);
        }
        int angle = MediaUtils.getExifOrientation(path);
        log("rectrace angle: "+angle);
        mBitmaps[pPosition] = PhotoProcessing.rotate(mBitmaps[pPosition], angle);
    }

}

/*
 * Records a short portrait video against a chosen song, or takes a photo, and then hands the
 * result to the next screen. A song comes from a picker fragment or from ResourceManager and is
 * downloaded. It is drawn as a waveform whose scroll offset sets the start point, and it plays
 * while the record button is held. Camera preview frames are rotated and written by an FFmpeg
 * recorder, with pause time taken out of their timestamps. On save, a background task cuts the
 * song span that matches the recorded length, interleaves it with the temporary video into a final
 * file, registers it and opens the preview screen. Photo mode uses a second camera surface and
 * runs one filter task per filter before opening the filter screen.
 */
package kr.co.lorbemex.recorder;

import android.app.Activity;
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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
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
import kr.co.lorbemex.json.Music;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Corner;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.MLProgressBar;
import kr.co.lorbemex.util.SimpleLog;

import org.apache.commons.io.FileUtils;
import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.opencv_core.IplImage;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;

/**
 * onTouch serves only the record button and onCheckedChanged only the camera switch. The waveform
 * callbacks move the song start point, which later drives both playback seeks and the audio trim.
 */
public class RecorderMV extends BaseActivity implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, WaveformView.WaveformListener {

	/**
	 * Every message goes to JMLog at error level with a fixed prefix, so any debug line shows up
	 * whatever the log filter is.
	 */
	static void log(String pLog) {
		JMLog.e("RecorderMV] " + pLog);
	}

	public static int CAMERA_FACING_INFO = 0;

	// Constants
	private static final String CLASS_LABEL = "RecordActivity";

	/**
	 * Used both for the downloaded song file and for the trimmed song written when saving, so both
	 * files carry this extension.
	 */
	private static final String MUSIC_EXT = ".aac";
	private static final int RECORDING_WIDTH = 960;
	private static final int RECORDING_HEIGHT = 540;

	private File mFile;

	private boolean inProgress;

	private volatile long mAudioTimeRecorded;

	private ImageView mIV_RecordBtn;

	// recording menu object
	private ImageView mIV_SaveBtn;

	private TextView mTV_Slow;

	private TextView mTV_Normal;

	private TextView mTV_Fast;

	private RelativeLayout mFL_Root_CameraView;

	private ImageView mIV_ReRecordBtn;

	private ImageView mIV_SwitchRecModeBtn;

	private ImageView mIV_SwitchPictureModeBtn;

	private ImageView mIV_CameraBtn;

	private ImageView mIV_Gallery_PictureMode;

	private ImageView mIV_PicModeMusicThumb;

	private DialogPlus mReRecordingCheckDialog;

	private Holder mHolder;

	/**
	 * Screen density from the display metrics, passed to the waveform when it computes its bar
	 * heights.
	 */
	private float mDensity;

	/**
	 * Measured waveform width in pixels, refreshed on every waveform draw; the furthest scroll
	 * position is twice this value.
	 */
	private int mWidth;

	/**
	 * True between waveformTouchStart and waveformTouchEnd; while it is set, updateDisplay applies
	 * no easing or fling movement.
	 */
	private boolean mTouchDragging;

	/**
	 * Finger x position at touch start; the drag distance is measured from here.
	 */
	private float mTouchStart;

	/**
	 * Scroll offset at touch start, so a drag moves relative to where the waveform already was.
	 */
	private int mTouchInitialOffset;

	/**
	 * Fling speed in pixels per second; updateDisplay cuts it by 80 on each call until it reaches
	 * zero.
	 */
	private int mFlingVelocity;

	private WaveformView mWaveformView;

	/**
	 * Current waveform scroll offset in pixels, kept within 0 and mMaxPos by trap during drags.
	 */
	private int mOffset = 0;

	/**
	 * Offset that updateDisplay eases toward when no fling is active.
	 */
	private int mOffsetGoal;

	private ImageView mIV_selectedMusic;

	private RelativeLayout mRL_Root;

	private RelativeLayout mRL_SpeedArea;

	private ScalableLayout mSL_Root_Top;

	private ScalableLayout mSL_Root_Bottom;

	private ScalableLayout mSL_Main;

	private ScalableLayout mSL_Top_PictureMode;

	private ScalableLayout mSL_Bottom_PictureMode;

	private ScalableLayout mSL_Bottom_PictureMode_Thumb;

	private ScalableLayout mSL_Top_RecMode;

	private ScalableLayout mSL_Bottom_RecMode;

	FPickASongR fSongR;

	AQuery aQuery;

	Animation animation;

	private ImageView imageview;

	MediaPlayer mediaPlayer;

	File music;

	View previewPH;

	// Soundfile Member
	private CheapSoundFile mSoundFile;

	/**
	 * Upper bound for the scroll offset, set to twice the waveform width at each touch start.
	 */
	private int mMaxPos;

	/**
	 * Returned to the sound-file loader on every progress report.
	 */
	private boolean mLoadingKeepGoing;

	private long mLoadingLastUpdateTime;

	private ProgressDialog mProgressDialog;

	/**
	 * Volatile because the background save task reads and clears it, as well as the UI thread.
	 */
	private volatile FFmpegFrameRecorder videoRecorder;

	private File fileAudioPath = null;

	private File fileVideoPath = null;

	private File tempFolderPath = null;

	public boolean record;

	/**
	 * True only while the record button is held; it gates frame writes, the timer updates and the
	 * fast-play toggling.
	 */
	private boolean rec = false;

	public static final int REQUEST_CODE_SELECT_PHOTO = 1001;

	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;

	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;

	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;

	/**
	 * True from the first press until save, restart or destroy. A frame is written only when both
	 * this and rec are true.
	 */
	boolean recording = false;

	/**
	 * Decides in saveRecording whether there is anything to finalize or whether the take is
	 * discarded.
	 */
	boolean isRecordingStarted = false;

	CheckBox switchCameraButton = null;

	volatile long recordingSize = 0;

	private boolean isPreviewOn = false;

	/**
	 * Passed to Util.getRecorderParameter for both the temporary and the final recorder, so both
	 * use the same quality settings.
	 */
	private int currentResolution = 2;

	/**
	 * Preview size in the camera's own landscape orientation. Recorders and the rotated frame
	 * buffer use it swapped (previewHeight as width).
	 */
	private int previewWidth = 800;

	private int screenWidth = 320;

	private int previewHeight = 480;

	private int screenHeight = 240;

	Camera.Parameters cameraParameters = null;

	private IplImage yuvIplImage = null;

	private CameraView cameraView;

	private Camera mCamera;

	private CameraView_PictureMode mSurfaceView_PictureMode = null;

	private Camera.Parameters mCameraParameters_PictureMode = null;

	private Camera cameraDevice;

	/**
	 * Index of the last camera whose facing matched cameraSelection. It stays at -1 until a match
	 * is found, in which case the default camera is opened. The photo callback treats index 1 as
	 * the front camera.
	 */
	int defaultCameraId = -1;

	int defaultScreenResolution = -1;

	/**
	 * Matches Camera.CameraInfo.facing, where 0 is the back camera and 1 the front one. It also
	 * travels with each saved frame to pick the rotation.
	 */
	int cameraSelection = 0;

	private Handler mHandler = new Handler();

	private AutofocusCrosshair focusIcon;

	Dialog selectResolutionDialog = null;

	LinearLayout progressLayout = null;

	MLProgressBar progress;

	/**
	 * Timestamp in microseconds of the first written frame. While it is 0, setTotalVideoTime
	 * reports zero progress, and onPreviewFrame saves the thumbnail once when setting it.
	 */
	long firstTime = 0;

	/**
	 * Set to 0 here; no shown code reads or writes it elsewhere.
	 */
	long mStartDown = 0;

	// 버튼을 손에서 뗐을 때, 촬영을 정지시킨 시점.
	long startPauseTime = 0;

	/**
	 * Length in milliseconds of the most recent pause only; pausedTime holds the running sum.
	 */
	long totalPauseTime = 0;
	// 녹화된 동영상에 마지막 프레임을 추가할때 사용하는 시간.
	long lastRecordTime = 0;

	// 녹화된 총 비디오 시간
	long recordTimeStamp = 0;

	/**
	 * Set to 0 here; no shown code reads or writes it elsewhere.
	 */
	long fastIntervel = 0;

	// 누적된 일시정지 시간
	long pausedTime = 0;

	/**
	 * Wall-clock time of the latest resume press, used to measure the pause that just ended.
	 */
	long stopPauseTime = 0;

	// 녹화된 비디오의 총 시간(UI 갱신을 위해 사용, 실제 녹화된 비디오 시간과는 다름.
	long totalTime = 0;

	/**
	 * When true, recorded timestamps advance at a quarter of real time and playMediaTask toggles
	 * the music. Only initCameraSpeed writes these two fields, and it sets both to false.
	 */
	boolean fast = false;
	boolean slow = false;

	// 녹화 최대 시간
	private int recordingTime = 1000 * 18;

	// 녹화 최소 시간
	private int recordingMinimumTime = 1000 * 3;

	// 녹화가 끝났는지 아닌지를 판별할 비디오 변수
	boolean recordFinish = false;

	// 저장 버튼을 클릭할 수 있게 되었는지 여부.
	boolean savable = false;

	/**
	 * An empty array serves only as a monitor object, so that frame writes in onPreviewFrame hold
	 * this lock.
	 */
	private final int[] mVideoRecordLock = new int[0];

	// 마지막으로 받은 프리뷰 프레임
	private SavedFrames lastSavedframe = new SavedFrames(null, 0L);

	/**
	 * Set once a save starts or resources are released. It stops a second save task and keeps
	 * onDestroy from stopping the recorder again.
	 */
	private boolean isRecordingSaved = false;

	/**
	 * True only between onPreExecute and the start of doInBackground of the save task; it is
	 * logged in onPause.
	 */
	private boolean isFinalizing = false;

	private int videoQ = 4;

	private PowerManager.WakeLock mWakeLock;

	/**
	 * Song start point in milliseconds, taken from the waveform offset. It is added to every seek
	 * and used as the start of the audio trim.
	 */
	int audioCursor = 0;

	private String musicEx = "";

	private int sampleRate = 44100;

	private int frameRate = 30;

	private long frameTime = 0;

	private final int[] mAudioRecordLock = new int[0];

	private volatile long mAudioTimestamp = 0L;

	private long mVideoTimestamp = 0L;

	private long mLastAudioTimestamp = 0L;

	private Uri uriVideoPath = null;

	private String strAudioPath;

	private String strVideoPath;

	private String strFinalPath;

	/**
	 * inProgress blocks a second capture until the filter tasks this callback starts have finished.
	 */
	private Camera.PictureCallback takePicture = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			log("camdev onPictureTaken");
			log("camdev onPictureTaken JPEG");
			log("camdev ############################# defaultCameraId: " + defaultCameraId);
			Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
			int bitMapW = picture.getWidth();
			int bitMapH = picture.getHeight();
			Bitmap resizedBitmap;
			if( defaultCameraId == 1 ) {
				// 전면 카메라 사진은 좌우(세로 사진은 상하) 반전
				Matrix matrix = new Matrix();
				if (bitMapW > bitMapH) {
					matrix.setScale(-1, 1);
				} else {
					matrix.setScale(1, -1);
				}

				// Drawing through the scale matrix yields a new mirrored bitmap, which replaces
				// picture before it is saved.
				resizedBitmap = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);

				picture = resizedBitmap;
			}

			// saveToCache turns landscape shots upright and writes them to a fixed cache file
			// name, so each capture overwrites the previous one. The path becomes mPhotoPath,
			// which every filter task reads.
			String lPictureTakenPhotoPath = saveToCache(picture);
			mPhotoPath = lPictureTakenPhotoPath;
			// Stopping the preview keeps the captured frame on screen while the filter tasks run.
			mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();

			log("camdev mPhotoPath: " + mPhotoPath);

			// 모든 필터를 적용한 이미지를 만든 뒤 필터 화면을 띄운다.
			Handler handler = new Handler();
			// After 100 ms one FilterTask per filter is started. Tasks started with execute run
			// one after another on AsyncTask's serial executor, so index 8 finishes last, clears
			// inProgress and opens the filter screen.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					for (int idx = 0; idx < PhotoProcessing.FILTERS.length; idx++) {
						// Each task receives its index as its parameter, so this field just ends
						// up holding the last index.
						mCurrentSelectedFilterIndex = idx;

						mFilterTasks[idx] = new FilterTask(RecorderMV.this, true);
						mFilterTasks[idx].execute(mCurrentSelectedFilterIndex);

						log("camdev mCurrentSelectedFilterIndex: " + mCurrentSelectedFilterIndex);
					}
				}
			}, 100);

		}
	};

	boolean playerPrepared = false;

	private int mVideoFrameCount = 0;

	private int mAudioFrameCount = 0;

	/**
	 * Finalizes a take. onPreExecute runs on the UI thread and freezes the UI state,
	 * doInBackground trims the song and muxes it with the temporary video, and onPostExecute
	 * either hands the result to the preview screen or reports failure and closes.
	 */
	public class AsyncStopRecording extends AsyncTask<Void, Void, Void> {

		private String firstMusicPath;

		/**
		 * Turns false when the song cannot be trimmed or when either output file is missing
		 * afterwards; onPostExecute branches on it.
		 */
		private boolean mIsSucess = true;

		@Override
		protected void onPreExecute() {
			showLoading();

			Tool_App.toast(LSAT.Record.ProcessingVideoAndBGMMsg.get());
			// Cleared again at the start of doInBackground.
			isFinalizing = true;
			// recordFinish makes onTouch ignore all further record-button events.
			recordFinish = true;
			// Stopping the timer freezes totalTime, which the background step uses as the clip
			// length.
			mHandler.removeCallbacks(mUpdateTimeTask);

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			isFinalizing = false;
			// Stopping the preview ends onPreviewFrame writes before releaseResources stops the
			// temporary recorder.
			stopPreview();
			if (videoRecorder != null && recording) {
				recording = false;
				// audioCursor is in milliseconds, so 4500 becomes 4.5 seconds, the waveform frame
				// where the clip begins.
				double startTime = audioCursor / 1000.0;
				int startFrame = mWaveformView.secondsToFrames(startTime);
				// The clip length in audio frames comes from totalTime in seconds. startTime is
				// the song start picked on the waveform, so the clip begins where playback did. For
				// example, totalTime 12000 ms from the song start covers secondsToFrames(12.0).
				int endFrame = mWaveformView.secondsToFrames((double) totalTime / 1000 + startTime);

				log("recordtest mWaveformView.getOffset()="+mWaveformView.getOffset());
				log("recordtest startTime="+startTime+" startFrame="+startFrame+" endFrame="+endFrame+" totalTime="+totalTime);

				firstMusicPath = Manager_File.getDir_TempDir().getPath() + "/" + String.valueOf(System.currentTimeMillis()) + MUSIC_EXT;
				File outFile = new File(firstMusicPath);
				try {
					// The frame count is the span between start and end. With startTime 4.5 s and
					// totalTime 12000 ms, it covers the frames between 4.5 s and 16.5 s of the
					// song.
					mAudioFrameCount = endFrame - startFrame;
					if (mSoundFile == null) {
						throw new IOException("sound file not loaded");
					}
					// Writes just that span of song frames into a new AAC file under the temp
					// folder. A sound file that never loaded is treated as a write failure.
					mSoundFile.WriteFile(outFile, startFrame, mAudioFrameCount);
				} catch (IOException e) {
					mIsSucess = false;
					// Even on failure, releaseResources stops and releases the temporary recorder
					// and the music player before returning.
					releaseResources();
					return null;
				}

				// Stopping the temporary recorder here finishes its file before the video grabber
				// below opens it, and it also stops and releases the player.
				releaseResources();

				strFinalPath = Util.createFinalPath(tempFolderPath);
				
				FFmpegFrameGrabber lVideoGrabber = new FFmpegFrameGrabber(strVideoPath);
				FFmpegFrameGrabber lAudioGrabber = new FFmpegFrameGrabber(firstMusicPath);
				
				lVideoGrabber.setFormat("mp4");
				// The temporary video's frames carry wall-clock times, which its edit list cannot
				// hold; without the list they start at zero.
				lVideoGrabber.setOption("ignore_editlist", "1");
				// RAW mode hands samples over in the decoder's own format, which matches the
				// sample format copied onto the output recorder below.
				lAudioGrabber.setSampleMode(FrameGrabber.SampleMode.RAW);
				try {
					lVideoGrabber.start();
					lAudioGrabber.start();
				} catch (FrameGrabber.Exception e) {
					e.printStackTrace();
				}

				RecorderParameters recorderParameters = Util.getRecorderParameter(currentResolution);

				// The output is portrait, previewHeight wide by previewWidth tall, with two audio
				// channels. Format, frame rate and codecs are copied from the two grabbers so that
				// grabbed frames can be recorded directly.
				FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(strFinalPath, previewHeight, previewWidth, 2);
				recorder.setFormat(lVideoGrabber.getFormat());
				recorder.setFrameRate(lVideoGrabber.getFrameRate());
				
				recorder.setSampleFormat(lAudioGrabber.getSampleFormat());
				recorder.setSampleRate(lAudioGrabber.getSampleRate());
				
				recorder.setVideoCodec(lVideoGrabber.getVideoCodec());
				recorder.setVideoQuality(recorderParameters.getVideoQuality());
				recorder.setAudioQuality(recorderParameters.getVideoQuality());
				
				recorder.setAudioCodec(lAudioGrabber.getAudioCodec());
				recorder.setAudioBitrate(lAudioGrabber.getAudioBitrate());
				// The ultrafast preset trades file size for encoding speed, which keeps the wait
				// after saving short.
				recorder.setVideoOption("preset", "ultrafast");
				
				try {
					recorder.start();
				} catch (FFmpegFrameRecorder.Exception e) {
					e.printStackTrace();
				}

				// 영상과 음악의 프레임 수가 다르므로 비율에 맞춰 번갈아 기록한다.
				Frame lVideoFrame = null;
				Frame lAudioFrame = null;
				// Video and audio are spread over the larger count. For example, with 300 video
				// and 500 audio frames, the loop runs 500 times. Video index i*0.6 rises on 300 of
				// those steps and each rise grabs the next video frame, while audio grabs on every
				// step.
				int lMaxFrameCount = Math.max(mVideoFrameCount, mAudioFrameCount);
				int lCurrentVideoCount = -1;
				int lCurrentAudioCount = -1;
				// The first video timestamp becomes zero in the output, and later frames are
				// stamped relative to it.
				long lStartTimeStamp = lVideoGrabber.getTimestamp();
				for (int i = 0; i < lMaxFrameCount; i++) {
					int lVideoIndex = (int) (i * ((float) mVideoFrameCount / lMaxFrameCount));
					int lAudioIndex = (int) (i * ((float) mAudioFrameCount / lMaxFrameCount));
					if(lVideoIndex > lCurrentVideoCount) {
						try {
							lVideoFrame = lVideoGrabber.grabImage();
							lCurrentVideoCount = lVideoIndex;
						} catch (FrameGrabber.Exception e) {
							e.printStackTrace();
						}
						// Frames without image data are skipped but still advance the video index.
						if( !(lVideoFrame == null || lVideoFrame.imageChannels == 0 || lVideoFrame.image == null || lVideoFrame.image.length == 0) ) {
							long ltimeStamp = lVideoGrabber.getTimestamp() - lStartTimeStamp;
							// Frames stamped before the start are dropped. The recorder's
							// timestamp is only ever moved forward, never back.
							if(ltimeStamp >= 0) {
								if(ltimeStamp > recorder.getTimestamp()) {
									recorder.setTimestamp(ltimeStamp);
								}
								try {
									recorder.record(lVideoFrame);
								} catch (FFmpegFrameRecorder.Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
					if(lAudioIndex > lCurrentAudioCount) {
						try {
							lAudioFrame = lAudioGrabber.grabSamples();
							lCurrentAudioCount = lAudioIndex;
						} catch (FrameGrabber.Exception e) {
							e.printStackTrace();
						}
						// Only frames that actually carry samples are written; an empty grab at
						// the end of the song is skipped.
						if( !(lAudioFrame == null || lAudioFrame.audioChannels == 0 || lAudioFrame.samples == null || lAudioFrame.samples.length == 0) ) {
							try {
								recorder.record(lAudioFrame);
							} catch (FFmpegFrameRecorder.Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

				// The recorder is stopped first so its file is complete; the grabbers are stopped
				// next and the native recorder released last. Each failure is only logged.
				try {
					recorder.stop();
				} catch (FFmpegFrameRecorder.Exception e) {
					e.printStackTrace();
				}
				try {
					lVideoGrabber.stop();
				} catch (FrameGrabber.Exception e) {
					e.printStackTrace();
				}
				try {
					lAudioGrabber.stop();
				} catch (FrameGrabber.Exception e) {
					e.printStackTrace();
				}
				try {
					recorder.release();
				} catch (FFmpegFrameRecorder.Exception e) {
					e.printStackTrace();
				}
				
				// Counts are reset so that a later recording in this instance starts counting from
				// zero.
				mVideoFrameCount = 0;
				mAudioFrameCount = 0;
				
				// Success requires both the final video and the trimmed song to exist on disk.
				// Encoding errors above are only logged, so this check decides the outcome.
				if( !(Manager_File.isExist(strFinalPath) && Manager_File.isExist(firstMusicPath)) ) {
					mIsSucess = false;
				} else {
					log("recdev recordtest strFinalPath=" + strFinalPath);
					log("recdev recordtest strVideoPath=" + strVideoPath);
					log("recdev recordtest firstMusicPath=" + firstMusicPath);
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			removeLoading();
			
			videoRecorder = null;

			log("recdev onPostExecute registerVideo before strFinalPath=" + strFinalPath);
			if(mIsSucess) {
				// The final file is registered in MediaStore and stored as the original, upload
				// and music-first paths that the preview screen reads from ResourceManager.
				registerVideo(strFinalPath);
				resManager.setOriginalVideoPath(strFinalPath);
				resManager.setMusicFirstPath(firstMusicPath);
				resManager.setUploadVideoPath(strFinalPath);

				moveToPreviewActivity();
			} else {
				Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());

				finish();
			}
		}
	}

	ResourceManager resManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. setRootView creates the root layouts that the two view builders
		// attach to. initRecMode builds the recorder that setView may start. setPictureModeView
		// creates the music thumbnail that downloadMusic fills.
		super.onCreate(savedInstanceState);
		log("camdev onCreate");

		log("recordtest 177 dp=" + Tool_App.getDPFromPixel(177) + " 142=" + Tool_App.getDPFromPixel(142));
		setRootView();

		aQuery = new AQuery(this);
		resManager = ResourceManager.getInstance(getApplicationContext());
		// Clears any total time left from an earlier take, since saveRecording stores a new one.
		resManager.setTotalRecordTime(0);

		initDialog();
		initRecMode();
		setRecModeView();
		setPictureModeView();
		setView();

		// Without a song in ResourceManager the picker fragment opens first; otherwise the chosen
		// song is downloaded straight away.
		if (resManager.firstMusic == null) {
			LoadSelector();
		} else {
			downloadMusic();
		}

		// Removing any queued copy first means only one timer chain runs; it reposts itself every
		// millisecond.
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/* 곡 선택 프래그먼트 */
	public void LoadSelector() {

		// The existing fragment is reused; destroyPickASong clears it so the next call makes a new
		// one.
		if (fSongR == null) {
			fSongR = new FPickASongR();
		}

		// A null view closes the activity. The picker's back button only leaves the picker once a
		// song has been chosen, and pressing it without a song does nothing.
		fSongR.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (v == null) {
					finish();
					return;

				} else if (v.getId() == R.id.Pickasong_bt_Back) {

					if (getResManager().firstMusic != null) {

						destroyPickASong();
						downloadMusic();
					}

				}

			}
		});

		pushFragment(fSongR, R.id.content, "2130903122", false);

	}

	private void destroyPickASong() {

		// The back stack is popped only when it has entries, so calling this without the picker
		// showing changes nothing.
		int stackCnt = getFragStackCount();
		if (stackCnt > 0) {

			getSupportFragmentManager().popBackStack();
			fSongR = null;

		}

	}

	public void downloadMusic() {

		// Without a chosen song there is nothing to record against, so the activity closes.
		if (resManager.firstMusic != null) {

			Music selectedMusic = resManager.firstMusic;
			File dir = Manager_File.getDir_TempDir();

			if (!dir.exists()) {

				dir.mkdirs();
			}
			showLoading();

			// Both music thumbnails load the song cover from its storage key with rounded corners,
			// showing a default drawable until it arrives.
			mIV_selectedMusic.setImageDrawable(new RD_S3_CloudFront(selectedMusic.mS3Key_SongImage.mS3Key, selectedMusic.mS3Key_SongImage.mS3Bucket)

					.setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));

			mIV_PicModeMusicThumb.setImageDrawable(new RD_S3_CloudFront(selectedMusic.mS3Key_SongImage.mS3Key, selectedMusic.mS3Key_SongImage.mS3Bucket)

					.setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));

			// A name from the current time in milliseconds gives each download its own file in the
			// temp folder.
			music = new File(dir, System.currentTimeMillis() + MUSIC_EXT);
			log("recdev downloadMusic music=" + music);
			// AQuery calls the public method named onDownloadResult on this activity when done, so
			// that method must keep its name and signature.
			aQuery.download(selectedMusic.music_url, music, this, "onDownloadResult");
		} else {

			finish();
		}

	}

	/**
	 * A null file means the download failed: the spinner is removed and nothing else happens.
	 */
	public void onDownloadResult(String url, File file, AjaxStatus status) {
		removeLoading();

		if (file != null) {
			music = file;
			// setRecordMode checks for null views and players, since on the first download neither
			// the waveform nor the player exists yet.
			setRecordMode();
			initAudioRecorder();
			// The recording hint toast appears on the first five downloads, counted in preferences
			// across launches.
			int count = Manager_Pref.C1_MyChannel_Toast0_Count_Recording.get();
			if (count < 5) {
				Tool_App.toast(LSAT.Record.WhenRecordedInNormalMode2.get());
				count++;
				Manager_Pref.C1_MyChannel_Toast0_Count_Recording.set(count);
			}

		}

	}

	private void initAudioRecorder() {

		mWaveformView = (WaveformView) mRL_Root.findViewById(R.id.Recorder_Waveform);
		mWaveformView.setListener(this);

		mLoadingKeepGoing = true;

		try {
			// The whole song is parsed here, on the calling thread. The listener only returns
			// mLoadingKeepGoing; the update time it tracks is not used further.
			mSoundFile = CheapSoundFile.create(music.getAbsolutePath(), new CheapSoundFile.ProgressListener() {
				@Override
				public boolean reportProgress(double fractionComplete) {
					long now = System.currentTimeMillis();
					if (now - mLoadingLastUpdateTime > 100) {
						mLoadingLastUpdateTime = now;
					}
					return mLoadingKeepGoing;
				}
			});
			// The waveform is filled on the handler's thread, starting at offset 0, so the song
			// starts from its beginning until the user scrolls.
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					mWaveformView.setSoundFile(mSoundFile);
					mWaveformView.recomputeHeights(mDensity);
					mWidth = mWaveformView.getMeasuredWidth();
					mWaveformView.setParameters(0);
					mWaveformView.invalidate();

				}
			};
			mHandler.post(runnable);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// init mediaplayer
		try {
			// Any earlier player is reset and released before a new one takes its place.
			if (mediaPlayer != null) {
				mediaPlayer.reset();
				mediaPlayer.release();
			}

			mediaPlayer = new MediaPlayer();

			mediaPlayer.setDataSource(music.getAbsolutePath());
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					log("============================================= prepare =======================================");
				}
			});

			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					log("============================================= Complete =======================================");
				}
			});
			// prepare runs synchronously on the file just downloaded; every failure is only
			// logged.
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		log("camdev onResume");
		
		super.onResume();
		
		// An analytics session opens only when enabled in preferences; onPause closes it under the
		// same check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(getApplicationContext());
		}

		log("recdev onResume");
		// onPause releases and clears the lock, so returning to the screen acquires a new one. The
		// lock acquired in initRecMode is kept on the first resume.
		if (mWakeLock == null) {

			mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
			mWakeLock.acquire();
		}

		Manager_Analytics.sendView("/record");
		IgawAdbrix.retention("record");
	}

	private void setView() {
		log("camdev setView");

		// The mode saved in preferences decides the layout. Record mode builds the recording
		// camera and starts the recorder. Photo mode releases the recording camera and the player,
		// then opens the photo camera.
		if (Manager_Pref.C2_Recorder_RecMode.get() == true) {
		
			progress.setVisibility(View.VISIBLE);
			// recording layout top/bottom 설정하는 부분
			
			mSL_Top_RecMode.setVisibility(View.VISIBLE);
			mSL_Bottom_RecMode.setVisibility(View.VISIBLE);
			mSL_Top_PictureMode.setVisibility(View.GONE);
			mSL_Bottom_PictureMode.setVisibility(View.GONE);
			initCameraLayout();
			startRecording();
		} else {
			// picture layout top/bottom 설정하는 부분
			progress.setProgress(0);
			progress.setVisibility(View.GONE);
			
			mSL_Top_RecMode.setVisibility(View.GONE);
			mSL_Bottom_RecMode.setVisibility(View.GONE);
			mSL_Top_PictureMode.setVisibility(View.VISIBLE);
			mSL_Bottom_PictureMode.setVisibility(View.VISIBLE);
			
			// The recording camera is only torn down when its preview view exists.
			if(cameraView != null) {
				cameraView.stopPreview();
				
				if (cameraDevice != null) {
					cameraDevice.release();
				}
				
				cameraDevice = null;
			}

			if(mediaPlayer != null) {
				mediaPlayer.release();
			}
			
			initCameraLayout_PictureMode();

		}
	}

	/**
	 * 
	 * @param pIsPictureMode true 이면 사진모드, false 이면 동영상 모드
	 */
	private void setMode(boolean pIsPictureMode){
		// The choice is saved in preferences, so setView opens the same mode on the next launch.
		if (pIsPictureMode) {
			
			Manager_Pref.C2_Recorder_RecMode.set(false);
			log("setMode PICTUREMODE");
			progress.setProgress(0);
			progress.setVisibility(View.GONE);
			
			// picture layout top/bottom 설정하는 부분
			mSL_Top_RecMode.setVisibility(View.GONE);
			mSL_Bottom_RecMode.setVisibility(View.GONE);
			mSL_Top_PictureMode.setVisibility(View.VISIBLE);
			mSL_Bottom_PictureMode.setVisibility(View.VISIBLE);
			mIV_PicModeMusicThumb.setVisibility(View.VISIBLE);
			// The recording camera is released before the photo camera is opened.
			if(cameraView != null) {
				cameraView.stopPreview();
				if (cameraDevice != null) {
					cameraDevice.release();
				}
				cameraDevice = null;
			}
			
			initCameraLayout_PictureMode();
			
		} else {

			log("setMode RecMode");
			
			Manager_Pref.C2_Recorder_RecMode.set(true);
			
			progress.setVisibility(View.VISIBLE);
			// recording layout top/bottom 설정하는 부분
			mSL_Top_RecMode.setVisibility(View.VISIBLE);
			mSL_Bottom_RecMode.setVisibility(View.VISIBLE);
			mSL_Top_PictureMode.setVisibility(View.GONE);
			mSL_Bottom_PictureMode.setVisibility(View.GONE);
			mIV_PicModeMusicThumb.setVisibility(View.GONE);
			// Every switch back to record mode rebuilds the camera and calls startRecording on the
			// recorder made in initRecMode.
			initCameraLayout();
			startRecording();
		}
	}

	private void setRecModeView() {
		log("camdev setRecModeView");

		// Positions are given on a 1242-unit-wide design grid that ScalableLayout scales to the
		// screen.
		mSL_Top_RecMode = new ScalableLayout(getApplicationContext(), 1242, 198);
		mSL_Bottom_RecMode = new ScalableLayout(getApplicationContext(), 1242, 530);

		mSL_Root_Top.addView(mSL_Top_RecMode, 0, 0, 1242, 198);
		mSL_Root_Bottom.addView(mSL_Bottom_RecMode, 0, 0, 1242, 530);

		mSL_Top_RecMode.setVisibility(View.GONE);
		mSL_Bottom_RecMode.setVisibility(View.GONE);

		progress = new MLProgressBar(Tool_App.getContext(), MLProgressBar.MLProgressBar_Style.RecViewProgress);
		progress.setProgressDrawable(Color.rgb(199, 198, 199));
		mSL_Root_Top.addView(progress, 0, 0, 1242, 30);

		// The save button starts faded at 0.3 alpha; setTotalVideoTime makes it usable once the
		// minimum length has been passed.
		mIV_SaveBtn = mSL_Top_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_check_n, R.drawable.c1recording_btn_check_p), 1006, 61, 120, 106);
		mIV_SaveBtn.setAlpha(0.3f);

		mIV_SaveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (savable)
					saveRecording();
			}
		});

		switchCameraButton = (CheckBox) mRL_Root.findViewById(R.id.a_recoder_preview_SwitchCamera);
		mSL_Root_Top.bringChildToFront(switchCameraButton);
		Tool_App.setBackgroundDrawable(switchCameraButton, Tool_App.createButtonDrawable(R.drawable.c1recording_btn_camera_reverse_n, R.drawable.c1recording_btn_camera_reverse_p));

		// The camera switch is enabled only when the device reports a front camera.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			switchCameraButton.setOnCheckedChangeListener(this);
			switchCameraButton.setEnabled(true);
		} else {
			switchCameraButton.setEnabled(false);
		}

		// The speed labels are added with zero size.
		mTV_Slow = mSL_Bottom_RecMode.addNewTextView(LSAT.u("Slow"), 0, 0, 0, 0, 0);
		mTV_Normal = mSL_Bottom_RecMode.addNewTextView(LSAT.u("Normal"), 0, 0, 0, 0, 0);
		mTV_Fast = mSL_Bottom_RecMode.addNewTextView(LSAT.u("Fast"), 0, 0, 0, 0, 0);

		mIV_ReRecordBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_delete_n, R.drawable.c1recording_btn_delete_p), 177, 212, 120,
				106);
		mIV_ReRecordBtn.setVisibility(View.INVISIBLE);
		mIV_ReRecordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled for 2 seconds so repeated taps do not trigger a second
				// restart while the activity is relaunching.
				mIV_ReRecordBtn.setEnabled(false);
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						mIV_ReRecordBtn.setEnabled(true);
					}
				}, 2000);
				reRecording(); // 삭제 버튼을 누르면 확인 없이 바로 다시 촬영한다.
				v.setVisibility(View.INVISIBLE);
			}
		});

		mIV_SwitchPictureModeBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_camera_mode_n, R.drawable.c1recording_btn_camera_mode_p),
				177, 220, 120, 90);
		mIV_SwitchPictureModeBtn.setVisibility(View.VISIBLE);
		mIV_SwitchPictureModeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 사진모드로 전환.
				setMode(true);
			}
		});

		mIV_RecordBtn = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_recording_n, R.drawable.c1recording_btn_recording_p), 485, 178,
				272, 174);

		mIV_RecordBtn.setOnTouchListener(this);

		TextView mTV_Record = mSL_Bottom_RecMode.addNewTextView(LSAT.u("Video"), 46, 521, 390, 200, 60);
		mTV_Record.setTextColor(Tool_App.getMainColor());
		mTV_Record.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		mIV_selectedMusic = mSL_Bottom_RecMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2_recording_btn_no_bgm_n, R.drawable.c2_recording_btn_no_bgm_n), 923, 194, 142,
				142);
		mIV_selectedMusic.setAlpha(0.7f);
		
		// A tap on the preview moves the focus icon there and sends the touch area to whichever
		// camera is active.
		mFL_Root_CameraView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				float touchMajor = event.getTouchMajor();
				float touchMinor = event.getTouchMinor();
				// Taps in the title band are passed on, and so are taps below the bottom limit.
				if (y < getResources().getDimensionPixelSize(R.dimen.recorder_title)) {
					return false;
				}

				// The limit is the device height from preferences minus 138.67 dp of controls and
				// the status bar. For example, 1920 px with 416 px of controls and a 72 px status
				// bar gives 1432.
				int bottomArea = Manager_Pref.CZZ_Device_HEIGHT.get() - Tool_App.getPixelFromDP(138.67f) - Tool_App.getStatusBarHeight(RecorderMV.this);
				if (y > bottomArea) {
					return false;
				}

				int actionMasked = event.getAction();
				if (actionMasked == MotionEvent.ACTION_DOWN) {
					// The focus rectangle is centred on the touch and sized by the contact
					// ellipse's major and minor axes.
					Rect touchRect = new Rect((int) (x - touchMajor / 2), (int) (y - touchMinor / 2), (int) (x + touchMajor / 2), (int) (y + touchMinor / 2));

					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) focusIcon.getLayoutParams();
					int center = getResources().getDimensionPixelSize(R.dimen.recorder_focusicon);
					// Subtracting half the icon dimension centres the icon on the touch point.
					p.topMargin = (int) y - center;
					p.leftMargin = (int) x - center;

					focusIcon.setLayoutParams(p);
					focusIcon.showStart();
					focusIcon.startAnimation(animation);

					// The saved mode picks which camera receives the focus area.
					if( Manager_Pref.C2_Recorder_RecMode.get() ) {
						submitFocusAreaRect(touchRect);
					} else {
						submitFocusAreaRect_PictureMode(touchRect);
					}
					// The listener returns false, so touches keep going to other views.
					return false;
				}

				return false;
			}
		});
		// When the bounce animation ends the crosshair is cleared, so it shows only briefly after
		// each tap.
		animation = AnimationUtils.loadAnimation(focusIcon.getContext(), R.anim.camera_focus_bounce);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				focusIcon.clear();
			}
		});
	}

	private void initReRecordingCheckDialog(){

		// The dialog is built once at creation and shown by a back press during recording.
		mHolder = new ViewHolder(R.layout.d_recordback);
		mReRecordingCheckDialog = DialogPlus.newDialog(this).setContentHolder(mHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();

		TextView lTV_Title_Delete = (TextView) mHolder.getInflatedView().findViewById(R.id.recordback_title);
		TextView lTV_Content_Delete = (TextView) mHolder.getInflatedView().findViewById(R.id.recordback_content);
		Button lCancel_btn = (Button) mHolder.getInflatedView().findViewById(R.id.recordback_cancel_btn);
		Button lOk_btn = (Button) mHolder.getInflatedView().findViewById(R.id.recordback_ok_btn);
		lTV_Title_Delete.setText(LSAT.Record.WillYouRecordAgain.get());
		lTV_Content_Delete.setText(LSAT.Record.IfYouReturnToPreviousPage.get());
		lCancel_btn.setText(LSAT.Basic.Cancel.get());

		lOk_btn.setText(LSAT.Basic.Confirm.get());
		Tool_App.setBackgroundDrawable(lCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
		lCancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mReRecordingCheckDialog.dismiss();
			}
		});

		Tool_App.setBackgroundDrawable(lOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
		lOk_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the song before restarting makes the relaunched activity open the song
				// picker instead of downloading again.
				getResManager().firstMusic = null;
				reRecording();
				mReRecordingCheckDialog.dismiss();
			}
		});
	}

	private void setPictureModeView() {
		log("camdev setPictureModeView");

		// Photo-mode bars use the same grid and sizes as the record-mode bars, and the two sets
		// are swapped by visibility.
		mSL_Top_PictureMode = new ScalableLayout(getApplicationContext(), 1242, 198);
		mSL_Bottom_PictureMode = new ScalableLayout(getApplicationContext(), 1242, 530);

		mSL_Root_Top.addView(mSL_Top_PictureMode, 0, 0, 1242, 198);
		mSL_Root_Bottom.addView(mSL_Bottom_PictureMode, 0, 0, 1242, 530);

		mSL_Top_PictureMode.setVisibility(View.GONE);
		mSL_Bottom_PictureMode.setVisibility(View.GONE);

		mIV_SwitchRecModeBtn = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_recosingmode_n, R.drawable.c1recording_btn_recosingmode_p),
				177, 220, 131, 90);
		mIV_SwitchRecModeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setMode(false);
			}
		});

		mIV_CameraBtn = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2_btn_picture_n, R.drawable.c2_btn_picture_p), 485, 178, 272, 174);
		mIV_CameraBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("camdev 사진 찍기");
				// A shot needs an open photo camera and no filtering in progress; the JPEG data
				// then arrives in the takePicture callback.
				if (mSurfaceView_PictureMode.mCamera_PictureMode != null && !inProgress) {
					Tool_App.playShutterBGM(RecorderMV.this);
					mSurfaceView_PictureMode.mCamera_PictureMode.takePicture(null, null, takePicture);
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							Tool_App.toast(LSAT.Record.ApplyPictureFilterMsg.get());
						}
					}, 800);
					// Set right after the request, so further taps are ignored until the last
					// filter task clears it.
					inProgress = true;
				}

			}
		});

		TextView mTV_Picture = mSL_Bottom_PictureMode.addNewTextView(LSAT.u("Photo"), 46, 521, 390, 200, 60);
		mTV_Picture.setTextColor(Tool_App.getMainColor());
		mTV_Picture.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// The gallery thumbnail and the mask that opens the gallery picker are both hidden right
		// after creation; the picker result goes to onActivityResult.
		mIV_Gallery_PictureMode = mSL_Bottom_PictureMode.addNewImageView((Drawable) null, 923, 194, 142, 142);
		getGalleryImage(mIV_Gallery_PictureMode);

		final ImageView lIV_GalleryMask = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_masking_gallery, R.drawable.c1recording_masking_gallery),
				923, 194, 142, 142);
		lIV_GalleryMask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				log("camdev 갤러리에서 사진 가져오기");
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, REQUEST_CODE_SELECT_PHOTO);
			}
		});

		lIV_GalleryMask.setVisibility(View.GONE);
		mIV_Gallery_PictureMode.setVisibility(View.GONE);

		initPictureModeThumNail();
	}

	private void getGalleryImage(ImageView pIV_Gallery_PictureMode) {
		log("camdev getGalleryImage");

		String[] proj = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE };
		// moveToLast takes the final row of the query in its default order, and that image becomes
		// a thumbnail with a 50 px corner radius.
		Cursor imageCursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);

		if (imageCursor != null && imageCursor.moveToLast() && (imageCursor.getCount() > 0)) {
			int imgData = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
			String lImageDataPath = imageCursor.getString(imgData);
			log("camdev imageDataPath: " + lImageDataPath);
			Bitmap mBitmap = Tool_App.getRoundedCornerBitmap(loadGalleryImage(lImageDataPath), 50);
			pIV_Gallery_PictureMode.setImageBitmap(mBitmap);
		}
	}

	private Bitmap loadGalleryImage(String path) {
		log("loadGalleryImage");
		Bitmap mBitmap = null;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		if (mBitmap != null) {
			mBitmap.recycle();
		}
		// The image is sampled down to the screen size, made mutable, and turned by its EXIF
		// orientation angle.
		mBitmap = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
		if (mBitmap != null && !mBitmap.isMutable()) {
			mBitmap = PhotoProcessing.makeBitmapMutable(mBitmap);
		}
		int angle = MediaUtils.getExifOrientation(path);
		log("camdev angle: " + angle);
		mBitmap = PhotoProcessing.rotate(mBitmap, angle);

		return mBitmap;
	}

	private void initPictureModeThumNail() {
		mIV_PicModeMusicThumb = mSL_Bottom_PictureMode.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2_recording_btn_no_bgm_n, R.drawable.c2_recording_btn_no_bgm_n), 923,
				0, 142, 142);
		mIV_PicModeMusicThumb.setAlpha(0.7f);
	}

	private void initDialog() {
		initReRecordingCheckDialog();
	}

	private void initRecMode() {
		log("camdev initRecMode");

		// The screen stays bright from creation on; onPause releases this lock.
		mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
		mWakeLock.acquire();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Screen size feeds the preview margins and the resolution search in handleSurfaceChanged.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		mDensity = displaymetrics.density;

		// The temp folder holds the temporary and final videos; deleteTmpFile removes the whole
		// folder.
		tempFolderPath = Util.getTempFolderPath();
		if (tempFolderPath != null) {
			tempFolderPath.mkdirs();
		}

		savable = false;

		initRecMode_VideoRecorder();
	}

	private void initRecMode_VideoRecorder() {
		log("camdev initRecMode_VideoRecorder");

		// The recorder is portrait, previewHeight wide by previewWidth tall, because frames are
		// rotated before writing. It starts at 480×800, and handleSurfaceChanged resets it to the
		// real preview size.
		strVideoPath = Util.createVideoTempPath(tempFolderPath);
		RecorderParameters recorderParameters = Util.getRecorderParameter(currentResolution);

		fileVideoPath = new File(strVideoPath);
		videoRecorder = new FFmpegFrameRecorder(strVideoPath, previewHeight, previewWidth, 2);

		videoRecorder.setFormat(recorderParameters.getVideoOutputFormat());
		videoRecorder.setSampleRate(recorderParameters.getAudioSamplingRate());
		videoRecorder.setFrameRate(recorderParameters.getVideoFrameRate());
		videoRecorder.setVideoCodec(recorderParameters.getVideoCodec());
		videoRecorder.setVideoQuality(recorderParameters.getVideoQuality());
		videoRecorder.setAudioQuality(recorderParameters.getVideoQuality());
		videoRecorder.setAudioCodec(recorderParameters.getAudioCodec());
		videoRecorder.setAudioBitrate(64 * 1000);
		videoRecorder.setVideoOption("preset", ("ultrafast"));

		// A fresh frame holder plus firstTime 0 means the next written frame becomes the start of
		// the take.
		lastSavedframe = new SavedFrames();

		firstTime = 0;
	}
	
	/**
	 * Returns the cached file's path, or null when the bitmap is missing or recycled. If the
	 * stream cannot be opened, nothing is written but the path is still returned.
	 */
	private String saveToCache(Bitmap bitmap) {
		log("saveToCache");

		Bitmap lRotatedBitmap = null;
		String lPhotoPath = null;

		if (bitmap != null && !bitmap.isRecycled()) {
			int bitMapW = bitmap.getWidth();
			int bitMapH = bitmap.getHeight();

			// Landscape bitmaps are turned 90 degrees so the stored photo is portrait; portrait
			// ones are kept as they are.
			if (bitMapW > bitMapH) {

				Matrix lMatrix = new Matrix();
				lMatrix.postRotate(90);
				lRotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), lMatrix, true);
			} else {
				lRotatedBitmap = bitmap;
			}

			File lOutputDir = getCacheDir();
			File lOutputFile = new File(lOutputDir, "Cached2.jpg");
			boolean lInJpg = false;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(lOutputFile);
				if (fos != null) {
					lInJpg = true;
				}
			} catch (FileNotFoundException e) {
			} finally {
				if (lInJpg) {
					lRotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
					}
				}
			}

			lPhotoPath = lOutputFile.getAbsolutePath();
		}

		return lPhotoPath;
	}

	private Camera setCameraDevice_PictureMode() {
		// The loop keeps the last camera index whose facing matches cameraSelection. On API 8 and
		// below, or with no match, defaultCameraId keeps its earlier value.
		if (android.os.Build.VERSION.SDK_INT > 8) {
			int numberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == cameraSelection) {
					defaultCameraId = i;
				}
			}
		}

		log("camdev setCamera_PictureMode 2");
		// The photo camera already held is released first, since a camera can be opened by only
		// one holder at a time.
		if (mSurfaceView_PictureMode != null && mSurfaceView_PictureMode.mCamera_PictureMode != null) {

			log("camdev setCamera_PictureMode 3");
			mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();
			mSurfaceView_PictureMode.mCamera_PictureMode.release();
		}

		// A negative id means no match was ever found, so the platform's default camera opens.
		if (defaultCameraId>=0) {
			cameraDevice = Camera.open(defaultCameraId);
		} else {
			cameraDevice = Camera.open();
		}
		
		return cameraDevice;
	}

	private void setCamera_PictureMode() {

		log("camdev setCamera_PictureMode");
		log("camdev setCamera_PictureMode defaultCameraId: " + defaultCameraId);

		cameraDevice = setCameraDevice_PictureMode();

		log("camdev setCamera_PictureMode 4");
		// A new view is built every time, and its constructor loads mCameraParameters_PictureMode
		// from the new camera.
		if (mSurfaceView_PictureMode == null) {
			log("camdev setCamera_PictureMode 5");
			mSurfaceView_PictureMode = new CameraView_PictureMode(this, cameraDevice);
		} else {
			log("camdev setCamera_PictureMode 6");
			mSurfaceView_PictureMode = null;
			mSurfaceView_PictureMode = new CameraView_PictureMode(this, cameraDevice);
		}
	}

	private void initCameraLayout_PictureMode() {
		log("camdev setSurfaceView_PictureMode");

		// Old surfaces are removed so only one preview view sits in the container.
		if (mFL_Root_CameraView != null) {
			if (0 < mFL_Root_CameraView.getChildCount()) {
				mFL_Root_CameraView.removeAllViews();
			}
		}

		// The camera must be open before the surface setup, which reads the view's camera and the
		// parameters its constructor loaded.
		setCamera_PictureMode();
		handleSurfaceChanged_PictureMode();

		log("camdev setSurfaceView_PictureMode screenWidth=" + screenWidth);
		log("camdev setSurfaceView_PictureMode screenHeight=" + screenHeight);
		log("camdev setSurfaceView_PictureMode previewHeight=" + previewHeight);
		log("camdev setSurfaceView_PictureMode previewWidth=" + previewWidth);

		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		int marginX = 0, marginY = 0;
		// The preview is portrait, so screen width is compared with previewHeight. For example, a
		// 1080×2280 screen and a 1280×720 preview give modX 1.5 and modY 1.78. That makes marginY
		// (2280 − 1280×1.5)/2 = 180.
		float modX = (float) screenWidth / previewHeight;
		float modY = (float) screenHeight / previewWidth;

		if (modX > modY)
			marginX = (int) ((screenWidth - previewHeight * modY) / 2);
		else if (modY > modX)
			marginY = (int) ((screenHeight - previewWidth * modX) / 2);

		layoutParam1.setMargins(marginX, marginY, marginX, marginY);
		
		mFL_Root_CameraView.addView(mSurfaceView_PictureMode, layoutParam1);
	}

	private void setRootView() {
		// 부모 레이아웃 설정...
		log("camdev setRootView");

		// The root is inflated by hand; setRecModeView and setPictureModeView then attach their
		// bars to the two ScalableLayouts found here.
		mRL_Root = (RelativeLayout) (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_recorder_preview, null);
		mFL_Root_CameraView = (RelativeLayout) mRL_Root.findViewById(R.id.a_recoder_preview_cameraview);
		mSL_Root_Top = (ScalableLayout) mRL_Root.findViewById(R.id.a_recoder_preview_top);
		mSL_Root_Bottom = (ScalableLayout) mRL_Root.findViewById(R.id.a_recoder_preview_bottom);
		focusIcon = (AutofocusCrosshair) mRL_Root.findViewById(R.id.a_recoder_preview_FocusIcon);
		setContentView(mRL_Root);
	}

	@Override
	protected void onPause() {
		log("camdev onPause");
		super.onPause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}

		log("recdev onPause isFinalizing=" + isFinalizing);

		// The lock is cleared so onResume acquires a new one.
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		log("camdev onStop");
		log("recdev onStop");
	}

	@Override
	protected void onDestroy() {
		log("camdev onDestroy");

		log("recdev onDestroy");

		// Clearing recording first stops any further frame writes before the cameras and recorder
		// go away.
		recording = false;
		if (cameraView != null) {
			cameraView.stopPreview();

			if (cameraDevice != null) {
				cameraDevice.release();
			}

			cameraDevice = null;
		}

		if (mediaPlayer != null)
			mediaPlayer.release();
		
		if (mSurfaceView_PictureMode != null) {
			if (mSurfaceView_PictureMode.mCamera_PictureMode != null) {
				mSurfaceView_PictureMode.mCamera_PictureMode.stopPreview();
				if (cameraDevice != null) {
					cameraDevice.release();
				}
				cameraDevice = null;
			}
		}

		// A saved take has already had its recorder stopped by releaseResources, so only unsaved
		// recorders are stopped here.
		if (videoRecorder != null && !isRecordingSaved) {
			try {
				videoRecorder.stop();
				videoRecorder.release();
			} catch (FrameRecorder.Exception e) {
				e.printStackTrace();
			}
			videoRecorder = null;
		}

		// The timer chain reposts itself, so it has to be removed or it would keep running after
		// destroy.
		mHandler.removeCallbacks(mUpdateTimeTask);

		super.onDestroy();
	}

	private void initCameraSpeed() {
		log("camdev initCameraSpeed");
		fast = false;
		slow = false;
	}

	private void backBtnClicked() {
		log("recdev backbtn Clicked recording=" + recording);

		// Mirrors onBackPressed: during a recording the confirm dialog appears, otherwise the
		// activity closes.
		if (recording && mReRecordingCheckDialog != null) {
			mReRecordingCheckDialog.show();
		} else {
			finish();
		}
	}

	private void deleteTmpFile() {
		log("camdev deleteTmpFile");
		try {
			// Removes the whole temp folder, including temporary and final videos.
			FileUtils.deleteDirectory(Util.getTempFolderPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized on the activity, as setTotalVideoTime and updateDisplay are.
	 */
	private synchronized void restartInit() {
		log("camdev restartInit");
		recording = false;
		if (cameraView != null) {
			cameraView.stopPreview();

			if (mCamera != null) {
				// The preview callback is cleared so no frame arrives after the camera is
				// released.
				mCamera.setPreviewCallback(null);
			}

			if (cameraDevice != null) {
				cameraDevice.release();
			}

			cameraDevice = null;
		}
		
		try {
			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		}
	}

	private void submitFocusAreaRect(Rect touchRect) {
		log("camdev submitFocusAreaRect");
		try {
			// Cameras reporting no focus areas only get a log line.
			Camera.Parameters cameraParameters = mCamera.getParameters();
			if (cameraParameters.getMaxNumFocusAreas() == 0) {
				SimpleLog.showD("autoFocus fail");
			} else {
				SimpleLog.showD("autoFocus");
				mCamera.cancelAutoFocus();

				// 터치 좌표를 카메라 좌표계(-1000 ~ 1000)로 변환
				Rect focusArea = new Rect();
				// Touch pixels map onto the camera's −1000 to 1000 grid. On a 1080 px wide view, x
				// 540 gives 540×2000/1080 − 1000 = 0 and x 0 gives −1000.
				focusArea.set(touchRect.left * 2000 / cameraView.getWidth() - 1000,
						touchRect.top * 2000 / cameraView.getHeight() - 1000,
						touchRect.right * 2000 / cameraView.getWidth() - 1000,
						touchRect.bottom * 2000 / cameraView.getHeight() - 1000);

				List<String> focusModes = cameraParameters.getSupportedFocusModes();
				// Continuous video focus is turned on when supported, and the single area gets the
				// full weight of 1000.
				if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				}

				ArrayList<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
				focusAreas.add(new Camera.Area(focusArea, 1000));
				cameraParameters.setFocusAreas(focusAreas);
				mCamera.setParameters(cameraParameters);
				// Focus runs with no callback, and any camera exception in this method is
				// swallowed.
				mCamera.autoFocus(null);
			}
		} catch (Exception e) {
		}
	}

	private void submitFocusAreaRect_PictureMode(Rect touchRect) {
		log("camdev submitFocusAreaRect_PictureMode");
		try {
			Camera.Parameters cameraParameters = mSurfaceView_PictureMode.mCamera_PictureMode.getParameters();
			if (cameraParameters.getMaxNumFocusAreas() == 0) {
				SimpleLog.showD("autoFocus fail");
			} else {
				mSurfaceView_PictureMode.mCamera_PictureMode.cancelAutoFocus();

				// 터치 좌표를 카메라 좌표계(-1000 ~ 1000)로 변환
				Rect focusArea = new Rect();
				focusArea.set(touchRect.left * 2000 / mSurfaceView_PictureMode.getWidth() - 1000,
						touchRect.top * 2000 / mSurfaceView_PictureMode.getHeight() - 1000,
						touchRect.right * 2000 / mSurfaceView_PictureMode.getWidth() - 1000,
						touchRect.bottom * 2000 / mSurfaceView_PictureMode.getHeight() - 1000);

				List<String> focusModes = cameraParameters.getSupportedFocusModes();
				if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}

				ArrayList<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
				focusAreas.add(new Camera.Area(focusArea, 1000));
				cameraParameters.setFocusAreas(focusAreas);
				mSurfaceView_PictureMode.mCamera_PictureMode.setParameters(cameraParameters);
				mSurfaceView_PictureMode.mCamera_PictureMode.autoFocus(null);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The preview surface for record mode. Its constructor writes the outer mCamera and
	 * cameraParameters, which handleSurfaceChanged, the focus code and saveJpg then use. It also
	 * registers itself for preview frames.
	 */
	class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
		private SurfaceHolder mHolder;

		public CameraView(Context context, Camera camera) {
			super(context);
			mCamera = camera;

			cameraParameters = mCamera.getParameters();
			mHolder = getHolder();
			mHolder.addCallback(CameraView.this);

			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			mCamera.setPreviewCallback(CameraView.this);
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			try {
				// Stopping the preview first lets setPreviewDisplay attach the new surface.
				stopPreview();
				mCamera.setPreviewDisplay(holder);
			} catch (IOException exception) {
				// If the display cannot be attached, the camera is released and cleared;
				// startPreview then does nothing because of its null check.
				mCamera.release();
				mCamera = null;
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			log("camdev surfaceChanged");
			log("camdev CameraView surfaceChanged width : " + width);
			log("camdev CameraView surfaceChanged height : " + height);

			// Preview is stopped only if running, reconfigured for the new surface, then
			// restarted.
			if (isPreviewOn)
				mCamera.stopPreview();

			handleSurfaceChanged();
			startPreview();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			try {
				// Exceptions thrown when the camera is already released are ignored here.
				mHolder.addCallback(null);
				mCamera.setPreviewCallback(null);
			} catch (RuntimeException e) {
			}
		}

		public void startPreview() {
			log("recdev startPreview isPreviewOn=" + isPreviewOn);
			log("recdev startPreview mCamera=" + mCamera);
			// isPreviewOn is shared with the outer stopPreview, so the two never start or stop the
			// camera twice. It is set before starting, so a start that fails still leaves it true.
			if (!isPreviewOn && mCamera != null) {
				isPreviewOn = true;
				try {
					mCamera.startPreview();
				}catch (RuntimeException e) {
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
		public void onPreviewFrame(byte[] data, Camera camera) {
			// Timestamps are in microseconds of wall time minus pauses. While paused they freeze
			// at startPauseTime − pausedTime. For example, a pause from 5000 to 7000 ms adds 2000
			// to pausedTime, and frames then continue from 5000.
			long now = System.currentTimeMillis();
			long frameTimeStamp = 0L;

			if (startPauseTime > 0) {
				frameTimeStamp = 1000 * (now - pausedTime - (now - startPauseTime));
			} else {
				frameTimeStamp = 1000 * (now - pausedTime);
			}

			synchronized (mVideoRecordLock) {
				if (recording && rec) {
					// The frame stored on the previous callback is written with its own timestamp,
					// so writing runs one callback behind; the very first callback only stores a
					// frame.
					if (lastSavedframe != null && lastSavedframe.getFrameBytesData() != null && yuvIplImage != null) {
						// On the first write of a take the start time is fixed, and a thumbnail is
						// cut from this callback's data: turned 90 degrees for the back camera,
						// 270 otherwise.
						if (firstTime == 0) {
							firstTime = lastSavedframe.getTimeStamp();
							if (lastSavedframe.direction == 0) {
								saveJpg(data, 90);
							} else {
								saveJpg(data, 270);
							}
						}
						videoRecorder.setTimestamp(lastSavedframe.getTimeStamp());

						// Frames from the back camera turn a quarter clockwise. Others go through
						// rotateYUV420Degree270 to fill the portrait buffer that the recorder
						// expects.
						if (lastSavedframe.direction == 0) {
							yuvIplImage.getByteBuffer().put(rotateYUV420Degree90(lastSavedframe.frameBytesData, lastSavedframe.height, lastSavedframe.width));
						} else {
							yuvIplImage.getByteBuffer().put(rotateYUV420Degree270(lastSavedframe.frameBytesData, lastSavedframe.height, lastSavedframe.width));
						}

						try {
							OpenCVFrameConverter<IplImage> converter = new OpenCVFrameConverter.ToIplImage();
							videoRecorder.record(converter.convert(yuvIplImage));
							// The count of written frames lets the save step interleave video with
							// audio.
							mVideoFrameCount++;
						} catch (FFmpegFrameRecorder.Exception e) {
							e.printStackTrace();
						}
					}
				}

				// In fast mode each gap adds a quarter to the recorded time. With frames 33000 µs
				// apart, it grows by 8250 per frame instead of 33000.
				if (fast)
					if (recordTimeStamp == 0) {
						recordTimeStamp = frameTimeStamp;
					} else {
						recordTimeStamp += (frameTimeStamp - lastRecordTime) / 4;
					} else {
					// The first frame takes its wall timestamp; each later one adds the gap since
					// the previous frame.
					recordTimeStamp = (recordTimeStamp == 0 ? frameTimeStamp : (recordTimeStamp + (frameTimeStamp - lastRecordTime)));
				}
				
				lastRecordTime = frameTimeStamp;

				// The current frame is only stored here and is written on the next callback,
				// stamped with the recorded time just computed.
				lastSavedframe.timeStamp = recordTimeStamp;
				lastSavedframe.frameBytesData = data;
				lastSavedframe.direction = cameraSelection;
				lastSavedframe.width = previewWidth;
				lastSavedframe.height = previewHeight;

			}
		}
	}

	/**
	 * 녹화 버튼 터치 모션 관련
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Events are ignored after finalizing starts. Below the time limit, press and release
		// start or pause a take; past it, any touch stops the music and saves. The method returns
		// true, so the button consumes every event.
		if (!recordFinish) {
			if (totalTime < recordingTime) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// On the first press the delete button appears, the photo-mode switch hides
					// and the take begins.
					if (!recording) {
						mIV_ReRecordBtn.setVisibility(View.VISIBLE);
						mIV_SwitchPictureModeBtn.setVisibility(View.INVISIBLE);
						initiateRecording(true);
					} else {

						// A later press ends a pause. Its length is added to pausedTime and
						// startPauseTime is cleared, so frame timestamps resume where they
						// stopped.
						stopPauseTime = System.currentTimeMillis();
						totalPauseTime = stopPauseTime - startPauseTime;

						startPauseTime = 0;

						pausedTime += totalPauseTime;
					}


					rec = true;

					if (mediaPlayer != null) {
						// The song seeks to the start point plus the recorded length; with
						// audioCursor 4000 and totalTime 6500 it resumes at 10500 ms.
						mediaPlayer.seekTo((int) totalTime + audioCursor);

						// In fast mode playback is driven by playMediaTask rather than by plain
						// start.
						if (fast) {
							mHandler.removeCallbacks(playMediaTask);
							mHandler.post(playMediaTask);

						} else {
							log("recordtest start before mediaPlayer="+mediaPlayer);
							mediaPlayer.start();
						}
					}

					setTotalVideoTime();

					disAppearView(true);

					break;
				// Release stops frame writes and music, and freezes frame timestamps from this
				// moment on.
				case MotionEvent.ACTION_UP:
					rec = false;
					mHandler.removeCallbacks(playMediaTask);

					log("recordtest pause before mediaPlayer="+mediaPlayer);
					if (mediaPlayer != null) {
						mediaPlayer.pause();
					}

					startPauseTime = System.currentTimeMillis();
					setTotalVideoTime();
					disAppearView(false);

					break;
				}
			} else { // 녹화 영상의 시간이 충분한 경우
				// At or past the limit, playback ends and the take is saved.
				mHandler.removeCallbacks(playMediaTask);
				
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				rec = false;
				saveRecording();
			}
		}

		return true;
	}

	/**
	 * Shares isPreviewOn with CameraView, so calling either version stops the camera only once.
	 */
	public void stopPreview() {
		if (isPreviewOn && mCamera != null) {
			isPreviewOn = false;
			mCamera.stopPreview();
		}
	}

	/**
	 * Sorts the sizes Util suggests for the screen width and takes the last one in the
	 * comparator's order as the preview size.
	 */
	private void handleSurfaceChanged() {

		List<Camera.Size> resolutionList = null;
		if (mCamera != null) {
			resolutionList = Util.getResolutionList(mCamera, screenWidth );
		}

		if (resolutionList != null && resolutionList.size() > 0) {
			Collections.sort(resolutionList, new Util.ResolutionComparator());
			Camera.Size previewSize = null;

			previewSize = resolutionList.get(resolutionList.size() - 1);

			if (previewSize != null) {
				previewWidth = previewSize.width;
				previewHeight = previewSize.height;
				log("handleSurfaceChanged set previewWidth: " + previewWidth);

				// The recording size saved in ResourceManager is the swapped, portrait size.
				cameraParameters.setPreviewSize(previewWidth, previewHeight);
				getResManager().setRecordingWidth(previewHeight);
				getResManager().setRecordingHeigth(previewWidth);

				// The recorder gets the same portrait size, since its frames come from the rotated
				// buffer.
				if (videoRecorder != null) {
					videoRecorder.setImageWidth(previewHeight);
					videoRecorder.setImageHeight(previewWidth);
				}
			}

		}

		cameraParameters.setPreviewFrameRate(30);

		// Two 8-bit channels make 2 bytes per pixel. For a 1280×720 preview that is 1843200 bytes,
		// enough for the 1382400-byte rotated NV21 frame.
		yuvIplImage = IplImage.create(previewHeight, previewWidth, opencv_core.IPL_DEPTH_8U, 2);

		// Display and JPEG rotation both come from Util for the chosen camera id.
		mCamera.setDisplayOrientation(Util.determineDisplayOrientation(RecorderMV.this, defaultCameraId));
		cameraParameters.setRotation(Util.determineDisplayOrientation(RecorderMV.this, defaultCameraId));

		List<String> focusModes = cameraParameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}

		// Relies on setCamera having set mCamera and cameraParameters through the CameraView
		// constructor.
		mCamera.setParameters(cameraParameters);
	}
	
	private void handleSurfaceChanged_PictureMode() {
		log("handleSurfaceChanged_PictureMode");

		if (mSurfaceView_PictureMode == null || mSurfaceView_PictureMode.mCamera_PictureMode == null) {
			log("camdev mSurfaceView_PictureMode.mCamera_PictureMode == null");
		}

		List<Camera.Size> resolutionList = Util.getResolutionList_PictureMode(mSurfaceView_PictureMode.mCamera_PictureMode, screenWidth);

		if (resolutionList != null && resolutionList.size() > 0) {
			Collections.sort(resolutionList, new Util.ResolutionComparator());
			Camera.Size previewSize = null;

			previewSize = resolutionList.get(resolutionList.size() - 1);

			if (previewSize != null) {
				previewWidth = previewSize.width;
				previewHeight = previewSize.height;
				log("handleSurfaceChanged set previewWidth: " + previewWidth);

				// The picture size is set to match the preview size, so captured photos have the
				// preview's dimensions.
				mCameraParameters_PictureMode.setPreviewSize(previewWidth, previewHeight);
				mCameraParameters_PictureMode.setPictureSize(previewWidth, previewHeight);
			}
		}

		mSurfaceView_PictureMode.mCamera_PictureMode.setDisplayOrientation(Util.determineDisplayOrientation(RecorderMV.this, defaultCameraId));
		mCameraParameters_PictureMode.setRotation(Util.determineDisplayOrientation(RecorderMV.this, defaultCameraId));

		List<String> focusModes = mCameraParameters_PictureMode.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			// Continuous picture focus is used when the camera lists it.
			mCameraParameters_PictureMode.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		}

		mSurfaceView_PictureMode.mCamera_PictureMode.setParameters(mCameraParameters_PictureMode);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onBackPressed() {
		log("back test recording=" + recording + " mReRecordingCheckDialog=" + mReRecordingCheckDialog);
		// During a recording the confirm dialog appears. With the song picker on top, the activity
		// closes and the temp folder is deleted 500 ms later; otherwise it just closes.
		if (recording && mReRecordingCheckDialog != null) {
			mReRecordingCheckDialog.show();
		} else {
			if( null != getCurFragment() && getCurFragment().getClass() == FPickASongR.class) {
				finish();
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						deleteTmpFile();
					}
				}, 500);
			} else {
				finish();
			}
		}
	}

	/**
	 * Stops both runnables and releases the recorder and player. On failure it also deletes the
	 * temporary files before closing.
	 */
	public void videoTheEnd(boolean isSuccess) {
		mHandler.removeCallbacks(playMediaTask);
		mHandler.removeCallbacks(mUpdateTimeTask);
		releaseResources();
		if (!isSuccess)
			deleteCache();

		finish();
	}

	public void deleteCache() {
		// Each file is deleted only if its path has been set and the file exists.
		if (fileAudioPath != null && fileAudioPath.exists()) {
			fileAudioPath.delete();
		}
		if (fileVideoPath != null && fileVideoPath.exists()) {
			fileVideoPath.delete();
		}
	}

	/**
	 * Marking the take saved first keeps onDestroy from stopping the recorder a second time.
	 * Recorder exceptions are logged, and the frame buffer and recorder are cleared either way.
	 */
	private void releaseResources() {

		stopPreview();

		isRecordingSaved = true;

		try {
			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		}
		yuvIplImage = null;
		videoRecorder = null;
	}

	private String mPhotoPath = null;

	/**
	 * Slot i holds the photo with filter i applied. Both arrays hold 9 entries, so
	 * PhotoProcessing.FILTERS may not list more than 9 filters.
	 */
	private Bitmap[] mBitmaps = new Bitmap[9];

	private FilterTask[] mFilterTasks = new FilterTask[9];

	private int mCurrentSelectedFilterIndex = 0;

	/**
	 * Each slot loads its own copy of the photo at screen size, made mutable and turned by its
	 * EXIF angle. startFilter hands this same array to ResourceManager, so reloading a slot
	 * recycles a bitmap that array still holds.
	 */
	private void loadPhoto(String path, int pPosition) {
		log("loadPhoto");
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		// 비트맵 객체 초기화
		if (mBitmaps[pPosition] != null) {
			mBitmaps[pPosition].recycle();
		}
		// Create a mutable photo bitmap
		mBitmaps[pPosition] = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
		if (mBitmaps[pPosition] != null && !mBitmaps[pPosition].isMutable()) {
			mBitmaps[pPosition] = PhotoProcessing.makeBitmapMutable(mBitmaps[pPosition]);
		}

		// 비트맵 회전 작업
		int angle = MediaUtils.getExifOrientation(path);
		log("camdev angle: " + angle);
		mBitmaps[pPosition] = PhotoProcessing.rotate(mBitmaps[pPosition], angle);
	}

	/**
	 * Photo-mode preview surface that owns its camera. The camera constructor fills the outer
	 * mCameraParameters_PictureMode. The attribute constructor leaves the camera null, and
	 * surfaceCreated then opens one.
	 */
	public class CameraView_PictureMode extends SurfaceView implements SurfaceHolder.Callback {
		public Camera mCamera_PictureMode = null;
		SurfaceHolder mHolder_PictureMode = null;

		public CameraView_PictureMode(Context context, Camera camera) {
			super(context);

			log("camdev CameraView_PictureMode CameraView_PictureMode");
			
			mCamera_PictureMode = camera;
			log("camdev CameraView_PictureMode CameraView_PictureMode: " + mCamera_PictureMode);
			log("camdev CameraView_PictureMode CameraView_PictureMode getParameters: " + mCamera_PictureMode.getParameters());
			
			mCameraParameters_PictureMode = mCamera_PictureMode.getParameters();
			
			init();
		}

		public CameraView_PictureMode(Context context, AttributeSet attr) {
			super(context, attr);
			log("camdev CameraView_PictureMode CameraView_PictureMode");
			init();
		}

		public void init() {
			log("camdev CameraView_PictureMode init");

			mHolder_PictureMode = getHolder();
			mHolder_PictureMode.addCallback(this);
			mHolder_PictureMode.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			log("camdev CameraView_PictureMode surfaceChanged PICTUREMODE");

			// Preview is stopped, the surface setup rerun for the new size, and the preview
			// restarted.
			if (mCamera_PictureMode != null) {
				mCamera_PictureMode.stopPreview();
				handleSurfaceChanged_PictureMode();
				mCamera_PictureMode.startPreview();
			}

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			log("camdev CameraView_PictureMode surfaceCreated");

			try {
				// A view built without a camera opens one here through the same selection as
				// setCamera_PictureMode.
				if (mCamera_PictureMode == null) {
					mCamera_PictureMode = setCameraDevice_PictureMode();
				}
				mCamera_PictureMode.setPreviewDisplay(holder);
			} catch (IOException e) {
				// If the display cannot be attached, the camera is released and cleared.
				mCamera_PictureMode.release();
				mCamera_PictureMode = null;
			}

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			log("camdev CameraView_PictureMode surfaceDestroyed");
			// The camera is released when the surface goes away, for example when the mode changes
			// or the screen leaves; a new view opens a fresh one.
			if (mCamera_PictureMode != null) {
				mCamera_PictureMode.stopPreview();
				mCamera_PictureMode.release();
				mCamera_PictureMode = null;
			}
		}
	}

	/**
	 * Reposts itself every 10 ms until removed, and toggles play and pause while the button is
	 * held.
	 */
	private Runnable playMediaTask = new Runnable() {
		@Override
		public void run() {
			if (rec) {
				fastMediaPlay();
			}
			mHandler.postDelayed(this, 10);
		}
	};

	/**
	 * Reposts itself every millisecond for the activity's lifetime until removed, refreshing the
	 * time only while recording.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			if (rec) {
				setTotalVideoTime();
			}
			mHandler.postDelayed(this, 1);
		}
	};

	/**
	 * Each resume seeks to the start point plus the recorded length, so playback tracks the
	 * accelerated video time.
	 */
	private void fastMediaPlay() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} else {
			mediaPlayer.seekTo((int) totalTime + audioCursor);
			mediaPlayer.start();
		}
	}

	private void registerVideo(String path) {
		Uri videoTable = Uri.parse("content://media/external/video/media");
		// The file size is written into the shared Util.videoContentValues before the insert, and
		// the values are cleared afterwards.
		Util.videoContentValues.put(MediaStore.Video.Media.SIZE, new File(path).length());
		try {
			getContentResolver().insert(videoTable, Util.videoContentValues);
		} catch (Throwable t) {
			// The insert's result is not kept; on failure uriVideoPath is cleared and the error
			// logged.
			uriVideoPath = null;
			t.printStackTrace();
		}
		Util.videoContentValues = null;
	}

	private void saveRecording() {

		// Both onTouch and setTotalVideoTime can call this, so the isRecordingSaved flag lets only
		// the first call start the save task. If no take was ever started, the screen closes and
		// its files are deleted.
		if (isRecordingStarted) {
			if (isRecordingSaved == false) {
				isRecordingSaved = true;

				// The length is stored before the task starts, because the task's onPreExecute
				// stops the timer.
				getResManager().setTotalRecordTime(totalTime);
				new AsyncStopRecording().execute();

			}
		} else {
			videoTheEnd(false);
		}
	}

	/**
	 * recordTimeStamp and firstTime are in microseconds. For example, 12500000 − 500000 gives
	 * totalTime 12000 ms.
	 */
	private synchronized void setTotalVideoTime() {
		if (firstTime > 0) {
			// 타임스탬프는 마이크로초 단위이므로 밀리초로 변환
			totalTime = (recordTimeStamp - firstTime) / 1000;
			progress.setProgress((int) totalTime);

			// Saving becomes possible once, after the take passes 3000 ms; the save button turns
			// usable and the bar takes the main color.
			if (!savable && recordingMinimumTime < totalTime) {
				savable = true;
				mIV_SaveBtn.setVisibility(View.VISIBLE);
				progress.setProgressDrawable(Tool_App.getMainColor());
				mIV_SaveBtn.setClickable(true);
			}

			// Past the 18000 ms limit the take stops and saves on its own.
			if (totalTime > recordingTime) {
				rec = false;
				saveRecording();
			}
		} else {
			progress.setProgress(0);
		}
	}

	private void moveToPreviewActivity() {
		// The preview screen is told the music came first, and this activity closes without a
		// transition.
		Intent intent = new Intent(this, PreviewNotMixed.class);
		intent.putExtra("is_music_first", true);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		log("camdev recdev onActivityResult resultCode=" + resultCode+" requestCode="+requestCode);
		
		// Only successful results count. Request 1 restarts recording, and a picked photo is
		// filtered like a camera shot.
		if (resultCode == Activity.RESULT_OK) { // 해당 액티비티에서 정상적으로 복귀한 경우만 처리한다.
			if (requestCode == 1) { // 동영상 재촬영을 위해서 해당 액티비티를 새롭게 시작한다.
				reRecording();
			} else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
				// 갤러리로부터 이미지를 가져오는 부분
				final Uri photoUri = data.getData();
				// The path is resolved now. After 100 ms one filter task per filter starts, marked
				// as not from the camera.
				final String mGalleryPhotoPath = MediaUtils.getPath(RecorderMV.this, photoUri);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						log("camdev photoUri: " + String.valueOf(photoUri));

						mPhotoPath = mGalleryPhotoPath;
						log("camdev mPhotoPath: " + mPhotoPath);

						for (int idx = 0; idx < PhotoProcessing.FILTERS.length; idx++) {
							log("camdev idx: " + idx);
							mCurrentSelectedFilterIndex = idx;

							mFilterTasks[idx] = new FilterTask(RecorderMV.this, false);
							mFilterTasks[idx].execute(mCurrentSelectedFilterIndex);

							log("camdev mCurrentSelectedFilterIndex: " + mCurrentSelectedFilterIndex);
						}

					}
				}, 100);
			}
		}

	}

	private void reRecording() {
		log("camdev reRecording");
		
		// restartInit releases the camera, recorder and player before the same intent relaunches
		// the activity with no animation.
		restartInit();
		
		Intent intent = getIntent();
		finish();
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys always change the music stream and show the volume UI, even when no music is
		// playing.
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		log("onKeyDown test keyCode="+keyCode);
		
		switch(keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void setRecordMode() {
		log("camdev setRecordMode");
		
		// Called after the download, when the views may not exist yet, so each one is checked for
		// null.
		if (progress != null) {
			progress.setProgress((int) totalTime);
		}
		
		if (mWaveformView != null) {
			mWaveformView.setEditMode(false);
		}
		
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		
	}

	private void initCameraLayout() {
		log("camdev initCameraLayout");

		// setCamera must run before handleSurfaceChanged, because the CameraView it builds sets
		// mCamera and cameraParameters. The view is added last, with the same centring margins as
		// in photo mode.
		if (mFL_Root_CameraView != null) {
			if (0 < mFL_Root_CameraView.getChildCount()) {
				mFL_Root_CameraView.removeAllViews();
			}
		}

		setCamera();
		handleSurfaceChanged();

		log("recdev initCameraLayout screenWidth=" + screenWidth);
		log("recdev initCameraLayout screenHeight=" + screenHeight);
		log("recdev initCameraLayout previewHeight=" + previewHeight);
		log("recdev initCameraLayout previewWidth=" + previewWidth);

		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		int marginX = 0, marginY = 0;
		float modX = (float) screenWidth / previewHeight;
		float modY = (float) screenHeight / previewWidth;

		if (modX > modY)
			marginX = (int) ((screenWidth - previewHeight * modY) / 2);
		else if (modY > modX)
			marginY = (int) ((screenHeight - previewWidth * modX) / 2);

		log("recdev initCameraLayout setMargins marginX=" + marginX);
		log("recdev initCameraLayout setMargins marginY=" + marginY);
		layoutParam1.setMargins(marginX, marginY, marginX, marginY);

		mFL_Root_CameraView.addView(cameraView, layoutParam1);
	}

	private void setCamera() {
		log("camdev setCamera");
		try {
			if (Build.VERSION.SDK_INT > 8) {
				int numberOfCameras = Camera.getNumberOfCameras();
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				for (int i = 0; i < numberOfCameras; i++) {
					Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == cameraSelection) {
						defaultCameraId = i;
					}
				}
			}

			// The old camera is stopped and released before the next one is opened. Any failure
			// while opening closes the activity.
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
		} catch (Exception e) {
			finish();
		}
	}

	private void disAppearView(boolean pEnable) {
		// While recording, the button shows its pressed image and the other controls fade; on
		// release they return, with the save button bright only once savable.
		if (pEnable) {
			mIV_RecordBtn.setImageDrawable(new RD_Resource(R.drawable.c1recording_btn_recording_p));
			switchCameraButton.setAlpha(0.3f);
			mIV_SaveBtn.setAlpha(0.3f);
			mIV_ReRecordBtn.setAlpha(0.3f);

		} else {
			mIV_RecordBtn.setImageDrawable(new RD_Resource(R.drawable.c1recording_btn_recording_n));
			switchCameraButton.setAlpha(1f);
			if (cameraSelection == 0) {
			}
			if (savable)
				mIV_SaveBtn.setAlpha(1f);
			mIV_ReRecordBtn.setAlpha(1f);
		}
	}

	private void initiateRecording(final boolean isActionDown) {

		log("camdev initiateRecording");

		// Starts a take; pause sums are reset, and firstTime was reset when the recorder was
		// built.
		isRecordingStarted = true;
		recording = true;
		totalPauseTime = 0L;
		pausedTime = 0L;

	}

	/**
	 * Input is NV21: a width×height Y plane followed by interleaved V/U pairs at half resolution.
	 * Output row x is input column x read bottom to top, a quarter turn clockwise. With width 4
	 * and height 2 the output begins data[4], data[0].
	 */
	private byte[] rotateYUV420Degree90(byte[] data, int previewHeight, int previewWidth) {
		byte[] yuv = new byte[previewWidth * previewHeight * 3 / 2];

		// Y 평면 회전
		int i = 0;
		for (int x = 0; x < previewWidth; x++) {
			for (int y = previewHeight - 1; y >= 0; y--) {
				yuv[i] = data[y * previewWidth + x];
				i++;
			}
		}

		// UV 평면 회전
		i = previewWidth * previewHeight * 3 / 2 - 1;
		// Chroma pairs are filled from the end of the buffer backwards, keeping V before U within
		// each pair.
		for (int x = previewWidth - 1; x > 0; x = x - 2) {
			for (int y = 0; y < previewHeight / 2; y++) {
				yuv[i] = data[(previewWidth * previewHeight) + (y * previewWidth) + x];
				i--;
				yuv[i] = data[(previewWidth * previewHeight) + (y * previewWidth) + (x - 1)];
				i--;
			}
		}
		return yuv;
	}

	/**
	 * Reverses the Y plane byte by byte and reverses the order of chroma pairs without swapping
	 * the bytes inside a pair.
	 */
	private static byte[] rotateYUV420Degree180(byte[] data, int previewHeight, int previewWidth) {
		byte[] yuv = new byte[previewWidth * previewHeight * 3 / 2];
		int count = 0;

		for (int i = previewWidth * previewHeight - 1; i >= 0; i--) {
			yuv[count] = data[i];
			count++;
		}

		for (int i = previewWidth * previewHeight * 3 / 2 - 1; i >= previewWidth * previewHeight; i -= 2) {
			yuv[count++] = data[i - 1];
			yuv[count++] = data[i];
		}
		return yuv;
	}

	/**
	 * nWidth and nHeight are 0, so wh and uvHeight are set whenever the frame has a size. Output
	 * row i is input column i read top to bottom, and chroma pairs are transposed the same way.
	 */
	public static byte[] rotateYUV420Degree270(byte[] data, int previewHeight, int previewWidth) {
		byte[] yuv = new byte[previewWidth * previewHeight * 3 / 2];
		int nWidth = 0, nHeight = 0;
		int wh = 0;
		int uvHeight = 0;
		if (previewWidth != nWidth || previewHeight != nHeight) {
			wh = previewWidth * previewHeight;
			uvHeight = previewHeight >> 1;
		}

		// Y 평면 전치
		int k = 0;
		for (int i = 0; i < previewWidth; i++) {
			int nPos = 0;
			for (int j = 0; j < previewHeight; j++) {
				yuv[k] = data[nPos + i];
				k++;
				nPos += previewWidth;
			}
		}

		// UV 평면 전치
		for (int i = 0; i < previewWidth; i += 2) {
			int nPos = wh;
			for (int j = 0; j < uvHeight; j++) {
				yuv[k] = data[nPos + i];
				yuv[k + 1] = data[nPos + i + 1];
				k += 2;
				nPos += previewWidth;
			}
		}
		// The transposed frame is then turned half a turn. Only the product of the two dimensions
		// matters in that step, so their order in the call has no effect.
		return rotateYUV420Degree180(yuv, previewHeight, previewWidth);
	}

	public void startRecording() {
		try {
			// Failures to start are only logged, so a recorder that did not start is only noticed
			// when frames are written.
			videoRecorder.start();
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveJpg(byte[] logoArray, int angle) {

		try {

			File dir = Manager_File.getDir_TempDir();

			if (!dir.exists()) {

				dir.mkdirs();
			}
			File cut = new File(dir, System.currentTimeMillis() + ".jpg");
			if (cut.exists() == false) {
				try {
					cut.createNewFile();
				} catch (IOException e) {
					log("recdev saveJpg createNewFile err=" + e.getMessage());
					e.printStackTrace();
				}
			}

			// The raw frame is in the camera's landscape size and preview format; it is compressed
			// at quality 50 first.
			YuvImage image = new YuvImage(logoArray, cameraParameters.getPreviewFormat(), previewWidth, previewHeight, null);

			FileOutputStream filecon = new FileOutputStream(cut);

			image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 50, filecon);
			filecon.close();

			Bitmap thePicture;

			byte[] pictureBytes = FileUtils.readFileToByteArray(cut);
			thePicture = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
			Matrix m = new Matrix();
			m.postRotate(angle);

			// A square is cut from the top-left corner with the shorter side, then rotated. A
			// 1280×720 frame gives a 720×720 square.
			if (thePicture.getWidth() < thePicture.getHeight()) {
				thePicture = Bitmap.createBitmap(thePicture, 0, 0, thePicture.getWidth(), thePicture.getWidth(), m, true);
			} else {
				thePicture = Bitmap.createBitmap(thePicture, 0, 0, thePicture.getHeight(), thePicture.getHeight(), m, true);
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The turned square is recompressed at quality 100 over the same file, and its path
			// becomes the thumbnail in ResourceManager.
			thePicture.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			pictureBytes = bos.toByteArray();
			FileOutputStream fs = new FileOutputStream(cut);
			fs.write(pictureBytes);

			fs.close();

			resManager.thumb = cut.getAbsolutePath();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	private void showFilterProgressDialog() {
		showLoading();
	}

	private void hideProgressDialog() {
		removeLoading();
	}

	private void startFilter(boolean pIsCameraImage) {
		log("camdev startFilter");

		Intent intent = new Intent(this, AFilter.class);
		// The bitmaps travel through ResourceManager rather than the intent, and the camera flag
		// is sent under the key named for the image index.
		intent.putExtra("FRAG_FILTER_IMAGE_INDEX", pIsCameraImage);
		intent.putExtra("FRAG_FILTER_IMAGE_PATH", mPhotoPath);
		resManager.mBitmaps = mBitmaps;
		intent.putExtra("FRAG_FILTER_IMAGE_SIZE_previewWidth", previewWidth);
		intent.putExtra("FRAG_FILTER_IMAGE_SIZE_previewHeight", previewHeight);
		intent.putExtra("FRAG_FILTER_IMAGE_SIZE_screenWidth", screenWidth);
		intent.putExtra("FRAG_FILTER_IMAGE_SIZE_screenHeight", screenHeight);
		intent.putExtra("is_music_first", true);
		startActivity(intent);
	}

	// 한 필터를 사진에 적용하는 작업. 마지막 필터가 끝나면 필터 화면으로 이동한다.
	private static class FilterTask extends AsyncTask<Integer, Void, Bitmap> {
		/**
		 * The weak reference keeps a running task from holding a closed activity; every step
		 * checks for null and does nothing then.
		 */
		private int mPosition;

		boolean mIsCameraImage = false;

		WeakReference<RecorderMV> mActivityRef;

		public FilterTask(RecorderMV activity, boolean pIsCameraImage) {
			log("FilterTask");
			mActivityRef = new WeakReference<RecorderMV>(activity);
			mIsCameraImage = pIsCameraImage;
		}

		public void reattachActivity(RecorderMV activity) {
			log("reattachActivity");
			mActivityRef = new WeakReference<RecorderMV>(activity);
			// A reattached activity shows the spinner again if the task is still running.
			if (getStatus().equals(AsyncTask.Status.RUNNING)) {
				activity.showFilterProgressDialog();
			}
		}

		private RecorderMV getActivity() {
			log("getActivity");
			if (mActivityRef == null) {
				return null;
			}
			return mActivityRef.get();
		}

		@Override
		protected void onPreExecute() {
			RecorderMV activity = getActivity();
			if (activity != null) {
				activity.showFilterProgressDialog();
			}
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			RecorderMV activity = getActivity();
			if (activity == null) {
				return null;
			}

			log("======================================  camdev START  ================================================");
			mPosition = params[0];
			// The photo is loaded into this task's own slot on the background thread, and the
			// filter whose number equals the slot index is then applied to it.
			activity.loadPhoto(activity.mPhotoPath, mPosition);
			log("camdev doInBackground mPosition: " + mPosition);
			return PhotoProcessing.filterPhoto(activity.mBitmaps[mPosition], mPosition);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			RecorderMV activity = getActivity();
			if (activity != null) {
				activity.mBitmaps[mPosition] = result;
				log("########################## camdev mBitmaps [ " + mPosition + " ] " + String.valueOf(activity.mBitmaps[mPosition]));
				// Only the task for index 8 ends the session: it clears inProgress, hides the
				// spinner and opens the filter screen. With fewer than nine filters this step
				// never runs.
				if (mPosition == 8) {
					activity.inProgress = false;
					activity.hideProgressDialog();
					activity.startFilter(mIsCameraImage);
				}
			}
		}
	}

	@Override
	public void onCheckedChanged(final CompoundButton v, final boolean isChecked) {
		log("SwitchCamera onCheckedChanged");
		
		if (v.getId() == R.id.a_recoder_preview_SwitchCamera) {
			// The new facing takes effect by rebuilding the layout of whichever mode is saved.
			cameraSelection = (isChecked) ? 1 : 0; // 0 = rear camera, 1 = front

			log("SwitchCamera onCheckedChanged cameraSelection: " + cameraSelection);
			
			if (Manager_Pref.C2_Recorder_RecMode.get()) {
				initCameraLayout();
			} else {
				initCameraLayout_PictureMode();
			}
		}
	}

	@Override
	public void waveformTouchStart(float x) {
		mTouchDragging = true;

		mTouchStart = x;
		mTouchInitialOffset = mOffset;
		mFlingVelocity = 0;
		// The scroll limit is reset to twice the current waveform width at each touch.
		mMaxPos = mWidth * 2;
		mOffset = mTouchInitialOffset;
	}

	/**
	 * Clamps to the scroll range; with mMaxPos 2000, −30 becomes 0 and 2500 becomes 2000.
	 */
	private int trap(int pos) {
		if (pos < 0)
			return 0;
		if (pos > mMaxPos)
			return mMaxPos;
		return pos;
	}

	@Override
	public void waveformTouchMove(float x) {
		// Dragging left scrolls forward; a drag from x 300 to x 200, starting at offset 500, gives
		// 600.
		mOffset = trap((int) (mTouchInitialOffset + (mTouchStart - x)));
		updateDisplay();
	}

	private synchronized void updateDisplay() {
		if (!mTouchDragging) {
			if (mFlingVelocity != 0) {
				// A fling moves by a thirtieth of its speed per call, and the speed then drops by
				// 80. Speed 300 moves 10 and leaves 220. The offset stops at 0 or half a width
				// before mMaxPos.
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
				// Without a fling the offset eases toward the goal by a tenth of the gap, or by 1
				// when the gap is 10 or less. A gap of 100 moves 10 and a gap of 5 moves 1.
				int offsetDelta = mOffsetGoal - mOffset;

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
	public void waveformTouchEnd() {
		mTouchDragging = false;
		// Setting the goal to the current offset stops any easing, and the song start point is
		// then read from the final offset.
		mOffsetGoal = mOffset;
		setAudioCursor();
	}

	public void setAudioCursor() {
		// The waveform's own offset is converted to milliseconds. It becomes the seek base for
		// playback and the start of the trimmed audio.
		audioCursor = mWaveformView.pixelsToMillisecs(mWaveformView.getOffset());
	}

	@Override
	public void waveformFling(float vx) {
	}

	@Override
	public void waveformDraw() {
		// The width is refreshed on every draw, so the next touch uses the current size for its
		// scroll limit.
		mWidth = mWaveformView.getMeasuredWidth();
	}

}

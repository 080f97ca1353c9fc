/*
 * Plays the just-recorded video on a loop, letterboxed in a TextureVideoView, and lets the user
 * add background music, choose which section of a long track plays, and set the voice and music
 * volumes before saving. Picking a song opens a song-picker fragment. On return the track is
 * downloaded with AQuery and the video is reloaded; when it is prepared, the track is decoded into
 * a CheapSoundFile for the waveform and played in a MediaPlayer. That player is seeked back to the
 * chosen section every time the video restarts. A handler task reposts itself every 10 ms to move
 * the progress bars and loop the section. The videoReady and audioReady flags gate playback, and a
 * null music file means no track. Saving either passes an existing video path to the upload
 * screen, or runs AsyncStopRecording to cut, re-level, mix and combine the audio first.
 */
package kr.co.lorbemex.recorder;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import kr.co.lorbemex.AUpLoad;
import kr.co.lorbemex.FPickASongR;
import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CheapSoundFile;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.TextureVideoView;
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
import kr.co.lorbemex.ui.view.MLSeekBar;

import org.apache.commons.io.FileUtils;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.FrameRecorder;

public class PreviewNotMixed extends BaseActivity implements
		WaveformView.WaveformListener {

	/**
	 * Prefix for every log line, also used as the wake-lock tag.
	 */
	private static final String CLASS_LABEL = "PreviewNotMixed";

	//
	// variable for common
	//
	private Handler mHandler;

	private PowerManager.WakeLock mWakeLock;

	ImageLoader mImageLoader;

	private float mDensity;

	/**
	 * Every message goes out at error level through JMLog, prefixed with the class label and "] ".
	 */
	static void log(String pLog) {

		JMLog.e(CLASS_LABEL + "] " + pLog);
	}

	// default value
	private int previewWidth = 800;
	/**
	 * init replaces these defaults with the display metrics. The preview sizes are replaced with
	 * the recording size, width and height swapped.
	 */
	private int screenWidth = 320;

	private int previewHeight = 480;
	private int screenHeight = 240;
	/**
	 * Set when the video is prepared or replayed, and cleared by pauseVideo. Together with
	 * audioReady it decides what play() and the update task do.
	 */
	boolean videoReady = false;
	Button backBtn, saveBtn;
	RelativeLayout previewLayout = null;
	RelativeLayout topLayout = null;

	/**
	 * File the TextureVideoView loads. It starts as the upload video path and becomes the original
	 * video path when the user drops the music-first track.
	 */
	private String mPlayPath = null;
	private String mOrigVideoPath = null;

	private File mFile;

	private DialogPlus mDialog;
	private Holder mHolder;

	private static final int REQUEST_GET_EXT_MUSIC = 10;
	private FPickASongR fSongR;
	/**
	 * Output of the mixing task. The UploadPrepare event turns it into resManager.upload.
	 */
	private String mFinalPath;
	private String strVideoPath;
	private static final String MUSIC_EXT = ".aac";
	private String musicEx = "";
	private File tempFolderPath;
	private volatile FFmpegFrameRecorder videoRecorder = null;
	/**
	 * Local audio file of the current track; null means no music is attached. It starts from
	 * resManager.music and is replaced by each download target.
	 */
	File music;

	private int currentResolution = 2;

	/**
	 * True once a track has been picked and its download started on this screen. It makes the save
	 * button mix instead of handing over an existing path.
	 */
	private boolean mIsMusicLoaded = false;
	/**
	 * Read from the "is_music_first" intent extra. In this mode the volume and section toggles are
	 * hidden, and the voice track is not re-leveled when saving.
	 */
	private boolean mIsMusicFirst = false;
	private boolean mFirstMusicLoaded = true; // music first 값 유지하고 있는
												// 경우. 노래 선택 안한 경우나 기본 값이나
												// 동일

	private boolean mIsLongMusic = false;

	/**
	 * Slider positions in percent. setMusicVolume and setARVolume divide them by 100, so 35
	 * becomes 0.35.
	 */
	private int mMusicProgress = 35;
	float mMusicVol = 0.35f;
	float mArVol = 1.0f;

	private int mARProgress = 100;

	/**
	 * The video view is created in initPreviewScreen. The music player exists only while a track
	 * is loaded.
	 */
	TextureVideoView player;
	MediaPlayer mediaPlayer;

	/**
	 * Set in the music player's onPrepared or by replayVideo. Cleared by pauseVideo and
	 * stopResources.
	 */
	boolean audioReady = false;
	private CheckBox mCB_Section;
	private CheckBox mCB_Volume;

	private VolumeSeekBar mSB_Ar;
	private VolumeSeekBar mSB_Music;

	private TextView mTV_Ar;
	private TextView mTV_ArPer;
	private TextView mTV_Music;
	private TextView mTV_MusicPer;
	private TextView mTV_VolumeSelect;

	private RelativeLayout mRL_Music;
	private RelativeLayout mRL_AR;

	private RelativeLayout mRL_SectionViewArea;
	private TextView mTV_Section;

	private LinearLayout mLL_Bottom;

	private ScalableLayout mSL_WaveFormBar;

	private RelativeLayout mRL_VolumeArea;

	private RelativeLayout mRL_MusicSetting;

	private ImageView mIV_selectedMusic;

	/**
	 * Disabled bar whose max is the video duration in milliseconds, so progress is the raw
	 * playback position.
	 */
	private SeekBar mProgress;

	/**
	 * Overlay on the section area that uses the same millisecond scale as mProgress.
	 */
	private MLProgressBar mWaveFormBar;

	/**
	 * Reposts itself every 10 ms until removeCallbacks. An exception in either update is caught
	 * before the repost, so the loop stops until init, replayVideo or onDownloadResult posts it
	 * again.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {

			try {

				// Only when both media are ready does the music section get looped and the
				// waveform bar moved.
				if (videoReady && audioReady) {
					setVideoPrehearingState();
					setMusicPrehearingState();

				} else if (videoReady) {
					setVideoPrehearingState();
				}
				mHandler.postDelayed(this, 10);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	private boolean mTouchDragging;
	private float mTouchStart;
	private int mTouchInitialOffset;
	private int mFlingVelocity;
	/**
	 * Waveform scroll offset in pixels. setAudioCursor converts it to a music start time.
	 */
	private int mOffset = 0;
	private int mWidth;
	/**
	 * Drag limit, set to twice the measured waveform width when a touch starts.
	 */
	private int mMaxPos;
	private WaveformView mWaveformView;
	CheapSoundFile mSoundFile;

	private int mOffsetGoal;

	/**
	 * Registers with EventBus so onEventMainThread receives UploadPrepare; onDestroy unregisters.
	 * Clearing selectedMusic keeps an earlier pick from counting as this screen's choice.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		EventBus.getDefault().register(this);

		aQuery = new AQuery(this);

		resManager = ResourceManager.getInstance(this.getApplicationContext());
		mHandler = new Handler();
		mImageLoader = ImageLoader.getInstance();

		resManager.selectedMusic = null;
		// Must be read before init, because initMusicSettingLayout branches on it.
		mIsMusicFirst = getIntent().getBooleanExtra("is_music_first", false);

		init();

		// 촬영 완료 후 BGM선택 토스트
		int lToast_MyChannel1 = Manager_Pref.C1_MyChannel_Toast1_Count_SelectBGM
				.get();
		// The hint is shown on the first two visits only. For example, a stored count of 1 shows
		// it and stores 2, after which it is skipped.
		if (lToast_MyChannel1 < 2) {
			Tool_App.toast(LSAT.Record.RecordingCompleteBGMInfomation.get());
			lToast_MyChannel1++;
			Manager_Pref.C1_MyChannel_Toast1_Count_SelectBGM
					.set(lToast_MyChannel1);
		}
	}

	/**
	 * Order matters. Screen metrics must be set before initLayout, because initPreviewScreen sizes
	 * the player from them. initVideoPlayer must come after initLayout, because the player is
	 * created there.
	 */
	private void init() {

		previewWidth = resManager.getRecordingHeigth(); // 높이가 클경우를 생각해서
		
		// 뒤집음
		previewHeight = resManager.getRecordingWidth();
		mPlayPath = resManager.getUploadVideoPath();
		mOrigVideoPath = resManager.getOrigVideoPath();
		
		log("recordtest mPlayPath=" + mPlayPath + " mOrigVideoPath="
				+ mOrigVideoPath);

		log("devA init previewWidth=" + previewWidth + " previewHeight="
				+ previewHeight);

		// Keeps the screen on while previewing. onPause releases the lock and onResume acquires a
		// new one.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
				CLASS_LABEL);
		mWakeLock.acquire();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mDensity = dm.density;
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;

		// 영상 합성 할 때 (음악 고를 때) 임시 파일 만들기 위해
		tempFolderPath = Util.getTempFolderPath();
		if (tempFolderPath != null) {
			tempFolderPath.mkdirs();
		}

		// If a track is already set, preparing the video also decodes it and starts the music
		// player.
		music = getResManager().music;
		log("devA player setDataSource=" + getResManager().upload);

		// Inflates the controls and builds the video view, which initVideoPlayer then needs.
		initLayout();

		initVideoPlayer();

		mHandler.post(mUpdateTimeTask);

	}

	/**
	 * onVideoPrepared sets both bars' max to the video duration in milliseconds. Without music it
	 * starts playback at once; with music, the music player's onPrepared starts it. onVideoEnd
	 * calls play() again, which loops the video and realigns the music.
	 */
	private void initVideoPlayer() {
		player.setListener(new TextureVideoView.MediaPlayerListener() {

			@Override
			public void onVideoPrepared() {
				mProgress.setMax(player.getDuration());
				mWaveFormBar.setMax(player.getDuration());
				
				// Decoding runs once per file, guarded by isInitA, so replays of the same video do
				// not decode again.
				if (music != null) {
					initAudioRecorder();
				}

				videoReady = true;
				// with music, playback starts once the audio player is prepared
				if (music == null) {
					play();
				}
			}
			
			@Override
			public void onVideoEnd() {
				play();
			}
		});

		// With no path nothing is loaded, so onVideoPrepared never fires.
		if (mPlayPath != null) {
			player.setDataSource(mPlayPath);
		}
	}

	/**
	 * With both media ready, the video restarts and the music is paused, then seeked to
	 * audioCursor. With only the video ready and no track, the section toggle is unchecked and the
	 * video plays. In any other state nothing happens.
	 */
	private void play() {
		if (audioReady && videoReady) {
			log("devC9 player cur pos="+player.getCurrentPosition());
			log("devC9 media cur pos="+mediaPlayer.getCurrentPosition());
			
			player.play(); 
			

			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			// music restarts from the selected section once the seek completes
			mediaPlayer.seekTo(audioCursor);

		} else if (videoReady && music == null) {

			mCB_Section.setChecked(false);

			player.play();
		}
	}

	/**
	 * Clearing both flags stops play() and the update task until replayVideo sets them again.
	 */
	private void pauseVideo() {
		if (player != null) {
			videoReady = false;
			player.pause();
		}

		if (mediaPlayer != null) {
			audioReady = false;
			mediaPlayer.pause();
		}

		// Only removes the pending repost; a later post restarts the loop.
		mHandler.removeCallbacks(mUpdateTimeTask);

	}

	/**
	 * Inflates the control overlay, builds the bottom "record again?" dialog and finally stacks
	 * the overlay on the video in initPreviewScreen. previewLayout must exist before
	 * initBottomLayout, since every lookup goes through it.
	 */
	private void initLayout() {
		previewLayout = (RelativeLayout) ((LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.a_previewnotmixed, null);
		mProgress = (SeekBar) previewLayout.findViewById(R.id.bar);
		mProgress.setProgress(0);
		mProgress.setEnabled(false);
		initBottomLayout();

		// 촬영 완료 > back 버튼
		mHolder = new ViewHolder(R.layout.d_recordback);
		// Not cancelable by outside taps; onBackPressed shows it.
		mDialog = DialogPlus.newDialog(this).setContentHolder(mHolder)
				.setGravity(Gravity.BOTTOM).setCancelable(false).create();

		TextView lTV_Title_Delete = (TextView) mHolder.getInflatedView()
				.findViewById(R.id.recordback_title);
		TextView lTV_Content_Delete = (TextView) mHolder.getInflatedView()
				.findViewById(R.id.recordback_content);
		Button lCancel_btn = (Button) mHolder.getInflatedView().findViewById(
				R.id.recordback_cancel_btn);
		Button lOk_btn = (Button) mHolder.getInflatedView().findViewById(
				R.id.recordback_ok_btn);

		lTV_Title_Delete.setText(LSAT.Record.WillYouRecordAgain.get());
		lTV_Content_Delete.setText(LSAT.Record.IfYouReturnToPreviousPage.get());
		lCancel_btn.setText(LSAT.Basic.Cancel.get());
		lOk_btn.setText(LSAT.Basic.Confirm.get());

		// btn_Cancel
		Tool_App.setBackgroundDrawable(
				lCancel_btn,
				Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n,
						R.drawable.zz_dialog_btn_cancel_p));
		lCancel_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}

		});

		// btn_Ok
		Tool_App.setBackgroundDrawable(lOk_btn,
				Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n,
						R.drawable.zz_dialog_btn_ok_p));
		lOk_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Confirming leaves for the recorder screen and finishes this one.
				exitPreviewActivity();

				mDialog.dismiss();

			}

		});

		this.initPreviewScreen();

	}
	
    /**
     * initMusicSettingLayout creates the two toggle checkboxes that later handlers rely on. The
     * section and volume panels are found afterwards.
     */
    private void initBottomLayout() {

    	mLL_Bottom = (LinearLayout)previewLayout.findViewById(R.id.bottom);
    	
		initMusicSettingLayout();
		initSectionView();
		initVolumeView();
	}
	
	private void initMusicSettingLayout() {
		mRL_MusicSetting = (RelativeLayout) previewLayout
				.findViewById(R.id.music_setting_area);

		initMusicSelectView();
		initSectionCheckBtn();
		initVolumeCheckBtn();

		initSaveBtn();

		// In music-first mode the toggles are hidden and the first track's artwork is shown
		// instead of the picker icon.
		if (mIsMusicFirst) {
			initMusicFirstView();
		}
	}

	/**
	 * The button has three cases. If a track is attached, tapping removes it. If a music-first
	 * track is still the original one, tapping removes it once and switches to the original video.
	 * Otherwise tapping opens the picker.
	 */
	private void initMusicSelectView() {
		mIV_selectedMusic = (ImageView) previewLayout
				.findViewById(R.id.select_music);

		mIV_selectedMusic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				log("musicupload test music=" + music + " mIsMusicLoaded="
						+ mIsMusicLoaded + " mIsMusicFirst=" + mIsMusicFirst
						+ " mFirstMusicLoaded=" + mFirstMusicLoaded);

				if (music != null) {

					// Removal stops the music player and the video, then initVolSetting(true)
					// reloads the video at full volume without music.
					mIsMusicLoaded = false;
					resManager.selectedMusic = null;
					music = null;
					stopResources();
					mIV_selectedMusic
							.setImageDrawable(Tool_App.createButtonDrawable(
									new RD_Resource(
											R.drawable.c2_recording_btn_no_bgm_n)
											.addOption(new RDOption_Corner()),
									new RD_Resource(
											R.drawable.c2_recording_btn_no_bgm_p)
											.addOption(new RDOption_Corner())));
					
					initVolSetting(true);

				} else {
					// mFirstMusicLoaded goes false here, so a second tap opens the picker.
					if (mIsMusicFirst && mFirstMusicLoaded) {
						mFirstMusicLoaded = false;
						mIsMusicLoaded = false;
						resManager.selectedMusic = null;
						music = null;
						stopResources();
						mIV_selectedMusic
								.setImageDrawable(Tool_App
										.createButtonDrawable(
												new RD_Resource(
														R.drawable.c2_recording_btn_no_bgm_n)
														.addOption(new RDOption_Corner()),
												new RD_Resource(
														R.drawable.c2_recording_btn_no_bgm_p)
														.addOption(new RDOption_Corner())));
						
						mCB_Section.setVisibility(View.VISIBLE);
						// initVolSetting(true) just below reloads this path into the player.
						mPlayPath = mOrigVideoPath;
						initVolSetting(true);
					} else {
						LoadSelector();
					}
				}
			}
		});
	}

	/**
	 * The local music variable is the first track's Music record, not the audio file field. Its
	 * image is loaded by S3 key and bucket and shown at 0.7 alpha.
	 */
	private void initMusicFirstView() {
		mCB_Section.setVisibility(View.GONE);
		mCB_Volume.setVisibility(View.GONE);

		// Fails if resManager.firstMusic or its image key is null.
		Music music = resManager.firstMusic;
		mIV_selectedMusic.setImageDrawable(new RD_S3_CloudFront(
				music.mS3Key_SongImage.mS3Key, music.mS3Key_SongImage.mS3Bucket)
				.setDefaultBitmapResource(
						R.drawable.c1_posting_music_thumb_p).addOption(
						new RDOption_Corner()));
		mIV_selectedMusic.setAlpha(0.7f);
		mIV_selectedMusic.setClickable(false);
	}
	
    /**
     * True means the track was removed: volume goes to 1.0, the video is reloaded (firing
     * onVideoPrepared again), any open panel is closed and the volume toggle hidden. False means a
     * track is ready: the volume toggle and slider positions are restored outside music-first
     * mode, and long music opens the section panel.
     */
    private void initVolSetting(boolean isReset) {
    	
    	if(isReset){
			// Reloading the video refires onVideoPrepared, which plays it because music is null by
			// then.
			player.setVolume(1.0f);
			player.setDataSource(mPlayPath);

			
			if(mCB_Section.isChecked()){
				
		    	mCB_Section.setChecked(false);
				aniBottomView(mRL_SectionViewArea, mLL_Bottom, false, null);
				
			}else if(mCB_Volume.isChecked()){

				mCB_Volume.setChecked(false);
				aniBottomView(mRL_VolumeArea, mLL_Bottom, false, null);
				
			}

			mCB_Volume.setVisibility(View.GONE);
		
		}else{
			
			// Music-first keeps the volume toggle hidden.
			if(!mIsMusicFirst){
				
				mCB_Volume.setVisibility(View.VISIBLE);

				
				mSB_Ar.setProgress(mARProgress);
				mSB_Music.setProgress(mMusicProgress);
			}
			
			// Short music has no section to choose, so the panel stays closed.
			if(mIsLongMusic){
				
				mCB_Section.setChecked(true);
				aniBottomView(mRL_SectionViewArea, mLL_Bottom, true, null);
			}
			
		}
    }
	
	// music counts as long when it is at least a second longer than the video
	private boolean isLongMusic(){
		// Integer division of the two durations in milliseconds; a zero video duration would throw
		// ArithmeticException. Example with a 15000 ms video: 16200 ms of music gives result 1,
		// remainder 1200, so true. 15500 ms gives remainder 500, so false. 31000 ms gives result
		// 2, so true.
		int playerDur = player.getDuration();
		int musicDur = mediaPlayer.getDuration();
	
		int result = musicDur / playerDur;
		int div = musicDur % playerDur;
		
		// The remainder is checked only when the ratio is exactly 1.
		return (result > 1 || (result == 1 && div >= 1000));
	}
	
    /**
     * The checkbox has already toggled when onClick runs, so isChecked gives the new state. The
     * state-list drawable picks on/off art from state_checked and falls back to the empty state
     * set.
     */
    private void initSectionCheckBtn() {
    	
    	mCB_Section = (CheckBox)previewLayout.findViewById(R.id.cb_music_section);

		StateListDrawable lSLD = new StateListDrawable();
		lSLD.addState(new int[]{android.R.attr.state_checked}, 
				Tool_App.createButtonDrawable(R.drawable.c2_btn_section_on_n, R.drawable.c2_btn_section_on_p));
		lSLD.addState(new int[0], 
				Tool_App.createButtonDrawable(R.drawable.c2_btn_section_off_n, R.drawable.c2_btn_section_off_p));
        Tool_App.setBackgroundDrawable(mCB_Section, lSLD );
        mCB_Section.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
            	
            	log("devB mCB_Section onClick");
        		// Checked with no track opens the picker. With long music it opens the section
        		// panel, first closing the volume panel if that is open. With short music it
        		// reverts the check.
        		if (mCB_Section.isChecked()) {

    				if(music == null){
         				LoadSelector();
    				}else{
    					if(mIsLongMusic){
    						
    						log("devB mIsLongMusic 1");
    						if(mCB_Volume.isChecked()){
    							log("devB mIsLongMusic 3");
        						mCB_Volume.setChecked(false);
        						// Passing the section area as the other view slides it in only
        						// after the volume panel has finished sliding out.
        						aniBottomView(mRL_VolumeArea, mLL_Bottom, false, mRL_SectionViewArea);
        					}else{
        						log("devB mIsLongMusic 4");
        						aniBottomView(mRL_SectionViewArea, mLL_Bottom, true, null);
        					}
    						
    					}else{
    						log("devB mIsLongMusic 2");
    						// Short music has nothing to choose, so the toggle is unchecked again.
    						mCB_Section.setChecked(false);
    					}
    				}
    			
    				
            	}else{
    				aniBottomView(mRL_SectionViewArea, mLL_Bottom, false, null);
        		}
    			
            }
        });
    }
    
	/**
	 * Showing makes the panel visible first and then slides the bottom bar half up. Hiding slides
	 * the bar out and hides the panel when the animation ends. A non-null visibleOtherView is then
	 * shown the same way, so two panels swap without overlapping.
	 */
	private void aniBottomView(final View visibleView, final View settingView, boolean enable, final View visibleOtherView){
		
		if(enable){
			visibleView.setVisibility(View.VISIBLE);
			settingView.startAnimation(AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_up_in_half));
		}else{
			Animation ani = AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_up_out_half);
			// Hiding waits for the animation's end; hiding earlier would make the panel vanish
			// before the bar moves.
			ani.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					visibleView.setVisibility(View.GONE);
					
					// slide the other area in once this one is hidden
					if(visibleOtherView != null){
						aniBottomView(visibleOtherView, settingView, true, null);
					}
				}
			});
			settingView.startAnimation(ani);
		}
	}

    /**
     * Same pattern as the section toggle, using the volume art and panel.
     */
    private void initVolumeCheckBtn() {
    	
    	mCB_Volume = (CheckBox)previewLayout.findViewById(R.id.cb_music_volume);

		StateListDrawable lSLD = new StateListDrawable();
		lSLD.addState(new int[]{android.R.attr.state_checked}, 
				Tool_App.createButtonDrawable(R.drawable.c2_btn_volume_on_n, R.drawable.c2_btn_volume_on_p));
		lSLD.addState(new int[0], 
				Tool_App.createButtonDrawable(R.drawable.c2_btn_volume_off_n, R.drawable.c2_btn_volume_off_p));
        Tool_App.setBackgroundDrawable(mCB_Volume, lSLD );
        mCB_Volume.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// In music-first mode the click is ignored, though the checkbox still flips.
				if(!mIsMusicFirst){
					if(mCB_Volume.isChecked()){
						
						if(mCB_Section.isChecked()){
							mCB_Section.setChecked(false);
							// The volume panel opens after the section panel has closed.
							aniBottomView(mRL_SectionViewArea, mLL_Bottom, false, mRL_VolumeArea);
						}else{
							aniBottomView(mRL_VolumeArea, mLL_Bottom, true, null);
						}
					}else{
						aniBottomView(mRL_VolumeArea, mLL_Bottom, false, null);
					}
				}
			}
        	
        });
    }
	
	/**
	 * A newly loaded track is mixed with the original video by AsyncStopRecording, which opens the
	 * upload screen itself. Otherwise resManager.upload is chosen from the mode, playback stops,
	 * and the upload screen opens directly. This activity stays in the back stack.
	 */
	private void initSaveBtn() {

		saveBtn = (Button) previewLayout.findViewById(R.id.Recorder_Save);
		saveBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				 log("recordtest music=" + music + " mIsMusicLoaded=" +
				 mIsMusicLoaded + " resManager.selectedMusic=" +
				 resManager.selectedMusic);

				if (mIsMusicLoaded) {
					// 음원선택 이후 구간 + 볼륨 세팅 후 영상합성하고 업로드
					log("recordtest musicfirst + new music case");
					
					// The mix starts from the original video, so only the new track and the
					// re-leveled voice end up in the result.
					resManager.upload = resManager.getOrigVideoPath();
					resManager.mIsMixingUpload = true;
					
		           	new AsyncStopRecording().execute();
		           	
					int lToast_MyChannel2 = Manager_Pref.C1_MyChannel_Toast2_Count_MixBGM.get();
					if (lToast_MyChannel2 < 2) {
						
						Tool_App.toast(LSAT.Record.VideoAndBGMIsBeingMixed.get());
						lToast_MyChannel2++;
						Manager_Pref.C1_MyChannel_Toast2_Count_MixBGM.set(lToast_MyChannel2);
					}
					
				} else {
					// Without a new track nothing is mixed. The upload path is the first track's
					// upload video, the original video, or the voice video.
					resManager.selectedMusic = null;
					resManager.mIsMixingUpload = false;
					
					if (mIsMusicFirst) {

						if (mFirstMusicLoaded) {
							// music first 했는데 곡 수정 안한 case
							log("recordtest musicfirst case");

							resManager.selectedMusic = resManager.firstMusic;
							resManager.upload = resManager.getUploadVideoPath();
						} else {
							// music first 했는데 not mixed 단계에서 곡 해제
							log("recordtest musicfirst only video");

							resManager.upload = resManager.getOrigVideoPath();
						}
						
					}else{
				         resManager.upload = resManager.getVoiceVideoPath();
					}
			           
		            // The players are only paused, not released, since this screen stays behind
		            // the upload screen.
		            if (player != null) {
						player.pause();
		            }
		            
		           	if (mediaPlayer != null) {
						mediaPlayer.pause();
		            }
		           	
		            mHandler.removeCallbacks(mUpdateTimeTask);

		            // The two paths differ in what they set before this: the music-first path also
		            // restores selectedMusic.
		            Intent intent = new Intent(PreviewNotMixed.this, AUpLoad.class);
		            startActivity(intent);
				}
			}
		});
	}
	
    /**
     * The progress overlay fills the scalable layout's 1242 by 225 design area from its origin.
     */
    private void initSectionView() {
    	mRL_SectionViewArea = (RelativeLayout)previewLayout.findViewById(R.id.music_section_view_area);
    	mTV_Section = (TextView)previewLayout.findViewById(R.id.tv_section_select);
    	
    	mTV_Section.setText(LSAT.Record.SelectPart.get());
    	
    	mSL_WaveFormBar = (ScalableLayout)previewLayout.findViewById(R.id.wave_form_bar);
    	

		mWaveFormBar = new MLProgressBar(Tool_App.getContext(),
				MLProgressBar.MLProgressBar_Style.PreviewProgress);
		mWaveFormBar.setProgressDrawable(Tool_App.getMainColor());
		mWaveFormBar.setProgress(0);
		mWaveFormBar.setEnabled(false);
		
		// Index 0 keeps the bar behind any later children of the layout.
		mSL_WaveFormBar.addView(mWaveFormBar, 0f, 0f, 1242f, 225f);
    }
    
    private void initVolumeView() {

    	mRL_VolumeArea = (RelativeLayout)previewLayout.findViewById(R.id.music_volume_view_area);
    	mTV_VolumeSelect = (TextView)previewLayout.findViewById(R.id.tv_volume_select);
    	
    	mTV_VolumeSelect.setText(LSAT.Record.ControlVolume.get());
    	
    	initMusicVolumeView();
    	initARVolumeView();
    }

    private void initMusicVolumeView() {

    	mRL_Music = (RelativeLayout)previewLayout.findViewById(R.id.music_volume_select);
    	
    	mTV_Music = (TextView)previewLayout.findViewById(R.id.tv_music);
    	mTV_MusicPer = (TextView)previewLayout.findViewById(R.id.tv_music_percent);

		// The anonymous override updates the percent label, stores the slider value and applies
		// it. Unlike the voice slider, its start position is set only in initVolSetting(false).
		mSB_Music = new VolumeSeekBar(Tool_App.getContext(),
				MLSeekBar.MLSeekBar_Style.OffAdd) {
			
			@Override
			public void onSeekBarChanged(int pProgress) {
				super.onSeekBarChanged(pProgress);

				String sProgress = String.valueOf(pProgress);
				mTV_MusicPer.setText(sProgress + "%");
				
				mMusicProgress = pProgress;
				setMusicVolume();
			}
		};

		mRL_Music.addView(mSB_Music.getView());
		
		mTV_Music.setText(LSAT.Record.Music.get());
    }
    
    /**
     * Maps 0–100 to 0.0–1.0 on both channels; for example, 35 gives 0.35. Without a music player,
     * mMusicVol is left unchanged, though mMusicProgress was already stored.
     */
    private void setMusicVolume(){
    	
    	if(mediaPlayer != null){
   		 
			// Float division keeps fractions; integer division would round every value below 100
			// to 0.
			mMusicVol = mMusicProgress / 100f;
	
	 		log("setMusicVolume volume=" + mMusicVol);
	 	
	 		mediaPlayer.setVolume(mMusicVol, mMusicVol);
    	}
    }
    
    /**
     * Same mapping for the recorded video's own audio, so 100 gives 1.0.
     */
    private void setARVolume(){
    	
    	if( player != null){
  		 
			mArVol = mARProgress / 100f;
	
	 		log("setMusicVolume volume=" + mArVol);
	 	
	 		 player.setVolume(mArVol);
    	}
    }
   	
    private void initARVolumeView() {

    	mRL_AR = (RelativeLayout)previewLayout.findViewById(R.id.ar_volume_select);
    	
    	mTV_Ar = (TextView)previewLayout.findViewById(R.id.tv_ar);
    	mTV_ArPer = (TextView)previewLayout.findViewById(R.id.tv_ar_percent);

		mSB_Ar = new VolumeSeekBar(Tool_App.getContext(),
				MLSeekBar.MLSeekBar_Style.OffAdd) {
			
			@Override
			public void onSeekBarChanged(int pProgress) {
				super.onSeekBarChanged(pProgress);

				String sProgress = String.valueOf(pProgress);
				mTV_ArPer.setText(sProgress + "%");
				
				mARProgress = pProgress;
				setARVolume();
				
			}
		};
		// Sets the slider to 100, which also moves the label and volume if the change hook fires.
		mSB_Ar.setProgress(mARProgress);
		
		mRL_AR.addView(mSB_Ar.getView());
		
		mTV_Ar.setText(LSAT.Record.YourAudio.get());

    }
    
	/**
	 * Returns to the music-video recorder or the plain recorder to match the mode. Finishing with
	 * no transition animation makes the swap instant.
	 */
	private void exitPreviewActivity() {

		Intent intent = null;

		if (mIsMusicFirst) {
			intent = new Intent(this, RecorderMV.class);
		} else {
			intent = new Intent(this, Recorder.class);
		}
		
		startActivity(intent);
		overridePendingTransition(0, 0);

		finish();
	}
	
	private void deleteTmpFile() {
		try {
			FileUtils.deleteDirectory(Util.getTempFolderPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the root: the video view is centered at full screen size, then margins shrink it to
	 * the recording's aspect. The controls are stacked on top. previewHeight is compared with the
	 * screen width because init swapped the recording sides.
	 */
	private void initPreviewScreen() {
		if ((topLayout != null) && (topLayout.getChildCount() > 0)) {

			topLayout.removeAllViews();
		}

		topLayout = new RelativeLayout(this);
		player = new TextureVideoView(this);

		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(
				this.screenWidth, this.screenHeight);
		// In RelativeLayout rules, -1 means true.
		layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		// letterbox the video to keep its aspect ratio
		float modX = (float) this.screenWidth
				/ (float) this.previewHeight;
		float modY = (float) this.screenHeight
				/ (float) this.previewWidth;
		int marginX = 0;
		int marginY = 0;

		// Example: a 1080×2160 screen and a recording with previewHeight 720 and previewWidth 1280
		// give modX 1.5 and modY 1.6875. So marginY = (2160 − 1280 × 1.5) / 2 = 120 px top and
		// bottom. With equal ratios there is no margin.
		if (modX > modY) {
			marginX = (int) ((this.screenWidth - (this.previewHeight * modY)) / 2);
		} else if (modY > modX) {
			marginY = (int) ((this.screenHeight - (this.previewWidth * modX)) / 2);
		}

		layoutParam1.setMargins(marginX, marginY, marginX, marginY);

		topLayout.addView(player, layoutParam1);
		topLayout.addView(previewLayout, layoutParam);
		topLayout.setLayoutParams(layoutParam);
		setContentView(topLayout);
	}

	/**
	 * Reuses one picker fragment and pauses playback before pushing it into R.id.content. The
	 * listener handles three cases. A null view means back. Search only logs. The back button with
	 * a selected song pops the picker, which replays the video, and then starts the download.
	 */
	public void LoadSelector() {

		if (fSongR == null) {
			fSongR = new FPickASongR();
		}

		fSongR.setListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// With no song selected, the back button does nothing, so the picker stays open.
				if (v == null) {

					log("devA LoadSelector view is null=");
					onBackPressed();

				} else if (v.getId() == R.id.pickasong_ll_search) {

					log("devA pickasong_ll_search selected");

				} else if (v.getId() == R.id.Pickasong_bt_Back) {

					// Order matters: onBackPressed pops the picker first, and downloadMusic then
					// stops what replayVideo just started.
					if (resManager.selectedMusic != null) {
						onBackPressed();
						downloadMusic();

						log("devA Pickasong_bt_Back");
					}
				}
			}
		});

		// Stops the update loop and both players while the picker covers the screen.
		pauseVideo();
		pushFragment(fSongR, R.id.content, "2130903122", false);
	}
	
	/**
	 * Only an OK result for REQUEST_GET_EXT_MUSIC is handled, and that only logs the chosen file's
	 * metadata.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult resultCode=" + resultCode + " requestCode="
				+ requestCode);

		if (resultCode == RESULT_OK && requestCode == REQUEST_GET_EXT_MUSIC) {

			Uri uriSound = data.getData();

			getMusicMetaInfo(uriSound);
		}
	}
	
    /**
     * Finds the MediaStore audio row whose _data matches the file path, builds a content URI from
     * column 0 of that row, re-queries it, and logs title, artist, album and duration. The
     * screen's state is not changed.
     */
    private void getMusicMetaInfo(Uri pUri){
    	
    	String filePath = pUri.getPath();
    	
    	log("getMusicMetaInfo filePath=" + filePath);
    	
    	File file = new File(filePath);
    	
    	
    	log("getMusicMetaInfo length=" + file.length());
	        
        // The cursor is moved before checking the count; with no match, getCount is 0 and nothing
        // is read.
        Cursor c = getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,"_data = ?",
                                  new String[] { filePath }, null);
        
        c.moveToNext();

        log("getMusicMetaInfo c.getCount()=" + (c.getCount()));
        
                if(c.getCount() > 0){
                        int id = c.getInt(0);

                        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                       
                        log("uri string : " + uri.toString());
                        
                        // managedQuery ties this cursor's lifetime to the activity, so it is not
                        // closed here.
                        Cursor cur =  managedQuery(uri, null, null, null, null);
                        
                        if (cur.moveToFirst()) { 

                        	log("==============================");
                        	log("Title : "+ cur.getString(cur.getColumnIndex("title")));
                        	log("Artist : " + cur.getString(cur.getColumnIndex("artist")));
                        	log("Album : " + cur.getString(cur.getColumnIndex("album")));
                        	log("Play Time : " + cur.getString(cur.getColumnIndex("duration")));
                        	log("==============================");

                        }
                }

        c.close();
        
        log("");
    }
	
	/**
	 * With the picker on top, it is popped if the back stack has entries, fSongR is dropped so the
	 * next pick builds a fresh one, and the video replays. Otherwise the back key shows the
	 * re-record dialog.
	 */
	@Override
	public void onBackPressed() {

		log("devA onBackPressed cur frag=" + getCurFragment());

		// The class is compared exactly, so a subclass of FPickASongR would not match.
		if ((fSongR != null)
				&& (getCurFragment().getClass() == FPickASongR.class)) {

			int stackCnt = getFragStackCount();

			log("devA manager statck Count=" + stackCnt);

			if (stackCnt > 0) {

				getSupportFragmentManager().popBackStack();
				fSongR = null;
				log("devA BaseActivity popFragment sucess");
			}

			// Replays even when nothing was popped.
			replayVideo();

		} else if (mDialog != null) {

			// Since initLayout always creates the dialog, the super branch only runs before
			// initLayout.
			mDialog.show();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * On the first resume the wake lock from init is still held, so no second one is acquired.
	 * Every resume restarts playback through replayVideo.
	 */
	@Override
	protected void onResume() {

		super.onResume();

		log("devA onResume");

		// The analytics session is opened only when the preference enables it; onPause closes it
		// under the same check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(getApplicationContext());
		}

		// onPause nulls the lock, so this check rebuilds it after every pause.
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
					CLASS_LABEL);
			mWakeLock.acquire();
		}
		replayVideo();

		// 광고 & 통계 관련
		Manager_Analytics.sendView("/record/cam_preview");
		IgawAdbrix.retention("record_cam_preview");
	}

	/**
	 * Releases the wake lock and pauses both players, so nothing plays in the background.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		log("devA onPause");
		
		// 광고 & 통계 관련
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		} 

		// Nulling the lock lets onResume acquire a new one.
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}

		pauseVideo();
	}

	@Override
	protected void onStop() {

		super.onStop();
		
		log("devA onStop");
	}

	/**
	 * Unregistering and stopping the loop come before releasing the players, so the task cannot
	 * touch a released player.
	 */
	@Override
	protected void onDestroy() {
		log("devA onDestroy");

		EventBus.getDefault().unregister(this);
		mHandler.removeCallbacks(mUpdateTimeTask);

		releaseResources();
		super.onDestroy();

	}


	/**
	 * Sets the ready flags without waiting for prepare callbacks, then plays and restarts the
	 * update loop.
	 */
	private void replayVideo() {

		log("devA playbefore 2 player=" + player + " mediaplayer="
				+ mediaPlayer);

		// mediaPlayer is null while no music is selected
		if (mediaPlayer != null && player != null) {

			// audioReady is forced on whenever a music player object exists, even if it has not
			// finished preparing.
			videoReady = true;
			audioReady = true;
			play();

			mHandler.post(mUpdateTimeTask);

		} else if (player != null) {

			videoReady = true;
			play();
			mHandler.post(mUpdateTimeTask);

		}
	}

	/**
	 * Stops the current audio and video, marks a track as loaded, shows the artwork and downloads
	 * into the temp dir as a ".aac" file named by the current millisecond time. AQuery calls
	 * onDownloadResult by name. With no selection it only unmarks and replays.
	 */
	public void downloadMusic() {

		if (resManager.selectedMusic != null) {

			stopResources();

			mIsMusicLoaded = true;

			// 임시폴더 생성
			final File dir = Manager_File.getDir_TempDir();
			if (!dir.exists()) {
				dir.mkdirs();
			}

			showLoading("로딩 중...");

			mIV_selectedMusic.setImageDrawable(new RD_S3_CloudFront(
					resManager.selectedMusic.mS3Key_SongImage.mS3Key,
					resManager.selectedMusic.mS3Key_SongImage.mS3Bucket)
					.setDefaultBitmapResource(
							R.drawable.c1_posting_music_thumb_p).addOption(
							new RDOption_Corner()));

			// The timestamp name keeps each download from overwriting an earlier one.
			music = new File(dir, System.currentTimeMillis() + MUSIC_EXT);
			log("devA downloadMusic music=" + music);

			// result arrives in onDownloadResult
			aQuery.download(resManager.selectedMusic.music_url, music, this,
					"onDownloadResult");

		} else {

			// A picker closed without a choice just resumes the video.
			mIsMusicLoaded = false;
			replayVideo();
		}
	}

	/**
	 * Reloading the video fires onVideoPrepared, which decodes the new track and builds its
	 * player.
	 */
	private void playMusicVideo() {

		player.setDataSource(mPlayPath);
	}

	/**
	 * Frees the music player and stops the video view without releasing it, since the view is
	 * reused for the next source.
	 */
	private void stopResources() {

		log("devA mediaPlayer=" + mediaPlayer);
		log("devA player=" + player);
		
		try {

			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
				videoRecorder = null;
			}
			
			if (mediaPlayer != null) {

				audioReady = false;
				// reset before release drops any pending prepare or seek.
				mediaPlayer.reset();
				mediaPlayer.release();

				mediaPlayer = null;
			}

			// The player is kept for reuse and not nulled.
			if (player != null) {
				player.stop();
			}
			
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		} 
	}
	

	/**
	 * Full teardown that also releases and nulls the video view. It is used in onDestroy and when
	 * the upload is prepared.
	 */
	private void releaseResources() {

		try {
			
			if (videoRecorder != null) {
				videoRecorder.stop();
				videoRecorder.release();
				videoRecorder = null;
			}
			
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
	
				mediaPlayer = null; 
			}

			if (player != null) {
				player.stop();
				player.release();
				
				player = null;
			}
			
		} catch (FrameRecorder.Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On success, the new file is decoded by the reload chain: playMusicVideo, onVideoPrepared,
	 * initAudioRecorder, the music player's onPrepared, then play(). On failure the track is
	 * cleared, and the video stays stopped because downloadMusic already stopped it.
	 */
	public void onDownloadResult(String url, File file, AjaxStatus status) {

		removeLoading();

		if (file != null) {
			// Reset so initAudioRecorder decodes this new file instead of skipping it.
			isInitA = false;
			
			music = file;
			log("devA onDownloadResult music=" + music);

			mHandler.post(mUpdateTimeTask);

			// The video is reloaded with the same path; the point is to refire onVideoPrepared.
			playMusicVideo();
		} else {
			// Clearing the loaded flag makes the save button take the non-mixing path.
			mIsMusicLoaded = false;
			music = null;
		}
	}

	/**
	 * The bar's max is the duration in milliseconds, so the raw position maps straight onto it.
	 */
	private synchronized void setVideoPrehearingState() {
		mProgress.setProgress(player.getCurrentPosition());
	}

	/**
	 * Loops the chosen section. Example: audioCursor 12000 with a 15000 ms video. When the music
	 * reaches 27000, 27000 − 12000 = 15000, which is at least the video length, so the music seeks
	 * back to 12000.
	 */
	private synchronized void setMusicPrehearingState() {
		if (mediaPlayer != null) {

			int c = mediaPlayer.getCurrentPosition();
			
			log("setMusicPrehearingState media cur=" + c);
			log("setMusicPrehearingState player cur=" + player.getCurrentPosition());
			log("setMusicPrehearingState audioCursor=" + audioCursor);
			
			// Before the seek lands, the position can be below the cursor; clamping keeps the
			// difference from going negative.
			if(c < audioCursor){
				c = audioCursor;
			}
			
			// loop the music section over the video length
			if(c-audioCursor >= player.getDuration()){
				// The seek-complete listener calls start() again, so the section restarts by
				// itself.
				mediaPlayer.seekTo(audioCursor);
				log("seekTo in setMusicPrehearingState audioCursor="+audioCursor);
				int cur = audioCursor;
			}
			
			// The waveform bar tracks the video position, since the section length equals the
			// video length.
			mWaveFormBar.setProgress(player.getCurrentPosition());
			log("setProgresstest3 mWaveFormBar heigth=" + mWaveFormBar.getMeasuredHeight());
		}
	}
	boolean isInitA = false;
	/**
	 * Decodes the music into CheapSoundFile for the waveform and for the later section cut. Runs
	 * once per music file; isInitA is reset only in onDownloadResult. The progress listener
	 * returns mLoadingKeepGoing, which is true here, so decoding is never cancelled. A file that
	 * can't be decoded is dropped as a failed download is, and no media player is set up.
	 */
	private void initAudioRecorder() {
		if(!isInitA){
			isInitA = true;
			
			mLoadingLastUpdateTime = System.currentTimeMillis();
			mLoadingKeepGoing = true;

			try {
				mSoundFile = CheapSoundFile.create(music.getAbsolutePath(),
						new CheapSoundFile.ProgressListener() {
							public boolean reportProgress(double fractionComplete) {
								long now = System.currentTimeMillis();
								if (now - mLoadingLastUpdateTime > 100) {
									mLoadingLastUpdateTime = now;
								}
								return mLoadingKeepGoing;
							}
						});
			} catch (final Exception e) {
				log("Err!! CheapSoundFile err=" + e.getMessage());

				e.printStackTrace();
				mIsMusicLoaded = false;
				music = null;
				return;
			}
	
			// The media player is built only after decoding succeeds, because its onPrepared hands
			// mSoundFile to the waveform view.
			initMusicMediaPlayer();
		}
	}
	
	/**
	 * Replaces any earlier music player. Every completed seek starts playback, so each seekTo in
	 * this class also starts the music. onPrepared then builds the waveform, sets the section
	 * cursor, decides whether the music is long, applies the volume UI and starts playback.
	 */
	private void initMusicMediaPlayer() {
		
		try {
			
			if (mediaPlayer != null) {

				mediaPlayer.reset();
				mediaPlayer.release();
			}
			
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(music.getAbsolutePath());
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			mediaPlayer.prepareAsync();

			 
			// mp is the same player, stored back before start().
			mediaPlayer
					.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

						@Override
						public void onSeekComplete(MediaPlayer mp) {
							mediaPlayer = mp;
							mediaPlayer.start();
						}
					});
			
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					
					log("Err!! onError what="+ what + " extra=" + extra);
					
					// Returning false makes MediaPlayer call the completion listener after an
					// error.
					return false;
				}
			});
			
			// Order matters: setAudioCursor reads the waveform view that initWaveFormView has just
			// set up, and isLongMusic needs both durations.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					
					audioReady = true;
					mediaPlayer = mp;
					
					initWaveFormView();
					setAudioCursor();
					mIsLongMusic = isLongMusic();
					
					initVolSetting(false);
					
					play();
				}
			});
			
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
			mediaPlayer.prepare();
		} catch (Exception e) {
			log("Err!! mediaPlayer Err=" + e.getMessage());
			
			e.printStackTrace();

		}
	}
	
	
	/**
	 * Connects the waveform view's touch callbacks to this activity. The runnable is posted, so it
	 * runs after this method, and after onPrepared's remaining calls, with both durations and the
	 * decoded file. Its setParameters(0) therefore comes after the
	 * setParameters(resManager.offset) below.
	 */
	private void initWaveFormView(){
		
         mWaveformView = (WaveformView) findViewById(R.id.wave_form_view);
         mWaveformView.setEditMode(true);
         mWaveformView.setListener(this);
         
         // The measured width read here sets the drag limit at the next touch start.
         Runnable runnable = new Runnable() {
             public void run() {
            	//동영상 재생 시간
     			int playerDur = player.getDuration();
     			
     			//노래 재생 시간
     			int musicDur = mediaPlayer.getDuration();
     	 
     			mWaveformView.initData(playerDur, musicDur);
     			mWaveformView.setSoundFile(mSoundFile);
     			mWaveformView.recomputeHeights(mDensity);
     			mWidth = mWaveformView.getMeasuredWidth();

     			mWaveformView.setParameters(0);
     			mWaveformView.invalidate();
             }
         };
         mHandler.post(runnable);

         // This offset is what setAudioCursor, called right after this method, turns into the
         // first cursor.
         mWaveformView.setParameters(getResManager().offset);
         mWaveformView.invalidate();
         
        log("devB mWaveformView : "+ mWaveformView.getHeight());
        log("devB mWaveformView getMeasuredHeight: "+ mWaveformView.getMeasuredHeight());
         
	}
	/**
	 * Start of the chosen music section, in milliseconds.
	 */
	int audioCursor = 0;
	/**
	 * Converts the waveform's pixel offset to milliseconds, seeks the music there and rewinds the
	 * video to 0, so both restart aligned. The completed seek starts the music.
	 */
	public void setAudioCursor() {
		
		log("devC5 setAudioCursor player getCurrentPosition="+player.getCurrentPosition());
		log("devC5 setAudioCursor mediaPlayer getCurrentPosition="+mediaPlayer.getCurrentPosition());
		
		log("devC5 setAudioCursor offset="+mWaveformView.getOffset());
		
		 audioCursor = mWaveformView.pixelsToMillisecs(mWaveformView.getOffset());

		log("devC5 setAudioCursor audioCursor="+audioCursor);
		
		log("devC5 setAudioCursor player getDuration="+player.getDuration());
		log("devC5 setAudioCursor mediaPlayer getDuration="+mediaPlayer.getDuration());
		
		// The music is seeked before the video is rewound; both restart from their starting
		// points.
		mediaPlayer.seekTo(audioCursor);
		player.seekTo(0);
	}
	
	//#### for loader
	private long mLoadingLastUpdateTime;
	private boolean mLoadingKeepGoing;
	//#### for loader
	
	private class VolumeSeekBar extends MLSeekBar{

		/**
		 * Concrete MLSeekBar whose change hook does nothing. The two anonymous instances override
		 * onSeekBarChanged to update labels and volumes.
		 */
		public VolumeSeekBar(Context pContext, MLSeekBar.MLSeekBar_Style pStyle,
				float pInitWidth, float pInitHeight) {
			super(pContext, pStyle, pInitWidth, pInitHeight);
		}
		
		public VolumeSeekBar(Context pContext, MLSeekBar.MLSeekBar_Style pStyle) {
			super(pContext, pStyle);
		}

		@Override
		public void onSeekBarChanged(int pProgress) {
		}
		
	}
	
	 /**
	  * Saves the touch x and the starting offset, and sets the drag limit to twice the current
	  * waveform width.
	  */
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
	  * Clamps to 0..mMaxPos. With a 600 px width the limit is 1200, so 1300 becomes 1200 and −5
	  * becomes 0.
	  */
	 private int trap(int pos) {
	     if (pos < 0)
	         return 0;
	     if (pos > mMaxPos)
	         return mMaxPos;
	     return pos;
	 }

	 /**
	  * Dragging left moves forward in the track. Example: started at x 300 with offset 100, then
	  * moved to x 250: the offset becomes 100 + 50 = 150.
	  */
	 @Override
	 public void waveformTouchMove(float x) {

		 // The cast to int truncates sub-pixel movement.
		 mOffset = trap((int)(mTouchInitialOffset + (mTouchStart - x)));
		 
		 // Playback stops while dragging and both bars reset, since the section start is changing.
		 pauseVideo();
		
	     updateDisplay();
	     
	     mWaveFormBar.setProgress(0);
	     mProgress.setProgress(0);
	 }

	 /**
	  * The final offset becomes the new section start, and playback restarts from there with the
	  * video rewound.
	  */
	 @Override
	 public void waveformTouchEnd() {
		 mTouchDragging = false;
	     mOffsetGoal = mOffset;
	     setAudioCursor();
	     replayVideo();
	 }

	 @Override
	 public void waveformFling(float vx) {
	 }

	 /**
	  * Keeps the width current for the next touch's drag limit.
	  */
	 @Override
	 public void waveformDraw() {
	     mWidth = mWaveformView.getMeasuredWidth();
	 }

	    /**
	     * While dragging, the current offset is pushed to the view. Otherwise, a fling advances
	     * and decays, or the offset eases toward mOffsetGoal. Example: from offset 100 to goal
	     * 200, the step is 10; a remaining gap of 5 steps by 1.
	     */
	    private synchronized void updateDisplay() {

	            if (!mTouchDragging) {
	                if (mFlingVelocity != 0) {
	                    // Each call moves by a thirtieth of the velocity and lowers the velocity
	                    // by 80 toward zero.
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
	                    // ease the offset toward the goal
	                    int offsetDelta = mOffsetGoal - mOffset;

	                    // Integer division; gaps of 10 or less move one pixel at a time, so the
	                    // easing always ends exactly on the goal.
	                    if (offsetDelta > 10)
	                        offsetDelta = offsetDelta / 10;
	                    else if (offsetDelta > 0)
	                        offsetDelta = 1;
	                    else if (offsetDelta < -10)
	                        offsetDelta = offsetDelta / 10;
	                    else if (offsetDelta < 0)
	                        offsetDelta = -1;
	                    else
	                        offsetDelta = 0;

	                    mOffset += offsetDelta;
	                }
	            }

	            mWaveformView.setParameters(mOffset);
	            mWaveformView.invalidate();
	    }
	    
	/**
	 * EventBus delivers this on the main thread by the method-name convention. The players are
	 * freed, the mixed file becomes the upload path, and it is added to MediaStore.
	 */
	public void onEventMainThread(Events.UploadPrepare e) {
    	resManager.mIsPrePareComplete = false;
		
		releaseResources();
		
		log("devA upload=" + getResManager().upload);

		// Util builds the shared content values for this path and returns the path it keeps.
		mFinalPath = Util.createVideoContentValues(mFinalPath);

		log("devA strVideoPath=" + mFinalPath);
		resManager.upload = mFinalPath;
		
		registerVideo(mFinalPath);
	}

	/**
	 * Inserts a row into the external video table using the values Util prepared, with SIZE set to
	 * the file's length. Any failure is only printed.
	 */
	private void registerVideo(String path) {
		Uri videoTable = Uri.parse("content://media/external/video/media");

		Util.videoContentValues.put(MediaStore.Video.Media.SIZE,
				new File(path).length());
		try {
			getContentResolver().insert(videoTable, Util.videoContentValues);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * onPreExecute pauses playback on the UI thread. doInBackground cuts, re-levels, mixes and
	 * combines the audio. onPostExecute opens the upload screen, or shows an error and finishes.
	 * Success comes from mIsSucess, not the returned value.
	 */
	public class AsyncStopRecording extends AsyncTask<Void, Void, Integer> {
        private boolean mIsSucess = true;

		@Override
		protected void onPreExecute() {
            showLoading();

			// Without a track, the final path is simply the video being shown.
			if (music == null) {
				mFinalPath = mPlayPath; 
			}

			pauseVideo();
			
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {

			int ret = 0;

			if (music != null) {

				// Short music keeps startTime 0 and is written from its first frame.
				double startTime = 0;
				int startFrame = 0;
				int endFrame = 0;
				
				// long music: cut the selected section to the video length
				if(mIsLongMusic){
					// Example: an offset worth 12.0 s with a 15000 ms video cuts from 12.0 s to
					// 27.0 s, both converted to frames.
					startTime = mWaveformView.pixelsToSeconds(mWaveformView.getOffset());
					startFrame = mWaveformView.secondsToFrames(startTime);
					endFrame = mWaveformView.secondsToFrames(player.getDuration() / 1000.0 + startTime);	
				}else{
					
					// The whole track is kept, from frame 0 to its full duration.
					startFrame = mWaveformView.secondsToFrames(startTime);
					endFrame = mWaveformView.secondsToFrames( mediaPlayer.getDuration() / 1000.0);
				}
				
				String tmpAudioPath = Manager_File.getDir_TempDir().getPath()
						+ "/" + System.currentTimeMillis() + MUSIC_EXT;
				log("devA doInBackground tmpAudioPath=" + tmpAudioPath);
				
				log("devA doInBackground startTime=" + startTime);
				log("devA doInBackground startFrame=" + startFrame);
				log("devA doInBackground endFrame=" + endFrame);
				log("devA doInBackground player dur=" + player.getDuration());
				log("devA doInBackground media dur=" + mediaPlayer.getDuration());
				
				File outFile = new File(tmpAudioPath);

				try {
					// The third argument is a frame count, so end minus start.
					mSoundFile.WriteFile(outFile, startFrame, endFrame - startFrame);
				} catch (IOException e) {
					mIsSucess = false;
					return null;
				}

				String orginalVideoPath = getResManager().getOrigVideoPath();
				
				log("devA mArVol="	+ mArVol);
				
				// Normal mode re-levels the voice track and the cut music separately, mixes them
				// and combines the mix with the original video. Music-first mode combines the cut
				// music directly.
				if (!mIsMusicFirst) {
					float tmpARVol = mArVol;
					// Levels of 0.1 and above gain 0.5, so 0.35 becomes 0.85 and 1.0 becomes 1.5.
					// A slider at 5% stays 0.05, and 0 stays silent.
					if(tmpARVol >= 0.1){
						tmpARVol += 0.5;
					}
					
					String arPath = Util.createEncodingAudioTempPath(
							tempFolderPath, true);
					
					// The separately recorded voice track must exist before it can be re-leveled.
					if(!Manager_File.isExist(getResManager().getAudioARPath())){
						
						mIsSucess = false;
						return null;
					}
					
					Util.setVolumeAudio(PreviewNotMixed.this,
							tmpARVol,
							getResManager().getAudioARPath(), arPath);
					
					log("devA mMusicVol 1=" + mMusicVol
							+ " music.getPath()=" + music.getPath());

					float tmpMusicVol = mMusicVol;
					if(tmpMusicVol >= 0.1){
						tmpMusicVol += 0.5;
					}
					
					log("devA mMusicVol 2=" + tmpMusicVol
							+ " music.getPath()=" + music.getPath());
					
					String musicPath = Util.createEncodingAudioTempPath(
							tempFolderPath, false);
					
					// Each step's output is checked by file existence rather than by Util's return
					// code.
					if(!Manager_File.isExist(tmpAudioPath)){
						
						mIsSucess = false;
						return null;
					}
					
					ret = Util.setVolumeAudio(PreviewNotMixed.this,
							tmpMusicVol,
							tmpAudioPath, musicPath);
					

					log("devA setVolumeAudio music ret=" + ret);

					String mixedAudioPath = Util
							.createMixingAudioTempPath(tempFolderPath);
					
					// Both re-leveled tracks must exist before mixing.
					if(!Manager_File.isExist(arPath)
							|| !Manager_File.isExist(musicPath)){
						
						mIsSucess = false;
						return null;
					}
					
					ret = Util.mixingAudio(PreviewNotMixed.this, arPath,
							musicPath, mixedAudioPath);

					log("devA mixingAudio end ret=" + ret);

					mFinalPath = Util.createFinalPath(tempFolderPath);

					if(!Manager_File.isExist(orginalVideoPath)
							|| !Manager_File.isExist(mixedAudioPath)){
						
						mIsSucess = false;
						return null;
					}
					// A failed combine fails the save, as the WriteFile failure and the
					// file-existence checks do.
					ret = Util.combineVideoAndAudio(PreviewNotMixed.this,
							orginalVideoPath, mixedAudioPath, mFinalPath);
					if (ret != 0) mIsSucess = false;

					log("devA combineVideoAndAudio end ret=" + ret);
					
					log("==========================devA FFMpeg Encoding End==========================");
					log("devA mixing end arPath=" + arPath);
					log("devA mixing end musicPath=" + musicPath);
					log("devA mixing end orginalVideoPath="
							+ orginalVideoPath);
					log("devA mixing end mixedAudioPath=" + mixedAudioPath);
					log("devA mixing end mFinalPath=" + mFinalPath);
					log("devA mixing end ret=" + ret);
					log("==========================devA FFMpeg Encoding ==========================");
					
				} else {

					// In music-first mode there is no volume step: the cut track replaces the
					// audio as is.
					mFinalPath = Util.createFinalPath(tempFolderPath);
					
					if(!Manager_File.isExist(orginalVideoPath)
							|| !Manager_File.isExist(tmpAudioPath)){
						
						mIsSucess = false;
						return null;
					}
					ret = Util.combineVideoAndAudio(PreviewNotMixed.this,
							orginalVideoPath, tmpAudioPath, mFinalPath);
					if (ret != 0) mIsSucess = false;
					
					log("==========================devA FFMpeg Encoding End==========================");
					log("devA mixing end orginalVideoPath="+ orginalVideoPath);
					log("devA mixing end tmpAudioPath=" + tmpAudioPath);
					log("devA mixing end mFinalPath=" + mFinalPath);
					log("devA mixing end ret=" + ret);
					log("==========================devA FFMpeg Encoding ==========================");
					
				}
			}

			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {

			removeLoading();
			
			// On failure, the toast is shown and this screen closes without uploading.
			if (mIsSucess) {
				Intent intent = new Intent(PreviewNotMixed.this, AUpLoad.class);
				startActivity(intent);
				
			} else {
				Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());
				finish();
			}
		}
	}

	
}

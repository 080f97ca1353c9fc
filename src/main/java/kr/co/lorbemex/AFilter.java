/*
 * Shows a photo in one of several pre-rendered filter versions and lets the user switch filters by
 * swiping the photo or by tapping thumbnails in a horizontal strip. It can also attach a
 * background song, then saves the chosen image before opening the upload screen. The filtered
 * bitmaps come from ResourceManager.mBitmaps and are indexed by mCurrentSelectedFilterIndex, which
 * both the swipe handler and the thumbnail strip update; a blurred copy of each fills the
 * background behind the photo. A song is chosen in a picker fragment, downloaded with AQuery into
 * a temp file, and looped by a MediaPlayer that the lifecycle methods pause, resume and release.
 * Saving runs SavePhotoTask, which writes the current bitmap to the cache and passes paths through
 * ResourceManager to AUpLoad.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.renderscript.Allocation;
import android.renderscript.Allocation.MipmapControl;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.lightbox.android.photoprocessing.utils.BitmapUtils;
import com.lightbox.android.photoprocessing.utils.MediaUtils;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.json.Music;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Corner;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.MLCommonView;

public class AFilter extends BaseActivity
{
  /**
   * Writes a debug line at error level through JMLog.e, prefixed with "AFilter] " so entries from
   * this screen can be told apart.
   */
  static void log(String pLog)
  {
    JMLog.e("AFilter] " + pLog);
  }
  
  protected AQuery     aQuery;
  /**
   * Song picker fragment, created by LoadSelector on first use and reused on later opens.
   */
  private FPickASongR  fSongR;
  
  private static final String CLASS_LABEL                = "FilterActivity";
  /**
   * Suffix for each downloaded song file, whose name is the current time in milliseconds followed
   * by this extension.
   */
  private static final String MUSIC_EXT                 = ".mp4";
  
  private FrameLayout         mFL_Root;
  private ScalableLayout      mSL_Top_Save;
  private ScalableLayout      mSL_Bottom1;
  private ScalableLayout      mSL_Bottom2;
  private LinearLayout        mLL_Bottom;
  private Filter_Slide        mSlide;
  
  private ImageView           mIV_Upload;
  private ImageView           mIV_Filter;
  private ImageView           mIV_BGM;
  
  private String              mOriginalPhotoPath = null;
  private Bitmap              mBitmap            = null;
  private boolean             mIsFilterTaskMoveEvent = false;
  
  private ImageView           mImageBlur        = null;
  private ImageView           mImageView        = null;
  private boolean             mIsCameraImage    = false;
  /**
   * onCreate replaces this with the shared array from ResourceManager, so after that every entry
   * read here comes from there; entries are indexed by filter position.
   */
  private Bitmap[]            mBitmaps          = new Bitmap[9];
  
  /**
   * Preview and screen sizes arrive as intent extras that default to 0; they only size the photo
   * when mIsCameraImage is true.
   */
  private int                 mPreviewWidth;
  private int                 mPreviewHeight;
  private int                 mScreenWidth;
  private int                 mScreenHeight;
  
  /**
   * Touch coordinates of the last ACTION_DOWN and ACTION_UP on the photo, compared to detect a
   * swipe.
   */
  private float               mStartX;
  private float               mEndX;
  private float               mStartY;
  private float               mEndY;
  
  /**
   * Holds the most recently started save task; every tap of the upload button replaces it with a
   * new one.
   */
  private static SavePhotoTask sSavePhotoTask;
  private boolean             mIsMusicFirst      = false;
  private boolean             mFirstMusicLoaded  = true;
  
  /**
   * True while the filter strip (mSL_Bottom2) is shown; the filter button flips it through
   * setFilter.
   */
  private boolean mIsSetFilter = true;
  /**
   * Acquired in onResume only when null, then released and nulled in onPause, so at most one lock
   * is held at a time.
   */
  private PowerManager.WakeLock mWakeLock;
  
  protected ResourceManager resManager;
  /**
   * Each tap flips mIsSetFilter and animates the filter strip in or out.
   */
  private View.OnClickListener mSetFilterClickListener = new View.OnClickListener()
      {
           
          @Override
          public void onClick(View v)
          {
              AFilter.this.setFilter(!AFilter.this.mIsSetFilter);
          }
      };
      
  boolean isInitA = false;
  private Handler mHandler = new Handler();
  /**
   * Checks playback while audio is ready and re-posts itself with a 1 ms delay, so it keeps
   * running until pausemediaPlayer, the save button or onDestroy removes it from mHandler. An
   * exception skips the re-post inside the try, which ends the chain.
   */
  private Runnable mUpdateTimeTask = new Runnable()
  {
    @Override
    public void run()
    {
      try
      {
        if (audioReady)
        {
          setMusicPrehearingState();
        }
        mHandler.postDelayed(this, 1L);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  };
  
  
  MediaPlayer mediaPlayer;
  /**
   * Playback start position used by play(); a completed track resets it to 0, so each loop starts
   * from the beginning.
   */
  int audioCursor = 0;
  /**
   * Downloaded song file. Null means no song is attached, and the BGM button uses that to choose
   * between removing the song and opening the picker.
   */
  private File music;
  /**
   * Set true as soon as a song download starts, and false on removal or failure. The save button
   * and SavePhotoTask read it to decide whether the upload mixes in music.
   */
  private boolean mIsMusicLoaded = false;
  /**
   * True once the player is prepared or resumed; play() does nothing while it is false.
   */
  boolean audioReady = false;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    log("dev_a onCreate");
    overridePendingTransition(R.anim.slide_left_in, R.anim.stay);
    setContentView(R.layout.a_filter);
    aQuery = new AQuery(this);
    resManager = ResourceManager.getInstance(getApplicationContext());
    // Clears any song left from an earlier screen, so the save step starts with no selection.
    resManager.selectedMusic = null;
    
    Intent intent = getIntent();
    // Chooses between a sized, centred photo and a full-screen one below, and whether thumbnails
    // get rounded corners.
    mIsCameraImage = intent.getBooleanExtra("FRAG_FILTER_IMAGE_INDEX", false);
    mOriginalPhotoPath = intent.getStringExtra("FRAG_FILTER_IMAGE_PATH");
    mFL_Root = (FrameLayout) findViewById(R.id.a_filter_main);
    mFL_Root.setBackgroundColor(Color.WHITE);
    
    // Blurred copy of the current filter, stretched with FIT_XY to fill the root; it is added
    // first so every later view draws over it.
    mImageBlur = new ImageView(getApplicationContext());
    FrameLayout.LayoutParams Params_Blur = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    mImageBlur.setScaleType(ImageView.ScaleType.FIT_XY);
    mFL_Root.addView(mImageBlur, Params_Blur);
    
    mImageView = new ImageView(getApplicationContext());
    mPreviewWidth = intent.getIntExtra("FRAG_FILTER_IMAGE_SIZE_previewWidth", 0);
    mPreviewHeight = intent.getIntExtra("FRAG_FILTER_IMAGE_SIZE_previewHeight", 0);
    mScreenWidth = intent.getIntExtra("FRAG_FILTER_IMAGE_SIZE_screenWidth", 0);
    mScreenHeight = intent.getIntExtra("FRAG_FILTER_IMAGE_SIZE_screenHeight", 0);
    mIsMusicFirst = intent.getBooleanExtra("is_music_first", false);
    
    log("recordtest mIsMusicFirst="+mIsMusicFirst);
    FrameLayout.LayoutParams layoutParam1;
    
    mBitmaps = this.resManager.mBitmaps;
    log("dev_a mBitmaps.length: " + mBitmaps.length);
    
    if(mIsCameraImage)
    {
      layoutParam1 = new FrameLayout.LayoutParams(mScreenWidth, mScreenHeight);
      layoutParam1.gravity = Gravity.CENTER;
      
      // Scales the preview to the screen on each axis, matching the preview height against the
      // screen width and the preview width against the screen height. The axis with the larger
      // factor gets margins, so the image keeps the smaller factor's proportion. Example: a
      // 1080x2160 screen with preview width 1920 and height 1080 gives modX 1.0 and modY 1.125, so
      // marginY = (2160 - 1920 * 1.0) / 2 = 120 at top and bottom.
      float modX = mScreenWidth / (float) mPreviewHeight;
      float modY = mScreenHeight / (float) mPreviewWidth;
      
      int marginX = 0;
      int marginY = 0;
      
      // When the two factors are equal, neither branch runs and both margins stay 0.
      if(modX > modY)
        marginX = (int) ((mScreenWidth - (mPreviewHeight * modY))/2);
      else if(modY > modX)
        marginY = (int) ((mScreenHeight - (mPreviewWidth * modX))/2);
      
      layoutParam1.setMargins(marginX, marginY, marginX, marginY);
      
      mFL_Root.addView(mImageView, layoutParam1);
    }
    else
    {
      FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      mFL_Root.addView(mImageView, Params);
    }
    
    // mCurrentSelectedFilterIndex starts at 0, so the photo opens on the first filter.
    mImageView.setImageBitmap(this.mBitmaps[mCurrentSelectedFilterIndex]);
    // Only index 0's blur is made here. The others are filled as each Filter_Thumbnail is built,
    // which is why the swipe handler checks for null before showing one.
    this.mBitmaps_Blur[0] = getBlur(Tool_App.getContext(), this.mBitmaps[0]);
    this.mImageBlur.setImageBitmap(this.mBitmaps_Blur[mCurrentSelectedFilterIndex]);
    
    // Horizontal swipes on the main image step through the filters
    mImageView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        log("onTouch Start");
        switch (event.getAction())
        {
          // Records the start point. The handler returns true for every event, so the view keeps
          // receiving the gesture through ACTION_UP.
          case MotionEvent.ACTION_DOWN:
          {
                  
            mStartX = event.getX();
            mStartY = event.getY();
            
      
            break;
          }
          case MotionEvent.ACTION_UP:
          {
            mEndX = event.getX();
            mEndY = event.getY();
            
            // A move over 100 pixels on either axis counts as a swipe, but the direction comes
            // from X alone, so a mostly vertical drag also steps the filter.
            float lLengthX = mEndX - mStartX;
            float lLengthY = mEndY - mStartY;
            
            if(lLengthX < 0)
              lLengthX = -lLengthX;
            
            if(lLengthY < 0)
              lLengthY = -lLengthY;
            
            if(lLengthX > 100 || lLengthY > 100)
            {
              log("finish");
            
              // A leftward move (start X greater than end X) advances to the next filter; anything
              // else goes back. Both directions stop at the ends, keeping the index between 0 and
              // FILTERS.length - 1.
              if(mStartX > mEndX)
              {
                log("++ mCurrentFilterPosition: " + mCurrentSelectedFilterIndex);
                log("++ PhotoProcessing.FILTERS.length: " + PhotoProcessing.FILTERS.length);
                if(mCurrentSelectedFilterIndex < PhotoProcessing.FILTERS.length-1)
                {
                  mCurrentSelectedFilterIndex++;
                  
                  mIsFilterTaskMoveEvent = true;
                  mImageView.setImageBitmap(mBitmaps[mCurrentSelectedFilterIndex]);
                  
                  // Keeps the previous blur on screen when this filter's blur has not been built
                  // yet.
                  if (mBitmaps_Blur[mCurrentSelectedFilterIndex] != null)
                    mImageBlur.setImageBitmap(mBitmaps_Blur[mCurrentSelectedFilterIndex]);
                }
              }
              else
              {
                log("-- mCurrentFilterPosition: " + mCurrentSelectedFilterIndex);
                log("-- PhotoProcessing.FILTERS.length: " + PhotoProcessing.FILTERS.length);
                if(mCurrentSelectedFilterIndex > 0)
                {
                  mCurrentSelectedFilterIndex--;
                  
                  mIsFilterTaskMoveEvent = true;
                  mImageView.setImageBitmap(mBitmaps[mCurrentSelectedFilterIndex]);
                  
                  if (mBitmaps_Blur[mCurrentSelectedFilterIndex] != null)
                    mImageBlur.setImageBitmap(mBitmaps_Blur[mCurrentSelectedFilterIndex]);
                }
              }
              // Moves the strip's selection mark and scroll to the new index; this also runs when
              // a swipe at either end left the index unchanged.
              setSelectImageWithScrollX(mCurrentSelectedFilterIndex);
            }
            break;
          }
        }
        return true;
      }
    });
    
    // The positions passed to addNewImageView and addView on a ScalableLayout are in that layout's
    // own units, here 1242 by 198.
    mSL_Top_Save = new ScalableLayout(getApplicationContext(), 1242, 198);
    FrameLayout.LayoutParams Params2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    Params2.gravity = Gravity.TOP;
    mFL_Root.addView(mSL_Top_Save, Params2);
    
    mIV_Upload = mSL_Top_Save.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1recording_btn_check_n, R.drawable.c1recording_btn_check_p), 1006, 61, 120, 106);
    
    // The top and bottom shadow strips are added after the photo, so they draw over its edges.
    ScalableLayout mSL_Top_Shadow = new ScalableLayout(getApplicationContext(), 1080, 326);
    mSL_Top_Shadow.setBackgroundResource(R.drawable.c2_shadow_top_30);
    FrameLayout.LayoutParams Params21 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    Params21.gravity = Gravity.TOP;
    mFL_Root.addView(mSL_Top_Shadow, Params21);
    
    ScalableLayout mSL_Bottom_Shadow = new ScalableLayout(getApplicationContext(), 1080, 326);
    mSL_Bottom_Shadow.setBackgroundResource(R.drawable.c2_shadow_bottom_short_30);
    FrameLayout.LayoutParams Params22 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    Params22.gravity = Gravity.BOTTOM;
    mFL_Root.addView(mSL_Bottom_Shadow, Params22);
    
    // Vertical stack at the bottom holding the button row and then the filter strip; animating
    // this container moves both together.
    mLL_Bottom = new LinearLayout(Tool_App.getContext());
    mLL_Bottom.setOrientation(LinearLayout.VERTICAL);
    FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    Params.gravity = Gravity.BOTTOM;
    mFL_Root.addView(mLL_Bottom, Params);
    
    mSL_Bottom1 = new ScalableLayout(getApplicationContext(), 1242, 326);
    LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    mLL_Bottom.addView(mSL_Bottom1, Params1);
    
    mIV_Filter = this.mSL_Bottom1.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1filter_btn_reverse_on_n, R.drawable.c1filter_btn_reverse_on_p), 116, 75, 172, 172);
    
    mIV_Filter.setOnClickListener(this.mSetFilterClickListener);
    
    // The BGM button starts with the no-music icon. initMusicSelectView gives it its click
    // handler, and initMusicFirstView may replace its image.
    mIV_BGM = this.mSL_Bottom1.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2_recording_btn_no_bgm_n, R.drawable.c2_recording_btn_no_bgm_p), 968, 84, 158, 158);


    // Must run after mIV_BGM and mIV_Upload exist, because both methods set listeners or images on
    // them.
    initMusicSettingLayout();
    initSaveBtn();
    
    mSL_Bottom2 = new ScalableLayout(getApplicationContext(), 1242, 443);
    LinearLayout.LayoutParams Params23 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    mLL_Bottom.addView(mSL_Bottom2, Params23);
    
    
    this.mSlide = new Filter_Slide(getApplicationContext());
    this.mSlide.getView().setBackgroundColor(0);
    this.mSlide.getView().setSmoothScrollingEnabled(true);
    this.mSlide.getView().setHorizontalScrollBarEnabled(false);
    this.mSlide.getView().setBackgroundResource(R.drawable.zg_gnb_bg_bottom);
    this.mSL_Bottom2.addView(mSlide.getView(), 0.0F, 0.0F, 1242.0F, 443.0F);
    
    // Each thumbnail is built later in its own posted Runnable rather than inside onCreate, and
    // building one also fills that filter's blur entry.
    for(int idx = 0; idx<PhotoProcessing.FILTERS.length; idx++)
    {
      Tool_App.post(new SlideThumbnailAdder(idx));
    }
  }
  
  /**
   * Updates the button icon and slides the filter strip. False hides the strip after its
   * out-animation; true shows it at once and animates it in.
   */
  private void setFilter(boolean pIsSetFilter)
  {
      log("dev_a setFilter");
      this.mIsSetFilter = pIsSetFilter;
      if (!this.mIsSetFilter)
      {
          log("dev_a setFilter false");
          this.mIV_Filter.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1filter_btn_filter_off_n, R.drawable.c1filter_btn_filter_off_p));
          aniBottomView(this.mSL_Bottom2, this.mLL_Bottom, false, null);
      }
      else
      {
          log("dev_a setFilter true");
          this.mIV_Filter.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1filter_btn_reverse_on_n, R.drawable.c1filter_btn_reverse_on_p));
          aniBottomView(this.mSL_Bottom2, this.mLL_Bottom, true, null);
      }
  }
  
  /**
   * visibleView is the view whose visibility changes, and settingView is the one animated. Hiding
   * waits until the animation ends before setting GONE, so the view stays visible while it slides
   * out. A non-null visibleOtherView is then shown with the in-animation, which chains a swap
   * between two panels.
   */
  private void aniBottomView(final View visibleView, final View settingView, final boolean enable, final View visibleOtherView)
  {
      log("dev_a aniBottomView enable: " + enable);
      if (enable)
      {
          visibleView.setVisibility(View.VISIBLE);
          settingView.startAnimation(AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_up_in_half));
      }
      else
      {
          Animation ani = AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_up_out_half);
          
          ani.setAnimationListener(new AnimationListener()
          {
  
              @Override
              public void onAnimationEnd(Animation animation)
              {
                  visibleView.setVisibility(View.GONE);
                  if(visibleOtherView != null)
                      aniBottomView(visibleOtherView, settingView, true, null);
              }
  
              @Override
              public void onAnimationRepeat(Animation animation)
              {
              }
  
              @Override
              public void onAnimationStart(Animation animation)
              {
  
              }
  
          });
          
          settingView.startAnimation(ani);
      }
      
  }
  
  
  /**
   * Downloads the first song only when the intent asked for it; the BGM click handler is installed
   * either way.
   */
  private void initMusicSettingLayout()
  {
    if(mIsMusicFirst)
    {
      initMusicFirstView();
    }
    
    initMusicSelectView();
  }
  
  
  /**
   * Marks music as loaded before the download finishes, tears down any existing player, and starts
   * an AQuery download. AQuery delivers the result to onDownloadResult by method name, so that
   * method's name and signature must stay as they are.
   */
  private void initMusicFirstView()
  {
    Music firstMusic = resManager.firstMusic;
    mIsMusicLoaded = true;
    stopResources();
    File dir = Manager_File.getDir_TempDir();
    // mkdirs creates the temp directory along with any missing parents.
    if (!dir.exists())
      dir.mkdirs();
    showLoading();
    this.mIV_BGM.setImageDrawable(new RD_S3_CloudFront(firstMusic.mS3Key_SongImage.mS3Key, firstMusic.mS3Key_SongImage.mS3Bucket).setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));
    // The timestamped name puts each download in a new file instead of overwriting an earlier one.
    music = new File(dir, System.currentTimeMillis() + MUSIC_EXT);
    log("dev_a CREATE FILE music : " + music.getAbsolutePath());
    aQuery.download(firstMusic.music_url, music, this, "onDownloadResult");
  }
  
  private void initMusicSelectView()
  {
    // Works as a toggle. With a song attached, a tap deletes its file and resets the music fields
    // and the icon; without one, it opens the picker.
    this.mIV_BGM.setOnClickListener(new View.OnClickListener()
    {
      
      @Override
      public void onClick(View view)
      {
        log("dev_b initMusicSelectView music="+String.valueOf(music)+" mIsMusicFirst="+mIsMusicFirst+" mFirstMusicLoaded="+mFirstMusicLoaded);
        if (music != null)
        {
          //삭제.
          deleteCache();
          mIsMusicLoaded = false;
          resManager.selectedMusic = null;
          music = null;
          // stopResources releases the player, so a later download has to build a new one, which
          // onDownloadResult does.
          stopResources();
          
          //뮤직이랑 없는 썸네일 넣어 주자
          AFilter.this.mIV_BGM.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c2_recording_btn_no_bgm_n).addOption(new RDOption_Corner()), new RD_Resource(R.drawable.c2_recording_btn_no_bgm_p).addOption(new RDOption_Corner())));
          
        }
        else
        {
          //셀렉터 호출
          LoadSelector();
        }
      }
    });
  }
  
  
  /**
   * Deletes the song file on disk. It reads music's path, so music must be non-null; the BGM
   * handler checks that before calling.
   */
  public void deleteCache()
  {
    log("dev_a deleteCache");
    File lFile = new File(music.getAbsolutePath());
    if (lFile != null && lFile.exists())
    {
        log("dev_a deleteCache 1 ");
      lFile.delete();
    }
  }
  
  /**
   * Shows the song picker as a fragment over the root layout, pausing playback first. In its
   * listener, a null view means back and the search view is ignored. The back button downloads the
   * chosen song only when ResourceManager has a selection; otherwise the tap does nothing.
   */
  public void LoadSelector()
  {
    if (fSongR == null)
    {
      fSongR = new FPickASongR();
    }

    fSongR.setListener(new OnClickListener()
    {
      
      @Override
      public void onClick(View v)
      {
        if (v == null)
        {
          onBackPressed();
        }
        else if (v.getId() == R.id.pickasong_ll_search)
        {
        }
        else if (v.getId() == R.id.Pickasong_bt_Back)
        {
          if (resManager.selectedMusic != null)
          {
            onBackPressed();
            // Pops the picker first, then downloads the song it stored in
            // ResourceManager.selectedMusic.
            downloadMusic();
          }
        }
      }
    });
    
    pausemediaPlayer();
    pushFragment(fSongR, R.id.a_filter_main, "2130903122", false);
  }
  
  /**
   * With a selection, it stops the old player, marks music as loaded, shows a loading indicator
   * and downloads into a new timestamped file, ending in onDownloadResult. Without one, it marks
   * music as not loaded and resumes any existing player through replayVideo.
   */
  public void downloadMusic()
  {
    log("dev_a downloadMusic");
    if (resManager.selectedMusic != null)
    {
      stopResources();
      mIsMusicLoaded = true;
      File dir = Manager_File.getDir_TempDir();
      if (!dir.exists())
        dir.mkdirs();
      showLoading("로딩 중...");
      
      this.mIV_BGM.setImageDrawable(new RD_S3_CloudFront(resManager.selectedMusic.mS3Key_SongImage.mS3Key, resManager.selectedMusic.mS3Key_SongImage.mS3Bucket).setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));
      
      music = new File(dir, System.currentTimeMillis() + MUSIC_EXT);
      log("dev_a CREATE FILE music : " + music.getAbsolutePath());
      aQuery.download(resManager.selectedMusic.music_url, music, this, "onDownloadResult");
      
    }
    else
    {
      mIsMusicLoaded = false;
      replayVideo();
    }
  }
  
  /**
   * AQuery callback for both download paths, which hides the loading indicator in every case. A
   * null file means failure and clears the song. On success it restarts the polling task, replaces
   * any old player with a new one on the file, and prepares it. An exception there leaves music
   * set but mIsMusicLoaded false, so saving proceeds as a no-music upload.
   */
  public void onDownloadResult(String url, final File file, AjaxStatus status)
  {
       log("dev_a onDownloadResult");
       removeLoading();
       
      if (file != null)
      {
        isInitA = false;
        music = file;
        log("dev_a onDownloadResult music="+music);
        mHandler.post(mUpdateTimeTask);
        
        try
        {
          // reset then release frees the previous player before the field is overwritten.
          if (mediaPlayer != null)
          {
            mediaPlayer.reset();
            mediaPlayer.release();
          }
          mediaPlayer = new MediaPlayer();
          mediaPlayer.setDataSource(music.getAbsolutePath());
          mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
          // Once prepared, marks audio as ready and starts playback from audioCursor.
          mediaPlayer.setOnPreparedListener(new OnPreparedListener()
              {
                
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                  audioReady = true;
                  play();
                }
              });
          // Restarting at cursor 0 on completion makes the song loop for as long as the screen
          // plays it.
          mediaPlayer.setOnCompletionListener(new OnCompletionListener()
              {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                  audioCursor = 0;
                  play();
                }
              });
            mediaPlayer.prepare();
        }
        catch(Exception e)
        {
          e.printStackTrace();
          mIsMusicLoaded = false;
        }
      }
      else
      {
        mIsMusicLoaded = false;
        music = null;
      }
  }
  
  private synchronized void setMusicPrehearingState()
  {
    if (mediaPlayer != null)
    {
      int c = mediaPlayer.getCurrentPosition();
      if (c < audioCursor)
      {
      }
    }
  }
  
  /**
   * Resumes an existing player; called from onResume and when the picker closes without a song. It
   * does nothing if no player was built or the player was released.
   */
  private void replayVideo()
  {
    log("mediaplayer="+mediaPlayer);
    if (mediaPlayer != null)
    {
      audioReady = true;
      play();
      mHandler.post(mUpdateTimeTask);
    }
  }
  
  /**
   * Each call jumps playback to audioCursor, and start is skipped when the player is already
   * playing.
   */
  private void play()
  {
    if (audioReady)
    {
      mediaPlayer.seekTo(audioCursor);
      if (mediaPlayer.isPlaying() == false)
        mediaPlayer.start();
    }
    else
    {
      if (music == null)
      {
        
      }
    }
  }
  
  /**
   * Clears audioReady so play() does nothing until replayVideo or a new preparation sets it again,
   * and stops the polling task. The player itself is kept so it can be resumed.
   */
  private void pausemediaPlayer()
  {
    if (mediaPlayer != null)
    {
      audioReady = false;
      mediaPlayer.pause();
    }
    mHandler.removeCallbacks(mUpdateTimeTask);
  }
  
  /**
   * Resets, releases and nulls the player, so mediaPlayer must not be used after this until
   * onDownloadResult creates a new one.
   */
  private void stopResources()
  {
    log("dev_a stopResources");
    if (mediaPlayer != null)
    {
        log("dev_a mediaPlayer="+mediaPlayer);
      audioReady = false;
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
  
  /**
   * Picks the upload mode before saving. With music loaded, it marks a mixing upload and clears
   * upload for SavePhotoTask to set. Without music, the voice video path becomes the upload path
   * and any selection is cleared. Both branches pause audio and stop polling.
   */
  private void initSaveBtn()
  {
    this.mIV_Upload.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (mIsMusicLoaded)
        {
          resManager.upload = null;
          resManager.mIsMixingUpload = true;
          
          pausemediaPlayer();
          
        }
        else
        {
            log("dev_a initSaveBtn mIsMusicLoaded false");
          resManager.selectedMusic = null;
          resManager.mIsMixingUpload = false;
          resManager.upload = resManager.getVoiceVideoPath();
          if (mediaPlayer != null)
            mediaPlayer.pause();
          mHandler.removeCallbacks(mUpdateTimeTask);
        }
        
        sSavePhotoTask = new SavePhotoTask(AFilter.this);
        sSavePhotoTask.execute();
      }
    });
  }
  
  
  /**
   * Writes the bitmap as a quality-100 JPEG to Cached.jpg in the cache directory, overwriting it
   * on each save, and returns its path. It returns "" when the file cannot be opened; the finally
   * block flushes and closes the stream before the method returns.
   */
  private String savePhoto(Bitmap bitmap)
  {
      log("dev_a savePhoto");
      File saveFile = new File(getCacheDir(), "Cached.jpg");
      
      FileOutputStream fos = null;
      
      try
      {
          fos = new FileOutputStream(saveFile);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
          return saveFile.getAbsolutePath();
      }
      catch (FileNotFoundException e)
      {
          log("e: " + e);
      }
      finally
      {
          if (fos != null)
          {
              try
              {
                  fos.flush();
                  fos.close();
              }
              catch (IOException e)
              {
              }
          }
      }
      
      return "";
  }
  
  
  private void showFilterProgressDialog()
  {
    showLoading();
  }
  
  private void hideProgressDialog()
  {
    removeLoading();
  }
  
  /**
   * Shows a quarter-size copy of mBitmap, so 4000x3000 becomes 1000x750; does nothing when mBitmap
   * is null.
   */
  private void showTempPhotoInImageView()
  {
          if (mBitmap != null)
          {
                  Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth() / 4, mBitmap.getHeight() / 4, true);
                  mImageView.setImageBitmap(bitmap);
          }
  }
  
  /**
   * Recycles any earlier mBitmap and replaces it with one sampled by BitmapUtils.getSampledBitmap
   * against the display's pixel size. It then makes the bitmap mutable if needed and rotates it by
   * the file's EXIF orientation angle.
   */
  private void loadPhoto(String path)
  {
    log("loadPhoto");
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    
    if (mBitmap != null)
      mBitmap.recycle();
    
    mBitmap = BitmapUtils.getSampledBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
    
    if (mBitmap != null && !mBitmap.isMutable())
      mBitmap = PhotoProcessing.makeBitmapMutable(mBitmap);
    
    int angle = MediaUtils.getExifOrientation(path);
    log("dev_a angle: " + angle);
    mBitmap = PhotoProcessing.rotate(mBitmap, angle);
  }
  
  /**
   * Like savePhoto, but writes to cached.jpg, returns nothing, and skips a null or recycled
   * bitmap. A file that cannot be opened ends the method silently.
   */
  private void saveToCache(Bitmap bitmap)
  {
    log("saveToCache");
    if (bitmap == null || bitmap.isRecycled())
      return;
    
    File cacheFile = new File(getCacheDir(), "cached.jpg");
    FileOutputStream fos;
    try
    {
      fos = new FileOutputStream(cacheFile);
    }
    catch (FileNotFoundException e)
    {
      return;
    }
    
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    try
    {
      fos.flush();
      fos.close();
    }
    catch (IOException e)
    {
    }
  }

  /**
   * One cell of the filter strip: the filter's bitmap, a mask overlay, the filter's name and a
   * selection mark, laid out in a 280 by 443 space. Building a cell also stores that filter's blur
   * in the parent's mBitmaps_Blur, and tapping the cell selects its filter.
   */
  private static class Filter_Thumbnail extends ScalableLayout implements OnClickListener, OnLongClickListener
  {
    private TextView       TV_FilterName;
    private ImageView      IV_Image;
    private ImageView      IV_Checked;
    private ImageView      IV_Filter_Masking;
    private AFilter  mParent;
    private int            mPosition;
    
    public Filter_Thumbnail(AFilter pParent, int pPosition)
    {
      super(pParent, 280, 443);
      this.setBackgroundColor(0);
      
      mParent = pParent;
      mPosition = pPosition;
      
      IV_Image = new ImageView(getContext());
      
      // Camera images get a rounded-corner copy made with radius argument 40; other images are
      // shown as they are.
      if(mParent.mIsCameraImage)
      {
        Bitmap bitmap = Tool_App.getRoundedCornerBitmap(mParent.mBitmaps[mPosition], 40);
        IV_Image.setImageBitmap(bitmap);
      }
      else
      {
        IV_Image.setImageBitmap(mParent.mBitmaps[mPosition]);
      }
      
      mParent.mBitmaps_Blur[mPosition] = mParent.getBlur(Tool_App.getContext(), mParent.mBitmaps[mPosition]);
      
      IV_Image.setScaleType(ScaleType.CENTER_CROP);
      IV_Image.setOnClickListener(this);
      IV_Image.setOnLongClickListener(this);
      addView(IV_Image, 26.5F, 77.0F, 227.0F, 227.0F);
      
      IV_Filter_Masking = new ImageView(getContext());
      IV_Filter_Masking.setBackgroundResource(R.drawable.c1filter_masking);
      addView(IV_Filter_Masking, 26.5F, 77.0F, 227.0F, 227.0F);
      
      // FILTERS holds string resource ids, so the label is the filter's name from resources.
      TV_FilterName = addNewTextView(mParent.getString(PhotoProcessing.FILTERS[pPosition]), 35.0F, 0.0F, 314.0F, 280.0F, 50.0F);
      TV_FilterName.setTextColor(Color.WHITE);
      TV_FilterName.setGravity(Gravity.CENTER);
      
      IV_Checked = new ImageView(getContext());
      addView(IV_Checked, 26.5F, 77.0F, 227.0F, 227.0F);
      
      Tool_App.setBackgroundDrawable(this.IV_Checked, new RD_Resource(R.drawable.c1filter_select));
      showSelectIcon(false);
      
      this.setOnClickListener(this);
      this.setOnLongClickListener(this);
      
      refreshImageFile();
      // The first thumbnail starts selected, matching the initial filter index 0.
      if(mPosition == 0)
        showSelectIcon(true);
    }
    
    /**
     * Posts a Runnable through Tool_App.post that clears the image view's tag; this runs at
     * construction and on every long click.
     */
    public void refreshImageFile()
    {
      Tool_App.post(new Runnable()
      {
        @Override
        public void run()
        {
          IV_Image.setTag(null);
        }
      });
    }
    
    /**
     * Reapplies the selection drawable each time the mark is shown. Hiding uses INVISIBLE, so the
     * cell keeps its layout.
     */
    public void showSelectIcon(boolean isShow)
    {
      if (isShow)
      {
        IV_Checked.setVisibility(View.VISIBLE);
        Tool_App.setBackgroundDrawable(this.IV_Checked, new RD_Resource(R.drawable.c1filter_select));
        
      }
      else
        this.IV_Checked.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public void onClick(View pV)
    {
      AFilter.log("cmbox index:" + this.mPosition);
      this.mParent.setSelectImage(this.mPosition);
    }
    
    @Override
    public boolean onLongClick(View pV)
    {
      refreshImageFile();
      return true;
    }
  }
  
  /**
   * Horizontal strip of thumbnails. mItems mirrors the LinearLayout's children in the same order,
   * so a position in the list doubles as the filter index.
   */
  private static class Filter_Slide extends MLCommonView<HorizontalScrollView>
  {
    private LinearLayout        mLL_List;
    private JMVector<Filter_Thumbnail> mItems = new JMVector();
    
    public Filter_Slide(Context pContext)
    {
      super(pContext);
      setView(new HorizontalScrollView(getContext()));
      
      this.mLL_List = new LinearLayout(getContext());
      // 0 is LinearLayout.HORIZONTAL.
      this.mLL_List.setOrientation(0);

      FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      getView().addView(this.mLL_List, Params);
    }
    
    /**
     * Inserts at index mItems.size(), which is the end, and then records the item, keeping the two
     * lists aligned.
     */
    public void addItem(Filter_Thumbnail pItem)
    {
      FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      this.mLL_List.addView(pItem, this.mItems.size(), Params);
      this.mItems.add(pItem);
    }
  }
  
  /**
   * Builds the thumbnail for filter mI when run; onCreate posts one per filter.
   */
  private class SlideThumbnailAdder implements Runnable
  {
    private int mI;
    
    public SlideThumbnailAdder(int i)
    {
      this.mI = i;
    }
    
    @Override
    public void run()
    {
      mSlide.addItem(new Filter_Thumbnail(AFilter.this, mI));
    }
  }
  
  /**
   * Index into mBitmaps, FILTERS and the thumbnail list; it starts at 0 and changes through swipes
   * and thumbnail taps.
   */
  private int mCurrentSelectedFilterIndex = 0;
  
  /**
   * Handles a thumbnail tap. It returns early if the strip is missing or the index is unchanged;
   * otherwise it clears every selection mark, marks the tapped cell and shows its bitmap.
   */
  private void setSelectImage(int position)
  {
       log("dev_a setSelectImage position: " + position);
       
       if((mSlide == null) || (mSlide.mItems == null))
              return;
       
       if(mCurrentSelectedFilterIndex == position)
       {
               log("dev_a setSelectImage mCurrentSelectedFilterIndex == position: ");
               return;
       }
       
       mCurrentSelectedFilterIndex = position;
       
       for(Filter_Thumbnail thumbnail : mSlide.mItems)
       {
         thumbnail.showSelectIcon(false);
       }
       
       if(mCurrentSelectedFilterIndex >= 0)
       {
         log("dev_a mCurrentSelectedFilterIndex >= 0");
         mSlide.mItems.get(position).showSelectIcon(true);
       
        mImageView.setImageBitmap(mBitmaps[mCurrentSelectedFilterIndex]);
       }
  }
  
  /**
   * Runs after a swipe has already changed the index. It writes the index again, scrolls the strip
   * and moves the selection mark. Indices 0 and 1 scroll to the start; higher ones scroll to half
   * the view's maximum scroll amount times (index - 2), plus 50. Example: a maximum scroll amount
   * of 540 and index 4 give 270 * 2 + 50 = 590 pixels.
   */
  private void setSelectImageWithScrollX(int position)
  {
       log("dev_a setSelectImageWithScrollX position: " + position);
       
       if((mSlide == null) || (mSlide.mItems == null))
              return;
       
       mCurrentSelectedFilterIndex = position;
       
       if(mCurrentSelectedFilterIndex >= 0)
       {
         if(mCurrentSelectedFilterIndex == 0 || mCurrentSelectedFilterIndex == 1)
         {
           mSlide.getView().setScrollX(0);
         }
         else
         {
           DisplayMetrics displaymetrics = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
           int screenWidth = displaymetrics.widthPixels;
           
           log("dev_a screenWidth: " + screenWidth);
           log("dev_a mSlide.getView().getWidth(): " + mSlide.getView().getWidth());
           
           log("dev_a mSlide.getView().getHorizontalFadingEdgeLength(): " + mSlide.getView().getHorizontalFadingEdgeLength());
           log("dev_a mSlide.getView().getMaxScrollAmount(): " + mSlide.getView().getMaxScrollAmount());
           mSlide.getView().smoothScrollTo((mSlide.getView().getMaxScrollAmount()/2)*(mCurrentSelectedFilterIndex-2) + 50, 0);
         }
       }
       
       for(Filter_Thumbnail thumbnail : mSlide.mItems)
       {
         thumbnail.showSelectIcon(false);
       }
       
       if(mCurrentSelectedFilterIndex >= 0)
       {
         log("dev_a setSelectImageWithScrollX mCurrentSelectedFilterIndex >= 0");
         // get(position) needs the thumbnail for this index to have been added already by its
         // posted SlideThumbnailAdder.
         mSlide.mItems.get(position).showSelectIcon(true);
       }
  }
  
  /**
   * Blurred backgrounds by filter index; entry 0 is filled in onCreate and the rest as thumbnails
   * are built.
   */
  private Bitmap[] mBitmaps_Blur = new Bitmap[9];
  
  /**
   * Shrinks each side to 1/16 and blurs with RenderScript's intrinsic blur at radius 25, the
   * largest that script accepts; stretching the small result to full screen adds to the blur. For
   * example, 1080x1920 becomes 67x120. It returns null on API 16 and below, and a source under 16
   * pixels on a side yields a zero size, which createScaledBitmap rejects with an exception.
   */
  public Bitmap getBlur(Context context, Bitmap sentBitmap)
  {
      int radius = 25;
      
      Bitmap bitmap = null;
      
        if (Build.VERSION.SDK_INT > 16) {
          bitmap = Bitmap.createScaledBitmap(sentBitmap, sentBitmap.getWidth() / 16, sentBitmap.getHeight() / 16, true);
      
          // Every RenderScript object made here is destroyed after the result is copied back into
          // bitmap, so each call creates and frees its own context.
          final RenderScript rs = RenderScript.create(context);
          final Allocation input = Allocation.createFromBitmap(rs, bitmap, MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
          final Allocation output = Allocation.createTyped(rs, input.getType());
          final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
          script.setRadius(radius);
          script.setInput(input);
          script.forEach(output);
          output.copyTo(bitmap);
          script.destroy();
          input.destroy();
          output.destroy();
          rs.destroy();
        }
      
      return bitmap;
  }
  
  /**
   * Saves the selected filter's image off the main thread and then opens the upload screen. It
   * holds the activity weakly, so each step does nothing once the activity is gone.
   */
  private static class SavePhotoTask extends AsyncTask<Void, Void, Void>
  {
    private String mSavePath;
    private WeakReference<AFilter> mActivityRef;
    
    public SavePhotoTask(AFilter activity)
    {
      mActivityRef = new WeakReference(activity);
    }
    
    /**
     * Points the task at a new activity instance and shows the loading indicator there if the task
     * is still running.
     */
    public void reattachActivity(AFilter activity)
    {
      mActivityRef = new WeakReference(activity);
      if (getStatus().equals(Status.RUNNING))
          activity.showLoading();
    }
    
    private AFilter getActivity()
    {
      return mActivityRef == null ? null : (AFilter)mActivityRef.get();
    }
    
    @Override
    protected void onPreExecute()
    {
      AFilter activity = getActivity();
      if (activity != null)
        activity.showLoading();
    }
    
    @Override
    protected Void doInBackground(Void... params)
    {
      AFilter activity = getActivity();
      
      if (activity != null)
      {
        // Reads the activity's bitmap array and index on the background thread. The saved path, or
        // "" on failure, goes into resManager.thumb.
        mSavePath = activity.savePhoto(activity.mBitmaps[activity.mCurrentSelectedFilterIndex]);
        log("dev_a mSavePath: " + mSavePath);
        
        activity.resManager.thumb = mSavePath;
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
      AFilter activity = getActivity();
      if (activity != null)
      {
        activity.removeLoading();
        // The music file becomes the original video path and the upload path only when music is
        // loaded and a file exists. Otherwise the selection is dropped and upload keeps the value
        // the save button set.
        if (activity.mIsMusicLoaded && activity.music != null)
        {
            log("dev_a activity.mIsMusicLoaded && activity.music != null 111");
            log("dev_a onPostExecute activity.music.getAbsolutePath(): " + activity.music.getAbsolutePath());
          activity.resManager.setOriginalVideoPath(activity.music.getAbsolutePath());
          activity.resManager.upload = activity.resManager.getOrigVideoPath();
        }
        else
        {
            log("dev_a activity.mIsMusicLoaded && activity.music != null 222");
          activity.resManager.selectedMusic = null;
        }
        
        // Opens AUpLoad with PICTUREMODE set true and the saved JPEG path as
        // PICTUREMODE_OriginalPhotoPath.
        Intent intent = new Intent(activity, AUpLoad.class);
        intent.putExtra("PICTUREMODE", true);
        intent.putExtra("PICTUREMODE_OriginalPhotoPath", activity.resManager.thumb);
        activity.startActivity(intent);
      }
    }
  }
  
  
  /**
   * Releases the player during onDestroy; unlike stopResources, it calls stop rather than reset
   * before release.
   */
  private void releaseResources()
  {
    if (mediaPlayer != null)
    {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
  
  /**
   * Starts an IgawCommon session only when Manager_Pref.CZZ_IGAWork_Enable is set, acquires a wake
   * lock when none is held, and resumes any existing player.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    log("dev_a onResume");
    if(Manager_Pref.CZZ_IGAWork_Enable.get())
      IgawCommon.startSession(getApplicationContext());
    if (this.mWakeLock == null)
    {
      PowerManager pm = (PowerManager)getSystemService("power");
      this.mWakeLock = pm.newWakeLock(10, "FilterActivity");
      this.mWakeLock.acquire();
    }
    replayVideo();
  }
  
  /**
   * Reverses onResume: ends the session, releases and clears the wake lock, then pauses playback
   * and stops polling. The player is kept so onResume can continue it.
   */
  @Override
  protected void onPause()
  {
    super.onPause();
    
    if(Manager_Pref.CZZ_IGAWork_Enable.get())
      IgawCommon.endSession();
    
    log("dev_a onPause");
    if (this.mWakeLock != null)
    {
      this.mWakeLock.release();
      this.mWakeLock = null;
    }
    pausemediaPlayer();
    
  }
  
  /**
   * Stops polling and releases the player before the superclass tears the activity down.
   */
  @Override
  protected void onDestroy()
  {
    log("dev_a onDestroy");
    EventBus.getDefault().unregister(this);
    
    mHandler.removeCallbacks(mUpdateTimeTask);
    releaseResources();
    super.onDestroy();
  }
  
  
  /**
   * Uses the stay and slide_left_to_right animations for closing instead of the default
   * transition.
   */
  @Override
  public void finish()
  {
    super.finish();
    overridePendingTransition(R.anim.stay, R.anim.slide_left_to_right);
  }
}

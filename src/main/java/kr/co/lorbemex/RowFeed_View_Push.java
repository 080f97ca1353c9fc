/*
 * Builds one cell of a paged feed grid, addressed by column (tab) and row into a shared nested
 * posting list. The cell shows the posting's thumbnail. When it is the cell selected in
 * FPushMainFeed, it also plays the posting's video, or an image's song, through one of nine player
 * slots that are static and shared by all cells. Media not yet in Cache is downloaded by an
 * AsyncTask into a temp file and saved to Cache, and then setVideo runs again so the cached path
 * reaches the player. The cell registers on the default EventBus and reacts to page changes,
 * volume settings and a destroy event. Construction order matters: initVal inflates the layout
 * first, then init resolves the posting, builds the loading ring and the player, and calls
 * setVideo.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.view.MLCommonView;
import kr.co.lorbemex.util.Cache;

public class RowFeed_View_Push extends MLCommonView<View>
{
	
	
	private Context						mContext;
	private AQuery						mAquery;
    /**
     * Postings indexed first by column (tab), then by row; this class only reads it.
     */
    private JMVector<JMVector<SNUserPosting>> mTotalPosting;
	SNUserPosting mPosting;
	private ImageView				thumb;
	private View						mLayout;
	private ResourceManager				mResManager;
	/**
	 * Grid position of this cell; -1 means unset, and init, setVideo and the page-change handler
	 * return early on it.
	 */
	public int							mRow	= -1;
	public int							mCol	= -1;
	private ImageLoader					imageLoader;
	private FrameLayout					mVideoArea;
	/**
	 * Set when the player reports it is prepared, and cleared on every cache hit in setVideo.
	 */
	boolean	prepared	= false;
	/**
	 * Created on the constructing thread; used to run the thumbnail-hiding task 700 ms after
	 * playback starts.
	 */
	private Handler	handler				= new Handler();
	/**
	 * The listener starts or restarts playback only while this is -1.
	 */
	int								savedState			= -1;

	// Hides the thumbnail once a video posting has started playing
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if(thumb != null){
				// Reads the posting again from the shared list by mCol and mRow, rather than using
				// mPosting.
				SNUserPosting posting = mTotalPosting.get(mCol).get(mRow);
				if(posting.mUserPosting_ContentType == E_UserPosting_ContentType.Video){
					thumb.setVisibility(View.GONE);
				}
			}
	
		}
	};
	
	/**
	 * Static player slots used by every cell; a cell uses slot mPlayVideoIdx, and several cells
	 * can map to the same slot.
	 */
	private static TextureVideoView[]	mTextureVideoViews	=
																new TextureVideoView[9];

	private int	mPlayVideoIdx;
	private static final int TEXTURE_VIDEO_LEN = 9;
	/**
	 * Static record of the cell that last started playback; on a page change, that cell releases
	 * its player.
	 */
	private static PlayedIdx						mPlayedIdx 			= null;
	/**
	 * Stays false until the video loops once; while false, each play started in onVideoPrepared
	 * posts a view-count event. Releasing on a page change resets it.
	 */
	private boolean									mIsViewCounted		= false;

	private CircleProgress							mProgress;
	private RelativeLayout							mRL_Loading;
	private boolean									mIsPush 			= false;

	static void log(String pLog)
	{
		JMLog.e("RowFeed_View_Push] " + pLog);
	}

	public RowFeed_View_Push(Context pContext, ResourceManager pResManager,int pCol ,int pRow,JMVector<JMVector<SNUserPosting>> pTotalposting)
	{
		super(pContext);
		imageLoader = ImageLoader.getInstance();
		mIsPush = true;
		mTotalPosting = pTotalposting;
		initVal(pContext, pResManager,pCol, pRow);
	}

	private void initVal(Context pContext, ResourceManager pResManager,int pCol, int pRow)
	{
		mContext = pContext;
		mResManager = pResManager;
		mLayout = (View) ((LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_feed_main, null);
		mAquery = new AQuery(pContext);
		setView(mLayout);
		// The row number is stored as the view's tag, boxed as an Integer.
		getView().setTag(Integer.valueOf(pRow));
		
		mCol = pCol;
		mRow = pRow;
		// Column weighs 1 and row weighs 3, modulo 9. For example, (col 2, row 1) gives (2+3)%9 =
		// 5, while (col 0, row 3) gives 9%9 = 0, the same slot as (col 0, row 0).
		mPlayVideoIdx = (pCol * 1 + pRow * 3) % TEXTURE_VIDEO_LEN;
		init();
	}

	private void init()
	{
		// A cell without a position stops here, leaving the thumbnail, loading ring and player
		// unset.
		if(mCol == -1 || mRow == -1) return;
		mPosting = mTotalPosting.get(mCol).get(mRow);
		initLoadingBar();
		initVideoView();
		thumb = (ImageView) mLayout.findViewById(R.id.Feedrow_thumb);
		setVideo();
	}
	
	private void initLoadingBar() {
		
		mRL_Loading = (RelativeLayout) mLayout.findViewById(R.id.loading_view);
		// Hidden until a download starts in onPreExecute.
		mRL_Loading.setVisibility(View.GONE);
		
		mProgress = (CircleProgress) mLayout.findViewById(R.id.circle_progress);
		mProgress.setFinishedColor(Tool_App.getMainColor());
		// Colour 0 is fully transparent ARGB, so only the finished arc of the ring is drawn.
		mProgress.setUnfinishedColor(0);
		 mProgress.setTextSize(Tool_App.dp(16));
	}
	
	/**
	 * init TextureVideoView
	 */
	private TextureVideoView.MediaPlayerListener	mMediaPlayerListener;
	private void initVideoView()
	{
		mVideoArea = (FrameLayout)mLayout.findViewById(R.id.Feedrow_video);
		// initVideoView also runs again from the page-change handler; this check stops the same
		// subscriber from being registered twice.
		if(EventBus.getDefault().isRegistered(this) == false) EventBus.getDefault().register(this);
		
		boolean isPlayFeedOn;
		int mPlayFeedCol;
		int mPlayFeedRow;
		// Picks which feed's selection state (on flag, current tab and its grid row) to compare
		// this cell against.
		if (mIsPush)
		{
			isPlayFeedOn = FPushMainFeed.isOn;
			mPlayFeedCol = FPushMainFeed.mTabIdx;
			mPlayFeedRow = FPushMainFeed.mGridIdx[FPushMainFeed.mTabIdx].getRow();
		} else
		{
			isPlayFeedOn = FMainFeed.isOn;
			mPlayFeedCol = FMainFeed.mTabIdx;
			mPlayFeedRow = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
		}

		// 최초 Init
		if (mTextureVideoViews[mPlayVideoIdx] == null && mPlayFeedRow == mRow
				&& mPlayFeedCol == mCol) {
			mTextureVideoViews[mPlayVideoIdx] = new TextureVideoView(mContext);
			if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
				if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
					mTextureVideoViews[mPlayVideoIdx].setVolume(1.0f);
				} else {
					mTextureVideoViews[mPlayVideoIdx].setVolume(0.6f);
				}
			} else {
				mTextureVideoViews[mPlayVideoIdx].setVolume(0f);
			}
			
			mTextureVideoViews[mPlayVideoIdx].setmIsMainFeed(true, mCol, mRow);
			mTextureVideoViews[mPlayVideoIdx]
					.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
			mVideoArea.addView(mTextureVideoViews[mPlayVideoIdx],
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
		// These final copies freeze the selection as it was when initVideoView ran, so the
		// listener compares against that snapshot, not the live feed state.
		final int listenerFeedCol = mPlayFeedCol;
		final int listenerFeedRow = mPlayFeedRow;
		final boolean listenerIsOn = isPlayFeedOn;
		mMediaPlayerListener = new TextureVideoView.MediaPlayerListener()
		{
			@Override
			public void onVideoPrepared()
			{
				log("ljh30633x RowFeed_View_Push onVideoPrepared mCol="+ mCol+ " mRow="+ mRow);
				log("ljh30633x RowFeed_View_Push onVideoPrepared Feed Col="+ listenerFeedCol);
				log("ljh30633x RowFeed_View_Push onVideoPrepared Feed row="+ listenerFeedRow);
				
				prepared = true;
				if(listenerFeedRow  == mRow && listenerFeedCol == mCol && listenerIsOn){
					if(savedState == -1){
						log("ljh30633x RowFeed_View_Push play before in col="+ mCol + " row="+ mRow);
						log("ljh30633x RowFeed_View_Push play before Feed Col="+ listenerFeedCol);
						log("ljh30633x RowFeed_View_Push play before Feed row="+ listenerFeedRow);
						// Starts playback, records this cell as the last played one, posts a view
						// count if not yet counted, and hides the thumbnail 700 ms later.
						mTextureVideoViews[mPlayVideoIdx].play();
						if(mPlayedIdx == null) mPlayedIdx = new PlayedIdx(0,0);
						mPlayedIdx.setPlayedCol(mCol);
						mPlayedIdx.setPlayedRow(mRow);
						if(mIsViewCounted == false){
							EventBus.getDefault().post(new Events.UpdateViewCount());
						}
						handler.postDelayed(runnable,700);
					}
				}
			}

			@Override
			public void onVideoEnd()
			{
				// Restarting on end makes the selected cell loop; marking it counted keeps a later
				// prepare from posting another view count.
				if(listenerFeedRow == mRow && listenerFeedCol ==mCol && listenerIsOn){
					if(savedState == -1){
						mIsViewCounted = true;
						mTextureVideoViews[mPlayVideoIdx].play();
					}
				}
			}
		};
		// For the selected cell the slot is non-null here, because the block above fills it when
		// empty; other cells attach no listener.
		if(mPlayFeedRow == mRow && mPlayFeedCol == mCol){
			mTextureVideoViews[mPlayVideoIdx].setListener(mMediaPlayerListener);
		}
		
	
	}
	
	/**
	 * Every registered row handles this event. Muting applies to all nine live players, while an
	 * unmuted level comes from this row's posting type and is written only to this row's own player.
	 */
	public void onEventMainThread(Events.MusicVolSetting e) {
		if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
			for (int idx = 0; idx < TEXTURE_VIDEO_LEN; idx++) {
				if (idx == mPlayVideoIdx && mTextureVideoViews[idx] != null) 
				{
					log("ljh30633x RowFeed_View DestoryMainFeedTexture"
							+ " TextureVideoView release=" + mCol + " row="+ mRow);

					if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
						mTextureVideoViews[idx].setVolume(1.0f);
					}else{
						mTextureVideoViews[idx].setVolume(0.6f);
					}
				}
			}
		} else {
				for (int idx = 0; idx < TEXTURE_VIDEO_LEN; idx++) {
					if (mTextureVideoViews[idx] != null) 
					{
						log("ljh30633x RowFeed_View DestoryMainFeedTexture"
								+ " TextureVideoView release=" + mCol + " row="+ mRow);
						mTextureVideoViews[idx].setVolume(0f);
					}
			 
			}
		}
	}
	
	
	/**
	 * Resolves signed URLs for the posting and shows its thumbnail. It then either hands a cached
	 * media file to the selected cell's player, or starts a download whose completion calls
	 * setVideo again. It always reads FPushMainFeed, whatever mIsPush holds.
	 */
	public void setVideo()
	{
		log("ljh30633x RowFeed_View_Push First setVideo Col="+ mCol + " Row="+ mRow);
		if(mRow == -1 || mCol == -1) return;
		
		boolean isOn;
		int feedCol;
		int feedRow;

		isOn = FPushMainFeed.isOn;
		feedCol = FPushMainFeed.mTabIdx;
		feedRow = FPushMainFeed.mGridIdx[FPushMainFeed.mTabIdx].getRow();
		JMVector<SNUserPosting> lUserPosting = this.mTotalPosting.get(mCol);
		
		// An empty column does nothing; otherwise this cell's row is read from it.
		if(lUserPosting.size() > 0) {
			SNUserPosting posting = lUserPosting.get(mRow);
	
			if(thumb == null) {
				thumb = (ImageView)mLayout.findViewById(R.id.Feedrow_thumb);
			}
			
			
			// If signing throws, video_url stays empty and the cache branch is skipped. For the
			// selected cell, the download then fails on the empty URL with a MalformedURLException
			// (an IOException), which deletes the temp file and ends in the same toast.
			String video_url = "";
			String thumbUrl = "";
			try {
				if (posting.mUserPosting_ContentType ==  E_UserPosting_ContentType.Video)
				{
					thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_VideoThumbnail.mS3Key);
					video_url = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Video.mS3Key);
					log("picture test video thumbUrl=" + thumbUrl + " video_url="+video_url);
				} 
				else if (posting.mUserPosting_ContentType ==  E_UserPosting_ContentType.Image)
				{
					thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Image.mS3Key);
					// An image posting uses its song's audio as the player source, with the image
					// as the thumbnail.
					video_url  = Manager_CDN.createSignedURLForCloudFront(posting.mSong.mS3Key_Song.mS3Key);
					log("picture test image thumbUrl=" + thumbUrl);
				}
			
			} catch (Exception e) {
				log("wjddus4 err setVideo Cloud Exception e=" + e.getMessage());
				Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				e.printStackTrace();
			}

			
			// An empty URL never counts as cached.
			if(video_url.length() > 0 && Cache.checkCache(video_url)){
				// Cache에 있을때루
				mRL_Loading.setVisibility(View.GONE);
				prepared = false;
				
				thumb.setVisibility(View.VISIBLE);		
				imageLoader.displayImage(thumbUrl, thumb);
				log("ljh30633x in cache RowFeed_View_Push setVideo Feed isOn="+isOn);
				log("ljh30633x in cache RowFeed_View_Push setVideo Feed Col="+feedCol);
				log("ljh30633x in cache RowFeed_View_Push setVideo Feed row="+feedRow);
				log("ljh30633x in cache RowFeed_View_Push setVideo exist cache setDataSource before mCol=" + mCol
								+ " mRow=" + mRow);
				// Only the selected cell, with the feed on and its slot present, gets the data
				// source; the listener then starts playback on prepare.
				if (feedRow == mRow && feedCol == mCol 
						&& isOn && mTextureVideoViews[mPlayVideoIdx] != null) {
					log("ljh30633x RowFeed_View_Push setVideo setDataSource before mCol="+ mCol + " mRow="+ mRow);
					mTextureVideoViews[mPlayVideoIdx].setDataSource(Cache.getFile(video_url).getAbsolutePath());
				}
			
				
			}else{
					thumb.setVisibility(View.VISIBLE);
						imageLoader.displayImage(thumbUrl, thumb);
				
				
				if(posting.mUserPosting_ContentType == E_UserPosting_ContentType.Image && posting.mSong.mSongUUID == 0l){
					// 음악 없는 이미지면 스킵
				}else{

					// Only the selected cell downloads; any other cell hides its loading view and
					// cancels this cell's running download, if there is one.
					if (feedRow == mRow && feedCol == mCol) {
						mDownLoad = new DownloadFileAsync();
						mDownLoad.execute(video_url,null,null);
					} else {
						mRL_Loading.setVisibility(View.GONE);
						if(mDownLoad != null){
							mDownLoad.cancel(true);
						}
					}
				
				}
			}
		}
	}
	/**
	 * Saves a downloaded file under its URL and reruns setVideo, which then takes the cache
	 * branch; a null file only shows the network error toast.
	 */
	public void callback(String url, File file, AjaxStatus status) {
		
		log("wjddus4 download callback file="+file + " status="+ status + "url="+ url);
		
		if(file != null) {
			Cache.saveCache(file, url);
			this.setVideo();
		} else {
			log("wjddus4 err removeLoading 2");
			Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
		}
	}
	/**
	 * destory Player, Texture
	 */
	public void onEventMainThread(Events.DestoryPushFeedTexture e)
	{
		log("ljh30633x RowFeed_View_Push DestoryMainFeedTexture in" + " col="
				+ mCol + " row=" + mRow);
		// Every registered cell receives this event. The first handler releases all nine slots, so
		// later handlers find them null and only clear their own thumbnail and unregister.
		for (int idx = 0; idx < TEXTURE_VIDEO_LEN; idx++){
			if (mTextureVideoViews[idx] != null) {
				log("ljh30633x RowFeed_View_Push DestoryMainFeedTexture"
						+ " TextureVideoView release=" + mCol + " row="+ mRow);
				mTextureVideoViews[idx].release();
				mTextureVideoViews[idx] = null;
		
				if(mVideoArea != null) mVideoArea.removeAllViews();
			}
		}
		if (thumb != null)
		{
			thumb.setImageDrawable(null);
			thumb = null;
		}
		
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(Events.PushMainFeedPageChanged e)
	{
		
		// Runs before the position check, so a cell rebuilds its player setup whenever its slot is
		// empty or the slot's media player is gone.
		if (mTextureVideoViews[mPlayVideoIdx] == null || mTextureVideoViews[mPlayVideoIdx].getmMediaPlayer() == null) {
			initVideoView();
		}
		
		if(mRow == -1 || mCol == -1) return;

		boolean isOn;
		int feedCol;
		int feedRow;
		
		if (mIsPush) {
			isOn = FPushMainFeed.isOn;
			feedCol = FPushMainFeed.mTabIdx;
			feedRow = FPushMainFeed.mGridIdx[FPushMainFeed.mTabIdx].getRow();
		} else {
			isOn = FMainFeed.isOn;
			feedCol = FMainFeed.mTabIdx;
			feedRow = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
		}
		
		// Distances from the selected cell decide which other cells keep their thumbnail. For
		// example, with the feed at (1,4): cell (0,4) reloads; (2,3) drops its thumbnail; (1,2)
		// drops it, since 4>2 and |4-2|=2; (1,3) reloads; (3,0) drops it, since |1-3|=2.
		int abrowValue = Math.abs(feedRow - mRow);
		int abcolValue = Math.abs(feedCol - mCol);
		
		
		if ( feedRow == mRow && feedCol == mCol && isOn)
		{
			
			log("============ljh30633x PushMainFeedPageChanged Now Page[S]=========================");
			log("ljh30633x PushMainFeedPageChanged Selected cur mPlayVideoIdx="+ mPlayVideoIdx);
			log("ljh30633x PushMainFeedPageChanged Selected Feed Col="+ feedCol + " Row=" + feedRow);
			log("ljh30633x PushMainFeedPageChanged Selected RowFeed Col="+ mCol + " Row=" + mRow);
			log("============ljh30633x PushMainFeedPageChanged Now Page[E]=========================");
			
			// Clears this cell's video area so the player is added to it only once.
			mVideoArea.removeAllViews();
			
			// Reattaches the listener captured by the latest initVideoView, so its snapshot
			// matches the current selection.
			mTextureVideoViews[mPlayVideoIdx].setListener(mMediaPlayerListener);
			mVideoArea.addView(mTextureVideoViews[mPlayVideoIdx],
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
			setVideo();
		}
		else
		{
			log("============ljh30633x PushMainFeedPageChanged Other Page[S]=========================");
			log("ljh30633x PushMainFeedPageChanged cur mPlayVideoIdx="
					+ mPlayVideoIdx);
			log("ljh30633x PushMainFeedPageChanged Feed Col=" + feedCol+ " Row=" + feedRow);
			log("ljh30633x PushMainFeedPageChanged RowFeed Col="+ mCol + " Row=" + mRow);
			
			// The cell that last played releases its player when it is no longer selected, then
			// setVideo shows its thumbnail again without a data source.
			if(mPlayedIdx != null && mCol == mPlayedIdx.getPlayedCol() && mRow == mPlayedIdx.getPlayedRow()){
				if (mTextureVideoViews[mPlayVideoIdx] != null) 
				{
					log("ljh30633x MainFeedPageChanged release TextureVideoView");
					mIsViewCounted = false;
					mTextureVideoViews[mPlayVideoIdx].stop();
					mTextureVideoViews[mPlayVideoIdx].release();
					mTextureVideoViews[mPlayVideoIdx] = null;
					mVideoArea.removeAllViews();
					setVideo();
				}
			} else if (abcolValue > 1) {
				// Pages far from the current one drop their thumbnail
				if (thumb != null) {
					thumb.setImageDrawable(null);
					thumb = null;
				}
			} else if (feedCol != mCol) {
				// Neighbouring columns react only when the feed is on the middle tab: the same row
				// reloads and other rows drop their thumbnail. For example, with the feed on
				// column 0, column 1 does nothing here.
				if (feedCol == 1 && (mCol == 0 || mCol == 2)) {
					if (feedRow != mRow) {
						if (thumb != null) 
						{
							thumb.setImageDrawable(null);
							thumb = null;
						}
					} else {
						setVideo();
					}
				}
			} else if (feedCol == mCol && feedRow > 2 && abrowValue > 1) {
				if (thumb != null) {
					thumb.setImageDrawable(null);
					thumb = null;
				}
			} else {
				setVideo();
			}

		}

		log("============ljh30633x PushMainFeedPageChanged Other Page[E]=========================");
		
	}
	
	/**
	 * Releases only this cell's slot, unlike the destroy event, which releases all nine. It also
	 * cancels this cell's download, clears the thumbnail and unregisters from EventBus.
	 */
	public void onDestroy()
	{
		log("ljh30633x RowFeed_View onDestroy mCol="+mCol);
		log("ljh30633x RowFeed_View onDestroy mRow="+mRow);
		log("ljh30633x RowFeed_View onDestroy videoView="+mTextureVideoViews[mPlayVideoIdx]);
		if (mTextureVideoViews[mPlayVideoIdx] != null)
		{
			mTextureVideoViews[mPlayVideoIdx].stop();
			mTextureVideoViews[mPlayVideoIdx].release();
			mTextureVideoViews[mPlayVideoIdx] = null;

		}
		if (mDownLoad != null)
		{
			mDownLoad.cancel(true);
		}
		
		if(thumb != null)
		{
			thumb.setImageDrawable(null);
			thumb = null;
		}
		EventBus.getDefault().unregister(this);
	}
	
	private DownloadFileAsync mDownLoad = null;
	/**
	 * Takes the media URL as its first parameter and reports progress as percentage strings; the
	 * result is carried in outFile, not in the return value.
	 */
	private class DownloadFileAsync extends AsyncTask<String, String, String> 
	{
		File outFile;
		private String mDownUrl;
		   public DownloadFileAsync(){
	       
	    }
		   
	     

	    @Override
	    protected void onPreExecute() 
	    {
	    	// The temp file is chosen on the UI thread before the background work starts.
	    	outFile = Cache.getTempFile();
	    	mRL_Loading.setVisibility(View.VISIBLE);
	        super.onPreExecute();
	    }
		   
	   @Override
	    protected String doInBackground(String... aurl) 
	    {
	       int count;
	       InputStream input = null;
	       OutputStream output = null;

	       try 
	       {
	    	   
	    	   // A cancel(true) during this pause interrupts the sleep; the task then ends without
	    	   // a download, and onCancelled deletes the temp file.
	    	   Thread.sleep(100);
	    	   mDownUrl = aurl[0].toString();
	           URL url = new URL(aurl[0].toString());
	           // This connection is used only for the content length; the bytes are read from a
	           // second stream opened by openStream.
	           URLConnection conexion = url.openConnection();
	           conexion.connect();
	           
	           int lenghtOfFile = conexion.getContentLength();
	
	          
	           input = new BufferedInputStream(url.openStream());
	          
	           output = new FileOutputStream(outFile.getAbsolutePath());
	          
	           byte data[] = new byte[1024];
	           long total = 0;
	           while ((count = input.read(data)) != -1) 
	           {
	               total += count;
	               // total is a long, so total*100 does not overflow. For example, 512000 of
	               // 1024000 bytes gives 50. An unknown length (-1 or 0) publishes no progress.
	               if (lenghtOfFile > 0) publishProgress(""+(int)((total*100)/lenghtOfFile));
	               output.write(data, 0, count);
	               // The check runs after each 1 KB write; on cancel the loop stops, and the
	               // partial file is deleted below.
	               if(isCancelled() == true) break;
	           }
	
	           output.flush();
	           output.close();
	           input.close();
	           
	           if(this.isCancelled() == true)
	           {
	        	   if(outFile != null) 
	        	   {
	        		   Manager_File.delete(outFile);
	        		   outFile = null;
	        	   }
	        	   if(mProgress != null) mProgress.post(new Runnable() {
	        		   @Override
	        		   public void run() {
	        			   mProgress.setProgress(0);
	        		   }
	        	   });
	        	   
	           }
	          
	       } 
	       catch (InterruptedException e)
	       {
	    	   e.printStackTrace();
	       }
	       catch (IOException e)
	       {
	    	   e.printStackTrace();
	    	   // On any I/O failure the temp file is deleted and outFile is nulled, which
	    	   // onPostExecute treats as a failed download.
	    	   if(outFile != null)
	    	   {
	    		   Manager_File.delete(outFile);
	    		   outFile = null;
	    	   }
	       }
	       finally
	       {
	    	   try { if(output != null) output.close(); } catch (IOException e) { }
	    	   try { if(input != null) input.close(); } catch (IOException e) { }
	       }
	       
	       return null;

	    }
	    @Override
	    protected void onProgressUpdate(String... progress) {
	         // Converts the percentage string from doInBackground back to an int for the ring.
	         mProgress.setProgress(Integer.parseInt(progress[0]));
	    }

	    
	    @Override
	    protected void onPostExecute(String unused) 
	    {
	    	mRL_Loading.setVisibility(View.GONE);
	    	if (this.isCancelled() == false) 
	    	{
	    		// A non-null outFile is stored in Cache under the URL, and setVideo then finds it
	    		// there and plays it; a null outFile means the download failed.
	    		if (outFile != null) {
					Cache.saveCache(outFile, mDownUrl);
					setVideo();
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}

			} 
	    	else 
	    	{
				if (outFile != null) {
					Manager_File.delete(outFile);
					outFile = null;
				}
				if (mProgress != null)
					mProgress.setProgress(0);
			}

	    }

	    @Override
	    protected void onCancelled() 
	    {
	    	// Deletes any partial file and resets the ring, so a cancelled download leaves nothing
	    	// in Cache.
	    	if (outFile != null) {
	    		Manager_File.delete(outFile);
	    		outFile = null;
	    	}
	    	if (mProgress != null)
	    		mProgress.setProgress(0);
	    }
	}
	/**
	 * Mutable holder for the column and row of the cell that last played; as an inner class, it is
	 * created through a RowFeed_View_Push instance.
	 */
	public class PlayedIdx 
	{
		
		int mCol = 0;
		int mRow = 0;
		public PlayedIdx(int pCol,int pRow){
			mCol = pCol;
			mRow = pRow;
		}
		
		public int getPlayedCol(){
			return mCol;
		}
		public int getPlayedRow(){
			return mRow;
		}
		
		public void setPlayedCol(int pCol){
			mCol = pCol;
		}
		public void setPlayedRow(int pRow){
			mRow = pRow;
		}
		
	}

}

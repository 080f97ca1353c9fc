/*
 * Shows one posting cell of the main feed grid: a thumbnail, a download progress ring and, for the
 * cell the feed is currently on, a looping video or song player. Players live in a static array of
 * nine TextureVideoView slots shared by every instance; each cell maps its column and row onto one
 * slot. The constructor runs initVal, then init, then setVideo. setVideo either plays a cached
 * file or starts DownloadFileAsync, whose completion caches the file and calls setVideo again.
 * EventBus events for page changes, volume, cancel and teardown attach, release or free slots and
 * thumbnails as the feed position moves.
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
import java.io.Closeable;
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

public class RowFeed_View extends MLCommonView<View> {
	private RelativeLayout mRL_Loading;
	private CircleProgress mProgress;
	SNUserPosting mPosting;
	public int mRow = -1;
	public int mCol = -1;
	/**
	 * Index into the shared slot array, fixed at construction from this cell's column and row.
	 */
	private int mPlayVideoIdx;
	private static final int TEXTURE_VIDEO_LEN = 9;
	
	private Context mContext;
	private View mLayout;
	private AQuery mAquery;
	
	/**
	 * Grid position of the cell that last started playback; one instance is kept in the static
	 * mPlayedIdx so every cell can tell whether it owns the running player.
	 */
	public class PlayedIdx {
		int mCol = 0;
		int mRow = 0;
		
		public PlayedIdx(int pCol, int pRow) {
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
	
	private ImageView thumb;
	/**
	 * Shared by all cells and created lazily on the first prepared video, so it stays null until
	 * something has played.
	 */
	private static PlayedIdx mPlayedIdx;
	private FrameLayout mVideoArea;
	/**
	 * Nine shared players indexed by mPlayVideoIdx; a null entry means that slot has no player yet
	 * or was released.
	 */
	private static TextureVideoView[] TextureVideoView_2 = new TextureVideoView[TEXTURE_VIDEO_LEN];
	
	/**
	 * Set once the video has ended at least once; until then each prepare posts a view-count
	 * event.
	 */
	private boolean mIsViewCounted = false;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private ResourceManager mResManager;
	boolean prepared = false;
	private TextureVideoView.MediaPlayerListener mMediaPlayerListener;
	private Handler handler = new Handler();
	int savedState = -1;
	
	private DownloadFileAsync mDownLoad = null;
	
	/**
	 * Runs 700 ms after playback starts and hides the thumbnail only for video postings, so image
	 * postings keep their picture over the song player. The posting is looked up again from the
	 * shared list rather than from mPosting.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (thumb != null) {
				SNUserPosting mPosted = mResManager.mTotalPosting.get(mCol).get(mRow);
				if (mPosted.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
					thumb.setVisibility(View.GONE);	
				}				
			}
		}
	};
	
	static void log(String pLog) {
		JMLog.e("RowFeed_View] " + pLog);
	}
	
	/**
	 * Closes a stream that may be null, or already closed by the normal path, only printing any
	 * IOException so cleanup in finally cannot throw.
	 */
	private static void closeQuietly(Closeable pStream) {
		if (pStream == null) {
			return;
		}
		try {
			pStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public RowFeed_View(Context pContext, ResourceManager pResManager, int col, int row) {
		super(pContext);
		
		initVal(pContext, pResManager, col, row);
	}
	
	private void initVal(Context pContext, ResourceManager pResManager, int col, int row) {
		mContext = pContext;
		mResManager = pResManager;
		mLayout = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_feed_main, null);
		
		mAquery = new AQuery(mContext);
		setView(mLayout);
		// The row number is stored as the view tag so code holding only the View can tell which
		// row it is.
		getView().setTag(row);
		mCol = col;
		mRow = row;
		// col/row 위치로 공유 텍스처 슬롯 인덱스를 정한다.
		mPlayVideoIdx = (col * 1 + row * 3) % TEXTURE_VIDEO_LEN;
		
		init();
	}
	
	/**
	 * Positions of -1 mean the cell has no posting, so nothing is built. The loading bar is set up
	 * before setVideo because setVideo changes its visibility.
	 */
	private void init() {
		if (mCol==-1 || mRow==-1) {
			return;
		}
		mPosting = mResManager.mTotalPosting.get(mCol).get(mRow);

		initLoadingBar();
		
		initVideoView();
		thumb = (ImageView) mLayout.findViewById(R.id.Feedrow_thumb);
		
		setVideo();
	}
	
	private void initVideoView() {
		mVideoArea = (FrameLayout) mLayout.findViewById(R.id.Feedrow_video);

		// Guarded so that calling this again from the page-changed handler does not register the
		// same view twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		
		// The feed position is copied into finals here, so the listener below compares against the
		// page that was current when it was built, not the page current when the video later
		// prepares.
		final boolean isOn = FMainFeed.isOn;
		final int feedCol = FMainFeed.mTabIdx;
		final int feedRow = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
		
		//초기 초기화가 되어있지 않은 경우.
		if (TextureVideoView_2[mPlayVideoIdx]==null) {
			if (feedRow==mRow && feedCol==mCol) {
				TextureVideoView_2[mPlayVideoIdx] = new TextureVideoView(mContext);
				
				//동영상이 아닌 포스팅은 볼륨을 낮춰 재생한다.
				if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
					if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
						TextureVideoView_2[mPlayVideoIdx].setVolume(1.0f);
					} else {
						TextureVideoView_2[mPlayVideoIdx].setVolume(0.6f);
					}
				} else {
					TextureVideoView_2[mPlayVideoIdx].setVolume(0.0f);
				}
				
				TextureVideoView_2[mPlayVideoIdx].setmIsMainFeed(true, mCol, mRow);
				TextureVideoView_2[mPlayVideoIdx].setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
				mVideoArea.addView(TextureVideoView_2[mPlayVideoIdx], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));	
			}
			
		}
		// Plays only when this cell was current at build time, the feed is on and savedState is
		// still -1. It records this cell as the played position and schedules the thumbnail hide.
		mMediaPlayerListener = new TextureVideoView.MediaPlayerListener() {
			@Override
			public void onVideoPrepared() {
				prepared = true;
				if (feedRow == mRow && feedCol == mCol && isOn && savedState == -1) {
					log("onVideoPrepared cur page RowFeed_View col="+ mCol+ " row="+ mRow);
					log("onVideoPrepared cur page FMainFeed Col=" + FMainFeed.mTabIdx);
					log("onVideoPrepared cur page FMainFeed row=" + FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow());
					
					TextureVideoView_2[mPlayVideoIdx].play();
					if (mPlayedIdx == null) {
						mPlayedIdx = new PlayedIdx(0, 0);
					}
					mPlayedIdx.setPlayedCol(mCol);
					mPlayedIdx.setPlayedRow(mRow);
					
					//조회수
					if (!mIsViewCounted) {
						EventBus.getDefault().post(new Events.UpdateViewCount());
					}
					
					handler.postDelayed(runnable, 700);
				}
				
			}

			@Override
			public void onVideoEnd() {
				// Restarting on end makes playback loop. Marking the view as counted stops later
				// prepares from posting another view-count event.
				if (feedRow == mRow && feedCol == mCol && isOn && savedState == -1) {
					mIsViewCounted = true;
					
					TextureVideoView_2[mPlayVideoIdx].play();
				}
			}
		};	
			
		// A slot already created by another cell that maps to the same index is rebound to this
		// listener only when this cell is current.
		if (feedRow == mRow && feedCol == mCol) {
			TextureVideoView_2[mPlayVideoIdx].setListener(mMediaPlayerListener);
		}
	}
	
	private void initLoadingBar() {
		mRL_Loading = (RelativeLayout) mLayout.findViewById(R.id.loading_view);
		mRL_Loading.setVisibility(View.GONE);
		
		mProgress = (CircleProgress) mLayout.findViewById(R.id.circle_progress);
		mProgress.setFinishedColor(Tool_App.getMainColor());
		// An unfinished colour of 0 is fully transparent, so only the completed arc of the ring is
		// drawn.
		mProgress.setUnfinishedColor(0);
		mProgress.setTextSize(Tool_App.dp(16.0f));
	}
	
	public void setVideo() {
		// Besides the null and unset-position checks, a feed holding fewer than two columns is
		// skipped entirely.
		if (mResManager.mTotalPosting == null || mRow == -1 || mCol == -1 || mResManager.mTotalPosting.size() < 2) {
			return;
		}
		
		final boolean isOn = FMainFeed.isOn;
		final int feedCol = FMainFeed.mTabIdx;
		final int feedRow = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
		
		JMVector<SNUserPosting> lUserPosting = mResManager.mTotalPosting.get(mCol);
		if (lUserPosting.size() <= 0) {
			return ;
		}
		SNUserPosting posting = lUserPosting.get(mRow);
		String video_url = "";
		String thumbUrl = "";
		
		// thumb may have been nulled when the page handler freed it, so it is found again from the
		// layout before use.
		if (thumb == null) {
			thumb = (ImageView) mLayout.findViewById(R.id.Feedrow_thumb);
		}
				
		try {
			if (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) { // 비디오 포스팅인 경우. frame = video
				thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_VideoThumbnail.mS3Key);
				video_url = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Video.mS3Key);
			} else if (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
				thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Image.mS3Key);
				// Image postings play their attached song, so the "video" URL here is the song's
				// signed URL.
				video_url = Manager_CDN.createSignedURLForCloudFront(posting.mSong.mS3Key_Song.mS3Key);
			}
		} catch (Exception e) {
			log("err Exception e=" + e.getMessage());
			Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
			e.printStackTrace();
		}
		
		
		if (video_url.length() > 0 && Cache.checkCache(video_url)) { // 영상 캐싱이 존재하는 경우. VideoFrame & PhotoFrame
			// 로딩바 삭제
			mRL_Loading.setVisibility(View.GONE);
			prepared = false;
			
			thumb.setVisibility(View.VISIBLE);
			imageLoader.displayImage(thumbUrl, thumb);		// UIL library 이용. 최대한 빨리 세팅하기.
			
			log("setVideo Exist Cache FMainFeed isOn="+FMainFeed.isOn);
			log("setVideo Exist Cache FMainFeed Col="+FMainFeed.mTabIdx);
			log("setVideo Exist Cache FMainFeed row="+FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow());
			log("setVideo Exist Cache RowFeed_View mCol="+mCol+" mRow="+mRow);
			// The cached file is handed to the player only for the current cell while the feed is
			// on. Other cells just show their thumbnail.
			if (feedRow==mRow && feedCol==mCol && isOn) {
				log("setVideo Exist Cache CurPage mCol="+mCol+" mRow="+mRow);
				TextureVideoView_2[mPlayVideoIdx].setDataSource(Cache.getFile(video_url).getAbsolutePath());
			}

		}
		else { // 영상 캐싱이 존재하지 않는 경우, DL Async로 다운로드를 받는다.
			thumb.setVisibility(View.VISIBLE);
			imageLoader.displayImage(thumbUrl, thumb);		// UIL library 이용. 최대한 빨리 세팅하기.
			
			// An image posting whose song UUID is 0 has nothing to play, so only the thumbnail is
			// shown.
			if (video_url.length() == 0 || (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Image && posting.mSong.mSongUUID == 0)) {
				return ;
			}
			
			// Unlike the cached branch, this does not check isOn, so the current cell downloads
			// even when the feed is off.
			if (feedRow == mRow && feedCol==mCol) { // 현재 페이지에 해당하는 프레그먼트인 경우만 다운로드를 받는다.
				mDownLoad = new DownloadFileAsync();
				mDownLoad.execute(video_url, null, null);
			} else {
				// 내 페이지가 아니기 때문에 프로그레스 바를 제거한다. && 진행 중인 다운로드를 취소한다.
				mRL_Loading.setVisibility(View.GONE);
				if (mDownLoad != null) {
					mDownLoad.cancel(true);
				}	
			}
				
		}
		
		
	}
	
	
	/**
	 * Downloads a URL into a temp cache file on a background thread and drives mProgress from the
	 * transferred byte count. On success the file is registered in Cache under the URL.
	 */
	private class DownloadFileAsync extends AsyncTask<String, String, String> {
		File outFile;
		private String mDownUrl;
		
	    public DownloadFileAsync(){

	    }

	    @Override
	    protected void onPreExecute() {  //0
	        // 넘어오는 경로는 Local File Path가 아니고 content url이기 때문에 캐싱경로를 만들어야한다.
        	outFile = Cache.getTempFile();
        	
        	mRL_Loading.setVisibility(View.VISIBLE);
        	
	        super.onPreExecute();	        
	    }

	    @Override
	    protected String doInBackground(String... params) {   //1
	    	InputStream input = null;
	    	OutputStream output = null;
	    	try {
	    		// Waits briefly so that a cancel issued right after execute can interrupt the
	    		// sleep before any network work.
	    		Thread.sleep(100);
	    		
	    		this.mDownUrl = params[0].toString();
	    		
		        int count;
		        URL url = new URL(params[0].toString());
		        URLConnection conexion = url.openConnection();

		        conexion.connect();
		        // May be -1 when the server sends no length. Progress is published only for a
		        // positive length.
		        int lenghtOfFile = conexion.getContentLength();

		        input = new BufferedInputStream(url.openStream());
		        output = new FileOutputStream(outFile.getAbsolutePath());

		        byte data[] = new byte[1024];
		        long total = 0;

		        while ((count = input.read(data)) != -1) {
		            total += count;
		            if (lenghtOfFile > 0) {
		            	// Example: 512 KB read of a 2048 KB file gives 512 * 100 / 2048 = 25.
		            	// total is a long, so the multiplication does not overflow for large
		            	// files.
		            	publishProgress("" + (int)((total*100)/lenghtOfFile));
		            }
		            output.write(data, 0, count);
		            // Cancellation is checked after each 1 KB chunk is written, so at most one
		            // extra chunk lands in the temp file before the loop stops.
		            if (isCancelled()) {
		            	break;
		            }
		        }

		        output.flush();
		        output.close();
		        input.close();
		        
		        if (isCancelled()) {
		            if (outFile!=null) {
		            	Manager_File.delete(outFile);
		            	outFile = null;
					}
		            if (mProgress != null) {
						// Posted through the handler because mProgress is a view and this code
						// runs on the background thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								mProgress.setProgress(0);
							}
						});
					}
		        }
		        
	    	} catch (InterruptedException e) {
			    e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// Dropping outFile makes onPostExecute show the network error toast instead of
				// caching a partial file.
				if (outFile != null) {
					Manager_File.delete(outFile);
					outFile = null;
				}
			} finally {
				closeQuietly(output);
				closeQuietly(input);
			}
	    	
		    return null;
	    }
	    
	    
	    @Override
	    protected void onProgressUpdate(String... progress) {   //2
	    	
	        // The value arrives as a decimal string of a whole percentage from 0 to 100.
	        mProgress.setProgress(Integer.parseInt(progress[0]));
	    }
	    
	    @Override
	    protected void onPostExecute(String unused) {   //3
	    	mRL_Loading.setVisibility(View.GONE);
	    	if (!isCancelled()) {
	    		if (outFile != null) {
	    			Cache.saveCache(outFile, mDownUrl);
	    			
	                //이 setVideo호출 하는데 시점에 RowFeed_View에 video = Cache 사용가능
	                setVideo();
				}else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}
			} else {
		        if (outFile!=null) {
	            	Manager_File.delete(outFile);
	            	outFile = null;
				}
	            if (mProgress != null) {
					mProgress.setProgress(0);
				}
			}

	    }

	    @Override
	    protected void onCancelled() {
	    	if (outFile != null) {
	    		Manager_File.delete(outFile);
	    		outFile = null;
	    	}
	    	if (mProgress != null) {
	    		mProgress.setProgress(0);
	    	}
	    }
	}


	
	/**
	 * Follows the AQuery file-download callback signature. A non-null file is cached under the
	 * requested URL and then played through setVideo.
	 */
	public void callback(String url, File file, AjaxStatus status) {
		if (file != null) { // 비디오 캐싱 성공! && 파일을 읽고 쓸 수 있는 경우.
			log("callback save ok mCol="+mCol+" mRow="+mRow);
			Cache.saveCache(file, url); // 요청한 영상으로 캐싱 한다.
			
			//이 setVideo호출 하는데 시점에 RowFeed_View에 video = Cache 사용가능
			setVideo();
		} else {
			log("callback saveCache err mCol="+mCol+" mRow="+mRow);
			Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
		}
	}

	public void onEventMainThread(Events.DestoryMainFeedTexture e){
		log("RowFeed_View DestoryMainFeedTexture in col="+mCol+" row="+mRow);
		// Frees all nine shared slots, not just this row's slot, cancels this row's download and
		// stops this view from receiving events.
		for (int i=0; i<TEXTURE_VIDEO_LEN;i++) {
			if (TextureVideoView_2[i] != null) {
				TextureVideoView_2[i].release();
				TextureVideoView_2[i] = null;
				
				if (mVideoArea!=null) {
					// Clearing this cell's container detaches whichever shared player it held,
					// because the player objects themselves are now released.
					mVideoArea.removeAllViews();
				}
			}
		}
		if (thumb != null) {
			thumb.setImageDrawable(null);
			thumb = null;
		}
		if (mDownLoad != null) {
			mDownLoad.cancel(true);
		}
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Releases every shared player, but unlike the destroy event it keeps this cell registered and
	 * leaves its download running.
	 */
	public void onEventMainThread(Events.moveMyGroupChannel e){
		log("RowFeed_View moveMyGroupChannel in col="+mCol+" row="+mRow);	
		for (int i=0; i<TEXTURE_VIDEO_LEN;i++) {
			if (TextureVideoView_2[i] != null) {
				TextureVideoView_2[i].release();
				TextureVideoView_2[i] = null;
				
				if (mVideoArea!=null) {
					mVideoArea.removeAllViews();
				}
			}
		}
	}
	
	public void onEventMainThread(Events.MusicVolSetting e){
		//동영상 사운드의 펄륨 최대값은 1.0f이고, 쏭마켓(사진)일 경우 최대값은 0.6f로 설정하였음
		
		//사운드 on
		if (Manager_Pref.CZ_Is_Music_Vol_On.get()){
			// Only this cell's own slot gets its volume back, at 1.0 for video postings and 0.6
			// for songs. Turning sound off, by contrast, mutes every slot.
			for (int i=0; i<TEXTURE_VIDEO_LEN;i++) {
				if (i == mPlayVideoIdx && TextureVideoView_2[i] != null) {
					
					//동영상 사운드의 펄륨
					if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
						TextureVideoView_2[i].setVolume(1.0f);
					} else {
						TextureVideoView_2[i].setVolume(0.6f);
					}
					
				}
			}
		}
		else { //사운드 off
			for (int i=0; i<TEXTURE_VIDEO_LEN;i++) {
				if (TextureVideoView_2[i] != null) {
					TextureVideoView_2[i].setVolume(0.0f);
				}
			}
		}
	}
	
	
	//캐쉬 다운로드 Cancel 처리
	public void onEventMainThread(Events.MainFeedPageDownLoadCancel e){
		// Hides the progress ring and stops this cell's download; the partial file is removed in
		// onCancelled.
		mRL_Loading.setVisibility(View.GONE);
		if (mDownLoad != null) {
			mDownLoad.cancel(true);
		}
	}
	
	public void onEventMainThread(final Events.MainFeedPageChanged e) {
		if (mRow==-1 || mCol==-1) return;
		
		SNUserPosting mPosted = mResManager.mTotalPosting.get(mCol).get(mRow);
		log("MainFeedPageChanged mCol="+mCol+" mRow="+mRow+" mUserPosting_ContentType="+mPosted.mUserPosting_ContentType);
		
		final boolean isOn = FMainFeed.isOn;
		final int feedCol = FMainFeed.mTabIdx;
		final int feedRow = FMainFeed.mGridIdx[FMainFeed.mTabIdx].getRow();
		
		// Row and column distances from the feed's current position, used below to decide how far
		// this cell is from view.
		int dY = Math.abs(feedRow - mRow);
		int dX = Math.abs(feedCol - mCol);
		
		// A slot released by an earlier page change is rebuilt here, but initVideoView creates a
		// player only when this cell is current.
		if (TextureVideoView_2[mPlayVideoIdx]==null || TextureVideoView_2[mPlayVideoIdx].getmMediaPlayer()==null) {
			initVideoView();			
		}
		
		if (feedRow == mRow && feedCol == mCol && isOn) {
			log("============ MainFeedPageChanged Now Page[S]=========================");
			log("ljh30633x MainFeedPageChanged Selected cur mPlayVideoIdx="+mPlayVideoIdx);
			log("ljh30633x MainFeedPageChanged Selected Feed Col="+feedCol+" Row="+feedRow);
			log("ljh30633x MainFeedPageChanged Selected RowFeed Col="+mCol+" Row="+mRow);
			log("============ MainFeedPageChanged Now Page[E]=========================");
			// Any player already in the container is detached before the shared slot's player is
			// added, because one view cannot have two parents.
			mVideoArea.removeAllViews();
			
			TextureVideoView_2[mPlayVideoIdx].setListener(mMediaPlayerListener);
			mVideoArea.addView(TextureVideoView_2[mPlayVideoIdx], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			setVideo();
		} else { // 새 페이지로 변경되었을 경우.(메인피드)
			log("============  MainFeedPageChanged Other Page[S]  =========================");
			log("picture test MainFeedPageChanged cur mPlayVideoIdx="+mPlayVideoIdx);
			log("picture test MainFeedPageChanged Feed Col="+feedCol+" Row="+feedRow);
			log("picture test MainFeedPageChanged RowFeed Col="+mCol+" Row="+mRow);
			
			// The cell that was playing stops and frees its player, and gets view counting back
			// for the next visit. setVideo then shows its thumbnail again.
			if (mPlayedIdx != null && mCol==mPlayedIdx.getPlayedCol() && mRow==mPlayedIdx.getPlayedRow()) {
				if (TextureVideoView_2[mPlayVideoIdx] != null) {
					log("MainFeedPageChanged release TextureVideoView");
					
					mIsViewCounted = false;
					
					TextureVideoView_2[mPlayVideoIdx].stop();
					TextureVideoView_2[mPlayVideoIdx].release();
					TextureVideoView_2[mPlayVideoIdx] = null;
					
					mVideoArea.removeAllViews();
					setVideo();
				}
			} else if (dX > 1) { // 두 페이지 이상 넘어간 경우.
				if (thumb != null) {
					log("thumbnail free tab 0 or 2 case col="+mCol+" row="+mRow);
					thumb.setImageDrawable(null);
					thumb = null;
				}
			} else if (feedCol != mCol) { // 다른 탭으로 넘어간 경우.
				// Only covers the feed being on the middle tab. Neighbouring-column cells in the
				// same row keep their content through setVideo; other rows drop the thumbnail.
				if (feedCol==1 && (mCol==0 || mCol==2)) {
					log("thumbnail free in tab 1 case col="+mCol+" row="+mRow);
					if (feedRow != mRow) {
						log("thumbnail free tab 1 case col="+mCol+" row="+mRow);
						if (thumb != null) {
							thumb.setImageDrawable(null);
							thumb = null;
						}
					} else {
						log("thumbnail setvideo="+mCol+" row="+mRow);
						setVideo();
					}
				}
			} else if (feedCol == mCol && feedRow > 2 && dY > 1) { // 같은 탭에서 멀리 넘어간 경우.
				if (thumb != null) {
					log("thumbnail free same tab case col="+mCol+" row="+mRow);
					thumb.setImageDrawable(null);
					thumb = null;
				}
			} else {
				setVideo();
			}
		}
		
		log("============MainFeedPageChanged Other Page[E]=========================");
	}
	
	/**
	 * Unlike the destroy event, this releases only this cell's own slot, then cancels its
	 * download, frees the thumbnail and unregisters from EventBus.
	 */
	public void onDestroy() {
		log("RowFeed_View onDestroy mCol="+mCol);
		log("RowFeed_View onDestroy mRow="+mRow);
		log("RowFeed_View onDestroy videoView="+TextureVideoView_2[mPlayVideoIdx]);
		
		if (TextureVideoView_2[mPlayVideoIdx] != null) {
			TextureVideoView_2[mPlayVideoIdx].stop();
			TextureVideoView_2[mPlayVideoIdx].release();
			TextureVideoView_2[mPlayVideoIdx] = null;
		}
		if (mDownLoad != null) {
			mDownLoad.cancel(true);
		}
		if (thumb != null) {
			thumb.setImageDrawable(null);
			thumb = null;
		}
		
		EventBus.getDefault().unregister(this);
	}

}

/*
 * Shows one post from getResManager().mMyChannelFeedList at index position, either a video or an
 * image with a song, playing its media from a local cache. onActivityCreated calls init, which
 * configures the video view and calls setVideo. On a cache miss for the current page, setVideo
 * starts DownloadFileAsync, whose completion saves the file to the cache and calls setVideo again;
 * that second pass finds the cache and sets the data source. Playback starts in onVideoPrepared
 * only when FMainFeed_MyChannel.cPageIdx equals position, isOn is true and savedState is -1.
 * EventBus events drive volume changes, page changes and texture teardown, so position must be set
 * before onActivityCreated.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.callback.AjaxStatus;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.cyrelix.lib.core.JMLog;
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

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.util.Cache;

public class RowFeed_MyChannel extends BaseFrag {
	static void log(String pLog) {
		JMLog.e("RowFeed_MyChannel] " + pLog);
	}

	TextureVideoView videoView;
	ImageView thumb;
	SNUserPosting mPosting;
	/**
	 * An index into mMyChannelFeedList. A value of -1 means the fragment is unbound, and then init
	 * and setVideo do nothing.
	 */
	public int position = -1;
	boolean prepared = false;
	private RelativeLayout mRL_TopLayout;
	private ImageView mIV_Recording; //인코딩때 나오는 UI

	private RelativeLayout mRL_Loading;
	private CircleProgress mProgress;
	/**
	 * onVideoPrepared starts playback only while this is -1.
	 */
	int savedState = -1;

	ImageLoader imageLoader = ImageLoader.getInstance();

	Handler handler = new Handler();

	private boolean mIsViewCounted = false; //비디오 조회수 카운트 체크 하지 않음
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.row_feed;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	
	@Override
	public void updateData(Bundle args) {
	}
	
	/**
	 * Hides the thumbnail only for video posts, so image posts keep their picture visible while
	 * the song plays. It re-reads the post by position when it runs.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			SNUserPosting posting = getResManager().mMyChannelFeedList.get(position);
			if (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
				thumb.setVisibility(View.GONE);
			}
		}
	};
	private void init(){
		// Registration happens first so that the -1 branch can unregister safely, which leaves an
		// unbound fragment with no event subscriptions.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		if (position == -1) {
			EventBus.getDefault().unregister(this);
		} else {
			initLoadingBar();
			mPosting = getResManager().mMyChannelFeedList.get(position);
			mRL_TopLayout = (RelativeLayout) findViewById(R.id.row_feed_main);
			mIV_Recording = (ImageView) findViewById(R.id.encoding_image);
			videoView = (TextureVideoView) findViewById(R.id.Feedrow_video);
			// The volume rule here is repeated in reInitVideoView and the MusicVolSetting handler.
			// With music on, video posts play at 1 and image posts play their song at 0.6; with
			// music off, the volume is 0.
			if(Manager_Pref.CZ_Is_Music_Vol_On.get()) {
				if(mPosting.mUserPosting_ContentType== E_UserPosting_ContentType.Video) {
					videoView.setVolume(1);
				}else{
					videoView.setVolume(0.6f);
				}
			}else{
				videoView.setVolume(0);
			}
			thumb = (ImageView) findViewById(R.id.Feedrow_thumb);
			videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
			videoView.setListener(new TextureVideoView.MediaPlayerListener() {
				@Override
				public void onVideoPrepared() {
					prepared = true;
					log("devtag2 onVideoPrepared Position="+position);
					log("devtag2 onVideoPrepared cPageIdx="+FMainFeed_MyChannel.cPageIdx);
					log("devtag2 onVideoPrepared ison="+FMainFeed_MyChannel.isOn);
					// Only the visible page plays. The view-count event is posted once until a
					// page change away resets mIsViewCounted.
					if (FMainFeed_MyChannel.cPageIdx == position && FMainFeed_MyChannel.isOn) {
						if(savedState == -1) {
							if(!mIsViewCounted) EventBus.getDefault().post(new Events.UpdateViewCount_MyChannel());
							mIsViewCounted = true;
							videoView.play();
							// The thumbnail stays over the video for 600 ms after play starts
							// before runnable hides it.
							handler.postDelayed(runnable, 600);
						}
					}
				}
				@Override
				public void onVideoEnd() {
					// Restarting on end makes the media loop.
					videoView.play();
				}
			});
			setVideo();
		}
	}
	private void initLoadingBar(){
		mRL_Loading = (RelativeLayout)findViewById(R.id.loading_view);
		mRL_Loading.setVisibility(View.GONE);
		mProgress = (CircleProgress)findViewById(R.id.circle_progress);
		mProgress.setFinishedColor(Tool_App.getMainColor());
		mProgress.setUnfinishedColor(Color.TRANSPARENT);
		mProgress.setTextSize(Tool_App.dp(16));
	}
	public void onEventMainThread(Events.MusicVolSetting e) {
		if (videoView != null) {
			if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
				if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
					videoView.setVolume(1);
				} else {
					videoView.setVolume(0.6f);
				}
			} else {
				videoView.setVolume(0);
			}
		}
	}
	/**
	 * After this runs, a later setVideo on the current page rebuilds the player through
	 * reInitVideoView.
	 */
	public void onEventMainThread(Events.DestoryMyChMainFeedTexture e) {
		log("DestoryMainFeedTexture in videoView="+videoView);
		if (videoView != null) {
			videoView.stop();
			videoView.release();
			videoView = null;
		}
	}
	public void setVideo(){
		log("setVideo position="+position);
		if(position == -1) return;
		if(getResManager().mMyChannelFeedList.size()>0) {
			String video_url = "";
			String thumbUrl = "";

			// A post still encoding gets a white background and the encoding image, and no media
			// is loaded.
			if (getResManager().mMyChannelFeedList.get(position).mIsEncoding) {

				mRL_TopLayout.setBackgroundColor(Color.WHITE);
				mIV_Recording.setVisibility(View.VISIBLE);


			} else {
				SNUserPosting posting = getResManager().mMyChannelFeedList.get(position);

				mRL_TopLayout.setBackgroundColor(Color.BLACK);
				mIV_Recording.setVisibility(View.GONE);

				// For video posts, the thumbnail and the video are both signed. For image posts,
				// the image becomes the thumbnail and the song becomes the playable URL. If
				// signing fails, the URLs stay empty and a network error toast is shown.
				try {
					if (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
						thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_VideoThumbnail.mS3Key);
						video_url = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Video.mS3Key);
					} else if (posting.mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
						thumbUrl = Manager_CDN.createSignedURLForCloudFront(posting.mS3Key_Image.mS3Key);
						video_url = Manager_CDN.createSignedURLForCloudFront(posting.mSong.mS3Key_Song.mS3Key);
					}
				} catch (Exception e) {
					log("err Exception e=" + e.getMessage());
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
					e.printStackTrace();
				}

				log("setVieo video_url=" + video_url + " mUserPosting_ContentType" + posting.mUserPosting_ContentType + " posting.mSong uuid=" + posting.mSong.mSongUUID);
				// The non-empty check keeps a failed signing from being treated as a cache hit.
				if (video_url.length() > 0 && Cache.checkCache(video_url)) {
					//cache가 있을때
					log("setVideo Exist Cache position=" + position);
					mRL_Loading.setVisibility(View.GONE);
					// Cleared because a new data source is about to be prepared.
					prepared = false;
					// Brings back the thumbnail that runnable may have hidden during an earlier
					// play.
					if (thumb.getVisibility() == View.GONE) {
						thumb.setVisibility(View.VISIBLE);
						imageLoader.displayImage(thumbUrl, thumb);
					}
					// Pages that are not visible keep only the thumbnail, and no player is loaded
					// for them.
					if (FMainFeed_MyChannel.cPageIdx == position && FMainFeed_MyChannel.isOn) {
						if (videoView == null) {
							reInitVideoView();
						}
						videoView.setDataSource(Cache.getFile(video_url).getAbsolutePath());
					}
				} else {
					//cache가 없을때(처음 재생했을 때)
					log("setVideo Not Exist Cache position=" + position);
					thumb.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrl, thumb);
					// Downloads are skipped only for image posts whose song UUID is 0. For
					// example, an image post with mSongUUID 0 shows just its picture.
					if (posting.mUserPosting_ContentType != E_UserPosting_ContentType.Image || posting.mSong.mSongUUID != 0) {
						// Only the visible page downloads. Any other page hides the spinner and
						// cancels its pending download.
						if (FMainFeed_MyChannel.cPageIdx == position) {
							mDownLoad = new DownloadFileAsync();
							mDownLoad.execute(video_url, null, null);
						} else {
							mRL_Loading.setVisibility(View.GONE);
							if (mDownLoad != null) {
								log("threadtest cancel call position=" + position);
								mDownLoad.cancel(true);
							}

						}
					}
				}
			}
		}
	}

	/**
	 * Rebinds the player from the layout with the same volume, scaling and looping as init, after
	 * the texture-destroy event has nulled it.
	 */
	private void reInitVideoView() {
		videoView = (TextureVideoView) findViewById(R.id.Feedrow_video);
		if(Manager_Pref.CZ_Is_Music_Vol_On.get()) {
			if(mPosting.mUserPosting_ContentType== E_UserPosting_ContentType.Video) {
				videoView.setVolume(1);
			}else{
				videoView.setVolume(0.6f);
			}
		}else{
			videoView.setVolume(0);
		}
		videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
		videoView.setListener(new TextureVideoView.MediaPlayerListener() {
			@Override
			public void onVideoPrepared() {
				prepared = true;
				if (FMainFeed_MyChannel.cPageIdx == position && FMainFeed_MyChannel.isOn) {
					if (savedState == -1) {
						if (!mIsViewCounted)
							EventBus.getDefault().post(new Events.UpdateViewCount_MyChannel());
						mIsViewCounted = true;
						videoView.play();
						handler.postDelayed(runnable, 600);
					}
				}
			}

			@Override
			public void onVideoEnd() {
				videoView.play();
			}
		});
	}

	/**
	 * On success, this caches the file under its URL and reruns setVideo, which now takes the
	 * cache-hit path. A null file hides the spinner and shows the network error.
	 */
	public void callback(String url, File file, AjaxStatus status) {
		log("callback pos="+position);
		log("callback url="+url);
		log("callback file="+file);
		if (file != null){
			Cache.saveCache(file, url);
			setVideo();
		}else{
			mRL_Loading.setVisibility(View.GONE);
			Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
		}
	}
	/**
	 * A page change either starts this row, if it became visible, or stops it. Stopping resets the
	 * view-count flag, so returning to the page counts again, and the following setVideo cancels
	 * any pending download.
	 */
	public void onEventMainThread(Events.MainFeedMyChannelPageChanged e) {
		log("onEventMainThread position="+position);
		log("onEventMainThread FMainFeed_MyChannel.cPageIdx="+FMainFeed_MyChannel.cPageIdx);
		if (position != -1) {
			if (FMainFeed_MyChannel.cPageIdx == position && FMainFeed_MyChannel.isOn) {
				log("onEventMainThread setVideo 1");
				setVideo();
			} else {
				log("onEventMainThread setVideo 2");
				if (videoView != null) {
					mIsViewCounted = false;
					videoView.stop();
					setVideo();
				}
			}
		}
	}
	
	public void pause(){
		if(videoView != null){
			videoView.pause();
		}
	}
	public void stop(){
		if(videoView != null){
			videoView.stop();
		}
	}

	@Override
	public void onPause() {
		log("onPause");
		super.onPause();
	}
	@Override
	public void onDestroy() {
		log("onDestroy");
		// The pending thumbnail hide is removed so it cannot run after teardown. The download is
		// cancelled, the player is released and the event subscriptions are dropped.
		handler.removeCallbacks(runnable);
		if (mDownLoad != null) {
			mDownLoad.cancel(true);
		}
		if (videoView != null) {
			videoView.stop();
			videoView.release();
			videoView = null;
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private DownloadFileAsync mDownLoad = null;

	/**
	 * Streams the URL into a temp file while reporting percent progress, then hands the file to
	 * the cache on completion.
	 */
	private class DownloadFileAsync extends AsyncTask<String, String, String> {
		private String mDownUrl;
		File outFile;

		@Override
		protected void onPreExecute() {
			// The temp file is chosen and the spinner is shown on the main thread before the
			// background work begins.
			outFile = Cache.getTempFile();
			mRL_Loading.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			int count;
			InputStream input = null;
			OutputStream output = null;
			try {
				Thread.sleep(100);
				int filesize;
				mDownUrl = params[0].toString();
				// This connection is used only to read the content length, because url.openStream
				// opens a second connection for the data.
				URL url = new URL(params[0].toString());
				URLConnection conexion = url.openConnection();
				conexion.connect();
				int lenghtOfFile = conexion.getContentLength();
				input = new BufferedInputStream(url.openStream());
				output = new FileOutputStream(outFile.getAbsolutePath());
				byte data[] = new byte[1024];
				long total = 0;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						// The multiplication is done in long to avoid overflow; for example,
						// 512000 bytes out of 1024000 gives 50. An unknown length of -1 skips
						// progress updates.
						filesize = (int) ((total * 100) / lenghtOfFile);
						publishProgress("" + filesize);
					}

					output.write(data, 0, count);

					// Cancellation is checked after each chunk of up to 1024 bytes is written, so
					// at most one extra chunk lands in the file.
					if (isCancelled()) {
						break;
					}
				}
				output.flush();
				output.close();
				input.close();

				// A cancelled download deletes the partial file. The progress reset is posted
				// through handler because this code runs off the main thread.
				if (isCancelled()) {
					if (outFile != null) {
						Manager_File.delete(outFile);
						outFile = null;
					}

					if (mProgress != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								mProgress.setProgress(0);
							}
						});
					}

					return null;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// Nulling outFile makes onPostExecute show the network error instead of caching a
				// broken file.
				if (outFile != null) {
					Manager_File.delete(outFile);
					outFile = null;
				}
			} finally {
				// These closes cover the exception paths, since the success path has already
				// closed both streams.
				try {
					if (output != null) output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (input != null) input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// The percent travels as a string and is parsed back to an int here.
			mProgress.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			mRL_Loading.setVisibility(View.GONE);

			// A complete download is cached under its URL, and setVideo then plays it from the
			// cache.
			if (!isCancelled()) {
				if (outFile != null) {
					Cache.saveCache(outFile, mDownUrl);
					setVideo();
				} else {
					Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
				}
			} else {
				if (outFile != null) {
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
}

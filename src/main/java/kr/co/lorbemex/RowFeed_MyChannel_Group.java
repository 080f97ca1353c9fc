/*
 * Shows one posting from getResManager().mMyChGroupList, chosen by position, as a page of a paged
 * feed, and plays its video, or its image with a song, in a looping TextureVideoView. init()
 * registers with EventBus, finds the views, sets the volume and the playback listener, then calls
 * setVideo(). setVideo() builds signed CloudFront URLs. If Cache holds the media and this page is
 * current (FMainFeed_MyChannel_Group.cPageIdx == position and isOn), it plays the cached file.
 * Otherwise it shows the thumbnail and starts DownloadFileAsync, which saves the file to Cache and
 * calls setVideo() again. Page-change, volume and destroy events arrive on the main thread, and
 * onDestroy cancels the download, releases the player and unregisters.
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
import kr.co.lorbemex.util.SimpleLog;

public class RowFeed_MyChannel_Group extends BaseFrag {
    /**
     * -1 means no page index has been assigned: init() then unregisters and sets up nothing, and
     * setVideo() returns at once.
     */
    public int position = -1;
    SNUserPosting mPosting;
    TextureVideoView videoView;
    ImageView thumb;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Becomes true when the player reports it is prepared, and goes back to false just before a
     * cached file is handed to the player.
     */
    boolean prepared = false;
    Handler handler = new Handler();
    private RelativeLayout mRL_TopLayout;
    private RelativeLayout mRL_Loading;
    private CircleProgress mProgress;
    private ImageView mIV_Recording;
    /**
     * Lets the UpdateViewCount_MyChannel event be posted at most once per visit. A page-change
     * event that finds this page not current resets it to false.
     */
    private boolean mIsViewCounted = false;
    /**
     * The prepare callbacks start playback only while this is -1.
     */
    int savedState = -1;

    /**
     * The download task for this page, if any; it is cancelled when another page becomes current
     * or the fragment is destroyed.
     */
    private DownloadFileAsync mDownLoad = null;
    /**
     * Runs 200 ms (init listener) or 600 ms (reInitVideoView listener) after play() starts. The
     * thumbnail is hidden only for Video postings, so an Image posting keeps showing its picture
     * while its song plays. The loading overlay and the progress circle are hidden for both kinds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            SNUserPosting mPosting = getResManager().mMyChGroupList.get(position);
            if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
                thumb.setVisibility(View.GONE);
            }
            if (mRL_Loading != null) {
                mRL_Loading.setVisibility(View.GONE);
            }

            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Every message goes out at error level with the class prefix, so the trace is easy to filter.
     */
    static void log(String pLog) {
        JMLog.e("RowFeed_MyChannel_Group] " + pLog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = R.layout.row_feed;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init() runs here rather than in onCreateView because it needs the inflated views and the
        // resource manager.
        init();
    }

    @Override
    public void updateData(Bundle args) {

    }

    private void init() {
        // greenrobot EventBus throws if the same subscriber registers twice, so this check guards
        // against a repeated init().
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A page with no index unregisters at once and so receives none of the events below.
        if (position == -1) {
            EventBus.getDefault().unregister(this);
        } else {
            initLoadingBar();
            mPosting = getResManager().mMyChGroupList.get(position);
            mRL_TopLayout = (RelativeLayout) findViewById(R.id.row_feed_main);
            mIV_Recording = (ImageView) findViewById(R.id.encoding_image);

            videoView = (TextureVideoView) findViewById(R.id.Feedrow_video);
            // Volume rule, repeated in reInitVideoView and the MusicVolSetting handler: full
            // volume (1) for a Video posting, 0.6 for the song behind an Image posting, and 0 when
            // the music preference is off.
            if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
                if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
                    videoView.setVolume(1);
                } else {
                    videoView.setVolume(0.6f);
                }
            } else {
                videoView.setVolume(0);
            }
            videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
            // Preparing does not mean playing: play() is called only if this page is still current
            // and the feed is on when the media is ready. A page the user has already swiped away
            // stays paused.
            videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                @Override
                public void onVideoPrepared() {
                    prepared = true;
                    log("onVideoPrepared Position=" + position);
                    log("onVideoPrepared cPageIdx=" + FMainFeed_MyChannel_Group.cPageIdx);
                    log("onVideoPrepared ison=" + FMainFeed_MyChannel_Group.isOn);
                    if (FMainFeed_MyChannel_Group.cPageIdx == position && FMainFeed_MyChannel_Group.isOn) {
                        if (savedState == -1) {
                            if (!mIsViewCounted) {
                                EventBus.getDefault().post(new Events.UpdateViewCount_MyChannel());
                            }
                            mIsViewCounted = true;
                            videoView.play();
                            handler.postDelayed(runnable, 200);

                        }
                    }
                }

                // Restarting on end makes every posting loop.
                @Override
                public void onVideoEnd() {
                    videoView.play();
                }
            });
            thumb = (ImageView) findViewById(R.id.Feedrow_thumb);
            setVideo();
        }
    }

    /**
     * The overlay starts hidden and appears only while DownloadFileAsync runs. An unfinished
     * colour of 0 is fully transparent, so only the finished arc is drawn.
     */
    private void initLoadingBar() {
        mRL_Loading = (RelativeLayout) findViewById(R.id.loading_view);
        mRL_Loading.setVisibility(View.GONE);
        mProgress = (CircleProgress) findViewById(R.id.circle_progress);
        mProgress.setFinishedColor(Tool_App.getMainColor());
        mProgress.setUnfinishedColor(0);
        mProgress.setTextSize(Tool_App.dp(16));
    }

    /**
     * Rebuilds the player binding after a DestoryMyChGroupMainFeedTexture event has released it
     * and set videoView to null. The setup matches init() except that the hide runnable is delayed
     * 600 ms.
     */
    private void reInitVideoView() {
        videoView = (TextureVideoView) findViewById(R.id.Feedrow_video);
        if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
            if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
                videoView.setVolume(1);
            } else {
                videoView.setVolume(0.6f);
            }
        } else {
            videoView.setVolume(0);
        }
        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        videoView.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                prepared = true;
                log("onVideoPrepared Position=" + position);
                log("onVideoPrepared cPageIdx=" + FMainFeed_MyChannel_Group.cPageIdx);
                log("onVideoPrepared ison=" + FMainFeed_MyChannel_Group.isOn);
                if (FMainFeed_MyChannel_Group.cPageIdx == position && FMainFeed_MyChannel_Group.isOn) {
                    if (savedState == -1) {
                        if (!mIsViewCounted) {
                            EventBus.getDefault().post(new Events.UpdateViewCount_MyChannel());
                        }
                        mIsViewCounted = true;
                        SimpleLog.showD("f play " + position);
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
     * The player is stopped and released but the fragment stays registered. The next setVideo() on
     * the current page sees a null videoView and calls reInitVideoView().
     */
    public void onEventMainThread(Events.DestoryMyChGroupMainFeedTexture e) {
        log("DestoryMainFeedTexture in videoView=" + videoView);
        if (videoView != null) {
            videoView.stop();
            videoView.release();
            videoView = null;
        }
    }


    /**
     * Worked cases for position 3. If the media is cached and cPageIdx is 3 with isOn true, the
     * cached file path goes to the player. If it is cached and cPageIdx is 4, only the thumbnail
     * is restored. If it is not cached and cPageIdx is 3, a download starts. If it is not cached
     * and cPageIdx is 4, the loading overlay is hidden and any earlier download is cancelled.
     */
    public void setVideo() {
        log("setVideo position=" + position);
        // An empty list would make get(position) throw, so the method returns early.
        if (position == -1 || getResManager().mMyChGroupList.size() <= 0)
            return;
        String video_url = "", thumbUrl = "";
        boolean isEncoding = getResManager().mMyChGroupList.get(position).mIsEncoding;
        // A posting that is still encoding only gets a white background and the recording icon; no
        // URL is built and nothing is loaded.
        if (isEncoding) {
            mRL_TopLayout.setBackgroundColor(Color.WHITE);
            mIV_Recording.setVisibility(View.VISIBLE);
        } else {
            SNUserPosting mPosting = getResManager().mMyChGroupList.get(position);
            mRL_TopLayout.setBackgroundColor(Color.BLACK);
            mIV_Recording.setVisibility(View.GONE);

            // A Video posting signs its thumbnail and video keys. An Image posting signs the image
            // and its song, so the song plays through the video view. If signing throws, video_url
            // stays "", the error toast shows, and the code goes on with whatever URLs were set.
            try {
                if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
                    thumbUrl = Manager_CDN.createSignedURLForCloudFront(mPosting.mS3Key_VideoThumbnail.mS3Key);
                    video_url = Manager_CDN.createSignedURLForCloudFront(mPosting.mS3Key_Video.mS3Key);
                } else if (mPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
                    thumbUrl = Manager_CDN.createSignedURLForCloudFront(mPosting.mS3Key_Image.mS3Key);
                    video_url = Manager_CDN.createSignedURLForCloudFront(mPosting.mSong.mS3Key_Song.mS3Key);
                }
            } catch (Exception e) {
                log("err Exception e=" + e.getMessage());
                Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
                e.printStackTrace();
            }
            log("setVieo video_url=" + video_url + " mUserPosting_ContentType" + mPosting.mUserPosting_ContentType);
            // The length check keeps an empty URL out of the cache lookup, so a failed signing
            // always takes the not-cached branch.
            if (video_url.length() > 0 && Cache.checkCache(video_url)) {
                log("setVideo Exist Cache position=" + position);
                mRL_Loading.setVisibility(View.GONE);
                prepared = false;
                // The thumbnail is hidden only by the runnable, so this puts it back over the
                // player until the new playback hides it again.
                if (thumb.getVisibility() == View.GONE) {
                    thumb.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrl, thumb);
                }

                if (FMainFeed_MyChannel_Group.cPageIdx == position && FMainFeed_MyChannel_Group.isOn) {
                    if (videoView == null)
                        reInitVideoView();
                    videoView.setDataSource(Cache.getFile(video_url).getAbsolutePath());
                }
            } else {
                log("setVideo Not Exist Cache position=" + position);
                thumb.setVisibility(View.VISIBLE);
                imageLoader.displayImage(thumbUrl, thumb);
                // Nothing is downloaded for an Image posting whose song UUID is 0; only its
                // picture is shown.
                if (mPosting.mUserPosting_ContentType != E_UserPosting_ContentType.Image
                        || mPosting.mSong.mSongUUID != 0) {
                    // Unlike playback, the download depends only on the page index and not on
                    // isOn.
                    if (FMainFeed_MyChannel_Group.cPageIdx == position) {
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

    /**
     * Saves a downloaded file under its URL and re-runs setVideo(), which then takes the cached
     * branch. A null file only shows the network error toast.
     */
    public void callback(String url, File file, AjaxStatus status) {
        log("callback pos=" + position);
        log("callback url=" + url);
        log("callback file=" + file);
        if (file != null) {
            Cache.saveCache(file, url);
            setVideo();
        } else {
            Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
        }

    }

    /**
     * The current page reloads and plays. Any other page stops its player, clears the view-count
     * flag and calls setVideo(), which on a non-current page only restores the thumbnail or
     * cancels the download. A page with no player is left alone.
     */
    public void onEventMainThread(Events.MainFeedMyChannelPageChanged e) {
        log("onEventMainThread position=" + position);
        log("onEventMainThread FMainFeed_MyChannel_Group.cPageIdx=" + FMainFeed_MyChannel_Group.cPageIdx);
        if (position != -1) {
            if (FMainFeed_MyChannel_Group.cPageIdx == position && FMainFeed_MyChannel_Group.isOn) {
                log("abc12345x onEventMainThread setVideo 1");
                setVideo();
            } else {
                log("abc12345x onEventMainThread setVideo 2");
                if (videoView != null) {
                    mIsViewCounted = false;
                    videoView.stop();
                    setVideo();
                }
            }
        }

    }

    public void pause() {

        if (videoView != null) {
            videoView.pause();
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
    }

    /**
     * The runnable is removed first so that it cannot touch the views after they are gone; then
     * the download is cancelled, the player released, and the fragment unregistered.
     */
    @Override
    public void onDestroy() {
        log("onDestroy");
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

    /**
     * Downloads one URL into a Cache temp file on a worker thread, shows its percentage on
     * mProgress, and on success stores the file in Cache and calls setVideo() again.
     */
    private class DownloadFileAsync extends AsyncTask<String, String, String> {

        File outFile;
        private String mDownUrl;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread, so it can safely show the overlay and pick the temp file.
            outFile = Cache.getTempFile();
            mRL_Loading.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;

            try {
                // A cancel(true) that comes during this pause interrupts it; the
                // InterruptedException branch then ends the task before any connection is made.
                Thread.sleep(100);
                mDownUrl = aurl[0].toString();
                URL url = new URL(aurl[0].toString());
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength() returns -1 when the length is unknown; no progress is
                // published then, but the bytes are still written.
                int lenghtOfFile = conexion.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = null;
                try {
                output = new FileOutputStream(outFile.getAbsolutePath());

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow. For example, 512000 of
                        // 1024000 bytes gives 51200000 / 1024000 = 50 percent.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                    /** 중단 했는지 쓰레드 상태 체크  **/
                    if (isCancelled()) {
                        break;
                    }


                }


                output.flush();
                } finally {
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                }

                /** 중지 중이면 체크 하기 **/
                if (isCancelled()) {
                    if (outFile != null) {
                        Manager_File.delete(outFile);
                        outFile = null;
                    }
                    if (mProgress != null) {
                        mProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setProgress(0);
                            }
                        });
                    }
                }


            } catch (InterruptedException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                if (outFile != null) {
                    Manager_File.delete(outFile);
                    outFile = null;
                }
            }
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {

            // Runs on the UI thread with the percentage string from doInBackground.
            mProgress.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String unused) {
            mRL_Loading.setVisibility(View.GONE);
            if (isCancelled()) {
                if (outFile != null) {
                    Manager_File.delete(outFile);
                    outFile = null;
                }
                if (mProgress != null) {
                    mProgress.setProgress(0);
                }

            } else {
                if (outFile != null) {

                    Cache.saveCache(outFile, mDownUrl);
                    setVideo();


                } else {
                    Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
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

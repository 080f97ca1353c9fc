/*
 * Shows one recorded item as a full-screen looping video with a thumbnail image layered on top;
 * the item is picked by position from the resource manager's recorded list. onActivityCreated runs
 * init, which registers on the default EventBus, sizes both views, sets the volume and the player
 * listener, and finally calls setVideo to load the thumbnail and the mp4 source. Playback starts
 * only when the player reports it is prepared and the shared FMyVideoSub state marks this row as
 * the current, active page. Page-change, volume and destroy-texture events arrive on the main
 * thread through the onEventMainThread handlers. The player is stopped and released either by the
 * destroy-texture event or by onDestroy, which also unregisters from the bus.
 */
package kr.co.lorbemex;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;

public class RowMyVideoFeed extends BaseFrag{

    static void log(String pLog) {
        JMLog.e("RowMyVideoFeed] " + pLog);
    }

    /**
     * Index into the resource manager's recorded list. The value -1 means unset, and init then
     * loads nothing, so it must be assigned before onActivityCreated runs.
     */
    public int position = -1;

    ImageView thumb;

    ImageLoader imageLoader = ImageLoader.getInstance();

    TextureVideoView videoView;

    boolean prepared = false;

    Handler handler = new Handler();

    /**
     * onVideoPrepared starts playback only while this is still -1.
     */
    int savedState = -1;

    /**
     * Assigned by setVideo. The runnable and the volume handler read this field, so they depend on
     * setVideo having run first.
     */
    private SNUserRecorded mRecorded;

    /**
     * Posted 200 ms after playback starts. For image content the thumbnail stays visible; for
     * video it is hidden so the playing texture shows through.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mRecorded.mUserPosting_ContentType == E_UserPosting_ContentType.Image){
                thumb.setVisibility(View.VISIBLE);
            }else{
                thumb.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout id must be set before super.onCreateView inflates it.
        layout = R.layout.row_feed;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void updateData(Bundle data) {

    }

    private void init() {

        // The check avoids a second registration, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With no position, the row leaves the bus again at once and shows nothing.
        if (position == -1) {
            EventBus.getDefault().unregister(this);
        } else {

            // This local copy is used only to choose the volume; the field with the same name is
            // set later by setVideo.
            SNUserRecorded mRecorded = getResManager().mRecorded.get(position);
            videoView = (TextureVideoView)findViewById(R.id.Feedrow_video);

            // With music volume on, video plays at full volume 1 and image content at 0.6. With it
            // off, both are muted at 0. The MusicVolSetting handler applies the same rule.
            if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
                if (mRecorded.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
                    videoView.setVolume(1);
                }else {
                    videoView.setVolume(0.6f);
                }
            } else {
                videoView.setVolume(0);
            }
            thumb = (ImageView) findViewById(R.id.Feedrow_thumb);

            int screenWidth = Manager_Pref.CZZ_Device_WIDTH.get();
            int screenHeight = Manager_Pref.CZZ_Device_HEIGHT.get();
            int videoWidth = getResManager().mRecorded.get(position).mVideo_Width;
            int videoHeight = getResManager().mRecorded.get(position).mVideo_Height;

            log("ljh30633x record test init position="+position);
            log("ljh30633x record test init screenWidth="+screenWidth+" screenHeight="+screenHeight+" videoWidth="+videoWidth+" videoHeight="+videoHeight);

            // The video view and the thumbnail are both stretched to the stored device size and
            // centred; -1 switches the CENTER_IN_PARENT rule on. The video width and height read
            // above are only logged.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            relativeParams.width = screenWidth;
            relativeParams.height = screenHeight;
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            videoView.setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
            thumbParams.width = screenWidth;
            thumbParams.height = screenHeight;
            thumbParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            thumb.setLayoutParams(thumbParams);

            // CENTER_CROP fills the screen-sized view and crops the edges when the video's aspect
            // ratio differs.
            videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
            
            videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                @Override
                public void onVideoPrepared() {
                                    log("=====================================ljh30633x onVideoPrepared =========================================");
                log("ljh30633x prepare pos=" + position + "Now Pos=" + FMyVideoSub.mPosition);
                log("ljh30633x now is On=" + FMyVideoSub.isOn);
                                    log("=====================================ljh30633x onVideoPrepared End=========================================");
                    prepared = true;
                    // Plays only if FMyVideoSub marks this row as the current and active page and
                    // savedState is still -1. Otherwise the player stays prepared but does not
                    // play.
                    if(FMyVideoSub.mPosition == position && FMyVideoSub.isOn && savedState == -1) {
                                videoView.play();
                                handler.postDelayed(runnable, 200);
                    }
                }

                @Override
                public void onVideoEnd() {
                    // loop playback
                    videoView.play();
                }

            });
            // Runs last, after the listener is attached, so the prepare callback can fire for the
            // source set here.
            setVideo();
        }
    }

    /**
     * Reapplies the volume rule when the music-volume setting changes. It is skipped once
     * videoView has been released and set to null.
     */
    public void onEventMainThread(Events.MusicVolSetting event) {
        if (videoView != null) {
            if (Manager_Pref.CZ_Is_Music_Vol_On.get()) {
                if (mRecorded.mUserPosting_ContentType == E_UserPosting_ContentType.Video) {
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
     * Sets the mRecorded field and shows the thumbnail jpg over the view. It then sets the mp4
     * path as the data source for both content types. The size check guards against an empty list,
     * but not against a position past its end.
     */
    public void setVideo() {
        if (position != -1 && getResManager().mRecorded.size() > 0) {
            log("setVideo position=" + position);
            mRecorded = getResManager().mRecorded.get(position);
            String fileName = mRecorded.mRecordFileName;
            log("setVideo fileName=" + fileName);

                if(mRecorded.mUserPosting_ContentType == E_UserPosting_ContentType.Video){
                     // For video, the thumbnail is reloaded only when it is hidden, as after an
                     // earlier play. The runnable hides it again once playback starts.
                     if(thumb.getVisibility() == View.GONE){
                         log("ljh30633x setVideo thumb is goneed");
                         thumb.setVisibility(View.VISIBLE);
                         thumb.setImageDrawable(new RD_LocalImage(Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(fileName)));
                     }
                }else {
                    // 이미지일경우 무조건 thumb을 사용
                    thumb.setVisibility(View.VISIBLE);
                thumb.setImageDrawable(new RD_LocalImage(Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(fileName)));
                }
            videoView.setDataSource(Manager_MyRecord.getFile_Recorded_Video_mp4(fileName).getPath());
        }
    }

    /**
     * Frees the player on request. Later page-change and volume events then see null and do
     * nothing.
     */
    public void onEventMainThread(Events.DestoryMainFeedTexture event){
        log("DestoryMainFeedTexture in videoView="+videoView);
        if(videoView!=null){
            videoView.stop();
            videoView.release();
            videoView = null;
        }
    }
    
    /**
     * Reloads the source on every page change. Rows that are not the current, active page stop
     * first, so only the current row can start playing when the player is prepared.
     */
    public void onEventMainThread(Events.MyVideoFeedPageChanged event){
        log("=================ljh30633x onEventMainThread =========================");
        log("now is On=" + FMyVideoSub.isOn);
        log("Now is Pos=" + FMyVideoSub.mPosition);
        log("position?=" + position);
        log("=================ljh30633x onEventMainThread End =========================");
        if (position != -1 && videoView != null) {
            if (FMyVideoSub.mPosition == position && FMyVideoSub.isOn) {
                    setVideo();
            } else {
                videoView.stop();
                setVideo();
            }

        }

    }

    public void pause() {
        log("pause");
        if(videoView!=null) {
            videoView.pause();
        }
    }

    public void stop() {
        log("stop");
        if(videoView!=null) {
            videoView.stop();
        }
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();

    }

    /**
     * Releases the player as the destroy-texture event does, then unregisters so the bus holds no
     * reference to the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        log("onDestroy");
        if(videoView!=null) {
            videoView.stop();
            videoView.release();
            videoView = null;
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();

    }
}

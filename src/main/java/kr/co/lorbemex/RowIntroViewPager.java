/*
 * Shows one page of an intro pager: an icon, a title and message chosen by position, and a looping
 * video behind a thumbnail image. The owner sets position before the fragment's activity is
 * created; init then wires the views, registers on the EventBus and calls setVideo. Page 0 plays a
 * bundled raw resource, while other pages play a signed CloudFront URL, either from the local
 * cache or after an AQuery download whose callback caches the file and re-enters setVideo.
 * Playback starts only in onVideoPrepared, and only on the page that FIntroViewPager.cPageIdx
 * marks as current while FIntroViewPager.isOn is set; page-changed and paused events from the bus
 * reload, stop or release the player.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.util.Cache;

import org.jets3t.service.CloudFrontServiceException;

public class RowIntroViewPager extends BaseFrag {


	private ImageView mIV_IntroThumb, mIV_IntroIcon;
	private TextView mTV_IntrotxtTop,mTV_IntroBottom;
	TextureVideoView videoView;
	/**
	 * Runs runnable with a delay, which hides the thumbnail shortly after playback starts.
	 */
	Handler handler = new Handler();
	/**
	 * Set true when the player reports it is prepared, and reset before a cached file is loaded;
	 * the page 0 path does not reset it.
	 */
	boolean prepared = false;

	/**
	 * Index of this page, 0 to 2, set by the owner before onActivityCreated; -1 means unset, so
	 * init picks no icon or texts and setVideo does nothing.
	 */
	public int position = -1;
	private Context mContext;
	private LayoutInflater mInflater;

	static void log(String pLog) {
		JMLog.e("RowIntroViewPager] " + pLog);
	}

	/**
	 * CDN object keys indexed by position; setVideo reads them only for positions other than 0,
	 * since page 0 plays a raw resource.
	 */
	private String mIntroItems[] = { "intro/intro_video_con_0.mp4", "intro/intro_video_con_1.mp4",
			"intro/intro_video_con_2.mp4"};
	/**
	 * Thumbnail keys indexed by position, loaded through RD_S3_CloudFront for every page, page 0
	 * included.
	 */
	public String mIntroItems_Thumb[] = { "intro/intro_thumbvideo_0.jpg", "intro/intro_thumbvideo_1.jpg",
			"intro/intro_thumbvideo_2.jpg" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Picks this page's layout before BaseFrag builds the view.
		layout = R.layout.intro_paper;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the inflated page's views can be looked up.
		init();
	}

	@Override
	public void updateData(Bundle args) {

	}

	private void init() {
		// Registered here and unregistered in onDestroy; while registered, the onEventMainThread
		// handlers receive intro page-changed and paused events.
		EventBus.getDefault().register(this);
		mIV_IntroThumb = (ImageView) findViewById(R.id.intro_paper_thumb);
		mIV_IntroIcon = (ImageView) findViewById(R.id.intro_icon);
		mTV_IntrotxtTop = (TextView) findViewById(R.id.intro_txt_top);
		mTV_IntroBottom = (TextView) findViewById(R.id.intro_txt_bottom);
		
		mTV_IntrotxtTop.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mTV_IntroBottom.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	    RelativeLayout.LayoutParams params_IntroThumb =
	    (RelativeLayout.LayoutParams)mIV_IntroThumb.getLayoutParams();
	    // Centres the thumbnail in its RelativeLayout parent, using the same rule as the video
	    // view below.
	    params_IntroThumb.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
	    mIV_IntroThumb.setLayoutParams(params_IntroThumb);
		
		videoView = (TextureVideoView) findViewById(R.id.videoView);
		
	    RelativeLayout.LayoutParams params = 
	    (RelativeLayout.LayoutParams)videoView.getLayoutParams();
	    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
	    videoView.setLayoutParams(params);		
		
		videoView.requestFocus();
		
	    videoView.setListener(new TextureVideoView.MediaPlayerListener() {
	        @Override
	        public void onVideoPrepared() {
	    		log("devA onVideoPrepared position="+ position + " FIntroViewPager.isOn="+FIntroViewPager.isOn);
	    		prepared = true;
	    		// Only the current page plays while the intro is on; other pages stay prepared but
	    		// still. Once play starts, runnable hides the thumbnail 200 ms later.
	    		if(FIntroViewPager.cPageIdx == position && FIntroViewPager.isOn) {
	    			videoView.play();
					handler.postDelayed(runnable, 200);
	    		}
	        }

	        @Override
	        public void onVideoEnd() {
	            // Restarting on end makes each page's video loop.
	            videoView.play();
	        }
	    });		

		// Positions outside 0 to 2, including -1, match no case and leave the icon and texts as
		// inflated.
		switch (position) {

		case 0:
			mIV_IntroIcon.setImageDrawable( new RD_Resource(R.drawable.c0_intro_idx0) );
			mTV_IntrotxtTop.setText(LSAT.Intro.AppPageTitle1.get());
			mTV_IntroBottom.setText(LSAT.Intro.AppPageMessage1.get());
			break;
		case 1:
			mIV_IntroIcon.setImageDrawable( new RD_Resource(R.drawable.c0_intro_idx1));
			mTV_IntrotxtTop.setText(LSAT.Intro.AppPageTitle2.get());
			mTV_IntroBottom.setText(LSAT.Intro.AppPageMessage2.get());
			break;
		case 2:
			mIV_IntroIcon.setImageDrawable( new RD_Resource(R.drawable.c0_intro_idx3) );
			mTV_IntrotxtTop.setText(LSAT.Intro.AppPageTitle4.get());
			mTV_IntroBottom.setText(LSAT.Intro.AppPageMessage4.get());
			break;
		}

		setVideo();

	}
	
	public void setVideo(){
		
		if(position != -1) {
			
	    	  Uri uPath = null;
				  
	    	  if(position==0) {
	    		  // the first page plays a bundled raw resource instead of a CDN download
	    		  uPath = Uri.parse("android.resource://com.cyrerio.everyshot.androidapp/" + R.raw.intro_video_con_0);
	    		  videoView.setDataSource(Tool_App.getContext(), uPath);		
	    		  if(mIV_IntroThumb.getVisibility() == View.GONE) {
	    			  mIV_IntroThumb.setVisibility(View.VISIBLE);	    			  
	    			  mIV_IntroThumb.setImageDrawable(new RD_S3_CloudFront(mIntroItems_Thumb[position])); 					
       				}
	    	  } else {
	    		  String video_url = "";
					try {
						// If signing throws, the error is logged and the method returns without
						// loading a video.
						video_url = Manager_CDN.createSignedURLForCloudFront(mIntroItems[position]);
				  		uPath = Uri.parse(video_url);
				  		
				  		log("devA video_url: "+ video_url);
				  		log("devA uPath: "+ uPath);
						
					} catch (CloudFrontServiceException e) {
						log("devA setVideo CloudFrontServiceException err="+e.getMessage());
						e.printStackTrace();
					} catch (IOException e) {
						log("devA setVideo IOException err="+e.getMessage());
						e.printStackTrace();
					} catch (ParseException e) {
						log("devA setVideo ParseException err="+e.getMessage());
						e.printStackTrace();
					}
				  
					log("devA setVieo video_url="+video_url);
					// uPath is null only when signing threw, so nothing is loaded and no download
					// starts.
					if(uPath == null) return;

					// The signed URL serves as the cache key, both here and in callback's
					// saveCache.
					if(Cache.checkCache(video_url)) {
						log("devA setVideo in setVideo uPath: "+ uPath);
	    				// Reset before the new data source so the flag stays false until
	    				// onVideoPrepared fires again.
	    				prepared = false;
	    				videoView.setDataSource(Cache.getFile(video_url).getAbsolutePath());
	    				// The thumbnail is shown again only if runnable hid it earlier, so it
	    				// covers the video until the next play.
	    				if(mIV_IntroThumb.getVisibility() == View.GONE) {
		    			  mIV_IntroThumb.setVisibility(View.VISIBLE);	    			  
		    			  mIV_IntroThumb.setImageDrawable(new RD_S3_CloudFront(mIntroItems_Thumb[position])); 					
	       					}
	    				
	    			} else {
	    				
	  					log("devA setVideo in setVideo X22");
	    				if(mIV_IntroThumb.getVisibility() == View.GONE) {
	    					mIV_IntroThumb.setVisibility(View.VISIBLE);	    			  
	    					mIV_IntroThumb.setImageDrawable(new RD_S3_CloudFront(mIntroItems_Thumb[position])); 					
	    				    }
	    				
	    			  // download into a temp file; callback() caches it and calls setVideo() again
	    			  File file = Cache.getTempFile();
						aQuery = new AQuery(Tool_App.getContext());
						// AQuery calls back by reflection to the public method named "callback" on
						// this object with (String, File, AjaxStatus), so that method's name and
						// parameters must stay as they are.
						aQuery.download(video_url, file, this, "callback");
	    		  }
	    	  }
	    	  
		}
	}
	
	/**
	 * A null file means the download produced nothing and the call does nothing; otherwise the
	 * file is stored under its URL and setVideo re-runs so it can find it in the cache.
	 */
	public void callback(String url, File file, AjaxStatus status){
		
		log("devA callback url="+url);
		log("devA callback file="+file);
		if(file!=null){
			Cache.saveCache(file, url);
			setVideo();
		}
		
	}
	
	/**
	 * Every registered page receives this on the main thread and reloads its video; pages that are
	 * not current are stopped first, and only the current page starts once onVideoPrepared fires.
	 */
	public void onEventMainThread(Events.IntroPageChanged e) {
		
		log("devA onEventMainThread mPosition: "+position);
		log("devA onEventMainThread AIntro.cPageIdx: "+FIntroViewPager.cPageIdx);
		log("devA onEventMainThread AIntro.isOn: "+FIntroViewPager.isOn);
		log("devA onEventMainThread videoView.getmMediaPlayer(): "+videoView.getmMediaPlayer());
		// Recreates the player when none exists, before setVideo loads a source into it.
		if(videoView.getmMediaPlayer() == null) {
			videoView.initView();
		}

		if(position != -1) {
			if( FIntroViewPager.cPageIdx == position && FIntroViewPager.isOn) {
				setVideo();
				
			} else {
				videoView.stop();
				setVideo();						
			}
		}
	}
	
	/**
	 * Stops and releases the player; the next page-changed event recreates it through initView if
	 * getmMediaPlayer then reports none.
	 */
	public void onEventMainThread(Events.IntroPagePaused e) {
		
		if(videoView!=null) {
			videoView.stop();
			videoView.release();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		log("devA onResume");
	}
	
	public void pause() {
		log("devA pause");
		// The null check covers calls that arrive after onDestroy cleared videoView.
		if(videoView!=null) videoView.pause();		
	}
	
	public void stop() {
		log("devA stop");
		
		if(videoView!=null) {
			videoView.stop();
		}
	}	
	
	@Override
	public void onPause() {
		log("devA onPause");
		super.onPause();
	}	

	@Override
	public void onDestroy() {
		log("devA onDestroy");
		super.onDestroy();
		// The player is released and the field cleared before the bus registration is removed.
		videoView.stop();
		videoView.release();
		videoView = null;
		EventBus.getDefault().unregister(this);
	}
		
    /**
     * Hides the thumbnail; posted 200 ms after playback starts so the image covers the video until
     * then.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        	mIV_IntroThumb.setVisibility(View.GONE);
        }
    };

}

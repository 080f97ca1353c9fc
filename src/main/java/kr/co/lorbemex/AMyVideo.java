/*
 * Shows a single video entry by hosting a sub-fragment that receives the index passed in the
 * launching intent, and handles the volume keys itself. Volume up raises the music stream, turns
 * the music-volume preference on and posts a FeedVolumeChanged event carrying true. Volume down
 * lowers the stream, then turns the preference on or off and posts true or false depending on
 * whether the stream reached zero. Back posts a ClickFeed event with "ShowGNB", pops the fragment
 * and finishes with a slide-out transition.
 */
package kr.co.lorbemex;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.manager.Manager_Pref;

public class AMyVideo extends BaseActivity {

	/**
	 * Read from the "position" extra in onCreate, defaulting to 0 when absent, and handed to the
	 * fragment as "MyVideo_Index".
	 */
	private int mPosition = 0;
	
	static void log(String pLog){
		JMLog.e("AMyVideo] " + pLog);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_myvideo);
		// Entry animation; the matching exit animation is set in finish.
		overridePendingTransition(R.anim.slide_left_in, R.anim.stay);
		mPosition = getIntent().getIntExtra("position", 0);
		log("alpha7 AMyVideo onCreate = mPosition=" + mPosition);
		init();
	}
	
	private void init(){
		Bundle bundle = new Bundle();
		bundle.putInt("MyVideo_Index", mPosition);
		FMyVideoSub f_MyVideoSub = new FMyVideoSub();
		pushFragment(f_MyVideoSub, bundle, R.id.maincontentblock, "2130903119", false, FragmentAnimationType.SlidInOut);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both volume branches return true so the key is consumed, and the system does not adjust
		// the volume a second time; any other key goes to super.
		boolean ret = true;
		AudioManager mAudioManager = (AudioManager)this.getSystemService(AUDIO_SERVICE);
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP: 
				Manager_Pref.CZ_Is_Music_Vol_On.set(true);
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				Events.FeedVolumeChanged e = new Events.FeedVolumeChanged();
				e.setParam("VOL_CHANGED", true);
				EventBus.getDefault().post(e);
				break;
				
			case KeyEvent.KEYCODE_VOLUME_DOWN: 
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				Events.FeedVolumeChanged f = new Events.FeedVolumeChanged();
				// Volume is read after lowering it, so a step from 1 to 0 gives curVol 0, which
				// switches the preference off and posts false.
				int curVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if(curVol < 1){
					Manager_Pref.CZ_Is_Music_Vol_On.set(false);
					f.setParam("VOL_CHANGED", false);
				}else{
					Manager_Pref.CZ_Is_Music_Vol_On.set(true);
					f.setParam("VOL_CHANGED", true);
				}
				EventBus.getDefault().post(f);
				break;
			default: 
				ret = super.onKeyDown(keyCode, event); break;
			}
		return ret;
	}
	
	@Override
	public void onBackPressed() {
		log("alpha7 onBackPressed getResManager().f_MyVideoSub=" + getResManager().f_MyVideoSub);
		Events.ClickFeed e = new Events.ClickFeed();
		e.setParam("ShowGNB", true);
		EventBus.getDefault().post(e);
		popFragment();
		finish();
		super.onBackPressed();
	}
	@Override
	protected void onPause() {
		log("alpha7 AMyVideo onPause ");
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		log("alpha7 AMyVideo onDestroy");
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set after super.finish so the slide-out applies to this finish.
		overridePendingTransition(R.anim.stay,R.anim.slide_right_to_left);
	}

	
}

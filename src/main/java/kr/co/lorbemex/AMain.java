/*
 * Runs the app's main screen: a fragment content area, a bottom tab bar placed above a banner ad
 * view, a record-mode bottom sheet and an optional event popup. onCreate reads push extras, pushes
 * the first feed fragment, builds the ad view and then the tab bar, and finally asks the server
 * for events. After that the screen is driven by tab taps and by EventBus events delivered to the
 * onEventMainThread handlers. The chosen tab index is persisted in Manager_Pref.CZ_Main_Tab_Index
 * and read back by onResume, back handling and several handlers. moveTab swaps fragments, while
 * showTab only restyles the bar. Gallery and crop results return through onActivityResult and are
 * passed on to fragments as EventBus events.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_Event_Get_List;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNEvent;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.IOnBackPressedListener;
import kr.co.lorbemex.gcm.ShotGcmListenerService;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_Events;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.lib.structure.GCMSNPush;
import kr.co.lorbemex.recorder.Recorder;
import kr.co.lorbemex.recorder.RecorderMV;
import kr.co.lorbemex.recorder.Util;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.ui.view.MLScalableLayout;
import kr.co.lorbemex.ui.view.MLWebView;
import kr.co.lorbemex.ui.view.specific.VS_AdView;
import kr.co.lorbemex.ui.view.specific.VS_GNB;

import org.apache.commons.io.FileUtils;

/**
 * Registers itself with the default EventBus for its whole lifetime; under the greenrobot EventBus
 * naming convention, every onEventMainThread method below runs on the main thread.
 */
public class AMain extends BaseActivity {
	/**
	 * Adds the class tag to each message before handing it to JMLog, so every trace from this
	 * screen can be filtered by that prefix.
	 */
	static void log(String pLog) { JMLog.e("AMain] " + pLog);}

	public static boolean mIsDialogShow						= false;

	private VS_AdView         	 mAdView;

	private RelativeLayout       mRL_Main;
	private RelativeLayout       mRL_MainContent;

	private DialogPlus 			 mD_RecordMode;
	private DialogPlus 			 mD_Event;

	/**
	 * Set in checkEventDialog to one event picked at random from the server reply. showEventDialog
	 * and its callbacks read its height, ID and UUID, so it must be set before the dialog is
	 * built.
	 */
	private SNEvent                 mEvent;

	private Intent               mPushIntent;

	/**
	 * Stays null when the launch intent carries no "GCMSNPUSH" extra; mIsPush and mBundle are
	 * derived from it in getPushData.
	 */
	private GCMSNPush            mPush;

	private ScalableLayout 	   mSL_Tab;
	/**
	 * Static, so it is shared by every instance of this activity and replaced each time createGNB
	 * runs.
	 */
	private static VS_GNB mVS_GNBTab;

	private MLWebView 	       mWV_Event;

	/**
	 * Stays null unless initHomeScreen builds it, and every branch that reads it checks for null
	 * first.
	 */
	private WebView			   mWebView;

	private boolean 		   mIsPush;

	private View 			   mTabLine;

	private Bundle 			   mBundle;
	/**
	 * Static and starts at 1; moveTab overwrites it with each requested tab, and moveWebView
	 * reselects it.
	 */
	private static int		       mCurTabIdx 		   = 1;
	/**
	 * Zero means no earlier press has been recorded, so with a real clock the first back press on
	 * a root screen always shows the toast instead of finishing.
	 */
	private long 			   mLastBackPressedTime= 0;
	/**
	 * Flipped by each UpdateGMB event; true means the last toggle hid the bar.
	 */
	private boolean            mEnableGMB           = false;
	/**
	 * The saved tab index as it stood before moveTab overwrote it; cases 0, 1 and 2 of moveTab use
	 * it to choose the bar style.
	 */
	private int             mBeforeTab_Index       = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsPush = false;
		this.setContentView(R.layout.a_main);
		log("devthree AMain onCreate");

		// EventBus rejects registering the same subscriber twice, hence the check.
		if(!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		getPushData();
		this.init();
		this.createGNB();
		this.checkEventDialog();
	}

	/**
	 * Reads the serialized push object from the launching intent. When it is present, the same
	 * object is wrapped in mBundle under the same key, so the feed fragment receives it as its
	 * arguments.
	 */
	private void getPushData() {
		mPushIntent = getIntent();
		log("devthree getintent mPushIntent=" + mPushIntent);
		log("devthree getintent mPushIntent=" + mPushIntent.getExtras());
		mPush = (GCMSNPush)mPushIntent.getSerializableExtra("GCMSNPUSH");

		if (mPush != null) {
			log("devthree serial test  mPush uuid=" + mPush.mPushUUID);
			log("devthree serial test  mPush type=" + mPush.mPageType);
			mIsPush = true;

			mBundle = new Bundle();
			mBundle.putSerializable("GCMSNPUSH",mPush);
		} else {
			mIsPush = false;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);

		log("devtwox AMain onDestory");

		try {
			FileUtils.deleteDirectory(Util.getTempFolderPath());
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(mAdView != null){
			mAdView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		log("devtwox onResume getShowingFrag mAdView=" + mAdView + " getShowingFrag="+getShowingFrag() + " getShofrag=" + getShowingFrag());
		super.onResume();

		log("mAdViewtest 1 getShowingFrag()=" + getShowingFrag());
		if(null != mAdView && null != getShowingFrag()
				&& ((getShowingFrag().getClass() != FMainFeed_MyChannel.class) && (getShowingFrag().getClass() != RowFeed_MyChannel.class))) {

			mAdView.setVisibility(View.VISIBLE);
			mAdView.resume();
		}

		if(mWebView != null && mWebView.getVisibility() == View.VISIBLE) {
			if(getCurFragment().getClass() == FMainFeed.class){
				FMainFeed.isOn = false;
				EventBus.getDefault().post(new Events.MainFeedPageChanged());
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
				mVS_GNBTab.setSelected(0);
				mTabLine.setVisibility(View.GONE);
			}
		}

		if(getResManager().mIsUploaded) {
			// The flag is cleared before moveTab, so the jump to tab 3 happens on a single resume
			// only.
			getResManager().mIsUploaded = false;
			moveTab(3);
		} else{
			showTab(Manager_Pref.CZ_Main_Tab_Index.get());
		}

		// Starts a session that onPause ends; both calls are gated by the same preference, so they
		// stay paired.
		if(Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(getApplicationContext());


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		AudioManager mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

		log("onKeyDown test keyCode="+keyCode);

		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				mAudioManager	.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

				Events.FeedVolumeChanged e2 = new Events.FeedVolumeChanged();
				int curVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

				// Reaching 0 after lowering counts as muted. For example, stepping down from 1 to
				// 0 stores false and posts VOL_CHANGED=false, while stepping from 5 to 4 stores
				// true.
				if(curVol<1) {
					Manager_Pref.CZ_Is_Music_Vol_On.set(false);
					e2.setParam("VOL_CHANGED",false);
				} else {
					Manager_Pref.CZ_Is_Music_Vol_On.set(true);
					e2.setParam("VOL_CHANGED",true);
				}
				EventBus.getDefault().post(e2);
				break;

			case KeyEvent.KEYCODE_VOLUME_UP:
				// Raising the volume always means sound is on, so the current volume is not read
				// here.
				Manager_Pref.CZ_Is_Music_Vol_On.set(true);
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

				Events.FeedVolumeChanged e3 = new Events.FeedVolumeChanged();
				e3.setParam("VOL_CHANGED",true);
				EventBus.getDefault().post(e3);
				break;

			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		log("devtwox onPause");
		super.onPause();

		if(null != mAdView){
			mAdView.pause();
		}
		if(Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

	private void init() {
		// The main layout must be looked up before initAdView adds the ad to it. The record dialog
		// is built here once and reused by tab 2.
		mRL_Main                  = (RelativeLayout) findViewById(R.id.main);

		initRecordModeDialog();
		initAdView();

		log("devone init CZ_Main_Tab_Index: "+Manager_Pref.CZ_Main_Tab_Index.get());

		FMainFeed f_Main = new FMainFeed();

		// A launch from a notification passes the push bundle to the first feed fragment, so the
		// feed can act on the push data.
		if(mIsPush) {
			pushFragment(f_Main, mBundle, R.id.maincontentblock, "2130903101");
		} else {
			pushFragment(f_Main, R.id.maincontentblock, "2130903101");
		}
	}

	private void initAdView() {
		// Gives the ad view a generated ID so other views can use RelativeLayout rules against it,
		// then pins it to the bottom center. The layout params are read after addView because the
		// parent assigns default RelativeLayout params when the view is added.
		mAdView = new VS_AdView(Tool_App.getContext());
		mAdView.getView().setId(Tool_App.getMakedId(mAdView.getView()));
		mRL_Main.addView(mAdView.getView());

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdView.getView().getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		mAdView.getView().setLayoutParams(params);
	}

	private void reAdaview() {
		// Creates and attaches a new ad view through initAdView, then makes it visible and resumes
		// it.
		initAdView();
		mAdView.setVisibility(View.VISIBLE);
		mAdView.resume();
	}

	private void showGMB(boolean enable) {
		// Shows or hides the bottom tab bar together with the ad. Clickability is set on every tab
		// button, the bar layout and the tab view, so hidden controls don't react to touches.
		// Visibility is switched and a 500 ms fade plays. When hiding, the ad is disabled and
		// paused; when showing, it is re-enabled and resumed.
		log("devtwox showGMB enable="+enable );
		VS_GNB.TabButton[] btn = mVS_GNBTab.getButtons();
		int size = btn.length;
		if (enable) {
			for(int idx = 0 ; idx < size ; idx ++ ) {
				btn[idx].setClickable(true);
			}
			mSL_Tab.setClickable(true);
			mVS_GNBTab.setClickable(true);
			mSL_Tab.setVisibility(View.VISIBLE);
			mSL_Tab.startAnimation(Tool_App.animationFadeIn(500));

			if(null != mAdView){

				Tool_App.enableDisableViewGroup(mAdView.getView(), true);

				mAdView.setVisibility(View.VISIBLE);
				mAdView.getView().startAnimation(Tool_App.animationFadeIn(500));
				mAdView.resume();
			}
		} else {
			for(int idx = 0 ; idx < size ; idx ++ ) {
				btn[idx].setClickable(false);
			}
			mSL_Tab.setClickable(false);
			mVS_GNBTab.setClickable(false);

			mSL_Tab.startAnimation(Tool_App.animationFadeOut(500));
			mSL_Tab.setVisibility(View.GONE);

			if(null != mAdView){

				Tool_App.enableDisableViewGroup(mAdView.getView(), false);

				mAdView.pause();

				mAdView.setVisibility(View.GONE);
				mAdView.getView().startAnimation(Tool_App.animationFadeOut(500));
			}
		}
	}

	@Override
	public void onBackPressed() {
		log("devone onBackPressed");

		EventBus.getDefault().post(new Events.MainFeedCloseDialog());

		if(null != mAdView && null != getShowingFrag()
				&& ((getShowingFrag().getClass() == FMainFeed_MyChannel.class) || (getShowingFrag().getClass() == FMainFeed_MyChannel_Group.class))) {
			// MoveToMyChannelFeed removed the ad view from mRL_Main, so back from those screens
			// adds it again.
			mRL_Main.addView(mAdView.getView());
		}

		if(null != mAdView && null != getShowingFrag() &&((getShowingFrag().getClass() != FMainFeed_MyChannel.class) || (getShowingFrag().getClass() != RowFeed_MyChannel.class))) {
			log("mAdViewtest 3 getShowingFrag().getClass()=" + String.valueOf(getShowingFrag().getClass()));
			mAdView.setVisibility(View.VISIBLE);
			mAdView.resume();
		}

		if(mSL_Tab.getVisibility() == View.GONE && (Manager_Pref.CZ_Main_Tab_Index.get()==3||Manager_Pref.CZ_Main_Tab_Index.get()==1)) {
			showGMB(true);
		} else {
			log("devone onBackPressed!!!!!!!!!!!!!!!!!!!!!!!! GMB GONE");
		}

		log("devone devtwox AMain onBackPressed getCurFragment().getClass()="+String.valueOf(getCurFragment().getClass()));
		log("devone devtwox AMain onBackPressed showFragment="+getShowingFrag());
		log("devone AMain onBackPressed   getFragStackCount()="+getFragStackCount());
		log("devone AMain onBackPressed   CZ_Main_Tab_Index()="+Manager_Pref.CZ_Main_Tab_Index.get());

		if (mWebView != null && mWebView.getVisibility() == View.VISIBLE) {

			long now = JMDate.getCurrentTime();
			log("devtwox now="+now);
			log("devtwox mLastBackPressedTime="+mLastBackPressedTime);

			// Worked example: a press at 50,000 ms stores that time and shows the toast. A press
			// at 55,000 passes both checks (50,000 >= 45,000 and 55,000 >= 50,000) and finishes. A
			// press at 61,000 fails the first check, so it toasts again and restarts the window.
			// The second check rejects a stored time that lies in the future.
			if (mLastBackPressedTime >= now - 10000 && now >= mLastBackPressedTime) {
				IgawCommon.endSession();
				// Marks the app as no longer running before the activity finishes.
				CONSTANTS.mISAppRunning  = false;
				finish();
			} else {
				Tool_App.toastL(LSAT.Basic.IfYouWishToEndService.get());
				mLastBackPressedTime = now;
			}
		}
		else if (getShowingFrag() != null && getCurFragment() != null
				&& (getCurFragment().getClass() == FMainFeed.class || getCurFragment().getClass() == FMy.class || getCurFragment().getClass() == FSetting.class
				|| getShowingFrag().getClass() == FMainFeed.class || getShowingFrag().getClass() == FMy.class || getShowingFrag().getClass() == FSetting.class)) {
			long now = JMDate.getCurrentTime();
			log("devtwox now="+now);
			log("devtwox mLastBackPressedTime="+mLastBackPressedTime);
			log("devone Manager_Pref.CZ_Main_Tab_Index.get()="+Manager_Pref.CZ_Main_Tab_Index.get());

			// Same 10-second double-press rule as the web view branch above.
			if (mLastBackPressedTime >= now - 10000 && now >= mLastBackPressedTime) {
				IgawCommon.endSession();
				CONSTANTS.mISAppRunning  = false;
				finish();
			} else {
				Tool_App.toastL(LSAT.Basic.IfYouWishToEndService.get());
				mLastBackPressedTime = now;
			}

		} else {
			log("devtwo popFragment");
			log("devtwox AMain onBackPressed popFragment after getCurFragment().getClass()="+String.valueOf(getCurFragment().getClass()));
			log("devtwox AMain onBackPressed popFragment after showFragment="+getShowingFrag());

			Fragment fragment = getCurFragment();
			if(fragment instanceof IOnBackPressedListener) {
				((IOnBackPressedListener)fragment).onBackPressed();
			} else  {
				popFragment();
			}
		}
	}

	/**
	 * Switches to the tab index carried under "PUSH_TAB_INDEX" through moveTab, which also pushes
	 * that tab's fragment.
	 */
	public void onEventMainThread(final Events.Push e) {
		log("devone onEventMainThread Push_Main");
		int positoin = e.getParams().getInt("PUSH_TAB_INDEX");

		moveTab(positoin);
	}

	/**
	 * Clears the fragment back stack before switching to the setting tab (4), so back from
	 * settings does not return to screens that were open before.
	 */
	public void onEventMainThread(final Events.LeaveAfterMoveTab e) {
		log("devone onEventMainThread Push_Main");
		removeBackStack();
		moveTab(4);
	}

	/**
	 * Restyles the bar for a tab index without changing fragments. Indices 0 to 2 use the default
	 * background with the divider hidden, and 3 and 4 use the opaque style with the divider shown.
	 * Any other index leaves the bar unchanged.
	 */
	private void showTab(int position) {
		switch(position) {
			case 0:
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
				mVS_GNBTab.setSelected(position);
				mTabLine.setVisibility(View.GONE);
				break;

			case 1:
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
				mVS_GNBTab.setSelected(position);
				mTabLine.setVisibility(View.GONE);
				break;

			case 2:
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
				mVS_GNBTab.setSelected(position);
				mTabLine.setVisibility(View.GONE);
				break;

			case 3: //my Tab
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
				mVS_GNBTab.setSelected(position);
				mTabLine.setVisibility(View.VISIBLE);
				break;

			case 4: //setting Tab
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
				mVS_GNBTab.setSelected(position);
				mTabLine.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Saves the index and restyles the bar only. Unlike moveTab, it pushes no fragment and posts
	 * no events.
	 */
	public void onEventMainThread(final Events.MoveTab e) {
		int position = e.getParams().getInt("MOVE_TAB_INDEX");

		log("devone devtwox onEventMainThread MoveTab position="+position);

		Manager_Pref.CZ_Main_Tab_Index.set(position);

		showTab(position);
	}

	/**
	 * Both params are read only for logging; the bar is always switched to the opaque style with
	 * the divider shown.
	 */
	public void onEventMainThread(final Events.setTabStyle e) {
		log("devone onEventMainThread setTabStyle");
		int position = e.getParams().getInt("TAB_STYLE_INDEX");
		boolean pIsOpacity100 = e.getParams().getBoolean("TAB_STYLE_Opacity100");

		log("devone onEventMainThread position: "+position);
		log("devone onEventMainThread pIsOpacity100: "+pIsOpacity100);

		mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
		mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
		mTabLine.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the bar inside the scalable layout on a grid 1242 units wide: a 2-unit divider line
	 * at the top is added first, then the 186-unit tab view over it. The first selection is the
	 * persisted tab index. The bar is placed above the ad view, which requires initAdView to have
	 * run.
	 */
	private void createGNB() {
		mSL_Tab = (ScalableLayout) findViewById(R.id.main_gnb);
		mSL_Tab.setBackgroundColor(Color.TRANSPARENT);
		mTabLine = new View(this);
		mTabLine.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
		mSL_Tab.addView(mTabLine, 0, 0, 1242, 2);

		mVS_GNBTab = new VS_GNB(this) {
			@Override
			public void onSelected(int pPosition) {
				// Tab 2 opens the record chooser only for a logged-in user; otherwise the login
				// flow starts and no tab change happens here. Other tabs clear the back stack
				// unless FMyVideo is current, then switch through moveTab.
				super.onSelected(pPosition);

				log("devone onSelected: " + pPosition);

				log("onSelected " );

				if(pPosition == 2) {
					// record tab needs a logged-in user
					if(Manager_Login.isLogined()) {
						moveTab(2);
					} else {
						// The listener only logs, so nothing moves to the record tab after login
						// from this call.
						Manager_Login.doLoginedJob(AMain.this, new Manager_Login.OnLoginedListener() {

							@Override
							public void onLoginUpdated() {
								log("onLoginUpdated");
							}
						});
					}
				} else {
					if(getCurFragment() != null && getCurFragment().getClass() != FMyVideo.class) {
						removeBackStack();
					}
					moveTab(pPosition);
				}
			}
		};
		mSL_Tab.addView(mVS_GNBTab, 0, 0, 1242, 186);
		mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
		mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
		mTabLine.setVisibility(View.GONE);

		log("devone createGNB CZ_Main_Tab_Index: "+Manager_Pref.CZ_Main_Tab_Index.get());

		mVS_GNBTab.setSelected(Manager_Pref.CZ_Main_Tab_Index.get());

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSL_Tab.getLayoutParams();
		params.addRule(RelativeLayout.ABOVE, mAdView.getView().getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		mSL_Tab.setLayoutParams(params);
	}

	public void onEventMainThread(final Events.LoginCancel e) {
		// Restyles the bar for the saved tab, which tab 2 never overwrites, so the bar shows the
		// tab the user came from.
		showTab(Manager_Pref.CZ_Main_Tab_Index.get());
	}

	/**
	 * Each event flips the bar: the first one hides it and sets mEnableGMB, and the next one shows
	 * it and clears the flag. For example, three events in a row give hide, show, hide.
	 */
	public void onEventMainThread(final Events.UpdateGMB e) {
		log("devtwox ShowGMB Called onEventMainThread Events.UpdateGMB mEnableGMB="+mEnableGMB + " e="+e);

		if(!mEnableGMB){
			mEnableGMB = true;
			showGMB(false);
		} else{
			mEnableGMB = false;
			showGMB(true);
		}
	}

	public void onEventMainThread(final Events.RestartMainFeed e) {
		// Runs moveTab for the saved tab again, which pushes a new fragment for that tab.
		moveTab(Manager_Pref.CZ_Main_Tab_Index.get());
	}

	/**
	 * Builds a full-width web view in the main layout, placed above the ad view, with caching off
	 * and JavaScript on. It starts loading the localized home page and leaves the view INVISIBLE.
	 * moveWebView later makes it visible, and onResume and onBackPressed treat a visible web view
	 * as the home screen.
	 */
	private void initHomeScreen(){
		mRL_MainContent           = (RelativeLayout) findViewById(R.id.maincontentblock);

		mWebView = new WebView(AMain.this) ;

		mRL_Main.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mWebView.getLayoutParams();
		if(mAdView != null){
			params.addRule(RelativeLayout.ABOVE, mAdView.getId());
		}
		mWebView.setLayoutParams(params);

		mWebView.setBackgroundColor(Color.WHITE);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setDatabaseEnabled(false);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setSupportMultipleWindows(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		mWebView.setInitialScale(35);

		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// setPluginState exists only from API level 8, hence the version check.
		if(Build.VERSION.SDK_INT >= 8) {
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		mWebView.loadUrl("https://www.videoapp.example/home.sm?lang="+Tool_App.getLanguageISO());

		mWebView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the home web view over the content and stores that home is active. If the feed is
	 * current, it is told it is off screen. The bar switches to the opaque style with mCurTabIdx
	 * selected, and a "home" view is reported to analytics.
	 */
	private void moveWebView(){
		Manager_Pref.C0_Is_Home_Tab.set(true);
		if(mWebView != null){
			mWebView.setVisibility(View.VISIBLE);
		}
		if(getCurFragment().getClass() == FMainFeed.class){
			FMainFeed.isOn = false;
			EventBus.getDefault().post(new Events.MainFeedPageChanged());
		}
		mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
		mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
		mVS_GNBTab.setSelected(mCurTabIdx);
		mTabLine.setVisibility(View.VISIBLE);
		Manager_Analytics.sendView("/home");
		IgawAdbrix.retention("home");
	}

	private void moveFeedTab() {
		// Each call pushes a new FMainFeed instance under the feed tag instead of reusing an
		// existing one.
		FMainFeed f_main = new FMainFeed();
		pushFragment(f_main, R.id.maincontentblock, "2130903101");
	}

	/**
	 * Built once and shown by tab 2 in moveTab. Cancelling it restyles the bar for the saved tab,
	 * which moveTab leaves unchanged for tab 2, so the highlight returns to the earlier tab. The
	 * two images choose music-first or shoot-first recording.
	 */
	private void initRecordModeDialog() {
		Holder          holder  = new ViewHolder(R.layout.d_recordmode);
		mD_RecordMode = DialogPlus.newDialog(this)
		                          .setContentHolder(holder)
		                          .setGravity(Gravity.BOTTOM)
		                          .setCancelable(true)
		                          .setOnCancelListener(new OnCancelListener() {
			                          @Override
			                          public void onCancel(DialogPlus dialogPlus) {
				                          log("devtwox  onCancel");
				                          showTab(Manager_Pref.CZ_Main_Tab_Index.get());
			                          }
		                          })
		                          .create();

		final View view   = holder.getInflatedView();
		ImageView iv_musicF = (ImageView)view.findViewById(R.id.iv_music_first);
		ImageView iv_shootF = (ImageView)view.findViewById(R.id.iv_shoot_first);

		iv_musicF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveRecordActivity(true);
			}
		});

		iv_shootF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveRecordActivity(false);
			}
		});
	}

	/**
	 * Requests the event list only when JMDate.isNotInInterval returns true for the last close
	 * time and 2000. The reply arrives off the UI thread; events the user rejected are removed,
	 * and if any remain, a runnable is posted that picks one and builds the dialog.
	 */
	public void checkEventDialog() {
		log("last close time:"+Manager_Events.getLastClosedDateTime());
		if(JMDate.isNotInInterval(Manager_Events.getLastClosedDateTime(),2000)) {
			log("showIf 1");
			JMM_Event_Get_List jmm_event =new JMM_Event_Get_List();
			// The server is told whether this is a QA test device based on whether debugging is
			// on.
			jmm_event.Call_IsQATestDevice = JMLog.isDebugging();
			Tool_App.createSender(jmm_event)
			        .setReplyNotOnUIThread()
			        .setResultListener(new OnJMMResultListener<JMM_Event_Get_List>() {
				        @Override
				        public void onResult(final JMM_Event_Get_List pJmm) {
					        log("eventtest pJmm.size" + pJmm.Reply_List_Events.size());
					        if (pJmm.isSuccess() && pJmm.Reply_List_Events.size() > 0) {
						        log("eventtest showIf 2:  " + pJmm.Reply_List_Events.size());
						        JMVector<Manager_Events.Event> rejectedEventList = Manager_Events.getCZZ_EventPopup_RejectedList();

						        // drop events the user chose not to see again
						        for (int i = 0; i < rejectedEventList.size(); i++) {
							        log(i + ":" + rejectedEventList.elementAt(i).mEventUUID);
							        log("eventtest \uac70\ubd80\ud55c \uc774\ubca4\ud2b8 UUID:" + rejectedEventList.elementAt(i).mEventUUID);

							        for (int j = 0; j < pJmm.Reply_List_Events.size(); j++) {
								        if (rejectedEventList.elementAt(i).mEventUUID == pJmm.Reply_List_Events.get(j).mEventUUID) {
									        pJmm.Reply_List_Events.remove(j);
								        }
							        }
						        }

						        log("eventtest Reply Size:" + pJmm.Reply_List_Events.size());

						        if (pJmm.Reply_List_Events.size() != 0) {
							        Tool_App.post(new Runnable() {
								        @Override
								        public void run() {
									        // Math.random() returns a value in [0, 1), so
									        // multiplying by the size and truncating gives an
									        // index from 0 to size-1. For example, a size of 3 and
									        // a value of 0.72 give index 2.
									        mEvent = pJmm.Reply_List_Events.get((int) (Math.random() * pJmm.Reply_List_Events.size()));
									        showEventDialog();
								        }
							        });
						        }
					        }
				        }
			        })
			        .start();
		}
	}



	/**
	 * Builds a centered, non-cancelable dialog on a scalable grid 1080 units wide. It holds a web
	 * view at (113, 80), 854 wide and at most 1005 tall, a close button at the top right, and
	 * below them a translucent strip with a "don't show for 3 days" radio button. Closing stores
	 * the close time that checkEventDialog checks. Checking the radio button stores a rejection
	 * with the event UUID, so that event is filtered out next time.
	 */
	private void showEventDialog() {
		Holder holder  = new ViewHolder(R.layout.d_event);
		mD_Event = DialogPlus.newDialog(this)
                         .setContentHolder(holder)
                         .setBackgroundColorResId(android.R.color.transparent)
                         .setGravity(Gravity.CENTER)
                         .setCancelable(false)
                         .create();
		final View view   = holder.getInflatedView();
		FrameLayout ll_main = (FrameLayout)view.findViewById(R.id.main_area);

		// Example: mHeight 700 gives 700, a root 1100 units tall and the strip at y 780. mHeight
		// 1500 is capped to 1005, and 0 or below falls back to 1005.
		float lWebView_Height = Math.min(1005,mEvent.mHeight);
		if(lWebView_Height <= 0) {
			lWebView_Height = 1005;
		}

		MLScalableLayout lSL_Root = new MLScalableLayout(AMain.this, 1080, 400 + lWebView_Height);
		ll_main.addView(lSL_Root.getView(), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		mWV_Event = new MLWebView(AMain.this){

			@Override
			public void onMLSizeChanged(int pW, int pH, int pOw, int pOh) {
				// Loads the page only once the view is larger than 100 in both directions, passing
				// the measured width so the page can lay out for it. The user UUID is sent as
				// web-safe Base64 of its long bytes, or empty when the UUID is 0.
				super.onMLSizeChanged(pW, pH, pOw, pOh);

				if ((pW >100) && (pH > 100)) {
					String uuid = "";
					if (Manager_Login.getUserUUID()!=0) {
						uuid = JMBase64.encodeWebSafe(Tool_Common.longToByte(Manager_Login.getUserUUID()), false);
					}

					String lUrl = "https://www.videoapp.example/event_page.sm?id=" + mEvent.getID() + "&width=" + pW +"&u="+uuid + "&country="+Tool_App.getCountryISO()+"&lang=" + Tool_App.getLanguageISO();

					log(lUrl);

					mWV_Event.loadUrl(lUrl);
				}
			}
			@Override
			protected boolean shouldMLOverrideUrlLoading(MLWebView pView, final String pUrl) {
				log("shouldMLOverrideUrlLoading pUrl:"+pUrl);
				if (pUrl.contains("redirect.sm")) {
					try {
						Map<String, String> param = splitQuery(new URL(pUrl));

						String lType = param.get("type");
						if (lType.compareTo("my") == 0) {
							if (Manager_Pref.CZ_Main_Tab_Index.get()!=3) {
								moveTab(3);
							}
							mD_Event.dismiss();
						} else if (lType.compareTo("notice") == 0) {
							Bundle bundle = new Bundle();
							bundle.putString("EVENT_POPUP_STYLE","notice");

							if(param.get("id") != null) {
								bundle.putString("NOTICE_ID",Tool_App.getNoticeURL_Mobile(param.get("id")));
							}

							moveTab(3,bundle);

							mD_Event.dismiss();
						} else if (lType.compareTo("event") == 0) {
							Bundle bundle = new Bundle();
							bundle.putString("EVENT_POPUP_STYLE","event");

							if(param.get("id") != null) {
								bundle.putString("EVENT_ID",Tool_App.getEventURL_Mobile(param.get("id")));
							}

							moveTab(3,bundle);

							mD_Event.dismiss();
						} else if (lType.compareTo("external") == 0) {
							if(param.get("url") != null) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								Uri uri = Uri.parse(param.get("url"));
								intent.setData(uri);
								startActivity(intent);
							}
						}

						return true;
					} catch (final Throwable e) {
						JMLog.ex(e);
					}

				}
				return super.shouldMLOverrideUrlLoading(pView, pUrl);
			}

			// Splits the query on "&" and each pair at its first "=", URL-decoding both sides into
			// an insertion-ordered map; a repeated key keeps its last value. For example,
			// "type=event&id=7" gives {type=event, id=7}. A pair without "=", or a URL with no
			// query, throws, and the caller's catch handles it.
			public  Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
				Map<String, String> query_pairs = new LinkedHashMap<String, String>();
				String query = url.getQuery();
				String[] pairs = query.split("&");
				for (String pair : pairs) {
					int idx = pair.indexOf("=");
					query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
				}
				return query_pairs;
			}
		};


		// Events at least 1005 tall show a scrollbar. Shorter ones fit the view, and the touch
		// listener consumes every ACTION_MOVE, so the page cannot be dragged while taps still
		// reach it.
		if(mEvent.mHeight >= 1005){
			mWV_Event.getWebView().setVerticalScrollBarEnabled(true);
		}else{
			mWV_Event.getWebView().setVerticalScrollBarEnabled(false);

			mWV_Event.getWebView().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return(event.getAction() == MotionEvent.ACTION_MOVE);
				}
			});
		}

		mWV_Event.getWebView().setVerticalScrollbarOverlay(true);
		mWV_Event.getWebView().getSettings().setBuiltInZoomControls(false);
		mWV_Event.getWebView().getSettings().setSupportZoom(false);
		mWV_Event.getWebView().setHorizontalScrollBarEnabled(false);


		//WebView
		lSL_Root.addView(mWV_Event.getView(), 113, 80 ,854, lWebView_Height);

		// close button
		ImageView lIV_Close = lSL_Root.addNewImageView_Old(Tool_App.createButtonDrawable(  R.drawable.zd_dialogs_event_close_btn_n
				, R.drawable.zd_dialogs_event_close_btn_p), 885, 5, 164, 163);

		lIV_Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				// This timestamp is what checkEventDialog reads through
				// Manager_Events.getLastClosedDateTime.
				Manager_Events.setCZZ_EventPopup_LastClosedDateTime(JMDate.getCurrentTime());
				mD_Event.dismiss();
			}
		});

		//BG
		lSL_Root.addNewImageView_Old(new ColorDrawable(Color.argb(51, 255, 255, 255)),113,80 + lWebView_Height,854,180);

		MLRadioButton lRB_3Days = new MLRadioButton(AMain.this, MLRadioButton.MLRadioButton_Style.Purple
				, LSAT.Basic.DoNotShowForA3Days.get());

		lRB_3Days.getView().setGravity(Gravity.CENTER);
		lRB_3Days.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
		lRB_3Days.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				if(pIsSelected) {
					// Stores the rejection with the current time, passed twice, and this event's
					// UUID, then closes the dialog.
					Manager_Events.setCZZ_EventPopup_LastRejectedDateTime(JMDate.getCurrentTime(), JMDate.getCurrentTime(),mEvent.mEventUUID);
					mD_Event.dismiss();
				}
			}
		});

		lSL_Root.addView(lRB_3Days.getView(), 113, 80 + lWebView_Height, 854, 180);
		mD_Event.show();

	}

	/**
	 * Closes the chooser, clears the music kept in the resource manager so recording starts
	 * without a preselection, stores the mode in a preference, and starts RecorderMV or Recorder.
	 */
	private void moveRecordActivity(boolean pIsMusicFirst) {
		mD_RecordMode.dismiss();

		getResManager().selectedMusic = null;
		getResManager().firstMusic = null;

		Intent intent ;
		if(pIsMusicFirst) {
			Manager_Pref.C2_IS_MusicVideo_Mode.set(true);
			intent = new Intent(this, RecorderMV.class);
		} else {
			Manager_Pref.C2_IS_MusicVideo_Mode.set(false);
			intent = new Intent(this, Recorder.class);
		}
		startActivity(intent);
	}

	/**
	 * popBackStack only schedules a pop, so the entry count does not drop while the loop runs; one
	 * pop is queued for each entry present when the loop started.
	 */
	private void removeBackStack() {
		FragmentManager fm = getSupportFragmentManager();
		for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
			fm.popBackStack();
		}
	}

	/**
	 * Central tab switch. It saves the earlier index and sets mCurTabIdx. For every tab except 2,
	 * it also persists the index and posts DestoryMainFeedTexture. Each case hides the home web
	 * view, clears the home flag and shows its content: the feed for 0 and 1, the chooser dialog
	 * for 2, FMy with an optional bundle for 3, and FSetting for 4. Indices outside 0 to 4 only
	 * update the saved state above.
	 */
	public void moveTab(final int pPosition, Bundle pBudle) {
		log("devtwox moveTab now show f="+getShowingFrag());
		log("devtwox moveTab pPosition="+pPosition);

		log("devone moveTab Manager_Pref.CZ_Main_Tab_Index.get(): "+Manager_Pref.CZ_Main_Tab_Index.get());

		mBeforeTab_Index = Manager_Pref.CZ_Main_Tab_Index.get();

		mCurTabIdx = pPosition;


		// Tab 2 opens a dialog instead of a screen and is never saved, so cancelling the dialog
		// can restyle the bar for the earlier tab.
		if(pPosition !=2) {
			Manager_Pref.CZ_Main_Tab_Index.set(pPosition);
			EventBus.getDefault().post(new Events.DestoryMainFeedTexture());
		}

		switch (pPosition) {
			case 0 :
				Manager_Pref.C0_Is_Home_Tab.set(false);

				if(mWebView != null){
					mWebView.setVisibility(View.INVISIBLE);
				}
				moveFeedTab();
				// Tab 0 restyles the bar only when coming from tab 4, after a 300 ms delay; from
				// any other tab the bar keeps its current style.
				if(mBeforeTab_Index == 4){
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
							mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
							mVS_GNBTab.setSelected(pPosition);
							mTabLine.setVisibility(View.GONE);
						}

					},300L);
					}

				Manager_Analytics.sendView("/home");
				IgawAdbrix.retention("home");
				log("devone moveTab =========END ");
				break;

			case 1 :
				Manager_Pref.C0_Is_Home_Tab.set(false);

				if(mWebView != null){
					mWebView.setVisibility(View.INVISIBLE);
				}

				moveFeedTab();
				if(mBeforeTab_Index == 4){
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
							mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
							mVS_GNBTab.setSelected(pPosition);
							mTabLine.setVisibility(View.GONE);
						}

					},300L);
				}else {
					mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
					mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
					mVS_GNBTab.setSelected(pPosition);
					mTabLine.setVisibility(View.GONE);
				}
				break;

			case 2 :
				Manager_Pref.C0_Is_Home_Tab.set(false);

				if(mWebView != null){
					mWebView.setVisibility(View.INVISIBLE);
				}

				mD_RecordMode.show();


				// Example: coming from tab 1 gives the default style, and coming from tab 3 or 4
				// gives the opaque style with the divider shown.
				if(mBeforeTab_Index<2){
					mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_bg_top);
					mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Default);
					mVS_GNBTab.setSelected(pPosition);
					mTabLine.setVisibility(View.GONE);
				}else{
					mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
					mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
					mVS_GNBTab.setSelected(pPosition);
					mTabLine.setVisibility(View.VISIBLE);
				}
				break;

			case 3 :
				Manager_Pref.C0_Is_Home_Tab.set(false);

				if(mWebView != null){
					mWebView.setVisibility(View.INVISIBLE);
				}

				FMy f_My = new FMy();

				// With no bundle, the four-argument push is used with false; a bundle, as sent by
				// the event popup, is passed to FMy as its arguments.
				if(pBudle == null) {
					pushFragment(f_My, R.id.maincontentblock, "2130903115", false);
				} else {
					pushFragment(f_My, pBudle, R.id.maincontentblock, "2130903115");
				}

				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
				mVS_GNBTab.setSelected(pPosition);
				mTabLine.setVisibility(View.VISIBLE);
				break;

			case 4 :
				Manager_Pref.C0_Is_Home_Tab.set(false);

				if(mWebView != null){
					mWebView.setVisibility(View.INVISIBLE);
				}

				FSetting f_Setting = new FSetting();
				pushFragment(f_Setting, R.id.maincontentblock, "2130903124");
				mSL_Tab.setBackgroundResource(R.drawable.zg_gnb_tabbtn_opacity100_bg_bottom);
				mVS_GNBTab.setStyle(VS_GNB.VS_GNB_Style.Opacity100);
				mVS_GNBTab.setSelected(pPosition);
				mTabLine.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
	}


	/**
	 * Same as moveTab with no bundle for FMy.
	 */
	public void moveTab(int pIndex){
		moveTab(pIndex,null);
	}


	/**
	 * Opens a my-channel feed with the bundle carried by the event, choosing the group variant
	 * when "isGroupType" is true. The ad is paused at once, then hidden and removed from the main
	 * layout after 300 ms; onBackPressed adds it back.
	 */
	public void onEventMainThread(final Events.MoveToMyChannelFeed e) {
		log("devtwox MoveToMyChannelFeed: "+e);

		Bundle bundle = e.getParams().getBundle("myChaTabIdxInfo");

		if(null != mAdView){
			mAdView.pause();
			Tool_App.postDelayed(new Runnable() {
				@Override
				public void run() {
					mAdView.setVisibility(View.GONE);
					mRL_Main.removeView(mAdView.getView());
				}
			},300L);
		}

		if(bundle.getBoolean("isGroupType")) {
			FMainFeed_MyChannel_Group f_feed = new FMainFeed_MyChannel_Group();
			pushFragment(f_feed, bundle, R.id.maincontentblock, "2130903105", FragmentAnimationType.SlidInOut);
		} else {
			FMainFeed_MyChannel f_feed = new FMainFeed_MyChannel();
			pushFragment(f_feed, bundle, R.id.maincontentblock, "2130903105", FragmentAnimationType.SlidInOut);
		}
	}

	/**
	 * Sets the bar directly without touching mEnableGMB, so a later UpdateGMB still flips from its
	 * own last state.
	 */
	public void onEventMainThread(final Events.ShowGMB e) {
		log("devtwox ShowGMB Called ShowGMB="+e.getParams().getBoolean("ShowGNB"));

		boolean show = e.getParams().getBoolean("ShowGNB");

		showGMB(show);
	}

	public void onEventMainThread(final Events.MainFeedSwipeUpdateView e) {
		log("devtwox ShowGMB Called MainFeedSwipeUpdateView mSL_Tab.getVisibility()="+mSL_Tab.getVisibility());
		// Clears the toggle flag when the bar is hidden, so the next UpdateGMB hides it again.
		if(mSL_Tab.getVisibility() == View.GONE) {
			mEnableGMB = false;
			showGMB(true);
		}
	}

	@Override
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		log("devone onActivityResult requestCode: " + pRequestCode);
		log("devone onActivityResult resultCode: " + pResultCode);
		log("devone onActivityResult data: " + pData);

		switch (pRequestCode) {
			case Tool_App.RequestCode_PickGallery_Modify: // gallery pick for profile modification
				log("devone RequestCode_PickGallery_Modify");
				if (pResultCode == Activity.RESULT_OK) {
					try {
						log("devone onResult PickGallery");
						Uri selectedImage = pData.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						// Queries the DATA column of the picked content URI to get a file path;
						// when the query returns null, nothing further happens.
						Cursor cursor = getContentResolver().query( selectedImage, filePathColumn, null, null, null );

						if(cursor != null) {
							String lFilePath_Src;
							try {
								cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								lFilePath_Src = cursor.getString(columnIndex);
							} finally {
								cursor.close();
							}
							String lFileExtension = "";
							// The extension is only logged. For example, "/sdcard/a.jpg" gives
							// ".jpg", while a path with no dot or only a leading dot gives an
							// empty string.
							if(lFilePath_Src.lastIndexOf(".") > 0) {
								lFileExtension  = lFilePath_Src.substring(lFilePath_Src.lastIndexOf("."));
							}

							log("filePath: " + lFilePath_Src + " Ext: " + lFileExtension);

							// The crop screen receives the path of the copy, not the gallery file
							// itself.
							String pTempFilePath = Manager_File.createTempCacheFile().getPath();
							Manager_File.copyFile(lFilePath_Src, pTempFilePath);

							doCrop(pTempFilePath, Tool_App.RequestCode_Crop_Modify);
						}
					} catch (Throwable e) {
						JMLog.uex(e);
					}
				}
				break;

			case Tool_App.RequestCode_PickGallery_Modify_Channel: // gallery pick for channel modification

				log("devone RequestCode_PickGallery_Modify");

				if (pResultCode == Activity.RESULT_OK) {
					try {
						log("devone onResult PickGallery");
						Uri selectedImage = pData.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query( selectedImage, filePathColumn, null, null, null );

						if(cursor != null) {
							String lFilePath_Src;
							try {
								cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								lFilePath_Src = cursor.getString(columnIndex);
							} finally {
								cursor.close();
							}
							String lFileExtension = "";
							if(lFilePath_Src.lastIndexOf(".") > 0) {
								lFileExtension  = lFilePath_Src.substring(lFilePath_Src.lastIndexOf("."));
							}
							log("filePath: " + lFilePath_Src + " Ext: " + lFileExtension);

							String pTempFilePath = Manager_File.createTempCacheFile().getPath();
							Manager_File.copyFile(lFilePath_Src, pTempFilePath);

							// Same flow as the profile case, but the crop result comes back under
							// the channel crop code.
							doCrop(pTempFilePath, Tool_App.RequestCode_Crop_Modify_Channel);
						}
					} catch (Throwable e) {
						JMLog.uex(e);
					}
				}
				break;
			case Tool_App.RequestCode_Crop_Modify: // crop result for profile modification
				if (pResultCode == Activity.RESULT_OK) {
					log("devone RequestCode_Crop_Modify");
					log("devone CropImage.IMAGE_PATH: " + CropImage.IMAGE_PATH);

					Events.CropResult_Mofidy e = new Events.CropResult_Mofidy();
					e.setParam("Frag_Cropimagepath", pData.getExtras().getString(CropImage.IMAGE_PATH));
					EventBus.getDefault().post(e);
				}
				break;

			case Tool_App.RequestCode_Crop_Modify_Channel: // crop result for channel modification
				if (pResultCode == Activity.RESULT_OK) {

					log("devone RequestCode_Crop_Modify_Channel");
					log("devone CropImage.IMAGE_PATH: " + CropImage.IMAGE_PATH);

					Events.CropResult_MofidyChannel e = new Events.CropResult_MofidyChannel();
					e.setParam("Frag_Cropimagepath", pData.getExtras().getString(CropImage.IMAGE_PATH));
					EventBus.getDefault().post(e);
				}
				break;
		}
	}

	/**
	 * Opens the crop screen on the given file with scaling and a 1:1 square aspect; the result
	 * returns to onActivityResult under the given request code.
	 */
	private void doCrop(String pFilePath, int pRequestCode_Crop) {
		log("devone doCrop");

		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra(CropImage.IMAGE_PATH, pFilePath );
		intent.putExtra(CropImage.SCALE, true);
		intent.putExtra(CropImage.ASPECT_X, 1);
		intent.putExtra(CropImage.ASPECT_Y, 1);

		startActivityForResult(intent, pRequestCode_Crop);
	}

	/**
	 * Turns on push receipt once the user has logged in.
	 */
	public void onEventMainThread(final Events.isLogined e) {
		log("devtwox isLogined");
		ShotGcmListenerService.updateReceivePush(true);
	}
}

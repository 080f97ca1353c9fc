/*
 * Opened from a push notification. It hides the GNB tab bar, reads a GCMSNPush from the
 * "GCMSNPUSH" extra and shows FPushMainFeed with that push in a bundle. While alive it is
 * registered on EventBus, and a MoveToMyChannelFeed event pushes a channel-group fragment built
 * from the event's "myChaTabIdxInfo" bundle. On destroy it posts DestoryPushFeedTexture. An
 * IGAWorks session is started in onResume and ended in onPause, only while that preference is
 * enabled.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.GCMSNPush;

public class APushMain extends BaseActivity {

	static void log(String pLog) {
		JMLog.e("APushMain] " + pLog);
	}

	private ScalableLayout mSL_Tab;
	private Intent mPushIntent;
	private GCMSNPush mPush;
	/**
	 * Filled in initPushData and handed to FPushMainFeed; it stays empty when no push extra is
	 * present.
	 */
	private Bundle mBundle = new Bundle();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main);
		log("beta8 APushMain onCreate");

		// greenrobot EventBus throws if the same subscriber registers twice, hence the
		// isRegistered check.
		if (EventBus.getDefault().isRegistered(this) == false) {
			EventBus.getDefault().register(this);
		}
		destroyGNB();
		init();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		log("alpha7 AMain onDestory");
		EventBus.getDefault().post(new Events.DestoryPushFeedTexture());
		super.onDestroy();
	}

	public void onEventMainThread(Events.MoveToMyChannelFeed e) {
		log("gamma9 MoveToMyChannelFeed: " + e);
		Bundle bundle = e.getParams().getBundle("myChaTabIdxInfo");
		FMainFeed_MyChannel_Group f_feed = new FMainFeed_MyChannel_Group();
		pushFragment(f_feed, bundle, R.id.maincontentblock, "2130903105", FragmentAnimationType.SlidInOut);
	}
	@Override
	protected void onResume() {
		log("beta8 alpha7 onResume getCurFragment="+getCurFragment()+" getShofrag="+getShowingFrag());
		super.onResume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(getApplicationContext()); //igaworks Start session
		}

	}

	@Override
	protected void onPause() {
		log("alpha7 onPause");
		super.onPause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}

	}

	private void destroyGNB(){
		mSL_Tab = (ScalableLayout) findViewById(R.id.main_gnb);
		mSL_Tab.setVisibility(View.GONE);
	}

	private void init(){
		initPushData();
		moveFeedTab();
	}

	private void initPushData() {
		mPushIntent = getIntent();
		log("beta8 getintent mPushIntent="+mPushIntent);
		log("beta8 getintent mPushIntent getExtra="+mPushIntent.getExtras());
		mPush = (GCMSNPush) mPushIntent.getSerializableExtra("GCMSNPUSH");
		// When the extra is missing the activity finishes and the bundle keeps no push.
		if (mPush==null){
			finish();
			return;
		}
		
		log("beta8 serial test "+" mPush uuid="+mPush.mUUID);
		log("beta8 serial test "+" mPush type="+mPush.mPageType);
		mBundle.putSerializable("GCMSNPUSH",mPush);
	}

	@Override
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {

	}

	private void moveFeedTab(){
		FPushMainFeed f_main = new FPushMainFeed();
		pushFragment(f_main,mBundle,R.id.maincontentblock,"2130903101");
	}

	@Override
	public void onBackPressed() {
		log("push onBackPressed curfrag="+getCurFragment());
		log("push onBackPressed getShowingFrag="+getShowingFrag());

		// If either the current or the showing fragment is FMyChannel_Group, back closes the
		// activity at once. Otherwise it pops one fragment and finishes when popFragment reports
		// nothing was popped.
		if((getShowingFrag() != null) && (getCurFragment() != null) && 
				(getCurFragment().getClass() == FMyChannel_Group.class || getShowingFrag().getClass() == FMyChannel_Group.class)){
			finish();
		}else if(!popFragment()){
			finish();
		}
	}
}

/*
 * Hosts at most one ad at a time inside a FrameLayout, choosing between Cauly and Google mobile ad
 * views by ad type, device country and a weighted random draw; a preference switch turns ads off
 * entirely. The constructor calls deployAdView, which tears down the current IAdView wrapper,
 * builds a new one and inserts its view into the frame, and postReload later reruns deployAdView
 * on a timer for banners. The owning screen must forward its lifecycle: resume clears the pause
 * flag and starts the reload timer, pause blocks rebuilds, and destroy cancels the pending reload
 * and releases the wrapper. mIAdView, mIsPaused, mReloadInSecond and mRunnable_Reload are the
 * state these paths share.
 */
package kr.co.lorbemex.ui.view.specific;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import java.util.Random;

import kr.co.lorbemex.lib.AppInitalValues;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.IMLViewStyle;
import kr.co.lorbemex.ui.view.MLCommonView;
import kr.co.lorbemex.ui.view.MLImageView;

public class VS_AdView extends MLCommonView<FrameLayout> {
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///                                          광고 타입 종류                                 ///
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	public static enum VS_AdView_Type {
		Banner(new IMLViewStyle<VS_AdView>() {
			public void style(VS_AdView pView) {
			}
		}),
		MediumRectangle(new IMLViewStyle<VS_AdView>() {
			public void style(VS_AdView pView) {
			}
		}),
		Full(new IMLViewStyle<VS_AdView>() {
			public void style(VS_AdView pView) {
			}
		}),
		Dialog_Exit(new IMLViewStyle<VS_AdView>() {
			public void style(VS_AdView pView) {
			}
		}),
		;
		
		/**
		 * Style hook that deployAdView runs each time a wrapper is added; every hook in this enum
		 * has an empty body.
		 */
		private IMLViewStyle<VS_AdView> mStyle;
		private VS_AdView_Type(IMLViewStyle<VS_AdView> pStyle) {
			mStyle = pStyle;
		}
	}
	
	/**
	 * App code passed to the CaulyAdInfoBuilder in both the banner and the exit-ad case.
	 */
	public final static String Cauly_Key = "YOUR_CAULY_APP_CODE";

	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///                                    compose view                                     ///
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	private IAdView mIAdView = null;
	/**
	 * Overlay image used only for MediumRectangle views when the owner flag is set; after it is
	 * hidden it stays in the frame as a child.
	 */
	private MLImageView mIV_Joysound = null;
	/**
	 * Set once in the constructor; deployAdView switches on it at every rebuild, so a reload
	 * always rebuilds the same type.
	 */
	private final VS_AdView_Type mStyle;
	public boolean isIAdView() {
		return mIAdView != null ;
	}
	/**
	 * Builds a Full-type view but neither keeps nor returns it, so its only effect is the
	 * deployAdView run inside the constructor, which creates a Google wrapper on about 5% of
	 * calls.
	 */
	public static void showFullAd(Context pContext){
		new VS_AdView(pContext, VS_AdView_Type.Full, false);
	}
	public VS_AdView(Context pContext, VS_AdView_Type pStyle, boolean pIs_Owner_XING) {
		super(pContext);
		mStyle = pStyle;
		// The frame is built from the application context from Tool_App, not from pContext.
		setView(new FrameLayout(Tool_App.getContext()) {
		});
		// When the ad-off preference is true no wrapper is created, so isIAdView returns false and
		// the lifecycle methods skip the wrapper calls.
		if (Manager_Pref.CZZ_EasterEgg_AddOffMode.get() == true) {
			mIAdView = null;
		} else {
			deployAdView();
			
			log("pIs_Owner_XING:  " + pIs_Owner_XING);
			// deployAdView has no MediumRectangle case, so on this path the frame holds only this
			// image and no ad view.
			if (pIs_Owner_XING == true && pStyle == VS_AdView_Type.MediumRectangle) {
				mIV_Joysound = new MLImageView(Tool_App.getContext());
				mIV_Joysound.setImageDrawable(new RD_S3_CloudFront("image/appv3/joysound_ad.jpg")
						.setDefaultBitmapResource(R.drawable.aa_transparent)
						.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
						);
				// The image fills the frame with a 10dp margin on each side; because it is added
				// last, any later insert at getChildCount() - 1 places an ad beneath it.
				FrameLayout.LayoutParams lFLLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
				lFLLP.setMargins(Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));
				getView().addView(mIV_Joysound.getView(), lFLLP);
				mIV_Joysound.getView().setVisibility(View.VISIBLE);
				// Hide the overlay image again after two seconds
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						((ImageView)mIV_Joysound.getView()).setVisibility(View.GONE);
					}
				}, 2000);
			}
		}
	}
	public VS_AdView(Context pContext) {
		this(pContext, VS_AdView_Type.Banner);
	}
	public VS_AdView(Context pContext, VS_AdView_Type pStyle) {
		this(pContext, pStyle, false);
	}
	private void log(String pLog) {
		// Uses the short format when no wrapper exists; otherwise it adds the frame's and the ad's
		// current sizes, which read 0 until layout has run.
		if (mIAdView == null) {
			JMLog.e("VS_AdView " + toString() + "] 현재는 광고off모드 입니다. " + pLog);
		} else {
			JMLog.e("VS_AdView " + toString() + "] " + mIAdView.toString() + "] (" + getView().getWidth() + ", " + getView().getHeight() + ") (" + mIAdView.getWidth() + ", " + mIAdView.getHeight() + ") " + pLog);
		}
	}
	/**
	 * Seconds between banner rebuilds; it stays -1, which makes postReload do nothing, until a
	 * Banner deploy copies in the configured value.
	 */
	private int mReloadInSecond = -1;
	/**
	 * The single pending reload task, kept so that postReload and destroy can cancel it.
	 */
	private Runnable mRunnable_Reload = null;
	/**
	 * Set by pause and cleared by resume; while it is true, deployAdView returns before touching
	 * the current wrapper.
	 */
	private boolean mIsPaused = false;
	/**
	 * Only Banner deploys set a positive interval, so other types never schedule a reload. Any
	 * queued task is cancelled first, so at most one reload is pending; an interval of 30 gives a
	 * delay of 30 * 1000 = 30000 ms. It is called from resume and from the Cauly onReceiveAd
	 * callback; deployAdView itself does not reschedule.
	 */
	private void postReload() {
		log("postReload mReloadInSecond:" + mReloadInSecond);
		
		if (mReloadInSecond > 0) {
			if (mRunnable_Reload != null) {
				Tool_App.postCancel(mRunnable_Reload);
				mRunnable_Reload = null;
			}
			mRunnable_Reload = new Runnable() {
				@Override
				public void run() {
					deployAdView();
				}
			};
			Tool_App.postDelayed(mRunnable_Reload, mReloadInSecond * 1000);
		}
	}
	/**
	 * Replaces the current wrapper with a new one chosen by mStyle; nothing happens while paused,
	 * so a reload that fires after pause is dropped.
	 */
	private void deployAdView() {
		log("deployAdView");
		log("deployAdView mIsPaused: " + mIsPaused);
		if (mIsPaused == true) {
			return ;
		}
		
		// The old wrapper is removed and destroyed first; a failure there is logged, and mIAdView
		// is still cleared so that a new wrapper is always attempted.
		if (mIAdView != null) {
			try {
				log("mIAdView != null");
				getView().removeView(mIAdView.getView());
				mIAdView.destroy();
			} catch (Throwable e) {
				JMLog.ex(e);
			}
			mIAdView = null;
		}
		if (mIAdView == null) {
			try {
				log("mIAdView == null");
				switch (this.mStyle) {
				case Full:{
					// About one call in twenty gets a Google wrapper; otherwise the Full type
					// leaves mIAdView null and nothing is added.
					if (Math.random() < 0.05) {
						mIAdView = new AdView_Google(Tool_App.getContext(), VS_AdView_Type.Full);
					}
					break;
				}
				case Banner:
					if (Tool_App.getCountry() == JMCountry.Korea) {
						log("Korea");
						// Pick Cauly or DFP by their configured weights
						double lWeight = AppInitalValues.getAdBannerWeight_Cauly() + AppInitalValues.getAdBannerWeight_DFP();
						// Each weight becomes a share of their sum. For example, Cauly 3 and DFP 1
						// give lWeight 4 and lCaulyWeight 0.75, so a draw of 0.6 picks Cauly and a
						// draw of 0.8 picks Google. If both weights are 0, the division yields
						// NaN, the comparison below is false, and Google is chosen.
						double lCaulyWeight = AppInitalValues.getAdBannerWeight_Cauly() / lWeight;
						double lDFPWeight = AppInitalValues.getAdBannerWeight_DFP() / lWeight; 
						double lRandom = Math.random();
						log("deployAdView Banner lRandom: " + lRandom);
						log("deployAdView Banner lCaulyWeight: " + lCaulyWeight);
						log("deployAdView Banner plusCaulyShell: " + lCaulyWeight);
						log("deployAdView Banner lWeight: " + lWeight);
						log("deployAdView Banner lDFPWeight: " + lDFPWeight);
						if (lRandom < lCaulyWeight) {
							log("Caluly AD");
							mIAdView = new AdView_Cauly(Tool_App.getContext(), VS_AdView_Type.Banner);
						} else {
							log("Google AD");
							mIAdView = new AdView_Google(Tool_App.getContext(), VS_AdView_Type.Banner);
						}
					}  else {
						log("Korea 아님");
						mIAdView = new AdView_Google(Tool_App.getContext(), VS_AdView_Type.Banner);
					}
					// Only the Banner case sets the reload interval, and it is read fresh from
					// AppInitalValues on each rebuild.
					mReloadInSecond = AppInitalValues.getAdView_Banner_ReloadInSecond();
					break;
				case Dialog_Exit:
					// Outside Korea this type leaves mIAdView null.
					if (Tool_App.getCountry() == JMCountry.Korea) {
						mIAdView = new AdView_Cauly(Tool_App.getContext(), VS_AdView_Type.Dialog_Exit);
					}
					break;
				}
			} catch (Throwable e) {
				// Any exception while constructing an SDK view is logged and leaves no wrapper, so
				// the frame shows no ad until the next rebuild.
				JMLog.ex(e);
				mIAdView = null;
			}
		}
		if (mIAdView != null) {
			// The Cauly exit-ad wrapper returns no view, so it is kept as mIAdView without being
			// added to the frame.
			if (mIAdView.getView() != null) {
				// Index getChildCount() - 1 inserts the ad just below the topmost child; on an
				// empty frame the index is -1, which ViewGroup.addView treats as appending.
				getView().addView(mIAdView.getView(), getView().getChildCount() - 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL|Gravity.CENTER));
			}
			// Runs the per-type style hook from VS_AdView_Type after every deploy that produced a
			// wrapper.
			mStyle.mStyle.style(this);
		}
	}
	/**
	 * Forwards to the wrapper's showDialog; only the Cauly wrapper built for Dialog_Exit acts on
	 * it, and the call expects a wrapper to be present.
	 */
	public void startCaulyDialog() {
		mIAdView.showDialog();
	}
	
	public void resume() {
		log("on3Resume");
		mIsPaused = false;
		// The pause flag is cleared before this call, so the deployAdView it schedules is not
		// skipped.
		postReload();
		if (mIAdView != null) {
			mIAdView.resume();
		}
	}
	public void pause() {
		log("on7Pause");
		// A queued reload is not cancelled here; it still fires, but deployAdView returns early
		// because of this flag.
		mIsPaused = true;
		if (mIAdView != null) {
			mIAdView.pause();
		}
	}
	public void destroy() {
		log("on9Destroy");
		// The queued reload is cancelled synchronously, but the wrapper is destroyed later in a
		// task posted through Tool_App, and mIAdView keeps its reference.
		if (mRunnable_Reload != null) {
			Tool_App.postCancel(mRunnable_Reload);
			mRunnable_Reload = null;
		}
		Tool_App.post(new Runnable() {
			@Override
			public void run() {
				if (mIAdView != null) {
					mIAdView.destroy();
				}
			}
		});
	}
	public int getId() {
		// Returns the id of the wrapped SDK view and relies on a wrapper being present.
		return mIAdView.getId();
	}
	
	/**
	 * Common interface of the Cauly and Google wrappers, so deployAdView and the lifecycle methods
	 * need not know which SDK is in use; getView may return null for a wrapper with no inline
	 * view.
	 */
	private interface IAdView {
		public View getView();
		public int getId();
		public int getWidth();
		public int getHeight();
		public void resume();
		public void pause();
		public void destroy();
		public void showDialog();
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///                                          Cauly ADs                                    ///
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	private class AdView_Cauly implements IAdView, CaulyAdViewListener, CaulyCloseAdListener {
		/**
		 * Set only for Banner; it stays null for Dialog_Exit, which makes getView return null and
		 * width and height return 0.
		 */
		private CaulyAdView mAdView = null;
		/**
		 * Set only for Dialog_Exit.
		 */
		private CaulyCloseAd mCloseAd = null;
		
		public AdView_Cauly(Context pContext, VS_AdView_Type pStyle) {
			
			switch (pStyle) {
			case Banner:{
				CaulyAdInfo adInfo = null;
				mAdView = new CaulyAdView(pContext);
				
				// Banner ads slide in from the right with location off and the call feature
				// disabled; the SDK reloads them every 20 seconds on its own, independently of
				// postReload.
				adInfo = new CaulyAdInfoBuilder(Cauly_Key).effect("RightSlide")
																	 .gps("off")
																	 .allowcall(false) // 전화걸기 설정. true: 설정, false: 설정해제
																	 .dynamicReloadInterval(true) // 동적 리로드 설정. true: 설정, false: 설정해제
																	 .enableDefaultBannerAd(false)
																	 .reloadInterval(20) // 광고 리로딩 시간 초 단위.
																	 .bannerHeight("Fixed")
																	 .build();
				mAdView.setAdInfo(adInfo);
				// Placeholder background drawn behind the banner area.
				mAdView.setBackgroundResource(R.drawable.zz_banner_default_720_96);
				
				mAdView.setAdViewListener(new CaulyAdViewListener() {
					@Override
					public void onShowLandingScreen(CaulyAdView pView) {
					}
					@Override
					public void onReceiveAd(CaulyAdView pView, boolean pIsChargeableAd) {
					}
					@Override
					public void onFailedToReceiveAd(CaulyAdView pView, int pErrorCode, String pErrorMsg) {
					}
					@Override
					public void onCloseLandingScreen(CaulyAdView pView) {						
					}
				});
				break;
			}
			case Dialog_Exit:{
				CaulyAdInfo closeAdInfo = null;
				closeAdInfo = new CaulyAdInfoBuilder(Cauly_Key).effect("None")
																.gps("off")
																.allowcall(false) // 전화걸기 설정. true: 설정, false: 설정해제
																.dynamicReloadInterval(true) // 동적 리로드 설정. true: 설정, false: 설정해제
																.enableDefaultBannerAd(false)
																.reloadInterval(20) // 광고 리로딩 시간 초 단위.
																.bannerHeight("Fixed")
																.build();
				// Exit ad: the button labels come from LSAT, the back key is disabled on the ad,
				// and this wrapper receives the close-ad callbacks, including onRightClicked.
				mCloseAd = new CaulyCloseAd();
				mCloseAd.setButtonText(LSAT.Basic.Cancel.get(), LSAT.Basic.Confirm.get());
				mCloseAd.setAdInfo(closeAdInfo);
				mCloseAd.disableBackKey();
				mCloseAd.setCloseAdListener(this);
				break;
			}
			}
		}
		@Override
		public View getView() {
			return mAdView != null ? mAdView : null;
		}
		public CaulyCloseAd getCloseAd() {
			return mCloseAd != null ? mCloseAd : null;
		}
		private void showCloseAd() {
	        Random lRandom = new Random();
	        // lChance is 0..99. When the module has not loaded, or lChance is 31..99 (69 of 100
	        // values), the default popup path runs; when the module is loaded and lChance is
	        // 0..30, neither call is made here.
	        int lChance = lRandom.nextInt(100);
			if(mCloseAd.isModuleLoaded() != true || lChance > 30) {
				showDefaultClosePopup();
			}
		}
		private void showDefaultClosePopup() {
			
		}
		@Override
		public int getWidth() {
			return mAdView != null ? mAdView.getWidth() : 0;
		}
		@Override
		public int getHeight() {
			return mAdView != null ? mAdView.getHeight() : 0;
		}
		@Override
		public void resume() {
			if (mAdView != null) {
				mAdView.resume();
			}
			if (mCloseAd != null) {
			}
		}
		@Override
		public void pause() {
			if (mAdView != null) {
				mAdView.pause();
			}
		}
		@Override
		public void destroy() {
			if (mAdView != null) {
				mAdView.destroy();
			}
		}
		@Override
		public void onShowLandingScreen(CaulyAdView pView) {
		}
		@Override
		public void onReceiveAd(CaulyAdView pView, boolean pIsChargeableAd) {
			// A received Cauly ad triggers postReload, which reschedules deployAdView only when a
			// positive interval is set.
			postReload();
		}
		@Override
		public void onFailedToReceiveAd(CaulyAdView pView, int pErrorCode, String pErrorMsg) {
			log("onFailedToReceiveAd pErrorCode:" + pErrorCode + " pErrorMsg:" + pErrorMsg);
		}
		@Override
		public void onCloseLandingScreen(CaulyAdView pView) {
			log("onCloseLandingScreen ");
		}
		@Override
		public void onShowedCloseAd(CaulyCloseAd pCloseAd, boolean isChargable) {
		}
		@Override
		public void onReceiveCloseAd(CaulyCloseAd pCloseAd, boolean isChargable) {
		}
		@Override
		public void onLeaveCloseAd(CaulyCloseAd pCloseAd) {
		}
		@Override
		public void onFailedToReceiveCloseAd(CaulyCloseAd pCloseAd, int pErrorCode, String pErrorMsg) {
			log("onFailedToReceiveCloseAd ErrorCode=" + pErrorCode + " Err msg=" + pErrorMsg);
		}
		@Override
		public void onLeftClicked(CaulyCloseAd pCloseAd) {
		}
		@Override
		public void onRightClicked(CaulyCloseAd pCloseAd) {
			// The right button of the exit ad ends the whole process with System.exit(0); the null
			// check limits this to the exit-ad wrapper.
			if (mCloseAd != null) {
				System.exit(0);
			}
		}
		@Override
		public void showDialog() {
			// Only the Dialog_Exit wrapper has mCloseAd, so for banners this does nothing.
			if (mCloseAd != null) {
				showCloseAd();
			}
		}
		@Override
		public int getId() {
			// Reads the banner view's id; a Dialog_Exit wrapper has no such view.
			return mAdView.getId();
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///                                       Google Advertisement                            ///
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////
	private class AdView_Google implements IAdView {
		/**
		 * Created in the constructor for every type, but configured and loaded only for Banner.
		 */
		private AdView mAdView;
		private AdRequest mAdRequest;
		@Override
		public View getView() {
			return mAdView;
		}
		public AdView_Google(Context pContext, VS_AdView_Type pStyle) {
			log("AdView_Google construct 1");
			
			mAdView = new AdView(pContext);

            // A default request with no extra targeting, built once and kept for the banner load.
            AdRequest.Builder builder = new AdRequest.Builder();
            mAdRequest = builder.build();
            
            // Every callback only calls the superclass, so loads and failures trigger no action
            // here.
            mAdView.setAdListener(new AdListener(){
            	@Override
            	public void onAdClosed() {
            		super.onAdClosed();
            	}
            	@Override
            	public void onAdFailedToLoad(int errorCode) {
            		super.onAdFailedToLoad(errorCode);
                    //광고를 읽어오는 데 실패할 때 호출
            	}
            	@Override
            	public void onAdLeftApplication() {
            		super.onAdLeftApplication();
            	}
            	@Override
            	public void onAdOpened() {
            		super.onAdOpened();
            	}
            	@Override
            	public void onAdLoaded() {
            		super.onAdLoaded();
					//광고가 로드되었을 때 호출
            	}
            });
			
			log("AdView_Google construct 3 " + pStyle);
			// Only Banner is configured here: the unit id depends on the country (Japan or any
			// other), the size is the standard banner, and the load starts immediately. For Full,
			// the AdView gets no unit id, size or load.
			switch (pStyle) {
			case Banner:{
				if (Tool_App.getCountry() == JMCountry.Japan) {					
					mAdView.setAdUnitId("YOUR_DFP_BANNER_AD_UNIT_ID_JAPAN");
				} else {
					mAdView.setAdUnitId("YOUR_DFP_BANNER_AD_UNIT_ID_KOREA");
				}
				mAdView.setAdSize(AdSize.BANNER);
				mAdView.loadAd(mAdRequest);
				// getView here resolves to this wrapper's own method, so the placeholder
				// background goes on the Google AdView itself, not on the outer frame.
				getView().setBackgroundResource(R.drawable.zz_banner_default_720_100);
				break;
			}
			}
			log("AdView_Google construct end ");
		}
		@Override
		public int getWidth() {
			return mAdView.getWidth();
		}
		@Override
		public int getHeight() {
			return mAdView.getHeight();
		}
		@Override
		public void resume() {
			mAdView.resume();
		}
		@Override
		public void pause() {
			log("AdView_Google pause");
			mAdView.pause();
		}
		@Override
		public void destroy() {
			mAdView.destroy();
		}
		@Override
		public void showDialog() {
		}
		@Override
		public int getId() {
			return mAdView.getId();
		}
	}
}

// Stand-in (stubs/) for the Cauly SDK (ads): the banner callbacks (the stand-in banner never calls them).
package com.fsn.cauly;

public interface CaulyAdViewListener {
	void onReceiveAd(CaulyAdView pView, boolean pIsChargeableAd);

	void onFailedToReceiveAd(CaulyAdView pView, int pErrorCode, String pErrorMsg);

	void onShowLandingScreen(CaulyAdView pView);

	void onCloseLandingScreen(CaulyAdView pView);
}

// Stand-in (stubs/) for the Cauly SDK (ads): the close-ad callbacks (the stand-in close ad never calls them).
package com.fsn.cauly;

public interface CaulyCloseAdListener {
	void onReceiveCloseAd(CaulyCloseAd pCloseAd, boolean pIsChargeable);

	void onShowedCloseAd(CaulyCloseAd pCloseAd, boolean pIsChargeable);

	void onFailedToReceiveCloseAd(CaulyCloseAd pCloseAd, int pErrorCode, String pErrorMsg);

	void onLeftClicked(CaulyCloseAd pCloseAd);

	void onRightClicked(CaulyCloseAd pCloseAd);

	void onLeaveCloseAd(CaulyCloseAd pCloseAd);
}

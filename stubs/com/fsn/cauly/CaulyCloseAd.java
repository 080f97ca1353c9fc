// Stand-in (stubs/) for the Cauly SDK (ads): the exit "close ad", whose module never loads, so the app shows its own popup.
package com.fsn.cauly;

public class CaulyCloseAd {
	public void setButtonText(String pLeft, String pRight) {
	}

	public void setAdInfo(CaulyAdInfo pAdInfo) {
	}

	public void disableBackKey() {
	}

	public void setCloseAdListener(CaulyCloseAdListener pListener) {
	}

	public boolean isModuleLoaded() {
		return false;
	}
}

// Stand-in (stubs/) for the Cauly SDK (ads): accepts the ad settings; no ad is ever loaded.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
	public CaulyAdInfoBuilder(String pAppCode) {
	}

	public CaulyAdInfoBuilder effect(String pEffect) {
		return this;
	}

	public CaulyAdInfoBuilder gps(String pGps) {
		return this;
	}

	public CaulyAdInfoBuilder allowcall(boolean pAllowCall) {
		return this;
	}

	public CaulyAdInfoBuilder dynamicReloadInterval(boolean pDynamic) {
		return this;
	}

	public CaulyAdInfoBuilder enableDefaultBannerAd(boolean pEnable) {
		return this;
	}

	public CaulyAdInfoBuilder reloadInterval(int pSeconds) {
		return this;
	}

	public CaulyAdInfoBuilder bannerHeight(String pHeight) {
		return this;
	}

	public CaulyAdInfo build() {
		return new CaulyAdInfo();
	}
}

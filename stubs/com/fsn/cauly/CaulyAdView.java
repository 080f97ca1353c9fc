// Stand-in (stubs/) for the Cauly SDK (ads): a plain banner View that loads nothing and shows only its background.
package com.fsn.cauly;

import android.content.Context;
import android.view.View;

public class CaulyAdView extends View {
	public CaulyAdView(Context pContext) {
		super(pContext);
	}

	public void setAdInfo(CaulyAdInfo pAdInfo) {
	}

	public void setAdViewListener(CaulyAdViewListener pListener) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}

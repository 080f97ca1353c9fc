// Stand-in (stubs/) for the IGAWorks LiveOps SDK (push): accepts the calls; no LiveOps push is ever received.
package com.igaworks.liveops;

import android.content.Context;

public class IgawLiveOps {
	public static void initialize(Context pContext) {
	}

	public static void setNotificationIconStyle(Context pContext, String pSmallIcon, String pLargeIcon, int pColor) {
	}

	public static void resume(Context pContext) {
	}

	public static void enableService(Context pContext, boolean pEnable) {
	}
}

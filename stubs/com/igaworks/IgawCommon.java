// Stand-in (stubs/) for the IGAWorks SDK (analytics): accepts the session calls and sends nothing.
package com.igaworks;

import android.content.Context;

public class IgawCommon {
	public static void startApplication(Context pContext) {
	}

	public static void setUserId(String pUserId) {
	}

	public static void startSession(Context pContext) {
	}

	public static void endSession() {
	}
}

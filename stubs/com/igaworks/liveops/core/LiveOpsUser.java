// Stand-in (stubs/) for the IGAWorks LiveOps SDK (push): accepts the user login and sends nothing.
package com.igaworks.liveops.core;

import android.content.Context;

public class LiveOpsUser {
	public static void login(Context pContext, String pUserId) {
	}
}

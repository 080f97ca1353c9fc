// Stand-in (stubs/) for the Kakao SDK (sign-in): device information the SDK would send; the stand-in sends nothing.
package com.kakao.util.helper;

import android.content.Context;

public class SystemInfo {
	public static void initialize(Context pContext) {
	}
}

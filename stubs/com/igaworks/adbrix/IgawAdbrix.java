// Stand-in (stubs/) for the IGAWorks adbrix SDK (analytics): accepts the retention events and sends nothing.
package com.igaworks.adbrix;

public class IgawAdbrix {
	public static void retention(String pActivityName) {
	}
}

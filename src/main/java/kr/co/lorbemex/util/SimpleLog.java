/*
 * Writes debug, verbose and error messages under one fixed tag, but only while isDebuggable is
 * true, and it starts out false.
 */
package kr.co.lorbemex.util;

import android.util.Log;

public class SimpleLog {
    static boolean isDebuggable = false;
    static String Tag = "die";

    public static void showD(String msg)
    {
        if(isDebuggable) {
            Log.d(Tag, msg);
        }
    }

    public static void showV(String msg)
    {
        if(isDebuggable) {
            Log.v(Tag, msg);
        }
    }

    public static void showE(String msg)
    {
        if(isDebuggable) {
            Log.e(Tag, msg);
        }
    }
}

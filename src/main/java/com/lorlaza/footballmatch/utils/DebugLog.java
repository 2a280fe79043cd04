/*
 * Wraps Log.d behind a static switch and puts in a default tag when the given tag is null or
 * blank.
 */
package com.lorlaza.footballmatch.utils;

import android.util.Log;

public class DebugLog {

    private static String TAG = "k";

    /** 方便debug的全局变量：便于开启log */
    private static boolean DEBUG = "release".equals("debug");

    public static void log(String tag, String msg) {
        // DEBUG compares two fixed strings, so it is false and this branch does not run as
        // written.
        if(DEBUG) {
            if (tag == null || "".equalsIgnoreCase(tag.trim())) {
                tag = TAG;
            }
            Log.d(tag, msg);
        }
    }
}

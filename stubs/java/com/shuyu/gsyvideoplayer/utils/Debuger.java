/*
 * Stand-in for GSYVideoPlayer's Debuger (com.shuyu:gsyVideoPlayer-java), which no registry serves.
 * GSYVideoPlayer is a video renderer, a device/host service: plain stand-in. Only the member the
 * app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String message) {
        Log.d(TAG, message);
    }
}

/*
 * Stand-in for GSYVideoPlayer's NetworkUtils (com.shuyu:gsyVideoPlayer-java), which no registry
 * serves. GSYVideoPlayer is a video renderer, a device/host service: plain stand-in. Only the
 * member the app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** True when the device has a connected network. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

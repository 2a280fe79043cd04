/*
 * Supplies fixed client details: platform code "1" for every call, and the build flavour as the
 * channel.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;

import com.lorlaza.footballmatch.BuildConfig;

/**
 * 终端信息：platform 1 - Android
 */
public class DeviceUtils {

    public static String getPlatform(Context context) {
        return "1";
    }

    public static String getChannel(Context context) {
        return BuildConfig.FLAVOR;
    }
}

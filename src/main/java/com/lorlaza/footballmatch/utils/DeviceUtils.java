package com.lorlaza.footballmatch.utils;

import android.content.Context;

/**
 * 终端信息：platform 1 - Android
 */
public class DeviceUtils {

    public static String getPlatform(Context context) {
        return "1";
    }
}

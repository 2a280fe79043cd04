/*
 * Reads and writes named values in the device-wide Settings.System table, which other apps can
 * also read, so the values live outside the app's own storage. canUse reports whether writing is
 * allowed: it needs API 23 or later and the user's grant of the write-settings permission.
 */
package com.tordarel.waterbottle.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class GlobalDataUtil {

    public static boolean canUse(Context context) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Settings.System.canWrite(context);
    }

    /**
     * Call canUse first, because the platform rejects the write without the grant; the boolean
     * reports whether the store succeeded.
     */
    public static boolean saveString(Context context, String pName, String pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.putString(resolver, pName, pValue);
    }

    public static boolean saveInt(Context context, String pName, int pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.putInt(resolver, pName, pValue);
    }

    public static boolean saveFloat(Context context, String pName, float pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.putFloat(resolver, pName, pValue);
    }

    public static boolean saveLong(Context context, String pName, long pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.putLong(resolver, pName, pValue);
    }

    /**
     * Returns null when nothing is stored under pName.
     */
    public static String getString(Context context, String pName) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getString(resolver, pName);
    }

    /**
     * pValue is the fallback returned when the name is missing or its value does not parse as an
     * int.
     */
    public static int getInt(Context context, String pName, int pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getInt(resolver, pName, pValue);
    }

    public static float getFloat(Context context, String pName, float pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getFloat(resolver, pName, pValue);
    }

    public static long getLong(Context context, String pName, long pValue) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getLong(resolver, pName, pValue);
    }

}

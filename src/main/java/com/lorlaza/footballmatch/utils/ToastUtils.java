/*
 * Shows messages through one shared Toast held in a static field, so each call updates and
 * re-shows that same toast; isShowEnabled gates all four methods.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 用于显示Toast，复用同一个Toast对象
 *
 */
public class ToastUtils {

    private static boolean isShowEnabled = true;

    /**
     * Created on the first call with that call's Context and duration; later calls only change the
     * text, so their duration is ignored and the first one stays.
     */
    private static Toast toast;

    /**
     * 显示短时间Toast
     */
    public static void showToast(Context context, CharSequence msg) {
        if(!isShowEnabled) {
            return;
        }
        if(toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 显示短时间Toast
     */
    public static void showToastRes(Context context, int id) {
        if(!isShowEnabled) {
            return;
        }
        if(toast == null) {
            toast = Toast.makeText(context, id, Toast.LENGTH_SHORT);
        } else {
            toast.setText(id);
        }
        toast.show();
    }


    /**
     * 显示长时间Toast
     */
    public static void showLongToast(Context context, CharSequence msg) {
        if(!isShowEnabled) {
            return;
        }
        // E.g. if showToast ran first, this call still shows with LENGTH_SHORT.
        if(toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 指定显示时间
     */
    public static void showToastWithDuration(Context context, CharSequence msg, int duration) {
        if(!isShowEnabled) {
            return;
        }
        if(toast == null) {
            toast = Toast.makeText(context, msg, duration);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

}

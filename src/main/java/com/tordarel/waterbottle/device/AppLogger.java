/*
 * Writes to the Android log under one fixed tag at three levels.
 */
package com.tordarel.waterbottle.device;

import android.util.Log;

/**
 * 日志输出类
 */
public class AppLogger {

	private static final String TAG = "waterbottle";

	public static void info(String msg) {
		// String.valueOf turns a null message into the text "null".
		Log.i(TAG, String.valueOf(msg));
	}

	public static void warn(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}

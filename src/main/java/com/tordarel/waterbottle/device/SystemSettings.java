/*
 * Thin wrappers over Settings.System through the given context's content resolver; DeviceInfo
 * calls canWriteSettings before reading or writing.
 */
package com.tordarel.waterbottle.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 
 *  Android 系统变量相关操作
 *
 */
public class SystemSettings {
	
	/**
	 * 是否可以写系统变量
	 * 6.0 以上需要WRITE_SETTINGS 权限，并且是用户可控授权
	 */
	public static boolean canWriteSettings(Context context) {
		// Returns false below API 23 without asking the system, so DeviceInfo skips system
		// settings entirely on those versions.
		return (Build.VERSION.SDK_INT < 23) ? false : Settings.System.canWrite(context);
	}
	
	/**
	 * 保存字符串到系统全局变量中
	 */
	public static boolean putSystemString(Context context, String key, String value) {
		return Settings.System.putString(context.getContentResolver(), key, value);
	}
	
	/**
	 * 读取系统全局变量中的字符串
	 */
	public static String getSystemString(Context context, String key) {
		return Settings.System.getString(context.getContentResolver(), key);
	}
}

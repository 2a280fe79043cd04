/*
 * Resolves app-level values (package name, cache and files directories, version name and code)
 * from the context that AppManager holds, and shuts the app down. The cache and files getters
 * prefer external storage when DeviceInfo reports it mounted and the SDK level is 19 or higher.
 * They fall back to internal storage when that check fails or the external call throws.
 * getAppCustomPath builds on the files path.
 */
package com.tordarel.waterbottle.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.tordarel.waterbottle.manager.ActivityManager;
import com.tordarel.waterbottle.manager.AppManager;

/**
 * 
 * 应用所需环境变量获取类
 *
 */
public class AppEnv {

	/**
	 * 获取应用包名
	 */
	public static String getPackageName2() {
		String rv = AppManager.getInstance().getAppContxt().getPackageName();
		return rv;
	}

	/**
	 * 获取应用缓存路径
	 */
	public static String getCachePath() {
		if (DeviceInfo.isExternalStorageMounted() && Build.VERSION.SDK_INT >= 19) {
			try {
				// Any exception here, such as from a null external directory, is swallowed so
				// control falls through to the internal cache directory.
				return AppManager.getInstance().getAppContxt().getExternalCacheDir().getAbsolutePath();
			} catch (Exception e) {
			}
		}
		return AppManager.getInstance().getAppContxt().getCacheDir().getAbsolutePath();
	}

	/**
	 * 获取应用文件路径
	 */
	public static String getFilesPath() {
		if (DeviceInfo.isExternalStorageMounted() && Build.VERSION.SDK_INT >= 19) {
			try {
				return AppManager.getInstance().getAppContxt().getExternalFilesDir(null).getAbsolutePath();
			} catch (Exception e) {
			}
		}
		return AppManager.getInstance().getAppContxt().getFilesDir().getAbsolutePath();
	}

	/**
	 * 获取应用文件路径下的自定义目录, 以分隔符结尾
	 */
	public static String getAppCustomPath(String name) {
		// Example: name "img" gives "<files path>/img/"; the trailing separator lets callers
		// append a file name directly.
		return getFilesPath() + "/" + name + "/";
	}

	/**
	 * 获取应用版本名
	 */
	public static String getVersionName() throws PackageManager.NameNotFoundException {
		Context context = AppManager.getInstance().getAppContxt();
		// Flag 0 asks for no extra package data; NameNotFoundException propagates to the caller.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/**
	 * 获取应用版本号
	 */
	public static int getVersionCode() throws PackageManager.NameNotFoundException {
		Context context = AppManager.getInstance().getAppContxt();
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
	
	/**
	 * 退出应用
	 */
	public static void exitApp() {
		try {
			// Activities are finished before the process is killed; System.exit(0) only matters if
			// the process is still running after killProcess, and any exception is ignored.
			ActivityManager.getInstance().finishAllActivity();
			Process.killProcess(Process.myPid());
			System.exit(0);
		} catch (Exception e) {
		}
	}

}

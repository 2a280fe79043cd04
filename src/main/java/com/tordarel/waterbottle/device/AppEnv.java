package com.tordarel.waterbottle.device;

import android.os.Build;
import android.os.Process;

import com.tordarel.waterbottle.manager.AppContext;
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
		String rv = AppContext.getInstance().getContext().getPackageName();
		return rv;
	}

	/**
	 * 获取应用缓存路径
	 */
	public static String getCachePath() {
		// The external cache is tried only when storage is reported mounted and on API 19+. Any
		// exception here, such as a null directory, falls back to the internal cache.
		if (DeviceInfo.isExternalStorageMounted() && Build.VERSION.SDK_INT >= 19) {
			try {
				return AppContext.getInstance().getContext().getExternalCacheDir().getAbsolutePath();
			} catch (Exception e) {
			}
		}
		return AppContext.getInstance().getContext().getCacheDir().getAbsolutePath();
	}

	/**
	 * 获取应用文件路径
	 */
	public static String getFilesPath() {
		if (DeviceInfo.isExternalStorageMounted() && Build.VERSION.SDK_INT >= 19) {
			try {
				return AppContext.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
			} catch (Exception e) {
			}
		}
		return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
	}
	
	/**
	 * 退出应用
	 */
	public static void exitApp() {
		// Activities are finished before the process is killed. Any exception is swallowed.
		try {
			AppManager.getInstance().finishAllActivities();
			Process.killProcess(Process.myPid());
			System.exit(0);
		} catch (Exception e) {
		}
	}

}

/*
 * Collects device identity and display data. getClientId looks for an identifier in a fixed order:
 * the static cache, a system setting keyed by package name, a file under external storage, a file
 * in the app's files directory, and finally a new random UUID. The result is written back to all
 * three stores through saveClientId, so their copies converge. Screen size and MAC lookups query
 * system services through the context held by AppManager. isExternalStorageMounted also drives
 * AppEnv's choice of paths.
 */
package com.tordarel.waterbottle.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tordarel.seed.util.FileUtil;
import com.tordarel.seed.util.StringUtil;
import com.tordarel.waterbottle.manager.AppManager;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 
 * 手机设备信息类，屏幕尺寸，ClientID，Mac 地址等
 *
 */
public class DeviceInfo {

	private static int cachedInt = -1;
	/**
	 * Process-wide cache of the resolved id. Once it is non-empty, getClientId returns it without
	 * touching storage.
	 */
	private static String clientId;

	/**
	 * 获取客户端Id, 自生成方式
	 * 优先从System 中获取，其次是sd卡，最后是应用Files 目录下
	 */
	public static String getClientId() {
		if (StringUtil.isNotEmpty(clientId)) {
			return clientId;
		}
		Context context = AppManager.getInstance().getAppContxt();
		// The system setting is read only when canWriteSettings allows it, meaning API 23 or
		// higher with the permission granted.
		if (SystemSettings.canWriteSettings(context)) {
			clientId = SystemSettings.getSystemString(context, AppEnv.getPackageName2() + ".clientid");
		}
		if (StringUtil.isEmpty(clientId)) {
			// The file name is the MD5 of the package name, the same name that saveClientId
			// writes.
			String path = getExternalStoragePath() + "/moxi/" + StringUtil.md5(AppEnv.getPackageName2());
			try {
				clientId = FileUtil.readIfExists(path);
			} catch (Exception e) {
				AppLogger.error("read clientid from sdcard failure." + e.getMessage());
			}
		}
		
		if (StringUtil.isEmpty(clientId)) {
			String path = AppEnv.getFilesPath() + "/" + StringUtil.md5(AppEnv.getPackageName2());
			try {
				clientId = FileUtil.readIfExists(path);
			} catch (Exception e) {
				AppLogger.error("read clientid from sdcard failure." + e.getMessage());
			}
		}
		
		if(StringUtil.isEmpty(clientId)) {
			clientId = StringUtil.randomUuid();
		}
		
		// Runs on every uncached resolve, including ids just read, so a store that lacked the id
		// receives a copy.
		saveClientId(clientId);
		return clientId;
	}

	/**
	 * 保存 ClientId 到系统 或 SDCard或Files目录下
	 */
	public static void saveClientId(String clientId) {
		Context context = AppManager.getInstance().getAppContxt();
		
		// 保存到系统中
		if (SystemSettings.canWriteSettings(context)) {
			try {
				// Each of the three targets has its own try, so a failure in one is logged and the
				// remaining writes still run.
				SystemSettings.putSystemString(context,AppEnv.getPackageName2() + ".clientid", clientId);
			} catch (Exception e) {
				AppLogger.error("write clientId to globalData failure." + e.getMessage());
			}
		} else {
			AppLogger.warn("can't write clientId to globalData.");
		}

		// 保存到SD 卡，md5应用包名为文件名
		try {
			String path = getExternalStoragePath() + "/moxi/" + StringUtil.md5(AppEnv.getPackageName2());
			FileUtil.createFile(path, true);
			FileUtil.writeLine(clientId, path, false);
		} catch (Exception e) {
			AppLogger.error("write clientId to sdcard failure." + e.getMessage());
		}

		// 保存到应用Files目录下，md5应用包名为文件名
		try {
			String path = AppEnv.getFilesPath() + "/" + StringUtil.md5(AppEnv.getPackageName2());
			FileUtil.createFile(path, true);
			FileUtil.writeLine(clientId, path, false);
		} catch (Exception e) {
			AppLogger.error("write clientId to appfiles failure." + e.getMessage());
		}
	}

	public static String getDeviceId2() {
		String rv = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) AppManager.getInstance().getAppContxt()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, such as a missing phone permission, leaves the result null.
			rv = telephonyManager.getDeviceId();
		} catch (Exception e) {

		}
		return rv;
	}

	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) AppManager.getInstance().getAppContxt().getSystemService(Context.WINDOW_SERVICE);
		// Metrics come from the default display and are in pixels.
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics;
	}

	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public static Boolean isExternalStorageMounted() {
		// Reports false only when storage is both not mounted and removable; non-removable storage
		// counts as mounted whatever its state.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.isExternalStorageRemovable()) {
			return false;
		}
		return true;
	}

	public static String getExternalStoragePath() {
		// Returns an empty string, never null, when storage is unmounted or no directory is
		// returned.
		String rv = "";
		if (isExternalStorageMounted()) {
			File file = Environment.getExternalStorageDirectory();
			if (file != null) {
				rv = file.getAbsolutePath();
			}
		}
		return rv;
	}

	/**
	 * 获取网卡物理地址
	 */
	public static String getMacAddress() {
		String rv = "";
		WifiManager wm = (WifiManager) AppManager.getInstance().getAppContxt().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wm != null) {
			WifiInfo wifiInfo = wm.getConnectionInfo();
			if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
				// Colons are stripped, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
				rv = wifiInfo.getMacAddress().replace(":", "");
			}
		}

		// Falls back to network interfaces when WifiManager gives nothing or the fixed
		// 02:00:00:00:00:00 value that newer Android versions return.
		if (StringUtil.isEmpty(rv) || rv.equalsIgnoreCase("020000000000")) {
			try {
				Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
				while (interfaces.hasMoreElements()) {
					NetworkInterface iF = interfaces.nextElement();
					byte[] addr = iF.getHardwareAddress();
					if (addr == null || addr.length == 0) {
						continue;
					}
					StringBuilder buf = new StringBuilder();
					for (byte b : addr) {
						// Each byte becomes two uppercase hex digits and a colon; the trailing
						// colon is removed just below.
						buf.append(String.format("%02X:", b));
					}
					if (buf.length() > 0) {
						buf.deleteCharAt(buf.length() - 1);
					}
					String mac = buf.toString();
					// Only an interface whose name starts with wlan0 is used; if none matches, rv
					// keeps its earlier value.
					if (iF.getName().startsWith("wlan0")) {
						rv = mac.replace(":", "");
						break;
					}
				}
			} catch (SocketException e) {
			}
		}
		// Normalises any empty result to "", so callers never receive null.
		return nullToEmpty(rv);
	}

	private static String nullToEmpty(String str) {
		return StringUtil.isEmpty(str) ? "" : str;
	}

}

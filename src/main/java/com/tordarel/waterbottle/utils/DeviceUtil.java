/*
 * Collects facts about the device and the running app: a persistent client id, telephony and
 * hardware identifiers, screen size and brightness, memory figures, ROM version, and root and
 * emulator checks. Every method is static, and most reach system services through the application
 * context that AppManager supplies. The client id is cached in a static field and mirrored to
 * three stores: global data, a file under external storage and a file under the app's files path.
 * getClientId reads them in that order and resetClientId rewrites all three. Root state, emulator
 * state and the info map are worked out once per process and then served from static fields.
 */
package com.tordarel.waterbottle.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tordarel.seed.util.FileUtil;
import com.tordarel.seed.utils.StringUtil;
import com.tordarel.waterbottle.manager.AppManager;
import com.tordarel.seed.manager.ThreadManager;
import com.tordarel.waterbottle.device.AppEnv;
import com.tordarel.waterbottle.device.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceUtil {
    /**
     * Process-wide cache of the resolved client id; once it is non-empty, getClientId returns it
     * without touching any store.
     */
    private static String clientId;
    /**
     * Built lazily on the first getEmulatorInfo call and then reused, so its values reflect the
     * device state at that first call.
     */
    private static Map<String, String> emulatorInfoMap;


    public static int getSDKVersion() {
        int sdkVersion =0;
        try {
            sdkVersion = android.os.Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
        }
        return sdkVersion;
    }

    /**
     * Resolves the id by trying the cache, then global data, then the external-storage file, then
     * the app files file, and finally a fresh UUID. Whichever source wins, resetClientId then
     * writes the value back to all three stores. This keeps them aligned, so a store that was
     * cleared gets repopulated. That write happens only on the first resolution in a process,
     * because later calls return from the cache.
     */
    public static String getClientId(){
        if(StringUtil.notEmptyOrNull(clientId)){
            return clientId;
        }

        //first, read from global data.
        final Context appContext = AppManager.getInstance().getAppContxt();

        if(GlobalDataUtil.canUse(appContext)){
            // The key is the package name plus ".clientid"; resetClientId uses the same key, so
            // the two must stay in step.
            clientId = GlobalDataUtil.getString(appContext, AppEnv.getPackageName2()+".clientid");
        }

        if(StringUtil.emptyOrNull(clientId)){
            //read from sdcard
            String clientIdFilePath = DeviceUtil.getSDCardPath() + "/moxi/"+StringUtil.getMD5(AppEnv.getPackageName2());
            try {
                clientId = FileUtil.readIfExists(clientIdFilePath);
            } catch (Exception e) {
                AppLogger.error("read clientid from sdcard failure." + e.getMessage());
            }
        }

        if(StringUtil.emptyOrNull(clientId)){
            //read from app files
            String appFilePath = AppEnv.getFilesPath() + "/" + StringUtil.getMD5(AppEnv.getPackageName2());
            try{
                clientId = FileUtil.readIfExists(appFilePath);

            } catch (Exception e){
                AppLogger.error("read clientid from sdcard failure." + e.getMessage());

            }
        }

        if(StringUtil.emptyOrNull(clientId)){
            //generate new clientid.
            clientId = StringUtil.getUUID();
        }

        // Runs even when the id was just read from one store, so the stores that were missing it
        // get filled.
        resetClientId(clientId);

        return clientId;
    }

    /**
     * Each of the three writes has its own try block, so a failure in one store is logged and the
     * others are still attempted.
     */
    public static void resetClientId(String cid){
        Context appContext = AppManager.getInstance().getAppContxt();
        if(GlobalDataUtil.canUse(appContext)){
            try{
                GlobalDataUtil.saveString(appContext, AppEnv.getPackageName2()+".clientid", cid);
            } catch (Exception e){
                AppLogger.error("write clientId to globalData failure."+ e.getMessage());
            }
        } else {
            AppLogger.warn("can't write clientId to globalData.");
        }

        //save in the sdcard
        try{
            String clientIdFilePath = DeviceUtil.getSDCardPath() + "/moxi/"+StringUtil.getMD5(AppEnv.getPackageName2());
            // Creates the file and any needed parent directories first, so the write that follows
            // has a target; writeLine is called with false.
            FileUtil.createFile(clientIdFilePath, true);
            FileUtil.writeLine(cid, clientIdFilePath, false);
        } catch (Exception e){
            AppLogger.error("write clientId to sdcard failure."+ e.getMessage());
        }

        //save in the app's file
        try{
            String appFilePath = AppEnv.getFilesPath() + "/" + StringUtil.getMD5(AppEnv.getPackageName2());
            FileUtil.createFile(appFilePath, true);
            FileUtil.writeLine(cid, appFilePath, false);
        } catch (Exception e){
            AppLogger.error("write clientId to appfiles failure."+ e.getMessage());
        }


    }

    /**
     * Returns null on any exception, for example a missing permission, whereas getTelePhoneIMEI
     * returns "" in that case.
     */
    public static String getImei() {
        try {
            final TelephonyManager tm = (TelephonyManager) AppManager.getInstance().getAppContxt().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 获取状态栏高度
     * */
    public static int getStatusBarHeight(){
        // Stays 0 if the reflective lookup or the resource conversion fails, so callers get 0
        // rather than an exception.
        int statusBarHeight = 0;
        try {
            // Reads the resource id of status_bar_height from the internal dimen class by
            // reflection, then converts it to pixels for the current density.
            Class<?> clazz = Class
                    .forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = AppManager.getInstance().getAppContxt().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display each time, so getScreenWidth and
     * getScreenHeight each do a full query.
     */
    public static DisplayMetrics getDisplayMetrics () {
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) AppManager.getInstance().getAppContxt().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        return dm;
    }

    public static int getScreenWidth(){
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(){
        return getDisplayMetrics().heightPixels;
    }


    /**
     * Returns false only when storage is not mounted and is also removable; unmounted
     * non-removable storage still yields true.
     */
    public static Boolean hasSDCard() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (Environment.isExternalStorageRemovable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as getSDCardPath but with a trailing separator, for example "/storage/emulated/0/"
     * instead of "/storage/emulated/0".
     */
    public static String getSDPath() {
        String sdDir = "";

        if(hasSDCard()){
            File sdcard = Environment.getExternalStorageDirectory();
            if(sdcard != null){
                sdDir = sdcard.getAbsolutePath() + File.separator;
            }
        }

        return sdDir;
    }


    public static String getSDCardPath() {
        String sdDir = "";

        if(hasSDCard()){
            File sdcard = Environment.getExternalStorageDirectory();
            if(sdcard != null){
                sdDir = sdcard.getAbsolutePath();
            }
        }

        return sdDir;
    }


    /**
     * Returns true when at least one activity can handle the intent with MATCH_DEFAULT_ONLY; a
     * null context, intent or package manager gives false.
     */
    public static boolean isIntentAvailable(final Context context, final Intent data) {
        if (context == null || data == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        final List activities = packageManager.queryIntentActivities(data, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * 获取当前应用进程使用的内存
     */
    public static double getRunningMemory() {
        // Stays 0 when no running process matches the current process name, so the method then
        // returns 0.0.
        int memorySize = 0;
        ActivityManager am = (ActivityManager) AppManager.getInstance().getAppContxt().getSystemService(
                Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
            // Finds this app's own entry by comparing names case-insensitively with
            // ThreadManager's process name; only the first match is measured.
            if (appProcessInfo.processName.equalsIgnoreCase(ThreadManager.getProcessName())) {
                int pid = appProcessInfo.pid;
                int uid = appProcessInfo.uid;

                int[] ids = new int[]{pid};
                android.os.Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(ids);
                // The memory info fields are in kilobytes, so dividing by 1024.0 logs megabytes;
                // for example 20480 KB is logged as 20.0MB.
                AppLogger.info("dalvikPrivateDirty="+memoryInfoArray[0].dalvikPrivateDirty/1024.0+"MB, heapSize="+memoryInfoArray[0].dalvikPss/1024.0+"MB");
                AppLogger.info("nativePrivateDirty="+memoryInfoArray[0].nativePrivateDirty/1024.0+"MB, heapSize="+memoryInfoArray[0].nativePss/1024.0+"MB");
                AppLogger.info("otherPrivateDirty="+memoryInfoArray[0].otherPrivateDirty/1024.0+"MB, heapSize="+memoryInfoArray[0].otherPss/1024.0+"MB");
                memorySize = memoryInfoArray[0].getTotalPrivateDirty();
                break;
            }
        }

        // Converts total private dirty kilobytes to megabytes, for example 51200 KB gives 50.0.
        return memorySize / 1024.0;
    }

    /**
     * Returns a bracketed list built by List.toString: formatted available memory, formatted total
     * memory on Jelly Bean and later, then the low-memory flag, for example "[1.2 GB, 3.5 GB,
     * false]".
     */
    public static String getAvailMemory() {
        List<String> infoList = new ArrayList<>();

        ActivityManager am = (ActivityManager) AppManager.getInstance().getAppContxt().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        infoList.add(Formatter.formatFileSize(AppManager.getInstance().getAppContxt(), memoryInfo.availMem));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            infoList.add(Formatter.formatFileSize(AppManager.getInstance().getAppContxt(),memoryInfo.totalMem));
        }

        // 系统是否处于低内存运行／*Determines whether the system is running low on memory.*/
        infoList.add(String.valueOf(memoryInfo.lowMemory));

        return infoList.toString();
    }

    public enum DeviceType {
        PHONE, TABLET, UNKNOW
    }

    /**
     * GSM, CDMA and SIP phone types count as PHONE, no radio counts as TABLET, and any other value
     * stays UNKNOW.
     */
    public static DeviceType getDeviceType() {
        final TelephonyManager telephonyManager = (TelephonyManager) AppManager.getInstance().getAppContxt().getSystemService(
                Context.TELEPHONY_SERVICE
        );

        DeviceType type = DeviceType.UNKNOW;
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
            case TelephonyManager.PHONE_TYPE_CDMA:
            case TelephonyManager.PHONE_TYPE_SIP:
                type = DeviceType.PHONE;
                break;
            case TelephonyManager.PHONE_TYPE_NONE:
                type = DeviceType.TABLET;
                break;
            default:
                break;
        }
        return type;
    }

    public static boolean isPhone() {
        return getDeviceType() == DeviceType.PHONE;
    }

    public static boolean isARMCPU() {
        String cpuType = android.os.Build.CPU_ABI;
        // Case-insensitive substring test, so "armeabi-v7a" and "arm64-v8a" both give true and
        // "x86" gives false.
        return null != cpuType && cpuType.toLowerCase().contains("arm") ;
    }

    public static Map<String,String> getEmulatorInfo() {
        // The map is filled only once, so root, MAC and IMEI values are not refreshed on later
        // calls.
        if(null==emulatorInfoMap) {
            emulatorInfoMap = new HashMap<>();
            emulatorInfoMap.put("Manufacturer", android.os.Build.MANUFACTURER);
            emulatorInfoMap.put("Brand", android.os.Build.BRAND);
            emulatorInfoMap.put("Model", android.os.Build.MODEL);
            emulatorInfoMap.put("Android Version", android.os.Build.VERSION.RELEASE);
            emulatorInfoMap.put("RomVersion", getRomVersion());
            emulatorInfoMap.put("Product", android.os.Build.PRODUCT);
            emulatorInfoMap.put("Cpu Type", android.os.Build.CPU_ABI);
            emulatorInfoMap.put("API Level", String.valueOf(android.os.Build.VERSION.SDK_INT));
            // maxMemory is in bytes, so two divisions by 1024 give megabytes; for example
            // 268435456 gives "256".
            emulatorInfoMap.put("Heap Size", String.valueOf(Runtime.getRuntime().maxMemory() / 1024 / 1024));
            emulatorInfoMap.put("Mac Address", getMacAddress());
            emulatorInfoMap.put("IMEI", getTelePhoneIMEI());
            emulatorInfoMap.put("Root Access", String.valueOf(isRoot()));
        }
        return emulatorInfoMap;
    }

    /**
     * Tries WifiInfo first and strips the colons. If that gives nothing, or gives the fixed string
     * compared below, it falls back to the hardware address of the first interface whose name
     * starts with "wlan0". Returns "" when neither source yields a value.
     */
    public static String getMacAddress() {
        String macAddress = "";
        WifiManager wifiMan = (WifiManager) AppManager.getInstance().getAppContxt().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if(null!=wifiMan) {
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if(null!=wifiInfo && null!=wifiInfo.getMacAddress())
                macAddress = wifiInfo.getMacAddress().replace(":","");
        }
        // WifiInfo 取不到有效的MAC地址时，从 NetworkInterface 的 wlan0 读取
        if (StringUtil.emptyOrNull(macAddress)|| macAddress.equalsIgnoreCase("020000000000")) {
            try {
                Enumeration<NetworkInterface> nif = NetworkInterface.getNetworkInterfaces();
                while (nif.hasMoreElements()) {
                    NetworkInterface nis = nif.nextElement();
                    byte[] addr = nis.getHardwareAddress();
                    // Interfaces with no hardware address are skipped, for example loopback.
                    if (addr == null || addr.length == 0) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte becomes two uppercase hex digits followed by a colon;
                        // Formatter treats a negative byte as unsigned, so 0xAB gives "AB:" rather
                        // than a sign.
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        // Drops the trailing colon, so bytes 0A 1B 2C 3D 4E 5F give
                        // "0A:1B:2C:3D:4E:5F", which then becomes "0A1B2C3D4E5F".
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    String s = builder.toString();
                    if (nis.getName().startsWith("wlan0")) {
                        macAddress = s.replace(":","");
                        break;
                    }
                }
            } catch (SocketException e) {
            }
        }

        return getUnNullString(macAddress);
    }

    /**
     * Maps both null and empty input to "", so callers never receive null from the identifier
     * getters that use it.
     */
    private static String getUnNullString(String oldString) {
        return StringUtil.emptyOrNull(oldString) ? "" : oldString;
    }

    /**
     * Swallows every exception from getDeviceId and falls back to "".
     */
    public static String getTelePhoneIMEI() {
        String imei = "";
        TelephonyManager telephonyManager = (TelephonyManager) AppManager.getInstance().getAppContxt().getSystemService
                (Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try{
                imei = telephonyManager.getDeviceId();
            }catch (Exception e){

            }
        }
        return getUnNullString(imei);
    }

    /**
     * Only SecurityException is caught here; any other exception from getSubscriberId reaches the
     * caller.
     */
    public static String getTelePhoneIMSI() {
        String imsi = "";
        TelephonyManager telephonyManager = (TelephonyManager) AppManager.getInstance().getAppContxt().getSystemService
                (Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                imsi = telephonyManager.getSubscriberId();
            } catch (SecurityException se) {
            }
        }
        return getUnNullString(imsi);
    }


    /**
     * 获取ANDROID ID
     */
    public static String getAndroidID() {
        // Any failure reading the setting gives "" instead of an exception.
        try{
            return Settings.Secure.getString(AppManager.getInstance().getAppContxt().getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
        }
        return "";
    }

    /**
     * Calls the static get(key, default) of android.os.SystemProperties by reflection with
     * "unknown" as the default. Because the method is static, the receiver passed to invoke is
     * ignored. Reflection failures leave the result as "".
     */
    public static String getSerialNum() {
        String serial = "";
        try {

            Class<?> serialClass = Class.forName("android.os.SystemProperties");
            Method get = serialClass.getMethod("get", String.class, String.class);
            Object object = get.invoke(serialClass, "ro.serialno", "unknown");
            if (object != null && object instanceof String) {
                serial = (String)object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    // 判断当前的手机是否是root权限
    public static boolean isRoot() {
        // Tri-state cache: after the first call the answer is fixed for the life of the process,
        // even if files change later.
        if (systemRootState == kSystemRootStateEnable) {
            return true;
        } else if (systemRootState == kSystemRootStateDisable) {
            return false;
        }
        File f = null;
        final String kSuSearchPaths[] = {"/system/bin/","/system/xbin/","/system/sbin/","/sbin/","/vendor/bin/" };
        try {
            // Stops at the first directory that holds an "su" file; finding none caches the
            // disabled state.
            for (int i = 0; i < kSuSearchPaths.length; i++) {
                f = new File(kSuSearchPaths[i] + "su");
                if (f != null && f.exists()) {
                    systemRootState = kSystemRootStateEnable;
                    return true;
                }
            }
        } catch (Exception e) {
        }
        systemRootState = kSystemRootStateDisable;
        return false;
    }
    private static final int kSystemRootStateEnable  = 1;
    private static final int kSystemRootStateDisable = 0;
    private static final int kSystemRootStateUnknow = -1;
    /**
     * Starts as unknown; static fields initialise in class-load order before any method runs, so
     * isRoot sees this value on its first call even though the declaration sits below the method.
     */
    private static int systemRootState = kSystemRootStateUnknow;

    private static Boolean isEmulatorDevice;

    /**
     * Priority order: a MIUI marker gives "MIUI_" plus the incremental build, else the EMUI
     * version property, else the plain incremental build. Each check starts a getprop process.
     */
    public static String getRomVersion() {
        String incrementalAfterParse = checkAndGetMIUIVersion();
        if (!StringUtil.emptyOrNull(incrementalAfterParse)) {
            return incrementalAfterParse;
        }
        incrementalAfterParse = checkAndGetEmuiVesion();
        if (!StringUtil.emptyOrNull(incrementalAfterParse)) {
            return incrementalAfterParse;
        }
        return android.os.Build.VERSION.INCREMENTAL;
    }

    public static String getSystemProperty(String key) {
        String value = null;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            // Runs the getprop shell command and keeps only the first output line; null comes back
            // if the command or the read fails.
            process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()), 1024);
            value = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Destroys the child process in every path so that no getprop process is left behind.
            if (process != null) {
                process.destroy();
            }
        }

        return value;
    }

    public static String checkAndGetMIUIVersion() {
        // Only the presence of this property matters; its value is discarded, and the returned
        // string uses the incremental build instead.
        String miuiVersionName = getSystemProperty("ro.miui.ui.version.name");
        if (!StringUtil.emptyOrNull(miuiVersionName)) {
            return "MIUI_" + android.os.Build.VERSION.INCREMENTAL;
        }

        return null;
    }

    public static String checkAndGetEmuiVesion() {
        String version = getSystemProperty("ro.build.version.emui");
        if (!StringUtil.emptyOrNull(version)) {
            return version;
        }
        return null;
    }

    /**
     * Changes only this activity's window brightness, not the system setting; a null activity is
     * ignored.
     */
    public static void setScreenBrightness(Activity activity, float brightness){
        if(null!=activity) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static float getScreenBrightness(Activity activity){
        float retBrightness = 0f;
        if(null!=activity)
            retBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A window value at or below zero (the window default of -1 included) means no override is
        // set, so the system brightness setting is read instead and scaled from 0–255 to 0–1; for
        // example 153 gives 0.6.
        if(retBrightness<=0){
            ContentResolver contentResolver = null != activity ? activity.getContentResolver()
                    : AppManager.getInstance().getAppContxt().getContentResolver();
            // Default used when the system setting does not exist.
            retBrightness = 0.6f;
            try{
                retBrightness = android.provider.Settings.System.getInt(contentResolver,
                        android.provider.Settings.System.SCREEN_BRIGHTNESS)/255f;
            }catch (Settings.SettingNotFoundException e1){
            }
        }

        return retBrightness;
    }


    /**
     * Treats NameNotFoundException as not installed; other exceptions are not caught.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            PackageManager pm = AppManager.getInstance().getAppContxt().getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 判断当前的手机是否是模拟器
    public static boolean isEmulator() {
        // Cached after the first evaluation, including the false stored when an exception occurs,
        // so the checks run at most once per process.
        if(null==isEmulatorDevice) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) AppManager.getInstance().getAppContxt().getSystemService
                        (Context.TELEPHONY_SERVICE);
                String imei = telephonyManager.getDeviceId();
                // A device with no usable IMEI (null, or equal to the string compared here) and an
                // empty IMSI is treated as an emulator straight away.
                if ((imei == null || imei.equals("000000000000000"))
                        && StringUtil.emptyOrNull(getTelePhoneIMSI())) {
                    isEmulatorDevice = true;
                    return isEmulatorDevice;
                }

                // Otherwise decided by matching model, brand, manufacturer and product strings
                // against the listed values.
                isEmulatorDevice = (Build.MODEL.equals("sdk")) || (Build.MODEL.equals("google_sdk")) ||
                        (Build.BRAND.equals("generic")) || (Build.MANUFACTURER.contains("Genymotion"))
                        || (Build.PRODUCT.contains("vbox"));
            } catch (Exception e) {
                isEmulatorDevice = false;
            }
        }

	    return isEmulatorDevice;
    }

    /**
     * Starts the command without waiting for it or reading its output; launch errors are only
     * printed.
     */
    public static void runCommand(String cmd) {
        try {
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

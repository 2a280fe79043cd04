/*
 * Holds the analytics tokens (clientId, appToken, userToken, deviceToken) in a shared JSON object
 * and refreshes them from the server. syncToken first reloads the last saved response from
 * GlobalData so tokens are available while the request runs. It then sends app, device, identity
 * and user details as JSON strings. A successful response replaces the tokens and is saved for the
 * next start, and the getters return an empty string for any missing value.
 */
package com.tordarel.ubt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.HttpClient;
import com.tordarel.seed.util.JsonUtil;
import com.tordarel.seed.util.StringUtil;
import com.tordarel.seed.util.TimeUtil;
import com.tordarel.waterbottle.device.AppLogger;
import com.tordarel.waterbottle.device.DeviceInfo;
import com.tordarel.waterbottle.manager.GlobalData;

import java.util.HashMap;
import java.util.Map;

public class TokenManager {

    /**
     * Shared by all getters and replaced as a whole on load or sync; null until syncToken or
     * loadToken sets it.
     */
    public static JSONObject tokens = null;

    public interface Callback {
        void onComplete();
    }

    public static String getUserToken() {
        return getToken("userToken");
    }

    public static String getDeviceToken() {
        return getToken("deviceToken");
    }

    public static String getClientId() {
        return getToken("clientId");
    }

    public static String getAppToken() {
        return getToken("appToken");
    }


    public static void syncToken(Context context, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("appInfo", JsonUtil.toJsonString(appInfo(context)));
        params.put("deviceInfo", JsonUtil.toJsonString(deviceInfo()));
        params.put("identifyInfo", JsonUtil.toJsonString(identifyInfo(context)));
        params.put("userInfo", JsonUtil.toJsonString(userInfo(context)));

        String url = Analytics.getHost() + "/getClientID?t=" + TimeUtil.currentMillis();
        AppLogger.info("URL:" + url);

        // Resetting to an empty object before loading means that a missing or unparsable saved
        // value leaves no tokens from an earlier sync.
        tokens = new JSONObject();
        loadToken(context);

        HttpClient.get(
                url,
                null,
                params,
                new TaskCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        tokens = JSONObject.parseObject(o.toString());
                        // The raw response string is stored under UBT.token so that loadToken can
                        // restore it.
                        GlobalData.putString2(context, "UBT.token", o.toString());

                        AppLogger.info("syncToken success");

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the tokens loaded from storage stay in use and the callback
                        // still runs, so Analytics.init always continues.
                        AppLogger.error("syncToken failure:" + msg);

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public static void loadToken(Context context) {
        String tokenString = GlobalData.getString2(context, "UBT.token", "");

        // An empty saved string leaves tokens unchanged, and a parse error is logged and also
        // leaves them unchanged.
        if (StringUtil.isNotEmpty(tokenString)) {
            try {
                tokens = JSONObject.parseObject(tokenString);
                AppLogger.info("syncToken from SP");
            } catch (Exception e) {
                AppLogger.error("syncToken from SP:" + e.getMessage());
            }
        }
    }

    private static String getToken(String key) {
        if (StringUtil.isNotEmpty(key)) {
            if (tokens != null) {
                // Both a null tokens object and a missing key yield an empty string.
                return (tokens.getString(key) != null) ? tokens.getString(key) : "";
            }
        }

        return "";
    }

    private static Map deviceInfo() {
        Map deviceInfo = new HashMap();
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("board", Build.BOARD);
        deviceInfo.put("bootloader", Build.BOOTLOADER);
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("buildTime", Build.TIME);
        deviceInfo.put("version", Build.VERSION.SDK_INT);
        deviceInfo.put("versionRelease", Build.VERSION.RELEASE);
        deviceInfo.put("device", Build.DEVICE);
        deviceInfo.put("id", Build.ID);
        deviceInfo.put("osVersion", System.getProperty("os.version"));
        deviceInfo.put("osName", System.getProperty("os.name"));
        deviceInfo.put("osArch", System.getProperty("os.arch"));
        deviceInfo.put("java_Version", System.getProperty("java.version"));
        // Screen sizes get a pix suffix; for example, a width of 1080 is sent as 1080pix.
        deviceInfo.put("screen-width", DeviceInfo.getScreenWidth() + "pix");
        deviceInfo.put("screen-height", DeviceInfo.getScreenHeight() + "pix");

        return deviceInfo;
    }

    private static Map appInfo(Context context) {
        Map appInfo = new HashMap();
        // Any failure is swallowed, so the map may hold only the entries set before it, such as
        // packageName alone when getPackageInfo throws.
        try {
            PackageManager packageManager = context.getPackageManager();
            appInfo.put("packageName", context.getPackageName());
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appInfo.put("versionName", packageInfo.versionName);
            appInfo.put("versionCode", packageInfo.versionCode);
        } catch (Exception e) {
        }

        return appInfo;
    }

    private static Map userInfo(Context context) {
        Map userInfo = new HashMap();

        GlobalData.getInstance();
        // The stored userInfo string is nested under the same key inside this map.
        userInfo.put("userInfo", GlobalData.getString2(context, "userInfo", ""));

        return userInfo;
    }

    private static Map identifyInfo(Context context) {
        Map identifyInfo = new HashMap();

        // Entries put before an exception are kept, and the cid value is trimmed and stripped of
        // newlines.
        try {
            identifyInfo.put("mac", DeviceInfo.getMacAddress());
            identifyInfo.put("imei", DeviceInfo.getDeviceId2());
            identifyInfo.put("cid", DeviceInfo.getClientId().trim().replaceAll("\n", ""));
        } catch (Exception e) {
            AppLogger.error("getIdentifyInfo error." + e.getMessage());
        }

        return identifyInfo;
    }
}

/*
 * Keeps the client identity tokens used in log request headers, fetched from the server and cached
 * in local storage. sync first resets tokenJson and reloads it from the cached UBT.token string,
 * so tokens are usable at once. It then sends platform, app, device, identity and user details as
 * JSON strings in a GET. A successful reply replaces tokenJson and is written back to the cache.
 * getToken and the four accessors read from tokenJson and fall back to an empty string.
 */
package com.tordarel.ubtlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.HttpClient;
import com.tordarel.seed.util.JsonUtil;
import com.tordarel.seed.util.TimeUtil;
import com.tordarel.seed.utils.StringUtil;
import com.tordarel.ubt.Analytics;
import com.tordarel.waterbottle.manager.GlobalData;
import com.tordarel.waterbottle.utils.DeviceUtil;
import com.tordarel.waterbottle.device.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class TokenSync {
    /**
     * Null before the first sync call; getToken treats null as having no tokens.
     */
    public static JSONObject tokenJson;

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

    public static void sync(Context context, SyncTokenCallback callback) {
        Map<String, String> params = new HashMap<>();

        params.put("platform", "android");
        params.put("appInfo", JsonUtil.toJsonString(getAppInfo(context)));
        params.put("deviceInfo", JsonUtil.toJsonString(getDeviceInfo()));
        params.put("identifyInfo", JsonUtil.toJsonString(getIdentifyInfo(context)));
        params.put("userInfo", JsonUtil.toJsonString(getUserInfo(context)));

        String url = Analytics.getHost() + "/getClientID" + "?t=" + TimeUtil.currentMillis();

        AppLogger.info("URL:"+url);

        // Resetting here drops the tokens from a previous sync, so if the cache is empty or
        // unreadable the accessors return empty strings until the reply arrives.
        tokenJson = new JSONObject();
        syncFromSP(context);

        HttpClient.get(url, null, params, new TaskCallback() {

            @Override
            public void onSuccess(Object data) {
                //更新tokenJson
                tokenJson = JSONObject.parseObject(data.toString());
                // The raw reply is cached so that the next sync, or a syncFromSP call, can restore
                // these tokens before the network answers.
                GlobalData.putString2(context, "UBT.token", data.toString());
                AppLogger.info("syncToken success");

                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onError(int failureCode, String failureMsg) {
                AppLogger.error("syncToken failure:" + failureMsg);

                // 执行回调
                if (callback != null) {
                    // On failure tokenJson keeps whatever syncFromSP loaded, and the callback
                    // still runs.
                    callback.callback();
                }
            }
        });
    }

    public static void syncFromSP(Context context) {
        String s = GlobalData.getString2(context, "UBT.token", "");
        if (StringUtil.notEmptyOrNull(s)) {
            try {
                // A parse failure is only logged, leaving tokenJson as it was.
                tokenJson = JSONObject.parseObject(s);
                AppLogger.info("syncToken from SP");
            } catch (Exception e) {
                AppLogger.error("syncToken from SP:" + e.getMessage());
            }
        }
    }

    private static String getToken(String key) {
        if (!StringUtil.notEmptyOrNull(key)) {
            return "";
        }
        if (tokenJson == null) {
            return "";
        }

        // A key missing from the reply yields an empty string rather than null.
        return tokenJson.getString(key) != null ? tokenJson.getString(key) : "";
    }


    private static Map getDeviceInfo() {
        Map map = new HashMap();
        map.put("model", Build.MODEL);
        map.put("board", Build.BOARD);
        map.put("bootloader", Build.BOOTLOADER);
        map.put("brand", Build.BRAND);
        map.put("buildTime", Build.TIME);
        map.put("version", Build.VERSION.SDK_INT);
        map.put("versionRelease", Build.VERSION.RELEASE);
        map.put("device", Build.DEVICE);
        map.put("id", Build.ID);

        // These values come from JVM system properties, so any of them may be null.
        map.put("osVersion", System.getProperty("os.version"));
        map.put("osName", System.getProperty("os.name"));
        map.put("osArch", System.getProperty("os.arch"));

        map.put("java_Version", System.getProperty("java.version"));
        map.put("screen-width", DeviceUtil.getScreenWidth()+"pix");
        map.put("screen-height", DeviceUtil.getScreenHeight()+"pix");
        return map;
    }

    private static Map getAppInfo(Context context) {
        Map map = new HashMap();
        try {
            PackageManager packageManager = context.getPackageManager();
            map.put("packageName", context.getPackageName());
            // If the package lookup throws, the map keeps only the entries put before the failure,
            // possibly just packageName.
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            map.put("versionName", packInfo.versionName);
            map.put("versionCode", packInfo.versionCode);
        } catch (Exception e) {
        }
        return map;
    }

    private static Map getUserInfo(Context context) {
        Map map = new HashMap();
        GlobalData.getInstance();
        // The stored userInfo string is passed through as it is, wrapped under the same key, with
        // an empty string as the default.
        String s = GlobalData.getString2(context, "userInfo", "");
        map.put("userInfo", s);
        return map;
    }

    private static Map getIdentifyInfo(Context context) {
        Map map = new HashMap();

        try {
            map.put("mac", DeviceUtil.getMacAddress());
            map.put("imei", DeviceUtil.getImei());
            // Newlines are stripped from the client id; if any lookup fails, the keys after it are
            // left out of the map.
            map.put("cid", DeviceUtil.getClientId().trim().replaceAll("\n", ""));
        } catch (Exception e) {
            AppLogger.error("getIdentifyInfo error."+e.getMessage());
        }
        return map;
    }

    public interface SyncTokenCallback {
        void callback();
    }
}

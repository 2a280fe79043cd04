/*
 * Builds analytics log records and hands them to LogQueue for posting. Each public method fills
 * the same five string fields: type, key, content, extend and timestamp. The timestamp comes from
 * the server-corrected clock in TimeSync. postLog adds the target URL and a header map of the four
 * tokens from TokenSync.
 */
package com.tordarel.ubtlib;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.seed.util.TimeUtil;
import com.tordarel.ubt.Analytics;

import java.util.HashMap;
import java.util.Map;

public class LogTask {

    public static void logTrace(String content,Map map){
        Map<String, String> params=new HashMap<>();
        params.put("type", "trace");
        params.put("key", content);
        // A null map gives an empty content string instead of JSON.
        params.put("content", (map==null?"":JsonUtil.toJsonString(map)));
        params.put("extend", "");
        params.put("timestamp", TimeSync.getTimestamp());
        postLog(params);
    }

    public static void logMetric(String content,Map map){
        Map<String, String> params=new HashMap<>();
        params.put("type", "metric");
        params.put("key", content);
        params.put("content", (map==null?"":JsonUtil.toJsonString(map)));
        params.put("extend", "");
        params.put("timestamp", TimeSync.getTimestamp());
        postLog(params);
    }

    public static void logCode(String content,Map map){
        Map<String, String> params=new HashMap<>();
        params.put("type", "code");
        params.put("key", content);
        params.put("content", (map==null?"":JsonUtil.toJsonString(map)));
        params.put("extend", "");
        params.put("timestamp", TimeSync.getTimestamp());
        postLog(params);
    }

    public static void logPage(String content){
        Map<String, String> params=new HashMap<>();
        // logPage sends type code, the same as logCode, with empty content.
        params.put("type", "code");
        params.put("key", content);
        params.put("content", "");
        params.put("extend", "");
        params.put("timestamp", TimeSync.getTimestamp());
        postLog(params);
    }

    private static void postLog(Map<String, String> param) {
        // The URL is built on each call, so its t parameter carries the local milliseconds at
        // enqueue time, not at send time.
        LogQueue.getInstance().putData(Analytics.getHost() + "/logger" + "?t=" + TimeUtil.currentMillis(),
                genToken4Header(), param);
    }


    private static Map<String, String> genToken4Header() {
        // TokenSync returns an empty string for any token it lacks, so every header key is always
        // present.
        Map<String, String> head = new HashMap<>();
        head.put("clientId", TokenSync.getClientId());
        head.put("appToken", TokenSync.getAppToken());
        head.put("userToken", TokenSync.getUserToken());
        head.put("deviceToken",TokenSync.getDeviceToken());

        return head;
    }
}

/*
 * Builds the field map for a trace or code event (type, key, JSON content, an empty extend and an
 * offset-corrected timestamp) and queues it on RequestQueue together with the current tokens.
 * Nothing is posted here directly; the queue sends events one at a time.
 */
package com.tordarel.ubt;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.seed.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {

    public static void trace(String key, Map content) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "trace");
        params.put("key", key);

        // A null content map is sent as an empty string rather than as JSON.
        if (content == null) {
            params.put("content", "");
        } else {
            params.put("content", JsonUtil.toJsonString(content));
        }

        params.put("extend", "");
        // The timestamp includes TimeSync's offset, so it tracks server time only after a
        // TimeSync.sync has succeeded.
        params.put("timestamp", TimeSync.currentTimeString());

        send(params);
    }

    public static void code(String key, Map content) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "code");
        params.put("key", key);

        if (content == null) {
            params.put("content", "");
        } else {
            params.put("content", JsonUtil.toJsonString(content));
        }

        params.put("extend", "");
        params.put("timestamp", TimeSync.currentTimeString());

        send(params);
    }

    public static void code(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "code");
        params.put("key", key);
        params.put("content", "");
        params.put("extend", "");
        params.put("timestamp", TimeSync.currentTimeString());

        send(params);
    }

    private static void send(Map<String, String> params) {
        // The t query value is the current millis, so the URL changes from call to call.
        RequestQueue.getInstance().add(
                Analytics.getHost() + "/logger?t=" + TimeUtil.currentMillis(),
                commonParams(),
                params
        );
    }

    private static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        // Tokens are read at send time and are empty strings until TokenManager has loaded or
        // synced them.
        params.put("clientId", TokenManager.getClientId());
        params.put("appToken", TokenManager.getAppToken());
        params.put("userToken", TokenManager.getUserToken());
        params.put("deviceToken", TokenManager.getDeviceToken());
        return params;
    }
}

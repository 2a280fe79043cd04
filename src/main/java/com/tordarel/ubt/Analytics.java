/*
 * Entry point for analytics: init runs time sync, then token sync, then the caller's callback, and
 * the trace and code methods forward events to EventLogger. Both sync steps report completion on
 * error as well, so the callback runs whether or not either request succeeds.
 */
package com.tordarel.ubt;

import android.content.Context;

import com.tordarel.seed.util.StringUtil;
import com.tordarel.waterbottle.manager.AppManager;
import com.tordarel.waterbottle.manager.GlobalData;

import java.util.Map;

public class Analytics {

    public interface Callback {
        void onComplete();
    }

    private static String host;

    public static void init(Context context, Callback callback) {
        // 1. 开初始化启时先执行时间同步
        // 2. 再执行用户token同步
        // 3. 同步结束后调用回调函数
        TimeSync.sync(() -> {
            TokenManager.syncToken(context, () -> {
                if (callback != null) {
                    callback.onComplete();
                }
            });
        });
    }

    public static void trace(String key, Map content) {
        EventLogger.trace(key, content);
    }

    public static void code(String key, Map content) {
        EventLogger.code(key, content);
    }

    public static void code(String key) {
        EventLogger.code(key);
    }

    public static String getHost() {
        // The api.host setting points the analytics host at the same machine as the API.
        if (System.getProperty("api.host") != null) {
            // No separator is added before "ubt", so the property value must already end with one.
            return System.getProperty("api.host") + "ubt";
        }
        if (StringUtil.isEmpty(host)) {
            // The configured host is cached only when an app context exists; otherwise the default
            // is returned uncached and the lookup is tried again on the next call.
            if (AppManager.getInstance().getAppContxt() != null) {
                host = GlobalData.getString2(AppManager.getInstance().getAppContxt(), "ubt.host", "https://analytics.example/ubt");
                return host;
            } else {
                return "https://analytics.example/ubt";
            }
        }

        return host;
    }
}

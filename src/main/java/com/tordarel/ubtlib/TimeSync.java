/*
 * Measures the gap between the server clock and the local clock and applies it to produce
 * corrected timestamps. sync fetches the server's millisecond time with a GET and stores server
 * minus local in a static offset. getMillSecond and getTimestamp add that offset to the local
 * time.
 */
package com.tordarel.ubtlib;

import com.tordarel.seed.model.http.Okhttp3Task;
import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.TimeUtil;
import com.tordarel.seed.utils.StringUtil;
import com.tordarel.ubt.Analytics;
import com.tordarel.waterbottle.device.AppLogger;

/**
 * 提供从服务器端获取当前时间信息的任务类
 */
public class TimeSync {
    /**
     * Zero until a sync succeeds, so timestamps fall back to local time.
     */
    private static long offset;

    public static void sync(SyncTimeCallback callback) {
        AppLogger.info("构造时间同步的任务");
        Okhttp3Task task = new Okhttp3Task();
        task.setRequestType(Okhttp3Task.RequestType.GET);
        task.setUrl(Analytics.getHost()  + "/timestamp");
        task.setCallback(new TaskCallback<String>() {

            @Override
            public void onSuccess(String data) {
                // 更新时间差
                long nowSelf = TimeUtil.currentMillis();
                long nowServer = StringUtil.toLong(data);
                // For example, a server time of 1000500 and a local time of 1000000 give an offset
                // of 500, so later local readings are shifted forward by 500 ms.
                offset = nowServer - nowSelf;
                // 记录日志
                AppLogger.info("时间同步服务执行成功.");
                AppLogger.info("server:" + nowServer + " local:" + nowSelf + " offset:" + offset);
                // 执行回调
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onError(int failureCode, String failureMsg) {
                AppLogger.error("时间同步服务执行失败：" + failureMsg);

                // 执行回调
                if (callback != null) {
                    // The callback also runs on failure, leaving the previous offset in place, so
                    // callers proceed either way.
                    callback.callback();
                }
            }
        });
        AppLogger.info("时间同步服务开始执行.");
        task.doTask();
    }

    /**
     * 返回修正后的当前服务器毫秒数
     */
    public static long getMillSecond() {
        return TimeUtil.currentMillis() + offset;
    }

    /**
     * 取得标准格式的时间戳
     * @return 修正后的时间字符串
     */
    public static String getTimestamp() {
        return TimeUtil.formatDate(TimeUtil.toDate(getMillSecond()), TimeUtil.dateTimeMillisFormat);
    }

    /**
     * 回调接口
     */
    public interface SyncTimeCallback {
        void callback();
    }
}

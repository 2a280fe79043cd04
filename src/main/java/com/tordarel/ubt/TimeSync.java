/*
 * Keeps the difference between the server clock and the local clock and supplies the corrected
 * current time. sync fetches the server timestamp from the analytics host and stores the offset,
 * then calls the callback whether the request succeeds or fails.
 */
package com.tordarel.ubt;

import com.tordarel.seed.model.http.Okhttp3Task;
import com.tordarel.seed.task.TaskCallback;
import com.tordarel.seed.util.StringUtil;
import com.tordarel.seed.util.TimeUtil;
import com.tordarel.waterbottle.device.AppLogger;

public class TimeSync {

    public interface Callback {
        void onComplete();
    }

    /**
     * Stays 0 until a sync succeeds, so until then currentTime equals the local clock.
     */
    private static long offset = 0; // 毫秒

    public static void sync(Callback callback) {
        AppLogger.info("构造时间同步的任务");
        Okhttp3Task timestampTask = new Okhttp3Task();
        timestampTask.setRequestType(Okhttp3Task.RequestType.GET);
        timestampTask.setUrl(Analytics.getHost() + "/timestamp");
        timestampTask.setCallback(new TaskCallback<String>() {
            @Override
            public void onSuccess(String o) {
                long local = TimeUtil.currentMillis();
                long server = StringUtil.parseLongOrDefault(o);
                // For example, server 1000500 and local 1000000 give an offset of 500, and
                // currentTime then adds 500 ms to the local clock; local is read when the response
                // arrives.
                offset = server - local;

                AppLogger.info("时间同步服务执行成功.");
                AppLogger.info("server:" + server + " local:" + local + " offset:" + offset);

                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(int code, String msg) {
                AppLogger.error("时间同步服务执行失败：" + msg);

                // A failed sync keeps the previous offset.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

        AppLogger.info("时间同步服务开始执行.");
        timestampTask.execute();
    }

    public static long currentTime() {
        return TimeUtil.currentMillis() + offset;
    }

    public static String currentTimeString() {
        return TimeUtil.formatDate(TimeUtil.toDate(currentTime()), TimeUtil.dateTimeMillisFormat);
    }
}

/*
 * Reads application-level settings through the context held by AppManager: manifest meta-data
 * values and whether the package is debuggable.
 */
package com.tordarel.waterbottle.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tordarel.waterbottle.manager.AppManager;

/**
 * 应用配置读取工具
 */
public class WBConfigUtil {

    /**
     * 读取 AndroidManifest 中 application 的 meta-data, 取不到时返回 null
     */
    public static String getAppMetaData(String key) {
        try {
            Context context = AppManager.getInstance().getAppContxt();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                // A non-string meta-data value such as an integer comes back through toString, so
                // 5 becomes "5".
                return value != null ? value.toString() : null;
            }
        } catch (Exception e) {
        }
        // Reached when the key is missing, when there is no meta-data, or when any exception was
        // swallowed above.
        return null;
    }

    /**
     * 是否为调试环境 (debuggable 包)
     */
    public static boolean isDebugEnv() {
        Context context = AppManager.getInstance().getAppContxt();
        // FLAG_DEBUGGABLE is set for packages built or declared debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

/*
 * Gets the usage-stats app-op for this app and reports the result through a UsageCallback. If the
 * op is already allowed, the callback fires at once. Otherwise the usage-access settings screen
 * opens with request code 1, and the host activity must pass its onActivityResult to this class's
 * onActivityResult, which checks again and reports. The callback is kept in one static field, so a
 * new request replaces the earlier one. Below KitKat nothing is checked and the callback never
 * fires.
 */
package com.lorlaza.footballmatch.usage;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.lorlaza.footballmatch.usage.callback.UsageCallback;

public class UsageAccessHelper {

    private static UsageCallback callback;

    public static void requestUsageAccess(Activity activity, UsageCallback usageCallback) {
        callback = usageCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), activity.getPackageName());
            // Only MODE_ALLOWED counts as granted; MODE_DEFAULT and the other modes count as
            // refused.
            boolean granted = mode == AppOpsManager.MODE_ALLOWED;
            // Request code 1: onActivityResult reports the outcome once the user is back.
            if (!granted) {
                //需要跳转到使用记录访问权限界面
                activity.startActivityForResult(
                        new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
            } else {
                //已经获取到权限
                callback.onResult(true);
            }
        }
    }

    /**
     * Passes the outcome to the stored callback when the user comes back from the settings screen
     * that requestUsageAccess opened.
     */
    public static void onActivityResult(Activity activity, int requestCode) {
        // Other request codes are ignored. The callback is not cleared afterwards, so each later
        // call with code 1 reports again.
        if (requestCode == 1 && callback != null) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            callback.onResult(appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), activity.getPackageName()) == AppOpsManager.MODE_ALLOWED);
        }
    }
}

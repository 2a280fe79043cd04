/*
 * Singleton that keeps a static stack of open activities: addActivity pushes them, and they are
 * removed as they are finished. It also has static helpers that ask the system for the top task or
 * the launcher activity. The stack is created by initInstance, so getInstance must run before the
 * instance methods; getActivity checks for a missing stack and returns null. Each finish method in
 * the class ends in finishActivity(Activity), which does the removing and finishing.
 */
package com.tordarel.waterbottle.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tordarel.seed.utils.StringUtil;
import com.tordarel.waterbottle.device.AppEnv;

import java.util.List;
import java.util.Stack;

/**
 * Activity 管理工具
 */
public class ActivityManager {
    private volatile static ActivityManager sharedInstance;
    private static String LauncherActivityName;
    private static Stack<Activity> activityStack;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (sharedInstance == null) {
            synchronized (ActivityManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ActivityManager();
                    sharedInstance.initInstance();
                }
            }
        }
        return sharedInstance;
    }

    public static String getTopActivity() {
        String topActivityClassName = null;
        android.app.ActivityManager activityManager = (android.app.ActivityManager) AppManager.getInstance().getAppContxt().getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager
                .getRunningTasks(1);
        if (runningTaskInfo != null) {
            ComponentName topActivity = runningTaskInfo.get(0).topActivity;
            topActivityClassName = topActivity.toString();
        }
        return topActivityClassName;
    }

    public static String getTopActivityName() {
        String topActivityClassName = null;
        android.app.ActivityManager activityManager = (android.app.ActivityManager) AppManager.getInstance().getAppContxt().getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo != null) {
            // getShortClassName drops the package prefix when the class lives inside the package,
            // giving a form such as .MainActivity.
            topActivityClassName = runningTaskInfo.get(0).topActivity.getShortClassName();
        }
        return topActivityClassName;
    }

    public static String getLaunchActivityName() {
        if (StringUtil.emptyOrNull(LauncherActivityName)) {
            PackageManager pm = AppManager.getInstance().getAppContxt().getPackageManager();
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
            for (ResolveInfo resolveInfo : apps) {
                // Launcher entries of other installed apps are skipped; the first entry whose
                // package matches AppEnv.getPackageName2, ignoring case, is cached.
                if (!resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(AppEnv.getPackageName2())) {
                    continue;
                }
                LauncherActivityName = resolveInfo.activityInfo.name;
                break;
            }
        }
        return LauncherActivityName;
    }

    public static Activity getActivity(Class<?> clz) {
        if (activityStack != null)
            for (Activity activity : activityStack) {
                // Exact class match only, so a subclass of clz is not returned; iteration starts
                // at the stack bottom, so the oldest match wins.
                if (activity.getClass().equals(clz)) {
                    return activity;
                }
            }
        return null;
    }

    public void initInstance() {
        ActivityManager.activityStack = new Stack<>();
    }

    public void addActivity(Activity activity) {
        ActivityManager.activityStack.add(activity);
    }

    public Activity currentActivity() {
        // Throws EmptyStackException when no activity has been added.
        Activity activity = ActivityManager.activityStack.peek();
        return activity;
    }

    public void finishActivity() {
        // Popped before the finishing check, so an activity that is already finishing still leaves
        // the stack here.
        Activity activity = ActivityManager.activityStack.pop();
        this.finishActivity(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // An activity that is already finishing is neither removed nor finished again;
        // finishAllActivity clears such entries afterwards.
        if (activity.isFinishing()) {
            return;
        }
        ActivityManager.activityStack.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> clz) {
        for (Activity activity : ActivityManager.activityStack) {
            if (activity.getClass().equals(clz)) {
                this.finishActivity(activity);
                // Stopping at the first match also keeps the loop from going on over a stack that
                // finishActivity has just changed.
                break;
            }
        }
    }

    public void finishAllActivity() {
        // 从栈顶倒序遍历, finishActivity会从栈中移除元素
        for (int i = ActivityManager.activityStack.size() - 1; i >= 0; i--) {
            // The size check guards against a stack that has shrunk. For example, with [A, B, C]
            // the loop finishes C, then B, then A, and each removal takes the current top index.
            if (i < ActivityManager.activityStack.size() && null != ActivityManager.activityStack.get(i)) {
                this.finishActivity(ActivityManager.activityStack.get(i));
            }
        }
        // Drops the entries that finishActivity skipped because they were already finishing.
        ActivityManager.activityStack.clear();
    }

}

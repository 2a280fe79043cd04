/*
 * Static helpers that look up other apps. getUsageStats reports one app's recent usage, matched by
 * package name or by label. isUserAppInstalled and findPackageByLabel scan only the installed
 * non-system packages. isAppOnTop resolves a label to a package through findPackageByLabel, then
 * looks for that package among the top activities of up to five running tasks.
 */
package com.lorlaza.footballmatch.usage;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.RequiresApi;

import com.lorlaza.footballmatch.usage.model.UsageStatsInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppUsageUtils {

    /**
     * UsageStatsManager needs API 21 or later.
     */
    @RequiresApi(api = 21)
    public static UsageStatsInfo getUsageStats(Context context, String findName, String findLabel) {
        UsageStatsInfo usageStatsInfo = new UsageStatsInfo();
        Calendar beginCal = Calendar.getInstance();
        // The range covers the last hour, but INTERVAL_DAILY returns whole daily buckets that
        // overlap it, so the reported times can fall before that hour.
        beginCal.add(Calendar.HOUR_OF_DAY, -1);
        Calendar endCal = Calendar.getInstance();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager)
                context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                beginCal.getTimeInMillis(), endCal.getTimeInMillis());
        StringBuilder myUsageStatsString = new StringBuilder();
        // Each matching bucket overwrites the previous one, and the label check runs after the
        // name check, so the last match in list order wins. With no match, the strings stay null
        // and the minutes stay 0.
        for (UsageStats usageStats : stats) {
            try {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                // This lookup is made before either check, so a package it cannot resolve throws,
                // is caught, and is skipped even when its name matches.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(usageStats.getPackageName(), PackageManager.GET_META_DATA);
                if (findName != null) {
                    if (usageStats.getPackageName().equals(findName)) {
                        // The format keeps only the time of day in the default time zone; the date
                        // is lost.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                        usageStatsInfo.firstTime = dateFormat.format(new Date(usageStats.getFirstTimeStamp())) ;
                        usageStatsInfo.lastTime = dateFormat.format(new Date(usageStats.getLastTimeStamp()));
                        usageStatsInfo.lastUsedTime = dateFormat.format(new Date(usageStats.getLastTimeUsed()));
                        // Milliseconds become whole minutes, truncated. For example, 150000 ms
                        // gives 2.
                        usageStatsInfo.foregroundMinutes = (int) (usageStats.getTotalTimeInForeground()/(60*1000));
                    }
                }
                if (findLabel != null) {
                    if (applicationInfo.loadLabel(packageManager).equals(findLabel)) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                        usageStatsInfo.firstTime = dateFormat.format(new Date(usageStats.getFirstTimeStamp())) ;
                        usageStatsInfo.lastTime = dateFormat.format(new Date(usageStats.getLastTimeStamp()));
                        usageStatsInfo.lastUsedTime = dateFormat.format(new Date(usageStats.getLastTimeUsed()));
                        usageStatsInfo.foregroundMinutes = (int) (usageStats.getTotalTimeInForeground()/(60*1000));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return usageStatsInfo;
    }

    public static boolean isUserAppInstalled(Context activity, String findName, String findLabel) {
        final PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pkginfo = packages.get(i);
            // A result of zero means the FLAG_SYSTEM bit is clear, so only apps that are not
            // system apps are tested.
            if ((pkginfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)<=0) {
                // The name is tested before the label. If both are null, the method returns false.
                if (findName != null) {
                    if (pkginfo.packageName.equals(findName)) {
                        return true;
                    }
                }
                if (findLabel != null) {
                    ApplicationInfo appinfo = pkginfo.applicationInfo;
                    if( appinfo.loadLabel(pm).equals(findLabel)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the package of the first non-system app whose label equals findLabel. It returns an
     * empty string when none matches or when findLabel is null.
     */
    public static String findPackageByLabel(Context activity, String findLabel) {
        final PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pkginfo = packages.get(i);
            if ((pkginfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)<=0) {
                if (findLabel != null) {
                    ApplicationInfo appinfo = pkginfo.applicationInfo;
                    if( appinfo.loadLabel(pm).equals(findLabel)) {
                        return pkginfo.packageName;
                    }
                }
            }
        }
        return "";
    }

    public static boolean isAppOnTop(Context context, String findLabel) {
        // If no app matches the label, pkgName is "" and the loop compares the task packages
        // against it.
        String pkgName = findPackageByLabel(context, findLabel);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since API 21, getRunningTasks returns only the caller's own tasks, and possibly the home
        // screen.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(5);
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).topActivity.getPackageName().equals(pkgName)) {
                return true;
            }
        }

        return false;
    }

}

/*
 * Process-wide singleton holding the application Context, two Handlers, a lock-code flag and a
 * string-keyed object cache. setAppContxt must supply the Context before the download, crash and
 * location managers are created, since they read it during setup; ActivityManager's lookups also
 * read it on each call. The accessors are plain and unsynchronized, and initInstance only sets the
 * flag to false and creates an empty cache.
 */
package com.tordarel.waterbottle.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tordarel.waterbottle.base.BaseActivity;

import java.util.HashMap;

/*
 * APP 应用类
 */
public class AppManager {
    private volatile static AppManager sharedInstance;
    private Context appContxt;
    private Handler mainHandler;
    private Handler operHandler;
    /**
     * Boxed, so setLockCode accepts null and getLockCode then returns null.
     */
    private Boolean isLockCode;
    private HashMap appCache;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (sharedInstance == null) {
            synchronized (AppManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new AppManager();
                    sharedInstance.initInstance();
                }
            }
        }
        return sharedInstance;
    }

    public void initInstance() {
        this.isLockCode = false;
        this.appCache = new HashMap();
    }

    public Context getAppContxt() {
        return this.appContxt;
    }

    public void setAppContxt(Context contxt) {
        this.appContxt = contxt;
    }

    public Boolean getLockCode() {
        return isLockCode;
    }

    public void setLockCode(Boolean lockCode) {
        isLockCode = lockCode;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public Handler getOperHandler() {
        return operHandler;
    }

    public void setOperHandler(Handler operHandler) {
        this.operHandler = operHandler;
    }

    public void setAppCacheObj(String key, Object obj) {
        if (this.appCache.containsKey(key)) {
            this.appCache.remove(key);
        }
        this.appCache.put(key, obj);
    }

    public Object getAppCacheObj(String key) {
        return this.appCache.get(key);
    }

    public String getAppCacheStr(String key) {
        Object obj = this.appCache.get(key);
        // A missing key and a key mapped to null both give an empty string; otherwise toString is
        // used, so a stored Integer 5 yields "5".
        if (obj == null) {
            return "";
        }
        return this.appCache.get(key).toString();
    }

    public static void gotoAppSetting(BaseActivity mActivity,int request_code) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<this app's package name>, which opens this app's
        // details page; the result comes back to the activity under request_code.
        localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivityForResult(localIntent, request_code);
    }
}

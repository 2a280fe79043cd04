package com.lorlaza.footballmatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.utils.ActivityStack;
import com.taobao.sophix.SophixManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tordarel.ubt.Analytics;
import com.tordarel.waterbottle.manager.AppManager;
import com.tordarel.waterbottle.manager.CrashManager;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: keeps the application context for code that has no Activity at hand
 * (e.g. toasts shown after the activity is gone), and sets up what every screen relies on.
 */
public class Myapplaction extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // the helper libraries' context (GlobalData, AppEnv, Analytics) and crash handling (Bugly)
        AppManager.getInstance().setAppContxt(appContext);
        CrashManager.getInstance();
        // NotificationHandler asks how many screens are open
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        WXAPIFactory.createWXAPI(appContext, Constant.APP_ID_WX, true).registerApp(Constant.APP_ID_WX);
        // the X5 web core (X5WebView falls back to the system WebView until it is ready)
        QbSdk.initX5Environment(appContext, null);
        JPushInterface.init(appContext);
        SophixManager.getInstance().initialize();
        Analytics.init(appContext, null);
    }
}

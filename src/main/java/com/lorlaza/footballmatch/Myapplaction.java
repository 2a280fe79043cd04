package com.lorlaza.footballmatch;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no Activity at hand
 * (e.g. toasts shown after the activity is gone).
 */
public class Myapplaction extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}

/*
 * Holds app-wide preference storage. A lazily built singleton captures the package name, the
 * context and a SharedPreferences file named after the package. The static putString2 and
 * getString2 do not use that instance. They read and write a separate file named by prefsName,
 * through whatever context is passed in.
 */
package com.tordarel.waterbottle.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordarel.waterbottle.device.AppEnv;

/**
 * 
 * 应用的全局数据配置类
 * 
 */
public class GlobalData {
	/**
	 * Public and mutable; changing it sends later putString2 and getString2 calls to a different
	 * file.
	 */
	public static String prefsName = "ANCROID_UTIL_CODE";

	/**
	 * Volatile so that the unlocked check in getInstance sees a fully published instance.
	 */
	private static volatile GlobalData instance;

	private SharedPreferences preferences;
	private String packageName;
	private Context context;

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        if (instance == null) {
            synchronized (GlobalData.class) {
                if (instance == null) {
                    instance = new GlobalData();
                    // init writes through the instance field, so it must run after the assignment
                    // above.
                    instance.init();
                }
            }
        }
        return instance;
    }

    /**
     * Needs AppManager to already hold a context. The instance's preferences file is named after
     * the package.
     */
    private void init() {
    	instance.packageName = AppEnv.getPackageName2();
    	instance.context = AppManager.getInstance().getAppContxt();
    	// Mode 0 is the same value as Context.MODE_PRIVATE.
    	instance.preferences = instance.context.getSharedPreferences(instance.packageName, 0);
    }
    
    /**
     * 保存字符串到当前应用私有配置中
     */
	public static boolean putString2(Context context, String key, String value) {
		// commit writes synchronously and returns whether the write succeeded.
		return getPreferences(context).edit().putString(key, value).commit();
	}

	public static String getString2(Context context, String key, String defaultValue) {
		// defaultValue is returned when the key is absent.
		return getPreferences(context).getString(key, defaultValue);
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
    
}

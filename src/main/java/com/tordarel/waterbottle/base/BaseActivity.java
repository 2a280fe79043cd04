package com.tordarel.waterbottle.base;

import android.app.Activity;

/**
 * Activity 基类
 */
public class BaseActivity extends Activity {
}

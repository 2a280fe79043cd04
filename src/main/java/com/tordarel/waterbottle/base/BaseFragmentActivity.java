package com.tordarel.waterbottle.base;

import android.support.v4.app.FragmentActivity;

/**
 * FragmentActivity 基类, 其 getFragmentManager() 承载 BaseFragment
 */
public class BaseFragmentActivity extends FragmentActivity {
}

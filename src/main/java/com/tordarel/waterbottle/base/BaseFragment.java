package com.tordarel.waterbottle.base;

import android.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
}

package com.lorlaza.footballmatch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页Fragment基类
 */
public abstract class BaseHomeFragment extends Fragment {

    public String userSign;  //个性签名
    public String username; //用户名
    public String headerPic; //用户头像
    public String token;  //用户令牌
    public int userId; //用户id
    private SharedPreferences mSharedPreferences;
    private boolean isVisibleToUser;//是否对用户可见
    private Map params = new HashMap<String, String>();
    private int loadState = 0;

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isDebug()) {
            Log.i("gbl", "cccccccccccc");
        }
        // No lazy loading here: initViews and then initData run on every view creation, whatever
        // the visibility.
        initViews();
        initData();
    }

    /**
     * Always true unless a subclass overrides it.
     */
    protected boolean isDebug() {
        return true;
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Not called by this class; subclasses call it to fill the user fields. Unlike BaseFragment,
     * userId stays an int here.
     */
    public void loadUserInfo() {
        userSign = (String) PreferenceUtils.getPreference(getActivity(), "userSign", "这家伙超级懒什么都没有留下");
        username = (String) PreferenceUtils.getPreference(getActivity(), "username", "请起名字");
        headerPic = (String) PreferenceUtils.getPreference(getActivity(), "headerPic", "");
        token = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
        userId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void markLoaded() {
        loadState = 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reportEnter();
        } else {
            reportExit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Here visibility only drives analytics and never triggers loading.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            reportEnter();
        } else {
            this.isVisibleToUser = false;
            reportExit();
        }
    }

    /**
     * Check the user logged in or not
     */
    protected boolean isLoggedIn() {
        // Reads the same Userinfo STATUS flag as BaseFragment.isLogin. Requires an attached
        // activity.
        mSharedPreferences = getActivity().getSharedPreferences("Userinfo", Context.MODE_PRIVATE);
        boolean users = mSharedPreferences.getBoolean("STATUS", false);

        if (users) {
            return true;
        } else {
            return false;
        }
    }
    public void openActivity(Context fromClass, Class<? extends Activity> toClass) {
        Intent intent = new Intent(fromClass, toClass);
        startActivity(intent);
    }

    public String getCurrentTime() {
        // Seconds since the epoch as text, e.g. 1700000000123 ms gives "1700000000".
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        String str = String.valueOf(time);
        return str;
    }
    @Override
    public void onResume() {
        super.onResume();
        reportEnter();
    }

    @Override
    public void onStop() {
        super.onStop();
        reportExit();
    }

    /**
     * The params map is shared by both reports and cleared before each event.
     */
    private void reportEnter() {
        params.clear();
        params.put("content", this.getClass().getSimpleName());
        Analytics.code("residenceTimeIn", params);
        Analytics.code(this.getClass().getSimpleName());
    }

    private void reportExit() {
        params.clear();
        params.put("content", this.getClass().getSimpleName());
        Analytics.code("residenceTimeOut", params);
    }
}

/*
 * Base fragment that reads the saved user profile from preferences when its view is created and
 * runs the subclass's initData and initListeners once the view exists and the fragment has been
 * made visible. It reports enter and exit events to Analytics on visibility hints, show/hide
 * changes, resume and stop, and offers helpers to open an activity, get a seconds timestamp and
 * read the login flag.
 */
package com.lorlaza.footballmatch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * These profile fields are filled by loadUserInfo from preferences, falling back to defaults
     * for missing keys.
     */
    public String userSign;  //个性签名
    public String username; //用户名
    public String headerPic; //用户头像
    public String sex; //用户性别
    public String token;  //用户令牌
    public String userId; //用户id
    public String userLevel; //用户等级
    /**
     * lazyLoad needs both this flag and isVisibleToUser to be true, in whichever order they are
     * set.
     */
    private boolean isViewCreated;//界面是否已创建完成
    private boolean isVisibleToUser;//是否对用户可见
    /**
     * Reused for every analytics event and cleared before each one.
     */
    private Map params = new HashMap<String, String>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUserInfo();
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Skipped while the fragment has no activity, leaving the fields as they were; userId and
     * userLevel become strings by concatenation, e.g. a stored 0 gives "0".
     */
    protected  void loadUserInfo(){
        if (getActivity() != null) {
            headerPic = (String) PreferenceUtils.getPreference(getActivity(), "headerPic", "");
            userSign = (String) PreferenceUtils.getPreference(getActivity(), "userSign", "这家伙超级烂什么都没有留下");
            username = (String) PreferenceUtils.getPreference(getActivity(), "username", "请起名字");
            sex = (String) PreferenceUtils.getPreference(getActivity(), "sex", "未知");
            token= (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
            userId= PreferenceUtils.getPreference(getActivity(), "Userid", 0)+"";
            userLevel=PreferenceUtils.getPreference(getActivity(), "level", 0)+"";
        }
    }

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A fragment that is never given a true visible hint keeps isVisibleToUser false and never
        // runs initData or initListeners.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            reportEnter();
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            reportExit();
        }
    }

    /**
     * Resetting both flags means a later visible hint alone does not rerun setup; it runs again
     * only after another onViewCreated and another true hint.
     */
    private void lazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            initData();
            initListeners();
            //只加载一次
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void openActivity(Context fromClass, Class<? extends Activity> toClass) {
        Intent intent = new Intent(fromClass, toClass);
        startActivity(intent);
    }

    /**
     * Milliseconds divided by 1000 with integer division, e.g. 1700000000123 becomes "1700000000".
     */
    public String getCurrentTime() {
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        String str = String.valueOf(time);
        return str;
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume and a visible hint can both call reportEnter, so one appearance may log more
        // than one enter event.
        reportEnter();
    }

    @Override
    public void onStop() {
        super.onStop();
        reportExit();
    }

    /**
     * Sends a residenceTimeIn event carrying the class's simple name, then a second event named
     * after the class itself.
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
    /**
     * Reads the boolean STATUS from the private "Userinfo" preferences, defaulting to false;
     * getActivity must be non-null when this is called.
     */
    protected boolean isLogin() {
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("Userinfo", Context.MODE_PRIVATE);
        boolean users = mSharedPreferences.getBoolean("STATUS", false);

        if (users) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Logs the user out by resetting stored session and profile preferences, then shows a toast and
 * opens LoginActivity.
 */
package com.lorlaza.footballmatch.callback;

import android.app.Activity;
import android.content.Intent;

import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

public abstract class SessionHelper {

    public void logout(Activity act) {

        // Token and profile strings are emptied, STATUS is set false, level and isBindingWechat
        // become 0, Uplevelshow becomes true and poptime is reset.
        PreferenceUtils.putPreference(act, "token", "");
        PreferenceUtils.putPreference(act, "STATUS", false);
        PreferenceUtils.putPreference(act, "level",0);
        PreferenceUtils.putPreference(act, "userSign", "");
        PreferenceUtils.putPreference(act, "username","");
        PreferenceUtils.putPreference(act, "headerPic", "");
        PreferenceUtils.putPreference(act, "sex", "");
        PreferenceUtils.putPreference(act, "telephone", "");
        PreferenceUtils.putPreference(act, "isBindingWechat", 0);
        PreferenceUtils.putPreference(act, "Uplevelshow", true);
        PreferenceUtils.putPreference(act, "poptime","2016-08-28");

        ToastUtils.showToast(act,"请先登录");
        // logout does not finish act, so the login screen opens on top of it.
        act.startActivity(new Intent(act, LoginActivity.class));

    }
}

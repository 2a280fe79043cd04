/*
 * Abstract base that gives ILoginGo a ready handler: it resets the stored user session values,
 * shows a toast asking the user to log in, then opens LoginActivity. It declares no abstract
 * methods, so subclasses can use the handler unchanged.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import android.app.Activity;
import android.content.Intent;

import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

public abstract class LoginGo implements ILoginGo {
    @Override
    public void GologinActivity(Activity context) {
        // Each key is reset to an empty or default value of the same type as the literal written,
        // not removed.
        PreferenceUtils.putPreference(context, "token", "");
        PreferenceUtils.putPreference(context, "STATUS", false);
        PreferenceUtils.putPreference(context, "level", 0);
        PreferenceUtils.putPreference(context, "userSign", "");
        PreferenceUtils.putPreference(context, "username", "");
        PreferenceUtils.putPreference(context, "headerPic", "");
        PreferenceUtils.putPreference(context, "sex", "");
        PreferenceUtils.putPreference(context, "telephone", "");
        PreferenceUtils.putPreference(context, "isBindingWechat", 0);//微信绑定状态 0 未绑定 1已绑定
        PreferenceUtils.putPreference(context,"Uplevelshow",true);//用户等级弹框弹出
        // Resets the popup time to a fixed date string.
        PreferenceUtils.putPreference(context,"poptime", "2016-08-28");//弹框弹出时间
        ToastUtils.showToast(context, "请先登录");
        // The caller Activity is the Intent context, so no new-task flag is needed to start
        // LoginActivity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}

package com.lorlaza.footballmatch.InterfaceUtils;

import android.app.Activity;
import android.content.Intent;

import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.utils.SPUtils;
import com.lorlaza.footballmatch.utils.ToastUtil;

/**
 * Logs the user out locally by overwriting stored session and profile values, then opens login.
 */
public abstract class LoginGo implements ILoginGo {
    @Override
    public void GologinActivity(Activity context) {
        SPUtils.put(context, "token", "");
        SPUtils.put(context, "STATUS", false);
        // Value types must match what readers expect: level and isBindingWechat are ints, STATUS a
        // boolean.
        SPUtils.put(context, "level", 0);
        SPUtils.put(context, "userSign", "");
        SPUtils.put(context, "username", "");
        SPUtils.put(context, "headerPic", "");
        SPUtils.put(context, "sex", "");
        SPUtils.put(context, "telephone", "");
        SPUtils.put(context, "isBindingWechat", 0);//微信绑定状态 0 未绑定 1已绑定
        // Resets the level popup flag and its stored date for the next login.
        SPUtils.put(context,"Uplevelshow",true);//用户等级弹框弹出
        SPUtils.put(context,"poptime", "2016-08-28");//弹框弹出时间
        ToastUtil.showShort(context, "请先登录");
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}

/*
 * Performs the WeChat login request and the social-account binding request and stores their
 * results in preferences. login hands every UserBean to the GenericCallback and toasts the server
 * message for codes 1005, 1004 and 0. On code 0 with a non-empty token it also saves the user
 * profile, stores the user id and a fixed ubt.host value in GlobalData, initializes Analytics with
 * a userInfo trace and posts a refresh Label on EventBus. bindSocial passes its result to an
 * EntityCallback, toasts the message and marks WeChat as bound on code 0.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordarel.ubt.Analytics;
import com.tordarel.seed.util.JsonUtil;
import com.tordarel.waterbottle.manager.GlobalData;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.bean.bindSocialBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录及社交账号绑定
 */

public class LoginPresenter2 {
    private static final String TAG = "fb";
    private GenericCallback dataView;
    private ErrorCallback errorView;
    /**
     * Set by bindSocial and read by handleBindSocial for its toast and preference write; login
     * uses its activity argument directly.
     */
    private Context context=null;
    private EntityCallback bindView;

    public void login(Activity activity, Map<String,Object> map, GenericCallback entityCallback, ErrorCallback callback) {
        dataView=entityCallback;
        errorView=callback;
        ApiRepository.getInstance().getUserInfo(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                .doOnNext(new LogConsumer() )
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((UserBean)o);
                    }
                    public void handleResult(UserBean result) throws Exception {
                        handleLogin(result,activity);
                    }
                },new ErrorConsumer());
    }

    /**
     * The callback runs before the code is checked, so the view also sees failure responses. Codes
     * other than 1005, 1004 and 0 produce no toast and store nothing.
     */
    private void handleLogin(UserBean result, Activity activity) {
        dataView.AdddataView(result);
        if (result.getCode().equals("1005")) {
            ToastUtils.showToast(activity,result.getMsg().toString());
            return;
        } else if (result.getCode().equals("1004")) {
            ToastUtils.showToast(activity,result.getMsg().toString());
            return;
        }else if(result.getCode().equals("0")){
            ToastUtils.showToast(activity,result.getMsg().toString());
            // An empty token on code 0 leaves preferences untouched and posts no refresh event,
            // although the success toast has already been shown.
            if (!result.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(activity, "token", result.getData().getToken());
                PreferenceUtils.putPreference(activity, "Userid", result.getData().getUserId());
                PreferenceUtils.putPreference(activity, "STATUS", true);
                PreferenceUtils.putPreference(activity, "userSign", result.getData().getUserSign());
                PreferenceUtils.putPreference(activity, "username", result.getData().getUsername());
                PreferenceUtils.putPreference(activity, "headerPic", result.getData().getHeaderPic());
                PreferenceUtils.putPreference(activity, "sex", result.getData().getSex());
                PreferenceUtils.putPreference(activity, "telephone", result.getData().getTelephone());
                PreferenceUtils.putPreference(activity, "isBindingWechat", result.getData().getIsBindingWechat());
               // map carries the user data serialized to JSON plus the login way; the lambda
               // passed to Analytics.init below captures it.
               Map map= new HashMap();
                map.put("userInfo", JsonUtil.toJsonObject(result.getData()).toJSONString());
                map.put("way", "wechat");
                // map3 holds only the user id, and GlobalData stores its toString form rather than
                // JSON: for a user id of 42 the stored string is {Userid=42}.
                Map map3 = new HashMap();
                map3.put("Userid", result.getData().getUserId());
                GlobalData.putString2(activity, "userInfo", map3.toString());
                GlobalData.putString2(activity, "ubt.host", "https://ubt.sportsapp.example/ubt");
                // The userInfo event is deferred through Analytics.init instead of being traced
                // directly.
                Analytics.init(activity, () -> Analytics.trace("userInfo", map));
                //登录成功后发送刷新事件
                EventBus.getDefault().post(new Label("refresh"));
            }

        }
    }

    /**
     * Unlike login, errors reach no view callback: both the doOnError step and the subscriber's
     * error handler are ErrorConsumer instances.
     */
    public void bindSocial(Activity activity, Map<String,Object> map, EntityCallback entityCallback) {
        bindView=entityCallback;
        context=activity;
        ApiRepository.getInstance().bindSocial(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer() )
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<bindSocialBean>)o);
                    }
                    public void handleResult(BaseEntity<bindSocialBean> result) throws Exception {
                        handleBindSocial(result);
                    }
                }, new ErrorConsumer());
    }

    /**
     * The callback and the toast run for every code; only code "0" changes the stored binding
     * flag.
     */
    private void handleBindSocial(BaseEntity<bindSocialBean> result) {
        bindView.AdddataView(result);
        ToastUtils.showToast(context,result.getMsg());
        //绑定状态，0:未绑定，1:已绑定
        if(result.getCode().equals("0")){
            PreferenceUtils.putPreference(context, "isBindingWechat", 1);
        }
    }

}

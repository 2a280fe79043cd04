/*
 * Logs a user in and binds a phone number through ApiRepository, and hands each server reply to a
 * view callback on the Android main thread. Both requests store their callbacks in fields that the
 * response handlers read later, so a reply that arrives after a second call goes to the newer
 * callback. Login replies branch on the result code: "1004" only shows the message, while "0" with
 * a non-empty token saves the session to preferences, records an analytics event and posts refresh
 * and finish events. Bind replies with code "1005" end the session through the inherited logout.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.TeleBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.event.Record;
import com.tordarel.seed.util.JsonUtil;
import com.tordarel.ubt.Analytics;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AccountViewModel extends SessionHelper {
    private static final String TAG = "o";
    /**
     * Set by login and read by handleLoginResult when the reply arrives.
     */
    private GenericCallback userCallback;
    /**
     * Set by bindPhone and read by handleBindResult when the reply arrives.
     */
    private TwoCallback phoneCallback;
    private ErrorCallback errorCallback;

    public void login(final Activity activity, Map<String, Object> params, GenericCallback genericView, ErrorCallback errorCallback) {
        userCallback = genericView; this.errorCallback = errorCallback;
        // Replies move to the main thread before the view callback and toasts run. A failure first
        // reaches errorCallback through doOnError, then reaches ErrorConsumer as the subscriber's
        // error handler.
        ApiRepository.getInstance().getUserAlt(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable)).doOnNext(new LogConsumer()).subscribe(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean value) throws Exception {
                handleUser(value);
            }
            public void handleUser(UserBean value) throws Exception {
                handleLoginResult(value, activity);
            }
        }, new ErrorConsumer());
    }

    private void handleLoginResult(UserBean result, Activity activity) {
        // The view receives every reply before any code check, including replies whose codes get
        // no further handling here.
        userCallback.AdddataView(result); String code = result.getCode();
        if (code.equals("1004")) {
            ToastUtils.showToast(activity, result.getMsg().toString());
            return;
        } else if (code.equals("0")) {
            ToastUtils.showToast(activity, result.getMsg().toString());
            // With an empty token only the toast appears; nothing is stored and no events are
            // posted.
            if (!result.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(activity, "token", result.getData().getToken());
                PreferenceUtils.putPreference(activity, "Userid", result.getData().getUserId());
                // Stores the flag that marks the user as logged in, next to the profile fields
                // around it.
                PreferenceUtils.putPreference(activity, "STATUS", true);
                PreferenceUtils.putPreference(activity, "userSign", result.getData().getUserSign());
                PreferenceUtils.putPreference(activity, "username", result.getData().getUsername());
                PreferenceUtils.putPreference(activity, "headerPic", result.getData().getHeaderPic());
                PreferenceUtils.putPreference(activity, "sex", result.getData().getSex());
                // The whole data object is serialized to JSON and sent under "userInfo", with
                // "way" fixed to "wechat".
                String json = JsonUtil.toJsonObject(result.getData()).toJSONString(); Map<String, String> map = new HashMap<>();
                map.put("way", "wechat"); map.put("userInfo", json); Analytics.code("registered", map);
                // Posted last, after all session values above have been stored.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Label("refresh")); org.greenrobot.eventbus.EventBus.getDefault().post(new Record("finish"));
            }
        }
    }

    public void bindPhone(final Activity activity, String phone, String code, String nickname, String headerPic, String channelId, String sex, TwoCallback phoneView) {
        this.phoneCallback = phoneView;
        // Unlike login, both doOnError and the subscriber's error handler use ErrorConsumer, so
        // this request involves no ErrorCallback.
        ApiRepository.getInstance().getTele(phone, code, nickname, headerPic, channelId, sex).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new ErrorConsumer()).doOnNext(new LogConsumer()).subscribe(new Consumer<BaseEntity<TeleBean>>() {
            @Override
            public void accept(BaseEntity<TeleBean> value) throws Exception {
                handleBind(value);
            }
            public void handleBind(BaseEntity<TeleBean> value) throws Exception {
                // The view gets the reply first. Code "1005" then triggers logout with the
                // activity captured from bindPhone, and code "0" posts a refresh event.
                handleBindResult(value); if (value.getCode().equals("1005")) logout(activity);
                if (value.getCode().equals("0")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Label("refresh"));
                }
            }
        }, new ErrorConsumer());
    }

    private void handleBindResult(BaseEntity<TeleBean> result) {
        phoneCallback.AddTwodataView(result);
    }
}

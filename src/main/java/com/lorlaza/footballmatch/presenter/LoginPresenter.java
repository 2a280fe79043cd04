/*
 * Logs a user in with a parameter map and shows the server message. On a "0" response with a
 * token, it saves the profile to preferences, resets some selections, starts analytics tracing,
 * broadcasts an event and closes the activity. login stores the error callback, moves delivery to
 * the main thread and hands each UserBean to handleLoginResult. registerFlag, set before login,
 * decides which event is posted and whether a result code is returned to the caller.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.tordarel.seed.util.JsonUtil;
import com.tordarel.waterbottle.manager.GlobalData;
import com.tordarel.ubt.Analytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter {

    private static final String TAG = "ch";

    private ErrorCallback listener;

    /**
     * A value of 1 takes the post-registration path; any other value, including the default 0,
     * takes the ordinary path.
     */
    public int registerFlag = 0;
    public void setRegisterFlag(int registerFlag) {
        this.registerFlag = registerFlag;
    }

    public void login(Activity activity, Map<String, Object> params, ErrorCallback listener) {
        this.listener = listener;

        ApiRepository.getInstance().getUserByMap(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // Errors reach the listener first and then ErrorConsumer, which is the
                    // subscriber's error handler.
                    listener.OnErrorIntent(e);
                })

                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean res) throws Exception {//请求结果处理
                        onUserLoaded(res);
                    }
                    public void onUserLoaded(UserBean bean) throws Exception {
                        handleLoginResult(bean,activity);
                    }
                }, new ErrorConsumer());

    }

    private void handleLoginResult(UserBean bean,Activity activity) {
        // Together with the next branch, this toasts the message exactly once for every code:
        // non-"1004" codes here, "1004" below.
        if (!bean.getCode().equals("1004")) {
            ToastUtils.showToast(activity, bean.getMsg().toString());
        }
        if (bean.getCode().equals("1004")) {
            ToastUtils.showToast(activity, bean.getMsg().toString());
        } else if (bean.getCode().equals("0")) {
            // A "0" response with an empty token changes nothing beyond the toast.
            if (!bean.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(activity, "token", bean.getData().getToken());
                PreferenceUtils.putPreference(activity, "Userid", bean.getData().getUserId());
                PreferenceUtils.putPreference(activity, "STATUS", true);
                PreferenceUtils.putPreference(activity, "userSign", bean.getData().getUserSign());
                PreferenceUtils.putPreference(activity, "username", bean.getData().getUsername());
                PreferenceUtils.putPreference(activity, "headerPic", bean.getData().getHeaderPic());
                PreferenceUtils.putPreference(activity, "level", bean.getData().getLevel());
                PreferenceUtils.putPreference(activity, "sex", bean.getData().getSex());
                PreferenceUtils.putPreference(activity, "telephone", bean.getData().getTelephone());
                PreferenceUtils.putPreference(activity, "isBindingWechat", bean.getData().getIsBindingWechat());
                // These three keys are cleared on each successful login, so values saved for an
                // earlier session don't carry over.
                PreferenceUtils.putPreference(activity, "dishStr", "");
                PreferenceUtils.putPreference(activity, "companyId", "");
                PreferenceUtils.putPreference(activity, "eventIdStr", "");

                // The whole user data is serialized to a JSON string and sent, with way "phone",
                // as the analytics event properties.
                final Map props = new HashMap<>();
                props.put("userInfo", JsonUtil.toJsonObject(bean.getData()).toJSONString());
                props.put("way", "phone");

                Map m = new HashMap();
                m.put("Userid", bean.getData().getUserId());

                // The stored value is the HashMap's toString form, such as {Userid=42}, not JSON.
                GlobalData.putString2(activity, "userInfo", m.toString());
                GlobalData.putString2(activity, "ubt.host", "https://ubt.example/ubt");
                // trace runs only once Analytics reports it is ready, so the event is not sent
                // before setup.
                Analytics.init(activity , ()->{
                    Analytics.trace("userInfo", props);
                });
                // With the flag at 1, only "registerAndLogin" is posted and no result code is set.
                // Otherwise "refresh" is posted and Constant.Login_back_Mine is returned before
                // the activity closes.
                if (registerFlag == 1) {
                    EventBus.getDefault().post(new Label("registerAndLogin"));
                    activity.finish();
                } else {
                    EventBus.getDefault().post(new Label("refresh"));
                    activity.setResult(Constant.Login_back_Mine);
                    activity.finish();
                }
            }

        }
    }
}

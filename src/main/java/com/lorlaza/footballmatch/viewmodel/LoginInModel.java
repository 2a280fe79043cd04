/*
 * Logs a user in and, on success, stores the session and profile in preferences, starts analytics
 * with the user info, broadcasts a refresh and closes the calling activity with a result code. The
 * reply is handled on the main thread, and network failures call OnErrorIntent and then
 * ErrorConsumer. Any code other than "0" leaves the activity open with only a toast.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.ubt.Analytics;
import com.tordarel.waterbottle.manager.GlobalData;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginInModel {
    private static final String TAG ="LoginInModel";
    private OnError onError;

    /**
     * userSign, mobile, password, thirdId and way are forwarded as they are to the login request;
     * none of them is checked here.
     */
    public void getLogin(final Activity mcontext, String userSign,
                         String mobile, String password,String thirdId,String way, OnError onerror) {
        onError=onerror;
        RetrofitRepository.get().getLoginData(userSign,mobile,password,thirdId,way)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> onError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        refreshDataOnNext(userBean,mcontext);
                    }
                }, new ErrorConsumer());
    }
    /**
     * Runs on the main thread, so the toasts and activity calls here are allowed.
     */
    private  void refreshDataOnNext(UserBean userBean, Activity mcontext)
    {
        // The server message is shown as a toast for every reply before any code is checked.
        ToastUtils.showToast(mcontext,userBean.getMsg().toString());
        // Code "1004" shows the message again and returns before the success branch.
        if (userBean.getCode().equals("1004")) {

            ToastUtils.showToast(mcontext,userBean.getMsg().toString());
            return;

        }
            // A session is saved only when the code is "0" and the token is non-empty; a "0" reply
            // with an empty token is treated like any failed reply.
            if (userBean.getCode().equals("0")&&!userBean.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(mcontext, "token", userBean.getData().getToken());
                PreferenceUtils.putPreference(mcontext, "Userid", userBean.getData().getUserId());
                PreferenceUtils.putPreference(mcontext, "STATUS", true);
                /**
                 * 保存个性签名
                 */
                PreferenceUtils.putPreference(mcontext, "userSign", userBean.getData().getUserSign());
                /**
                 * 用户名
                 */
                PreferenceUtils.putPreference(mcontext, "username", userBean.getData().getUsername());
                /**
                 * 用户头像
                 */
                PreferenceUtils.putPreference(mcontext, "headerPic", userBean.getData().getHeaderPic());
                /**
                 * 用户信用等级
                 */
                PreferenceUtils.putPreference(mcontext, "level", userBean.getData().getLevel());
                /**
                 * 用户性别
                 */
                PreferenceUtils.putPreference(mcontext, "sex", userBean.getData().getSex());
                /**
                 * 用户电话
                 */
                PreferenceUtils.putPreference(mcontext, "telephone", userBean.getData().getTelephone());
                /**
                 * 是否绑定微信
                 */
                PreferenceUtils.putPreference(mcontext, "isBindingWechat", userBean.getData().getIsBindingWechat());
                /**
                 * 清空选择球队的球队Id
                 */
                PreferenceUtils.putPreference(mcontext, "dishStr","");
                /**
                 * 清空比赛筛选的公司Id
                 */
                PreferenceUtils.putPreference(mcontext, "companyId","");
                /**
                 * 清空关注赛事的赛事ID
                 */
                PreferenceUtils.putPreference(mcontext, "eventIdStr","");
                // The analytics payload holds the user data serialized to a JSON string and a way
                // of "phone".
                Map<String, Object> userInfoparams = new HashMap<>();
                userInfoparams.put("userInfo", JsonUtil.toJsonObject(userBean.getData()).toJSONString());
                userInfoparams.put("way", "phone");
                Map<String, Object> userIdparams = new HashMap<>();
                userIdparams.put("Userid", userBean.getData().getUserId());
                // The stored value is HashMap.toString output, for example {Userid=42}, not JSON.
                GlobalData.putString2(mcontext,"userInfo",userIdparams.toString());
                GlobalData.putString2(mcontext, "ubt.host", "https://ubt.tracker.example/ubt");

                // The trace call is handed to init as a callback instead of being made directly
                // after it.
                Analytics.init(mcontext, () -> Analytics.trace("userInfo", userInfoparams));

                // Posted only after all preferences are written, so a subscriber that reloads on
                // "refresh" can read the new token and user id.
                EventBus.getDefault().post(new Label("refresh"));

                // Sets Constant.Login_back_Mine as the result for the activity that started this
                // one, then closes the login screen.
                mcontext.setResult(Constant.Login_back_Mine);
                mcontext.finish();
            }

    }

}

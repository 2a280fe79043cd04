/*
 * Handles third-party login and social account binding: each public method stores its callbacks in
 * fields, calls RetrofitRepository, switches to the main thread and passes the response to a
 * private handler that reads those fields. For login, the handler hands the UserBean to the view,
 * shows the server message for codes 1005, 1004 and 0, and on code 0 with a non-empty token saves
 * the user's profile to preferences, sets up analytics with the user info and posts a refresh
 * Label on EventBus. For binding, the handler shows the message and on code 0 records the WeChat
 * binding flag.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.ubt.Analytics;
import com.tordarel.waterbottle.manager.GlobalData;
import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetnormaldataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.bean.bindSocialBean;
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

public class ThirPartyModel {
    private IgetdataView igetdataView;
    private IgetnormaldataView igetnormaldataView;
    private Context mcontext;
    private OnError onError;
    private static final String TAG = "ThirPartyModel";

    /**
     * activity is captured by the subscriber so the handler can show toasts and write preferences;
     * the onError parameter runs from doOnError on any failure, before ErrorConsumer gets the same
     * error in the subscribe error slot.
     */
    public void getThirParty(final Activity activity, Map<String, Object> map, IgetnormaldataView
            iGetThirdPartyLoginView, OnError onError) {

        this.igetnormaldataView = iGetThirdPartyLoginView;
        this.onError = onError;
        RetrofitRepository.get().getThirdPartyLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean bean) throws Exception {
                        refreshDataOnNext(bean, activity);
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(UserBean bean, Activity activity) {

        // The view is notified before any code check, so it receives every response, including the
        // 1005 and 1004 cases and codes handled by no branch.
        igetnormaldataView.AdddataView(bean);
        if (bean.getCode().equals("1005")) {
            ToastUtils.showToast(activity, bean.getMsg().toString());

        } else if (bean.getCode().equals("1004")) {
            ToastUtils.showToast(activity, bean.getMsg().toString());

        } else if (bean.getCode().equals("0")) {
            ToastUtils.showToast(activity, bean.getMsg().toString());

            // An empty token skips all persistence, analytics and event posting even though the
            // code is 0, leaving stored preferences unchanged.
            if (!bean.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(activity, "token", bean.getData().getToken());
                PreferenceUtils.putPreference(activity, "Userid", bean.getData().getUserId());
                // Each field of the returned data is written under its own preference key, so
                // readers elsewhere must use these exact key names.
                PreferenceUtils.putPreference(activity, "STATUS", true);

                PreferenceUtils.putPreference(activity, "userSign", bean.getData().getUserSign());
                PreferenceUtils.putPreference(activity, "username", bean.getData().getUsername());
                PreferenceUtils.putPreference(activity, "headerPic", bean.getData().getHeaderPic());

                PreferenceUtils.putPreference(activity, "sex", bean.getData().getSex());
                PreferenceUtils.putPreference(activity, "telephone", bean.getData().getTelephone());
                PreferenceUtils.putPreference(activity, "isBindingWechat", bean.getData().getIsBindingWechat());
                final Map map = new HashMap();
                // The whole user data object is serialized to a JSON string and traced with way
                // set to wechat; the trace runs inside the Analytics.init callback, so it follows
                // initialization.
                map.put("userInfo", JsonUtil.toJsonObject(bean.getData()).toJSONString());
                map.put("way", "wechat");
                final Map trackEvtId = new HashMap();
                trackEvtId.put("Userid", bean.getData().getUserId());
                // HashMap.toString gives text such as {Userid=42} for user id 42, and that text is
                // what is stored under userInfo.
                GlobalData.putString2(activity, "userInfo", trackEvtId.toString());
                GlobalData.putString2(activity, "ubt.host", "https://ubt.tracker.example/ubt");
                Analytics.init(activity, () ->
                        Analytics.trace("userInfo", map));


                // Posted only on the code 0, non-empty token path, after every preference write
                // above.
                EventBus.getDefault().post(new Label("refresh"));

            }
        }

    }

    public void getBindSocial(Activity activity, Map<String, Object> map, IgetdataView iGetdataView) {
        this.igetdataView = iGetdataView;
        // The activity is kept as a Context for the handler's toast and preference write.
        this.mcontext = activity;
        RetrofitRepository.get().getBindSociall(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<bindSocialBean>>() {
                    @Override
                    public void accept(BaseEntity<bindSocialBean> string) throws Exception {
                        refreshtwoDataOnNext(string);
                    }
                }, new ErrorConsumer());
    }

    private void refreshtwoDataOnNext(BaseEntity<bindSocialBean> bean) {
        igetdataView.AdddataView(bean);
        // The message is shown for every code; only code 0 stores isBindingWechat as 1.
        ToastUtils.showToast(mcontext, bean.getMsg());
        if (bean.getCode().equals("0")) {
            PreferenceUtils.putPreference(mcontext, "isBindingWechat", 1);
        }


    }
}

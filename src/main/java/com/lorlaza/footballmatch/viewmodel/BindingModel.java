/*
 * Binds a phone number after a third-party login and updates a user's profile, reporting results
 * to view callbacks. For a binding response, a code of "0" with a non-empty token saves the
 * session fields to preferences, sends a "registered" analytics event, and posts "refresh" and
 * "finish" events. A profile response goes to the two-data view, opens login on "1005" and posts
 * "refresh" on "0". The request methods store their views and OnError in fields, which are read
 * when the response arrives on the main thread, so overlapping calls share them.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.InterfaceUtils.IgetdataTwoView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetnormaldataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.TeleBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.event.Record;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindingModel extends LoginGo {
    private static final String TAG = "BindingModel";
    private IgetnormaldataView igetnormaldataView;
    private IgetdataTwoView igetdataTwoView;
    private OnError monerror;


    /**
     * A network failure calls monerror.OnErrorIntent before ErrorConsumer sees it. The view
     * receives responses in subscribe, after LogConsumer has already seen them in doOnNext.
     */
    public void getThirdTel(final Activity context, Map<String, Object> map, IgetnormaldataView igetnormaldataView, OnError monerror) {
        this.igetnormaldataView = igetnormaldataView;
        this.monerror = monerror;
        RetrofitRepository.get().getThirdbindTel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.monerror.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                       refreshDataOnNext(userBean,context);
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(UserBean userBean, Activity context) {
        igetnormaldataView.AdddataView(userBean);
        // Only codes "1004" and "0" produce a toast; any other code updates the view silently.
        if (userBean.getCode().equals("1004")) {
            ToastUtils.showToast(context, userBean.getMsg().toString());
        }
        else if (userBean.getCode().equals("0")) {
            ToastUtils.showToast(context, userBean.getMsg().toString());
            // With code "0" but an empty token, the toast still shows but no preference is written
            // and no event is sent.
            if (!userBean.getData().getToken().equals("")) {
                PreferenceUtils.putPreference(context, "token", userBean.getData().getToken());
                PreferenceUtils.putPreference(context, "Userid", userBean.getData().getUserId());
                // These key names make up the stored session, so renaming one leaves any value
                // saved under the old key unread.
                PreferenceUtils.putPreference(context, "STATUS", true);
                PreferenceUtils.putPreference(context, "userSign", userBean.getData().getUserSign());
                PreferenceUtils.putPreference(context, "username", userBean.getData().getUsername());
                PreferenceUtils.putPreference(context, "headerPic", userBean.getData().getHeaderPic());
                PreferenceUtils.putPreference(context, "sex", userBean.getData().getSex());
                // The whole user data object is serialized to JSON and sent, with way "wechat", as
                // the "registered" analytics event.
                String user = JsonUtil.toJsonObject(userBean.getData()).toJSONString();
                Map maps = new HashMap<>();
                maps.put("way", "wechat");
                maps.put("userInfo", user);
                Analytics.code("registered", maps);
                // Both events are posted only after every preference call has returned; "refresh"
                // goes out first and "finish" second.
                EventBus.getDefault().post(new Label("refresh"));
                EventBus.getDefault().post(new Record("finish"));
            }
        }
    }

    /**
     * Takes no OnError, so a failure reaches only ErrorConsumer instances: one in doOnError and
     * one as the subscriber's error handler.
     */
    public void getModifyTel(final Activity context, String token, String userId, String username, String sex, String urlPic, String userSign, IgetdataTwoView igetdataTwoView) {
        this.igetdataTwoView = igetdataTwoView;
        RetrofitRepository.get().getmodifyTel(token, userId, username, sex, urlPic, userSign)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<TeleBean>>() {
                    @Override
                    public void accept(BaseEntity<TeleBean> teleBeanBaseEntity) throws Exception {
                        // The view is updated before the codes are checked, so it also sees "1005"
                        // responses; the two checks are independent.
                        refreshtwoDataOnNext(teleBeanBaseEntity);
                        if (teleBeanBaseEntity.getCode().equals("1005")) {
                            GologinActivity(context);
                        }
                        if (teleBeanBaseEntity.getCode().equals("0")) {
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshtwoDataOnNext(BaseEntity<TeleBean> teleBeanBaseEntity) {
        igetdataTwoView.AddTwodataView(teleBeanBaseEntity);
    }


}

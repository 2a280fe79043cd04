package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.tordarel.seed.utils.JsonUtil;
import com.tordarel.ubtlib.UBT;
import com.tordarel.waterbottle.manager.SPManager;
import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetnormaldataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.bean.bindSocialBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.network.EmptyConsumer;
import com.lorlaza.footballmatch.network.ErrorConsumer;
import com.lorlaza.footballmatch.utils.SPUtils;
import com.lorlaza.footballmatch.utils.ToastUtil;
import com.lorlaza.footballmatch.utils.msg.LoginMessageEvent;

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
     * Failures first reach the onError argument through doOnError and then reach ErrorConsumer.
     */
    public void getThirParty(final Activity activity, Map<String, Object> map, IgetnormaldataView
            iGetThirdPartyLoginView, OnError onError) {

        this.igetnormaldataView = iGetThirdPartyLoginView;
        this.onError = onError;
        RetrofitRepository.get().getThirdPartyLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onError.OnErrorIntent())
                .doOnNext(new EmptyConsumer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean bean) throws Exception {
                        refreshDataOnNext(bean, activity);
                    }
                }, new ErrorConsumer());
    }

    /**
     * The view gets every response before the code is checked, failures included.
     */
    private void refreshDataOnNext(UserBean bean, Activity activity) {

        igetnormaldataView.AdddataView(bean);
        // Codes "1005", "1004" and "0" show the server message; any other code shows nothing and
        // stores nothing.
        if (bean.getCode().equals("1005")) {
            ToastUtil.showShort(activity, bean.getMsg().toString());

        } else if (bean.getCode().equals("1004")) {
            ToastUtil.showShort(activity, bean.getMsg().toString());

        } else if (bean.getCode().equals("0")) {
            ToastUtil.showShort(activity, bean.getMsg().toString());

            // Only code "0" with a non-empty token starts a session. getData() and getToken() must
            // then be non-null. An empty token writes no preferences and posts no refresh event.
            if (!bean.getData().getToken().equals("")) {
                SPUtils.put(activity, "token", bean.getData().getToken());
                SPUtils.put(activity, "Userid", bean.getData().getUserId());
                SPUtils.put(activity, "STATUS", true);

                SPUtils.put(activity, "userSign", bean.getData().getUserSign());
                SPUtils.put(activity, "username", bean.getData().getUsername());
                SPUtils.put(activity, "headerPic", bean.getData().getHeaderPic());

                SPUtils.put(activity, "sex", bean.getData().getSex());
                SPUtils.put(activity, "telephone", bean.getData().getTelephone());
                SPUtils.put(activity, "isBindingWechat", bean.getData().getIsBindingWechat());
                final Map map = new HashMap();
                map.put("userInfo", JsonUtil.bean2Json(bean.getData()).toJSONString());
                map.put("way", "wechat");
                final Map trackEvtId = new HashMap();
                trackEvtId.put("Userid", bean.getData().getUserId());
                // This stores Map.toString() output, for example "{Userid=42}", not JSON.
                SPManager.putString(activity, "userInfo", trackEvtId.toString());
                SPManager.putString(activity, "ubt.host", "https://ubt.tracker.example/ubt");
                // The trace is logged only inside the sync callback, so the userInfo map is read
                // after the preferences above have been written.
                UBT.sync(activity, () ->
                        UBT.logTrace("userInfo", map));


                // This is posted last, after every session preference is written, so a listener
                // reading them on "refresh" sees the new login.
                EventBus.getDefault().post(new LoginMessageEvent("refresh"));

            }
        }

    }

    public void getBindSocial(Activity activity, Map<String, Object> map, IgetdataView iGetdataView) {
        this.igetdataView = iGetdataView;
        this.mcontext = activity;
        RetrofitRepository.get().getBindSociall(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new EmptyConsumer())
                .subscribe(new Consumer<BaseEntity<bindSocialBean>>() {
                    @Override
                    public void accept(BaseEntity<bindSocialBean> string) throws Exception {
                        refreshtwoDataOnNext(string);
                    }
                }, new ErrorConsumer());
    }

    /**
     * The view and the toast receive every response; only code "0" marks WeChat as bound. mcontext
     * is the activity from the latest getBindSocial call.
     */
    private void refreshtwoDataOnNext(BaseEntity<bindSocialBean> bean) {
        igetdataView.AdddataView(bean);
        ToastUtil.showShort(mcontext, bean.getMsg());
        if (bean.getCode().equals("0")) {
            SPUtils.put(mcontext, "isBindingWechat", 1);
        }


    }
}

/*
 * Registers a user by phone and binds a phone number, toasting the server message of each reply
 * and reacting to its code. register sends seven strings; on code "1006" it shows a dialog and
 * stops. On "0" it records an analytics event with the user data as JSON and hands the UserBean to
 * RegisterCallback. bindPhone sends a map through the repository's logout request and finishes the
 * activity on "0", with the same "1006" dialog.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tordarel.seed.util.JsonUtil;
import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.RegisterCallback;
import com.lorlaza.footballmatch.customview.Popview;
import com.lorlaza.footballmatch.utils.DebugLog;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter {
    private final static String TAG = "eb";
    private RegisterCallback registerCallback;
    private ErrorCallback errorCallback;

    /**
     * Errors reach the ErrorCallback parameter captured by the lambda, then ErrorConsumer; the
     * activity is kept for the toast and the dialog.
     */
    public void register(final Activity activity, String str, String str2, String str3, String str4, String str5, String str6, String str7, RegisterCallback registerCallback, ErrorCallback errorCallback) {
        this.registerCallback = registerCallback;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getUser(str, str2, str3, str4, str5, str6, str7).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> errorCallback.OnErrorIntent(throwable)).doOnNext(new LogConsumer()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleResult((UserBean)o);
            }

            public void handleResult(UserBean userBean) throws Exception {
                handleRegisterResult(userBean, activity);
            }

        }, new ErrorConsumer());

    }

    /**
     * Every reply is toasted first. "1006" returns after the dialog and never reaches the "0"
     * branch, and any other code ends after the toast.
     */
    private void handleRegisterResult(UserBean userBean, Activity activity) {
        ToastUtils.showToast(activity, userBean.getMsg());
        if (userBean.getCode().equals("1006")) {
            showAccountExistsDialog(activity);
            return;
        }

        if (userBean.getCode().equals("0")) {
            Map<String, Object> param = new HashMap<>();

            // The data is serialised to a JSON string so that the analytics map holds plain text.
            // Together with "way" set to "phone", a map such as {userInfo: "{...}", way: "phone"}
            // is sent under the event name "registered".
            final String userInfo  = JsonUtil.toJsonObject(userBean.getData()).toJSONString();
            DebugLog.log("userInfo", userInfo);
            param.put("userInfo", userInfo);
            param.put("way", "phone");


            Analytics.code("registered", param);

            // Runs only for code "0", after the analytics event has been recorded.
            registerCallback.RegisterData(userBean);
        }
    }

    /**
     * The error lambda reads the field, which register also sets, so the ErrorCallback stored last
     * by either method receives this request's error.
     */
    public void bindPhone(final Activity activity, Map<String,Object> map, ErrorCallback errorCallback) {

        this.errorCallback = errorCallback;

        ApiRepository.getInstance().logout(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity)o);
                    }

                    public void handleResult(BaseEntity baseEntity) throws Exception {
                        handleBindResult(baseEntity, activity);
                    }
                }, new ErrorConsumer());
    }

    private void handleBindResult(BaseEntity baseEntity, Activity activity) {
        ToastUtils.showToast(activity, baseEntity.getMsg());
        if (baseEntity.getCode().equals("1006")) {
            showAccountExistsDialog(activity);
            return;
        }

        if (baseEntity.getCode().equals("0")) {
            // Closing the activity is the only success action; no callback receives the reply.
            activity.finish();
        }

    }

    /**
     * Builds a two-button dialog titled as a friendly reminder, saying the phone number is already
     * registered to an account. Both buttons only dismiss it, so it just informs.
     */
    private void showAccountExistsDialog(Context context) {
        Popview.Builder builder = new Popview.Builder(context);
        builder.setMessage("该手机号已经注册过账户");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

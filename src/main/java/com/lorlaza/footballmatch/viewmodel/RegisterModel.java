/*
 * Sends registration and password-reset requests and handles both replies the same way on the main
 * thread. The server message is always toasted. Code "1006" opens a dialog saying the phone number
 * already has an account. Code "0" records an analytics event and closes the calling activity.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tordarel.ubt.Analytics;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.customview.Popview;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel {
    private static final String TAG = "RegisterModel";
    private OnError onError;

    /**
     * The error lambda captures the onError parameter. Every reply goes to refreshDataOnNext
     * together with the activity passed to this call.
     */
    public void getRegister(final Activity mcontext, String phone, String phoneCode, String password,
                            String recommendNo, String channelNo, String platformId, String photoId, final OnError onError) {
        this.onError = onError;
        Flowable<BaseEntity> registerObservable = RetrofitRepository.get()
                .getRegister(phone, phoneCode, password, recommendNo, channelNo, platformId, photoId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onError.OnErrorIntent())
                .doOnNext(new LogConsumer());
        registerObservable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                refreshDataOnNext(entity,mcontext);
            }
        }, new ErrorConsumer());
    }

    /**
     * Unlike getRegister, the error lambda reads the onError field, so it calls whichever listener
     * the latest call stored.
     */
    public void getForgetPwd(final Activity mcontext, Map<String, Object> stringStringMap, final OnError onError) {
        this.onError = onError;
        Flowable<BaseEntity> forgetBaseModelObservable = RetrofitRepository.get()
                .getForgetPwd(stringStringMap)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.onError.OnErrorIntent())
                .doOnNext(new LogConsumer());
        forgetBaseModelObservable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                refreshDataOnNext(entity,mcontext);
            }
        }, new ErrorConsumer());


    }


    /**
     * Both flows share this method, so a "0" from the password reset also records the "registered"
     * event with way "phone" and finishes the activity. Any other code only shows the toast.
     */
    private void refreshDataOnNext(BaseEntity baseModel,Activity mcontext) {
        ToastUtils.showToast(mcontext, baseModel.getMsg());
        if (baseModel.getCode().equals("1006")) {
            ShowPop(mcontext);
        } else if (baseModel.getCode().equals("0")){
            // The analytics call receives the event name and a one-entry map.
            Map props = new HashMap<>();
            props.put("way", "phone");
            Analytics.code("registered", props);
            mcontext.finish();
        }
    }

    /**
     * Builds a Popview titled "Kind reminder" with "Confirm" and "Cancel" buttons. Both buttons
     * only dismiss the dialog, and the activity is not finished.
     */
    private void ShowPop(Context mcontext) {
        Popview.Builder builder = new Popview.Builder(mcontext);
        builder.setMessage("该手机号已经注册过账户");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}

/*
 * Sends an SMS code to a phone number and submits a code for checking. sendSms stores the context
 * and ErrorCallback and shows the reply's message as a toast. verifyCode passes the reply entity
 * to an EntityCallback instead, with no toast. Both switch to the main thread and log each reply
 * before handling it.
 */
package com.lorlaza.footballmatch.presenter;

import android.content.Context;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class VerifyCodePresenter {
    private final static String TAG = "dg";
    /**
     * Set by sendSms and read by showMessage when its reply arrives; verifyCode leaves it as it
     * was.
     */
    private Context context;
    private EntityCallback callback;
    private ErrorCallback errorCallback;

    public void sendSms(Context context, String cache, String token, String phone, ErrorCallback errorCallback) {
        this.context = context;
        this.errorCallback = errorCallback;
        // The error lambda reads the field, so a later sendSms call redirects this request's error
        // to the newer ErrorCallback.
        ApiRepository.getInstance().getPhoneCode(cache, token, phone)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity)o);
                    }

                    public void handleResult(BaseEntity baseEntity) throws Exception {
                        showMessage(baseEntity);
                    }
                }, new ErrorConsumer());
    }

    /**
     * Takes no ErrorCallback: an upstream error reaches ErrorConsumer twice, first through
     * doOnError and then as the subscriber's error handler. A non-null EntityCallback is needed,
     * since deliverResult calls it on every reply.
     */
    public void verifyCode(String cache, String token, String submit, EntityCallback callback) {
        this.context = context;
        this.callback = callback;
        ApiRepository.getInstance().submitSimpleRequest(cache, token, submit)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity)o);
                    }

                    public void handleResult(BaseEntity baseEntity) throws Exception {
                        deliverResult(baseEntity);
                    }
                }, new ErrorConsumer());
    }

    private void deliverResult(BaseEntity baseEntity) {
        callback.AdddataView(baseEntity);
    }

    /**
     * Toasts the server's msg for every reply, whatever its code, using the context stored by the
     * last sendSms.
     */
    private void showMessage(BaseEntity baseEntity) {
        ToastUtils.showToast(context, baseEntity.getMsg());
    }

}

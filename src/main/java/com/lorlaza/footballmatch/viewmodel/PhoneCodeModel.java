/*
 * Sends two phone-related requests through the shared repository and returns the replies on the
 * Android main thread. getPhonecode only toasts the server message, using the context it stores,
 * while getCheckTelBind passes the whole reply to the view it stores. Both methods store their
 * listener in a field before subscribing, so a later call replaces what an earlier, still pending
 * request will use.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.content.Context;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class PhoneCodeModel {
    private static final String TAG = "PhoneCodeModel";
    private IgetdataView igetdataView;
    private OnError onError;
    private Context mcontext;

    /**
     * A failure goes first to the stored OnError through doOnError, then to ErrorConsumer. The
     * lambda reads the field when the error arrives, so it calls whichever listener the latest
     * call stored.
     */
    public void getPhonecode(Context mcontext, String token, String type, String phoneNum, final OnError onError) {
        this.mcontext = mcontext;
        this.onError = onError;
        Flowable<com.lorlaza.footballmatch.bean.PhoneCodeDean> codeBaseEntityObservable = RetrofitRepository.get()
                .getPhoneCode(token, type, phoneNum)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.onError.OnErrorIntent())
                .doOnNext(new LogConsumer());
        codeBaseEntityObservable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                refreshDataOnNext(entity);
            }
        }, new ErrorConsumer());
    }

    /**
     * Runs on the main thread because of observeOn, which the toast needs. mcontext is the one
     * stored by the latest getPhonecode call.
     */
    private void refreshDataOnNext(BaseEntity basecode) {
        ToastUtils.showToast(mcontext, basecode.getMsg());
    }

    public void getCheckTelBind(String issueType, String tel, String token, IgetdataView igetdataView) {
        this.igetdataView = igetdataView;
        Flowable<BaseEntity> baseCheckTelBindEntityObservable = RetrofitRepository.get()
                .getCheckTelBind(issueType, tel, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer());
        baseCheckTelBindEntityObservable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                refreshtwoDataOnNext(entity);
            }
        }, new ErrorConsumer());
    }

    /**
     * The view stored by the most recent getCheckTelBind call gets the reply unchanged, whatever
     * its code, so it must check the code itself.
     */
    private void refreshtwoDataOnNext(BaseEntity baseCheckTelBindEntity) {
        igetdataView.AdddataView(baseCheckTelBindEntity);
    }
}

/*
 * Submits a user request with name, ID card number, phone and type, and hands the reply on the
 * main thread to an EntityCallback; code "1005" then triggers the inherited logout.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.functions.Consumer;

public class SubmitViewModel extends SessionHelper {
    private static final String TAG = SubmitViewModel.class.getSimpleName();
    /**
     * Stored in a field and read when the reply arrives, so a later submitInfo call redirects a
     * pending reply to the newer view.
     */
    private EntityCallback resultCallback;
    private ErrorCallback errorCallback;

    public void submitInfo(FragmentActivity activity, String name, String idCard, String phone, String type, EntityCallback resultView, ErrorCallback errorCallback) {
        this.resultCallback = resultView;
        this.errorCallback = errorCallback;
        // The doOnError lambda uses the errorCallback parameter, not the field, so each request
        // reports failures to the callback it was given. ErrorConsumer then also receives them as
        // the subscriber's error handler.
        ApiRepository.getInstance().submitUserRequest(name, idCard, phone, type)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity value) throws Exception {
                        handleSubmit(value);
                    }

                    public void handleSubmit(BaseEntity value) throws Exception {
                        // The view is updated before the logout check, so a "1005" reply is still
                        // delivered.
                        showSubmitResult(value);
                        if (value.getCode().equals("1005"))
                            logout(activity);
                    }
                }, new ErrorConsumer());
    }

    private void showSubmitResult(BaseEntity result) {
        resultCallback.AdddataView(result);
    }
}

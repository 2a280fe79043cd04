/*
 * Loads person information from four string arguments and delivers it to an EntityCallback on the
 * main thread after logging. A reply with code "1005" is still delivered first and then triggers
 * the inherited logout for the given activity. Errors go to the ErrorCallback passed to that call,
 * then to ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PersionBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;

import io.reactivex.functions.Consumer;

public class PersonInfoPresenter extends SessionHelper {
    private final static String TAG = "de";
    private EntityCallback callback;
    private ErrorCallback errorCallback;

    public void loadPersonInfo(final FragmentActivity activity, String str, String str2, String str3, String str4, EntityCallback callback, ErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getPersion(str, str2, str3, str4)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<PersionBean>)o);
                    }

                    public void handleResult(BaseEntity<PersionBean> persionBean) throws Exception {
                        // Delivery comes before the code check, so the view receives the entity
                        // even when logout follows.
                        deliverResult(persionBean);
                        if (persionBean.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void deliverResult(BaseEntity<PersionBean> persionBean) {
        callback.AdddataView(persionBean);
    }

}

/*
 * Fetches the about-us entity for two string arguments and hands it to a view callback.
 * loadAboutUs first stores both callbacks in fields, then subscribes to the repository request
 * with results observed on the Android main thread. A reply is logged by LogConsumer, cast by the
 * anonymous consumer and passed through deliverResult to EntityCallback.AdddataView. An error goes
 * to the stored ErrorCallback through doOnError and then to ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;

import io.reactivex.functions.Consumer;

public class AboutUsPresenter {
    private final static String TAG = "d";

    private EntityCallback callback;

    private ErrorCallback errorCallback;

    /**
     * Each call overwrites both stored callbacks, and the success and error paths read the fields,
     * so a reply to an earlier call that is still pending reaches the callbacks of the latest
     * call.
     */
    public void loadAboutUs(final String str, final String str2, EntityCallback callback, ErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getAboutUs(str, str2)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<AboutusBean>)o);
                    }

                   public void handleResult(BaseEntity<AboutusBean> aboutusBean) throws Exception {
                       deliverResult(aboutusBean);
                    }
                }, new ErrorConsumer());
    }

    private void deliverResult(BaseEntity<AboutusBean> aboutusBean) {
        callback.AdddataView(aboutusBean);
    }
}

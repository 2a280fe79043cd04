/*
 * Requests the about-us content for a language and token and hands each response to the supplied
 * IgetdataView on the main thread. getAboutus stores the view and OnError in fields before
 * subscribing, so the callbacks use whatever the latest call set. A failed request calls
 * OnErrorIntent first and then reaches ErrorConsumer in the subscriber.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AboutusModel {
    private static final String TAG = "AboutusModel";

    private IgetdataView view;
    private OnError monError;

    public void getAboutus (String language, String token, IgetdataView view, OnError monError) {
        this.view = view;
        this.monError = monError;
        RetrofitRepository.get().getAboutus(language, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.monError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<AboutusBean>>() {
                    @Override
                    public void accept(BaseEntity<AboutusBean> entity) throws Exception {
                       refreshDataOnNext(entity);
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<AboutusBean> entity) {
        // The whole entity is passed on whatever its code; nothing is checked here.
        view.AdddataView(entity);
    }

}

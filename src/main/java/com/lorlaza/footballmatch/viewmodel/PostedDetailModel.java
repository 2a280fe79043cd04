/*
 * Loads forum post details for a parameter map and passes the reply to a view on the main thread.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PostedDetailModel {
    private static final String TAG = "PostedDetailModel";
    private IgetdataView view;
    private OnError onError;

    public void getPostedDetailModel(Map<String, Object> params, IgetdataView view, OnError onError) {
        this.view = view;
        this.onError = onError;
        // The error lambda captures the onError parameter, so each request reports to the listener
        // it was given. Successes go to the view field, which the latest call replaces.
        Flowable<BaseEntity<ForumDetailsData>> ForumDetailsDataBaseEntity = RetrofitRepository.get()
                .getPostDetails(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onError.OnErrorIntent())
                .doOnNext(new LogConsumer());
        ForumDetailsDataBaseEntity.subscribe(new Consumer<BaseEntity<ForumDetailsData>>() {
            @Override
            public void accept(BaseEntity<ForumDetailsData> entity) throws Exception {
                refreshDataOnNext(entity);
            }
        }, new ErrorConsumer());
    }

    /**
     * The reply is passed as is, whatever its code.
     */
    private void refreshDataOnNext(BaseEntity<ForumDetailsData> data) {
        view.AdddataView(data);
    }


}

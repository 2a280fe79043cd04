/*
 * Requests the protocol content and hands the reply to an IgetdataTwoView on the main thread.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataTwoView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ProtocolBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ProtocolModel {
    private IgetdataTwoView view;
    private OnError onError;

    public void getInstant(FragmentActivity activity, Map<String, Object> stringStringMap, IgetdataTwoView view, OnError onLoadErrorListener) {
        this.view = view;
        this.onError = onLoadErrorListener;
        // The view is called from doOnNext, so it sees the reply before LogConsumer does. On
        // failure, the listener passed in runs first and then ErrorConsumer.
        Flowable<BaseEntity<ProtocolBean>> instantMatchBody = RetrofitRepository.get()
                .getProtocol(stringStringMap)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onLoadErrorListener.OnErrorIntent())
                .doOnNext(new Consumer<BaseEntity<ProtocolBean>>() {
                    @Override
                    public void accept(BaseEntity<ProtocolBean> instantMatchBody) throws Exception {
                        setInstantMatch(instantMatchBody);
                    }
                });
        instantMatchBody.subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * The view stored by the latest getInstant call gets the reply, regardless of its code.
     */
    private void setInstantMatch(BaseEntity<ProtocolBean> instantMatchBody) {
        view.AddTwodataView(instantMatchBody);

    }


}

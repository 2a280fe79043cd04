/*
 * Requests the protocol entity for a map and passes it to TwoCallback.AddTwodataView on the main
 * thread. Delivery happens in doOnNext, before LogConsumer logs the reply as the subscriber's
 * onNext. Request errors go to the ErrorCallback given to that call, then to ErrorConsumer. An
 * exception thrown while delivering skips that ErrorCallback, because doOnError sits upstream of
 * doOnNext.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ProtocolBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ProtocolPresenter {

    /**
     * Replaced on every loadProtocol call, so a reply still pending goes to the latest callback.
     */
    private TwoCallback extraCallback;

    private ErrorCallback errorCallback;

    public void loadProtocol(FragmentActivity activity, Map<String,Object> map, TwoCallback extraCallback, ErrorCallback errorCallback) {
        this.extraCallback = extraCallback;
        this.errorCallback = errorCallback;

        ApiRepository.getInstance().getProtocol(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> errorCallback.OnErrorIntent(throwable))
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<ProtocolBean>)o);
                    }

                    public void handleResult(BaseEntity<ProtocolBean> protocolBeanBaseEntity) throws Exception {
                        deliverProtocol(protocolBeanBaseEntity);
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void deliverProtocol(BaseEntity<ProtocolBean> protocolBeanBaseEntity) {
        extraCallback.AddTwodataView(protocolBeanBaseEntity);
    }
}

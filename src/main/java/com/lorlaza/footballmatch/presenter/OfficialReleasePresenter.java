/*
 * Fetches the official-release entity for a query map and passes it to an EntityCallback on the
 * main thread. Delivery runs in doOnNext, so LogConsumer, the subscriber's onNext, logs the reply
 * afterwards. Errors are handled only by ErrorConsumer: one instance runs in doOnError and another
 * as the subscriber's error handler.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.callback.EntityCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class OfficialReleasePresenter {
    private final static String TAG = ForumPresenter.class.getSimpleName();

    private EntityCallback callback;

    public void loadOfficialRelease(Map<String,Object> options, EntityCallback callback) {

        // Stored before the request starts, so a reply always finds a callback; a second call
        // replaces it for any reply still pending.
        this.callback = callback;

        ApiRepository.getInstance().getOfficialRelease(options)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<OfficialReleaseBean>)o);
                    }

                    public void handleResult(BaseEntity<OfficialReleaseBean> baseListEntity) throws Exception {
                        deliverResult(baseListEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());

    }

    private void deliverResult(BaseEntity<OfficialReleaseBean> baseListEntity) {
        callback.AdddataView(baseListEntity);
    }
}

/*
 * Requests forum details for a parameter map and passes the reply entity to an EntityCallback on
 * the main thread, after LogConsumer has logged it. Errors reach the ErrorCallback given to that
 * call and then ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ForumDetailsPresenter2 {
    private final static String TAG = "du";

    private EntityCallback callback;
    private ErrorCallback errorCallback;

    public void loadForumDetails(Map<String,Object> map, EntityCallback callback, ErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getForumDetails(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<ForumDetailsData>)o);
                    }

                    public void handleResult(BaseEntity<ForumDetailsData> forumDetailsDataBaseEntity) throws Exception {
                        deliverResult(forumDetailsDataBaseEntity);
                    }
                }, new ErrorConsumer());
    }

    private void deliverResult(BaseEntity<ForumDetailsData> forumDetailsDataBaseEntity) {
        callback.AdddataView(forumDetailsDataBaseEntity);
    }
}

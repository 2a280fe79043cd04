/*
 * Loads event views for a query map and publishes the list through LiveData. Reply handling runs
 * in doOnNext after the main-thread switch. There setEventViews posts the data and a "1005" code
 * triggers the inherited logout, before LogConsumer, the subscriber's onNext, sees the reply.
 * Request errors go to the ErrorCallback stored in a field, then to ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class EventViewsPresenter extends SessionHelper {
    private final static String TAG = "cv";

    private MutableLiveData<List<myEventViewsBean>> eventViews = new MutableLiveData<>();

    private ErrorCallback listener;

    public EventViewsPresenter() {
        // Seeds the LiveData with an explicit null so observers receive a value before any load
        // finishes.
        eventViews.postValue((List<myEventViewsBean>)null);
    }

    public void loadEventViews(final FragmentActivity activity, Map<String,Object> options, ErrorCallback listener) {
        this.listener = listener;

        ApiRepository.getInstance().getMyEventViews(options)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.listener.OnErrorIntent(throwable))
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseListEntity<myEventViewsBean>)o);
                    }

                    public void handleResult(BaseListEntity<myEventViewsBean> baseListEntity) throws Exception {
                        // The data is posted whatever the code, before the "1005" check runs.
                        setEventViews(baseListEntity.getData());
                        if (baseListEntity.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setEventViews(List<myEventViewsBean> myEventViews) {
        this.eventViews.postValue(myEventViews);
    }

    public MutableLiveData<List<myEventViewsBean>> getEventViews() {
        return eventViews;
    }
}

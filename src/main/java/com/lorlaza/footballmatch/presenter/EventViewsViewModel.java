/*
 * Fetches EventViews through ApiRepository, unwraps them from the BaseEntity and publishes them in
 * viewsLiveData. The inherited liveData carries "success", "no data" or the Throwable of a failed
 * request. Only the presence of data decides the outcome, not the response code.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class EventViewsViewModel extends BaseViewModel {

    private static final String TAG = EventViewsViewModel.class.getSimpleName();

    private MutableLiveData<EventViews> viewsLiveData = new MutableLiveData<>();
    {
        // Observers first see a queued null.
        viewsLiveData.postValue((EventViews) null);
    }

    public void loadEventViews(Map<String, Object> param) {
        ApiRepository.getInstance().getEventViews(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<EventViews>>() {
                    @Override
                    public void accept(BaseEntity<EventViews> eventViewsBaseEntity) throws Exception {
                        // getData() is read straight from the wrapper, so a reply whose data is
                        // null ends in "no data", whatever its code.
                        onEventViewsReceived(eventViewsBaseEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onEventViewsReceived(EventViews eventViews){
        // A null result leaves the previous EventViews in viewsLiveData.
        if (eventViews != null) {
            viewsLiveData.postValue(eventViews);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<EventViews> getViewsLiveData() {
        return viewsLiveData;
    }
}

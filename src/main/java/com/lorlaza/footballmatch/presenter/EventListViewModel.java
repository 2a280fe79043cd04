/*
 * Fetches an EventList through ApiRepository and publishes it in eventListLiveData. The outcome
 * goes on the inherited liveData as the inherited successMessage or emptyMessage, or as the
 * Throwable of a failed request. The reply arrives as a bare EventList with no code to check.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 事件列表视图模型
 */

public class EventListViewModel extends BaseViewModel {
    private static final String TAG = EventListViewModel.class.getSimpleName();

    private MutableLiveData<EventList> eventListLiveData = new MutableLiveData<>();

    {
        // The starting value is a queued null, so observers must handle null.
        eventListLiveData.postValue((EventList) null);
    }

    public void loadEventList(Map<String, Object> param) {
        ApiRepository.getInstance().getEventList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<EventList>() {
                    @Override
                    public void accept(EventList eventList) throws Exception {
                        onEventListReceived(eventList);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onEventListReceived(EventList eventList) {
        // Any non-null EventList counts as success, and its contents are not inspected. Only null
        // posts emptyMessage, which leaves the previous list in place.
        if (eventList != null) {
            eventListLiveData.postValue(eventList);
            liveData.postValue(successMessage);
        } else {
            liveData.postValue(emptyMessage);
        }

    }

    public MutableLiveData<EventList> getEventListLiveData() {
        return eventListLiveData;
    }
}

/*
 * Fetches an EventList for the given parameters and publishes it in a LiveData. SUCCESS, NO_DATA
 * or the Throwable from a failed request is written to the inherited requestResult. The repository
 * emits the EventList directly rather than wrapped in an entity, so no response code is checked.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class EventFilterModel extends BaseModel {
    private static final String TAG="EventFilterModel";
    private MutableLiveData<EventList> LiveData = new MutableLiveData<>();

    public EventFilterModel(){
        LiveData.setValue(null);
    }
    public void getEventFilter(Map<String,Object> parms){
        RetrofitRepository.get().getEventList(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<EventList>() {
                    @Override
                    public void accept(EventList eventList) throws Exception {
                        setData(eventList);
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setData(EventList data) {
        // A null EventList keeps the previous value and sets NO_DATA; otherwise the data is set
        // before SUCCESS.
        if (data!=null){
            LiveData.setValue(data);
            requestResult.setValue(SUCCESS);
        }else{
            requestResult.setValue(NO_DATA);
        }
    }
    public MutableLiveData<EventList> getEventFilterLiveData(){
        return LiveData;
    }
}

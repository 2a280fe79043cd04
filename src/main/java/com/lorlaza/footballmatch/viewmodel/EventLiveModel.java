/*
 * Loads the events of a match for the given len, size, sortField and language into a LiveData on
 * the main thread. Unlike the other models here it has no requestResult, so a caller learns of new
 * data only when the LiveData changes. Errors go only to ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.Event;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EventLiveModel {
    private static final String TAG="EventLiveModel";
    private MutableLiveData<List<Event>> LiveData = new MutableLiveData<>();

    public EventLiveModel(){
        LiveData.setValue(null);
    }

    public void getEvent(String matchId, String len, int size, String sortField, String language){
        RetrofitRepository.get().getEventLive(matchId, len, size, sortField, language)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new Consumer<BaseListEntity<Event>>() {
                    @Override
                    public void accept(BaseListEntity<Event> eventBaseEntity) throws Exception {
                        // A response is used only when it is non-null and has code "0"; any other
                        // code is dropped without a signal.
                        if (eventBaseEntity!=null){
                            if (eventBaseEntity.getCode().equals("0")){
                                setData(eventBaseEntity.getData());
                            }
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }
    private void setData(List<Event> data) {
        // A null or empty list leaves the previous events in place, so observers are not notified.
        if (data!=null&&data.size()>0){
            LiveData.setValue(data);
        }
    }
    public MutableLiveData<List<Event>> getEventLiveData(){
        return LiveData;
    }
}

/*
 * Fetches the EventLogo list for a match and language into a LiveData. SUCCESS, NO_DATA or the
 * request's Throwable is reported through the inherited requestResult. Responses are handled on
 * the main thread after observeOn, which is where setValue must be called.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EventLogoModel extends BaseModel {
    private static final String TAG="EventLogoModel";
    private MutableLiveData<List<EventLogo>> LiveData = new MutableLiveData<>();

    public EventLogoModel(){
        LiveData.setValue(null);
    }

    public void getEvent(String matchId, String language){
        RetrofitRepository.get().getEventFilterLogo(matchId, language)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseListEntity<EventLogo>>() {
                    @Override
                    public void accept(BaseListEntity<EventLogo> eventFilterBaseEntity) throws Exception {
                        setData(eventFilterBaseEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }
    private void setData(List<EventLogo> data) {
        // A null or empty list sets NO_DATA and keeps the previous logos. Otherwise the data is
        // set before SUCCESS, so a status observer can read it.
        if (data!=null&&data.size()>0){
            LiveData.setValue(data);
            requestResult.setValue(SUCCESS);
        }else{
            requestResult.setValue(NO_DATA);
        }
    }
    public MutableLiveData<List<EventLogo>> getEventLiveData(){
        return LiveData;
    }
}

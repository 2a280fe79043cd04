/*
 * Fetches an EventViews object for the given parameters and publishes it through
 * eventViewsLiveData. "success", "no data" or the request's Throwable goes into the inherited
 * requestResult. The response's code is not checked, only whether its data is null.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class EventViewsModel extends BaseModel {
    private static final String TAG="EventViewsModel";
    private MutableLiveData<EventViews> eventViewsLiveData = new MutableLiveData<>();

   public EventViewsModel(){
       eventViewsLiveData.setValue(null);
   }

   public void getEventViews(Map<String,Object> params){
       RetrofitRepository.get().getEventViews(params)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(throwable -> requestResult.setValue(throwable))
               .doOnNext(new Consumer<BaseEntity<EventViews>>() {
                   @Override
                   public void accept(BaseEntity<EventViews> eventViewsBaseEntity) throws Exception {
                       setEventViews(eventViewsBaseEntity.getData());
                   }
               }).subscribe(new LogConsumer(), new ErrorConsumer());
   }

    private void setEventViews(EventViews data) {
       // A null result keeps the previous value and sets "no data". Otherwise the data goes out
       // before "success".
       if (data!=null){
           eventViewsLiveData.setValue(data);
           requestResult.setValue("success");
       }else{
           requestResult.setValue("no data");
       }
    }

    public MutableLiveData<EventViews> getEventViewsLiveData() {
        return eventViewsLiveData;
    }
}

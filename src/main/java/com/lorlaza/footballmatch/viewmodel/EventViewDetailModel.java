/*
 * Drives three requests for one event view: loading its detail, unlocking it and supporting it.
 * Each has its own LiveData, and all share the inherited requestResult for status. Each successful
 * request (code "0") posts a Label("refresh") on the default EventBus, publishes its result and
 * sets "success". Other codes are handled differently per call: the detail load maps "1005" to
 * "UIfinish", unlock writes the code itself into requestResult, and support ignores them. A
 * network error sets requestResult to the Throwable in every case.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EventViewDetailModel extends BaseModel {
    private static final String TAG="EventViewDetailModel";
    private MutableLiveData<EventViewDetail> eventViewDetailLiveData = new MutableLiveData<>();
    /**
     * Holds the whole response entity rather than its data, as supportLiveData does.
     */
    private MutableLiveData<BaseEntity> unlockLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> supportLiveData = new MutableLiveData<>();

   /**
    * The constructor gives all three LiveData a null value, so it must run on the main thread, and
    * early observers receive null first.
    */
   public EventViewDetailModel(){
       eventViewDetailLiveData.setValue(null);
       unlockLiveData.setValue(null);
       supportLiveData.setValue(null);
   }

   public void getEventViewDetail(Map<String,Object> params){
       RetrofitRepository.get().getEventViewDetail(params)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(throwable -> requestResult.setValue(throwable))
               .doOnNext(eventViewDetailBaseEntity -> setEventViewDetail(eventViewDetailBaseEntity))
               .subscribe(new LogConsumer(), new ErrorConsumer());
   }

    private void setEventViewDetail(BaseEntity<EventViewDetail> data) {
       // A null entity, or any code other than "0" and "1005", changes nothing and sets no status,
       // so an observer waiting on requestResult gets no answer.
       if (data!=null){
           // On "0" a Label("refresh") goes to the default EventBus before the data
           // and status are set.
           if (data.getCode().equals("0")){
               EventBus.getDefault().post(new Label("refresh"));
               eventViewDetailLiveData.setValue(data.getData());
               requestResult.setValue("success");
           }else if (data.getCode().equals("1005")){
               requestResult.setValue("UIfinish");
           }
       }
    }
    public MutableLiveData<EventViewDetail> getEventViewDetailLiveData() {
        return eventViewDetailLiveData;
    }

    public void getUnlockOperation(Map<String,Object> params){
        RetrofitRepository.get().getUnlockOperation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity eventViewsBaseEntity) throws Exception {
                        if (eventViewsBaseEntity!=null){
                            if (eventViewsBaseEntity.getCode().equals("0")){
                                EventBus.getDefault().post(new Label("refresh"));
                                unlockLiveData.setValue(eventViewsBaseEntity);
                                requestResult.setValue("success");
                            }else {
                                // Any code other than "0" is written as is, so requestResult
                                // observers may receive a raw code string, for example "1005",
                                // alongside "success" and Throwables.
                                requestResult.setValue(eventViewsBaseEntity.getCode());
                            }
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public MutableLiveData<BaseEntity> getUnlockOperationLiveData() {
        return unlockLiveData;
    }

    public void getSuportOperation(Map<String,Object> params){
        RetrofitRepository.get().getSuportOperation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity eventViewsBaseEntity) throws Exception {
                        // Only code "0" is acted on; any other support response leaves both
                        // supportLiveData and requestResult unchanged.
                        if (eventViewsBaseEntity!=null){
                            if (eventViewsBaseEntity.getCode().equals("0")){
                                EventBus.getDefault().post(new Label("refresh"));
                                supportLiveData.setValue(eventViewsBaseEntity);
                                requestResult.setValue("success");
                            }
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public MutableLiveData<BaseEntity> getSuportOperationLiveData() {
        return supportLiveData;
    }
}

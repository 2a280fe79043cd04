/*
 * Loads the OddList entries for the given parameters into a LiveData and reports the outcome
 * through the inherited requestResult. Responses are handled on the main thread. A network error
 * sets requestResult to the Throwable itself, so its observers receive either a String status or a
 * Throwable.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class DicsFiltersModel extends BaseModel {
    private static final String TAG="DicsFiltersModel";
    private MutableLiveData<List<OddList>> panelLiveData = new MutableLiveData<>();
    public DicsFiltersModel(){
        panelLiveData.setValue(null);

    }

   public void getDiscFilter(Map<String,Object> parms){
        RetrofitRepository.get().getOddList(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseListEntity<OddList>>() {
                    @Override
                    public void accept(BaseListEntity<OddList> oddListBaseListEntity) throws Exception {
                        setDiscFilter(oddListBaseListEntity.getData());
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());

   }

    private void setDiscFilter(List<OddList> data) {
        // Only a non-empty list replaces the LiveData value; a null or empty one keeps the
        // previous list and sets "no data". The list is published before the status, so an
        // observer of the status can already read it.
        if (data!=null&&data.size()>0){
            panelLiveData.setValue(data);
            requestResult.setValue("success");
        }else{
            requestResult.setValue("no data");
        }
    }
    public MutableLiveData<List<OddList>> getDiscFilterData(){
        return panelLiveData;
    }
}

package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Squad;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class SquadModel extends BaseModel {

    private static final String TAG = "SquadModel";
    private MutableLiveData<Squad> squadLiveData = new MutableLiveData<>();

    /**
     * LiveData.setValue must run on the main thread, so this model has to be built there. The null
     * start means "no squad yet".
     */
    public SquadModel() {
        squadLiveData.setValue(null);
    }

    /**
     * The work happens in doOnNext, and LogConsumer only logs and ends the chain. Failures put the
     * Throwable itself into requestResult, so its observers get either a status string or a
     * Throwable.
     */
    public void getSquad (Map<String, Object> map) {
        RetrofitRepository.get().getSquad(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> requestResult.setValue(e))
                .doOnNext(entity -> setSquad(entity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setSquad (Squad s) {
        // A null payload keeps the previous squad and reports only "no data".
        if (s != null){
            squadLiveData.setValue(s);
            requestResult.setValue("success");
        } else {
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<Squad> getdiskLiveData() {
        return squadLiveData;
    }
}

/*
 * Loads squad data for the given parameters into the squad LiveData and posts a status to the
 * inherited liveData. The status is the throwable on error, the success message when data is
 * present, and the empty message when it is null.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.Squad;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class SquadViewModel extends BaseViewModel {
    private static final String TAG = "eo";
    private MutableLiveData<Squad> squad=new MutableLiveData<>();
    public SquadViewModel() {
        this.squad.postValue((Squad) null);
    }

    public void loadSquad(Map<String,Object> map){
        ApiRepository.getInstance().getSquad(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->handleSquad(responseBody.getData()))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleSquad(Squad  result) {
        // The response code is not checked; only a null data value counts as empty, and in that
        // case the previous squad value is kept.
        if(result!=null){
            squad.postValue(result);
            liveData.postValue(successMessage);
        }
        else{
            liveData.postValue(emptyMessage);
        }
    }

    public  MutableLiveData<Squad> getSquad() {
        return squad;
    }
}

/*
 * Fetches the integral data for the given parameters and posts the response on integralData;
 * failures go to the liveData inherited from BaseViewModel. The constructor posts null first, so
 * observers must allow null. Emissions move to the main thread before doOnError and doOnNext post
 * them.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.Integralbean;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class IntegralViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<Integralbean>> integralData = new MutableLiveData<>();

    public IntegralViewModel(){
        // A response posted before this null is delivered replaces it, since postValue keeps only
        // the latest pending value.
        integralData.postValue((BaseEntity<Integralbean>) null);
    }

    public void loadIntegral(Map<String,Object> map) {
        ApiRepository.getInstance().getIntegral(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<Integralbean> result) -> {
                    postIntegral(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postIntegral(BaseEntity<Integralbean> result) {
        integralData.postValue(result);
    }

    public MutableLiveData<BaseEntity<Integralbean>> getIntegralData() {
        return integralData;
    }
}

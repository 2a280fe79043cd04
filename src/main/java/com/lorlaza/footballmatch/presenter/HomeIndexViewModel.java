/*
 * Fetches the home index through ApiRepository and publishes the HomeIndex in homeLiveData when
 * the reply code is "0". The inherited liveData gets "success", the server's message for any other
 * code, or the Throwable of a failed request.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.GoodRecommendationBean;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class HomeIndexViewModel extends BaseViewModel {
    private static final String TAG = HomeIndexViewModel.class.getSimpleName();

    private MutableLiveData<HomeIndex> homeLiveData = new MutableLiveData<>();
    private MutableLiveData<List<GoodRecommendationBean>> recommendationLiveData = new MutableLiveData<>();

    {
        // Each stream, including the shared liveData, starts with a queued null, so every
        // observer's first value may be null.
        homeLiveData.postValue((HomeIndex) null);
        recommendationLiveData.postValue((List<GoodRecommendationBean>) null);
        liveData.postValue((Object) null);
    }

    public void loadHomeIndex(Map<String, Object> param) {
        ApiRepository.getInstance().getHomeIndex(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<HomeIndex>>() {
                    @Override
                    public void accept(BaseEntity<HomeIndex> baseEntity) throws Exception {
                        onHomeIndexReceived(baseEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public void onHomeIndexReceived(BaseEntity<HomeIndex> baseEntity) {
        // A null entity posts nothing and leaves every stream unchanged.
        if (baseEntity != null) {
            // For example, code "0" posts the data and then "success", while code "1005" with
            // message m posts m itself. Server text therefore arrives on the same stream as
            // "success".
            if (baseEntity.getCode().equals("0")) {
                homeLiveData.postValue(baseEntity.getData());
                liveData.postValue("success");
            } else {
                liveData.postValue(baseEntity.getMsg());
            }
        }
    }

    public MutableLiveData<HomeIndex> getHomeLiveData() {
        return homeLiveData;
    }

}

/*
 * Fetches video data through ApiRepository.getVideo and posts the response on tuiJianVideoData;
 * failures go to the liveData inherited from BaseViewModel. The constructor posts null first, so
 * observers must allow null before a response. Emissions move to the main thread before they are
 * posted.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.TuiJianVideoBean;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class TuiJianVideoViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<TuiJianVideoBean>> tuiJianVideoData = new MutableLiveData<>();

    public TuiJianVideoViewModel(){
        tuiJianVideoData.postValue((BaseEntity<TuiJianVideoBean>) null);
    }

    public void loadTuiJianVideo(Map<String, Object> map) {
        // Each call subscribes again; with overlapping calls the stream keeps whichever response
        // arrives last.
        ApiRepository.getInstance().getVideo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<TuiJianVideoBean> result) -> {
                    postTuiJianVideo(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Public, so a caller can also push a value onto the stream without a request; observers
     * cannot tell the two sources apart.
     */
    public void postTuiJianVideo(BaseEntity<TuiJianVideoBean> result) {
        tuiJianVideoData.postValue(result);
    }

    public MutableLiveData<BaseEntity<TuiJianVideoBean>> getTuiJianVideoData() {
        return tuiJianVideoData;
    }
}

/*
 * Fetches the news tags for the given parameters and posts the list response on newsTagsData;
 * failures go to the liveData inherited from BaseViewModel. The constructor posts null first, so
 * observers must allow null. Emissions move to the main thread before they are posted.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class NewsTagsViewModel extends BaseViewModel {
    private MutableLiveData<BaseListEntity<NewsTag>> newsTagsData = new MutableLiveData<>();

    public NewsTagsViewModel() {
        // A response posted before this pending null is delivered replaces it, because postValue
        // keeps only the latest pending value.
        newsTagsData.postValue((BaseListEntity<NewsTag>) null);
    }

    public void loadNewsTags(Map<String,Object> map) {
        ApiRepository.getInstance().getNewsTags(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    // Posted before ErrorConsumer receives the same throwable, so error observers
                    // see each failed load.
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseListEntity<NewsTag> result) -> {
                    postNewsTags(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postNewsTags(BaseListEntity<NewsTag> result) {
        newsTagsData.postValue(result);
    }

    public MutableLiveData<BaseListEntity<NewsTag>> getNewsTagsData() {
        return newsTagsData;
    }
}

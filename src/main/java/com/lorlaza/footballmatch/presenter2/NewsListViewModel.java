/*
 * Fetches one page of the news list for the given parameters and posts the response on
 * newsListData; failures go to the liveData inherited from BaseViewModel. The constructor posts
 * null first, so observers must allow null before a response. Emissions move to the main thread
 * before they are posted.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsList;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class NewsListViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<NewsList>> newsListData = new MutableLiveData<>();

    public NewsListViewModel(){
        newsListData.postValue((BaseEntity<NewsList>) null);
    }

    public void loadNewsList(Map<String,Object> map) {
        // Each page request subscribes again; when calls overlap, newsListData keeps whichever
        // response arrives last, not the last page asked for.
        ApiRepository.getInstance().getNewsListPage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    // The throwable is posted before ErrorConsumer gets it, so error observers see
                    // every failed page load.
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<NewsList> result) -> {
                    postNewsList(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postNewsList(BaseEntity<NewsList> result) {
        newsListData.postValue(result);
    }

    public MutableLiveData<BaseEntity<NewsList>> getNewsListData() {
        return newsListData;
    }
}

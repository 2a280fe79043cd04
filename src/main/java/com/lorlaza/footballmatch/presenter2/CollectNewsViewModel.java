/*
 * Runs two requests through ApiRepository, one fetching the collected news list and one submitting
 * a news action, and publishes each response on its own LiveData. Failures of either request go to
 * the liveData inherited from BaseViewModel. Each load method moves emissions to the main thread,
 * posts the throwable on error, posts the result on success and subscribes with LogConsumer and
 * ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.news_2.CollectNews;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class CollectNewsViewModel extends BaseViewModel {
    private MutableLiveData<BaseListEntity<CollectNews>> collectNewsData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> collectStatusData = new MutableLiveData<>();

    /**
     * Posting null first means an observer may receive null before any response and must allow it;
     * postValue delivers later on the main thread, and a value posted before that replaces the
     * pending null.
     */
    public CollectNewsViewModel(){
        collectNewsData.postValue((BaseListEntity<CollectNews>) null);
        collectStatusData.postValue((BaseEntity) null);
    }

    public void loadCollectNews(Map<String,Object> map) {
        ApiRepository.getInstance().getCollectedNews(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseListEntity<CollectNews> result) -> {
                    postCollectNews(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postCollectNews(BaseListEntity<CollectNews> result) {
        collectNewsData.postValue(result);
    }

    public MutableLiveData<BaseListEntity<CollectNews>> getCollectNewsData() {
        return collectNewsData;
    }

    public void loadCollectStatus(Map<String,Object> map){
        // Every call subscribes again, so two overlapping calls both post, and collectStatusData
        // ends with whichever response arrives last.
        ApiRepository.getInstance().submitNewsAction(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity result) -> {
                    postCollectStatus(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postCollectStatus(BaseEntity result) {
        collectStatusData.postValue(result);
    }

    public MutableLiveData<BaseEntity> getCollectStatusData() {
        return collectStatusData;
    }
}

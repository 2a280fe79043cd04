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

/**
 * Two independent requests, each with its own LiveData. Failures of both go to the one inherited
 * liveData, so an error observer cannot tell which request failed.
 */
public class CollectNewsViewModel extends BaseViewModel {
    private MutableLiveData<BaseListEntity<CollectNews>> collectNewsData = new MutableLiveData<>();
    /**
     * Raw BaseEntity: the payload type is not checked at compile time.
     */
    private MutableLiveData<BaseEntity> collectStatusData = new MutableLiveData<>();

    public CollectNewsViewModel(){
        // Each cast gives its null literal that LiveData's element type.
        collectNewsData.a((BaseListEntity<CollectNews>) null);
        collectStatusData.a((BaseEntity) null);
    }

    public void loadCollectNews(Map<String,Object> map) {
        ApiRepository.getInstance().getCollectedNews(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseListEntity<CollectNews> result) -> {
                    postCollectNews(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postCollectNews(BaseListEntity<CollectNews> result) {
        collectNewsData.a(result);
    }

    public MutableLiveData<BaseListEntity<CollectNews>> getCollectNewsData() {
        return collectNewsData;
    }

    /**
     * Runs independently of loadCollectNews; the two requests may complete in either order.
     */
    public void loadCollectStatus(Map<String,Object> map){
        ApiRepository.getInstance().getCollectStatus(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseEntity result) -> {
                    postCollectStatus(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postCollectStatus(BaseEntity result) {
        collectStatusData.a(result);
    }

    public MutableLiveData<BaseEntity> getCollectStatusData() {
        return collectStatusData;
    }
}

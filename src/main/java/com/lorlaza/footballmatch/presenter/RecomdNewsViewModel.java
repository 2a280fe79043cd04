package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RecomdNews;

import java.util.Map;

public class RecomdNewsViewModel extends BaseViewModel {

    private MutableLiveData<BaseEntity<RecomdNews>> recomdNews = new MutableLiveData<>();

    /**
     * Stays null until the first response.
     */
    public RecomdNewsViewModel() {
        recomdNews.postValue((BaseEntity<RecomdNews>)null);
    }

    public void loadRecomdNews(Map<String, Object> map) {
        ApiRepository.getInstance().getRecommendNews(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseEntity -> setRecomdNews(baseEntity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Stores the whole entity, null or not, with no code check and without touching liveData.
     * Observers must read its code and msg themselves.
     */
    public void setRecomdNews(BaseEntity<RecomdNews> baseEntity) {
        recomdNews.postValue(baseEntity);
    }

    public MutableLiveData<BaseEntity<RecomdNews>> getRecomdNews() {
        return recomdNews;
    }
}

package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RecomdNews;

import java.util.Map;

public class RecomdNewsViewModel extends BaseViewModel {

    private j<BaseEntity<RecomdNews>> recomdNews = new j<>();

    /**
     * Stays null until the first response.
     */
    public RecomdNewsViewModel() {
        recomdNews.a((BaseEntity<RecomdNews>)null);
    }

    public void loadRecomdNews(Map<String, Object> map) {
        ApiRepository.getInstance().getRecommendNews(map)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseEntity -> setRecomdNews(baseEntity))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Stores the whole entity, null or not, with no code check and without touching liveData.
     * Observers must read its code and msg themselves.
     */
    public void setRecomdNews(BaseEntity<RecomdNews> baseEntity) {
        recomdNews.a(baseEntity);
    }

    public j<BaseEntity<RecomdNews>> getRecomdNews() {
        return recomdNews;
    }
}

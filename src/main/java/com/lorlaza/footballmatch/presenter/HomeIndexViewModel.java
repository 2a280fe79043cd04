package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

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

    private j<HomeIndex> homeLiveData = new j<>();
    private j<List<GoodRecommendationBean>> recommendationLiveData = new j<>();

    {
        homeLiveData.a((HomeIndex) null);
        recommendationLiveData.a((List<GoodRecommendationBean>) null);
        // Unlike the other view models here, the shared liveData is also given null at
        // construction.
        liveData.a((Object) null);
    }

    public void loadHomeIndex(Map<String, Object> param) {
        ApiRepository.getInstance().getHomeIndex(param)
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.a(throwable);
                    }
                })
                .b(new Consumer<BaseEntity<HomeIndex>>() {
                    @Override
                    public void accept(BaseEntity<HomeIndex> baseEntity) throws Exception {
                        onHomeIndexReceived(baseEntity);
                    }
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Code "0" passes the data to homeLiveData and reports "success". Any other code reports the
     * server message as the status, so the status can be any server text. A null entity reports
     * nothing.
     */
    public void onHomeIndexReceived(BaseEntity<HomeIndex> baseEntity) {
        if (baseEntity != null) {
            if (baseEntity.getCode().equals("0")) {
                homeLiveData.a(baseEntity.getData());
                liveData.a("success");
            } else {
                liveData.a(baseEntity.getMsg());
            }
        }
    }

    public j<HomeIndex> getHomeLiveData() {
        return homeLiveData;
    }

}

package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UrlBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Url视图模型
 */

public class UrlViewModel extends BaseViewModel {

    private j<BaseEntity<UrlBean>> urlLiveData = new j<>();

    {
        urlLiveData.a((BaseEntity<UrlBean>) null);
    }

    /**
     * The whole envelope is forwarded, so observers of urlLiveData get the code and message as
     * well as the data.
     */
    public void loadUrl(Map<String, Object> param) {
        ApiRepository.getInstance().getUrl(param)
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.a(throwable);
                    }
                })
                .b(new Consumer<BaseEntity<UrlBean>>() {
                    @Override
                    public void accept(BaseEntity<UrlBean> baseEntity) throws Exception {
                        onUrlReceived(baseEntity);
                    }
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Passes the entity through without any check, null included. Only failures reach liveData, so
     * there is no "success" status to wait for.
     */
    public void onUrlReceived(BaseEntity<UrlBean> baseEntity) {
        urlLiveData.a(baseEntity);
    }

    public j<BaseEntity<UrlBean>> getUrlLiveData() {
        return urlLiveData;
    }
}

/*
 * Fetches a URL entity through ApiRepository and publishes the whole BaseEntity, code and message
 * included, in urlLiveData without any checks. The inherited liveData receives only the Throwable
 * of a failed request; no "success" or "no data" status is posted.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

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

    private MutableLiveData<BaseEntity<UrlBean>> urlLiveData = new MutableLiveData<>();

    {
        // A queued null is the starting value, so observers must handle null.
        urlLiveData.postValue((BaseEntity<UrlBean>) null);
    }

    public void loadUrl(Map<String, Object> param) {
        ApiRepository.getInstance().getUrl(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<UrlBean>>() {
                    @Override
                    public void accept(BaseEntity<UrlBean> baseEntity) throws Exception {
                        onUrlReceived(baseEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public void onUrlReceived(BaseEntity<UrlBean> baseEntity) {
        // Every reply is forwarded as is, so observers must read its code themselves to tell a
        // success from a refusal.
        urlLiveData.postValue(baseEntity);
    }

    public MutableLiveData<BaseEntity<UrlBean>> getUrlLiveData() {
        return urlLiveData;
    }
}

/*
 * Runs a check request and passes the reply to a view. The class also acts as its own error
 * handler, turning a failure into a short message for a listener. That listener must be set with
 * setOnLoadErrorListener before any request can fail, because accept calls it without a null
 * check.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CheckPostData;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;

public class PostModel implements io.reactivex.functions.Consumer<Throwable> {
    private static final String TAG = "PostModel";
    /**
     * Replaced on each checkPost call, so a reply goes to the view passed most recently.
     */
    private IgetdataView view;
    public IgetNoData mErrorListener;

    /**
     * On failure, the ErrorConsumer in doOnError runs first, and then the error reaches accept on
     * this object.
     */
    public void checkPost(Map<String, Object> params, IgetdataView view) {
        this.view = view;
        Flowable<BaseEntity<CheckPostData>> checkPostDataBaseEntity = RetrofitRepository.get()
                .checkpostIs(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer());
        checkPostDataBaseEntity.subscribe(new Consumer<BaseEntity<CheckPostData>>() {
            @Override
            public void accept(BaseEntity<CheckPostData> entity) throws Exception {
                checkpostDataOnNext(entity);
            }
        }, this);
    }

    private void checkpostDataOnNext(BaseEntity<CheckPostData> checkPostDataBaseEntity) {
        view.AdddataView(checkPostDataBaseEntity);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Maps the failure to a message. An IOException gives "please check the network", an
        // HttpException gives "network connection error", and anything else keeps this default,
        // "load failed, please retry".
        String message = "加载失败，请重试";

        if (throwable instanceof IOException) {
            message = "请检查网络";
        } else if (throwable instanceof HttpException) {//捕获服务器异常
            message = "网络连接异常";
        }
        mErrorListener.onLoadError(message);
    }

    public void setOnLoadErrorListener(IgetNoData mErrorListener) {
        this.mErrorListener = mErrorListener;
    }

    public interface IgetNoData {
        //返回错误的回调方法
        void onLoadError(String message);
    }
}

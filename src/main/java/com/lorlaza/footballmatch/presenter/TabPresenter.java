/*
 * Loads the tab list and the official home data, passing each response to an EntityCallback on the
 * main thread, and acts as its own error handler. Both loads share the dataView field, so a second
 * call replaces the callback and both results go to the latest one. Errors are logged by
 * ErrorConsumer, then mapped by handleError to a message for errorCallback. That callback must be
 * set with setErrorCallback first.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HomeofficialData;
import com.lorlaza.footballmatch.bean.TabBean;
import com.lorlaza.footballmatch.callback.EntityCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class TabPresenter implements Consumer<Throwable> {

    private static final String TAG = "ck";

    /**
     * This is null until setErrorCallback runs; an error arriving before then throws
     * NullPointerException in handleError.
     */
    public ForumViewModel.LoadErrorListener errorCallback;

    private EntityCallback dataView;

    public void loadTabs(Map<String, Object> params, EntityCallback dv) {
        this.dataView = dv;
        ApiRepository.getInstance().getTabs(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())//错误处理

                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<TabBean>>>() {

                    @Override
                    public void accept(BaseEntity<List<TabBean>> res) throws Exception {//请求结果处理
                        onTabsLoaded(res);
                    }

                    public void onTabsLoaded(BaseEntity<List<TabBean>> res) throws Exception {
                        showTabs(res);
                    }
                }, this);
    }



    private void showTabs(BaseEntity<List<TabBean>> res) {
        // There is no code check: every tab response reaches the view.
        dataView.AdddataView(res);
    }

    public void loadHomeOfficial(Map<String, Object> params, EntityCallback dv) {
        // This overwrites the callback set by loadTabs, so a tabs response still in flight is
        // delivered here too.
        this.dataView = dv;
        ApiRepository.getInstance().getHomeOfficial(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())//错误处理
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<HomeofficialData>>() {
                    @Override
                    public void accept(BaseEntity<HomeofficialData> res) throws Exception {//请求结果处理
                        onHomeOfficialLoaded(res);
                    }
                    public void onHomeOfficialLoaded(BaseEntity<HomeofficialData> res) throws Exception {
                        showHomeOfficial(res);
                    }
                }, this);

    }

    private void showHomeOfficial(BaseEntity<HomeofficialData> res) {
        dataView.AdddataView(res);

    }

    //错误
    @Override
    public void accept(Throwable t) throws Exception {
        handleError(t);
    }

    //根据错误类型给出提示
    public void handleError(Throwable err) throws Exception {
        String msg;
        // The mapping is the same as in the message center: IOException gives "check network",
        // Retrofit's HttpException gives "network connection error", and anything else gives "load
        // failed, please retry".
        if (err instanceof IOException) {
            msg = "请检查网络";
        } else if (err instanceof HttpException) {
            msg = "网络连接异常";
        } else {
            msg = "加载失败，请重试";
        }
        errorCallback.onLoadError(msg);
    }




    //设置错误回调
    public void setErrorCallback(ForumViewModel.LoadErrorListener errorCallback) {
        this.errorCallback = errorCallback;
    }
}

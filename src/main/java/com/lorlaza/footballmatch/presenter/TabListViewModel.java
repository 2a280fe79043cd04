/*
 * Loads the tab list and publishes each response, unmodified, to the tabs LiveData. It has no
 * status LiveData: a failed request is logged by ErrorConsumer in doOnError and otherwise ignored,
 * so observers keep the last value, starting with the null posted in the constructor.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.TabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class TabListViewModel {
    private MutableLiveData<BaseEntity<List<TabBean>>> tabs=new MutableLiveData<>();

    /**
     * Observers first receive null, before any response arrives.
     */
    public TabListViewModel() {
        this.tabs.postValue((BaseEntity<List<TabBean>>)null);
    }

    public void loadTabs(Map<String,Object> paramMap){
        ApiRepository.getInstance().getTabs(paramMap).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer() )
                .subscribe(new Consumer(){

                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<List<TabBean>>) o);
                    }

                    // The whole response, including code and message, is posted, so observers
                    // decide what a non-success code means.
                    public void handleResult(BaseEntity<List<TabBean>> result) throws Exception {
                        tabs.postValue(result);
                    }
                },new Consumer(){
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                    public void handleError(Throwable result) throws Exception {
                        //加载失败时不做处理
                    }
                });
    }

    public MutableLiveData<BaseEntity<List<TabBean>>> getTabs() {
        return tabs;
    }
}

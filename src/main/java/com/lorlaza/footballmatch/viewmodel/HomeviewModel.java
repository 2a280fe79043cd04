/*
 * Requests the home index and publishes it through LiveData: the data goes to homeLiveData and a
 * status goes to the inherited requestResult. requestResult receives "success", the server message
 * on a non-zero code, or the Throwable on a network failure.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.GoodRecommendationBean;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

public class HomeviewModel extends BaseModel {
    private static final String TAG = "HomeviewModel";
    private MutableLiveData<HomeIndex> homeLiveData=new MutableLiveData<>();
    private MutableLiveData<List<GoodRecommendationBean>> goodRecommendationBeanData=new MutableLiveData<>();
    /**
     * setValue must run on the main thread, so the model has to be built there; the nulls give
     * observers a known starting value.
     */
    public HomeviewModel() {
        homeLiveData.setValue(null);
        goodRecommendationBeanData.setValue(null);
        requestResult.setValue(null);
    }
    public void getIndex(Map<String, Object> map)
    {
        RetrofitRepository.get().getIndex(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> requestResult.setValue(err))
                .doOnNext(entity -> sethomeIndex(entity)).subscribe(new LogConsumer(), new ErrorConsumer());

    }
    public void sethomeIndex(BaseEntity<HomeIndex> entity)
    {
        // A null entity changes neither LiveData and posts no status.
        if (entity!=null)
        {
            if (entity.getCode().equals("0")){
                // The data is set before the status, so an observer reacting to "success" already
                // finds the index in homeLiveData.
                homeLiveData.setValue(entity.getData());
                requestResult.setValue("success");
            }else {
                requestResult.setValue(entity.getMsg());
            }
        }

    }

    public MutableLiveData<HomeIndex> getHomeLiveData() {
        return homeLiveData;
    }
}

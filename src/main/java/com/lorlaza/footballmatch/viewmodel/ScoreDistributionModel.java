/*
 * Loads score distribution data and publishes it through LiveData. The outcome of each request
 * goes to the inherited requestResult.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ScoreDistribution;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class ScoreDistributionModel extends BaseModel {
    private static final String TAG = "ScoreDistributionModel";
    private MutableLiveData<ScoreDistribution> LiveData = new MutableLiveData<>();

    /**
     * setValue needs the main thread, so this model must be constructed there.
     */
    public ScoreDistributionModel() {
        LiveData.setValue(null);
    }

    /**
     * On failure, doOnError puts the Throwable in requestResult, so error cases never reach
     * setData.
     */
    public void getScoreDistribution(Map<String, Object> param) {
        RetrofitRepository.get().getScoreDistribution(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(entity -> setData(entity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Only a non-null reply with code "0" publishes data and sets SUCCESS. A null reply or any
     * other code sets NO_DATA and leaves the earlier data in place.
     */
    private void setData(BaseEntity<ScoreDistribution> entity) {
        if (entity != null && entity.getCode().equals("0")) {
            LiveData.setValue(entity.getData());
            requestResult.setValue(SUCCESS);
        } else {
            requestResult.setValue(NO_DATA);
        }
    }

    public MutableLiveData<ScoreDistribution> getLiveData() {
        return LiveData;
    }
}

/*
 * Loads score-distribution data into its own LiveData and posts a status to the inherited
 * liveData: the throwable on a request error, the success message for code "0", and the empty
 * message otherwise.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ScoreDistribution;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class ScoreDistributionViewModel extends BaseViewModel {

    private static final String TAG = "eh";
    private MutableLiveData<ScoreDistribution> scoreDistribution=new MutableLiveData<>();

    /**
     * Posting null gives observers an initial value before the first load.
     */
    public ScoreDistributionViewModel() {
        this.scoreDistribution.postValue((ScoreDistribution) null);
    }

    public void loadScoreDistribution(Map<String,Object> map){
        ApiRepository.getInstance().getScoreDistribution(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->handleScoreDistribution(responseBody))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleScoreDistribution(BaseEntity<ScoreDistribution> responseBody) {
        // Success here depends on code "0", not on the data being non-null, so code "0" with null
        // data still posts the success message and a null distribution.
        if(responseBody!=null&&responseBody.getCode().equals("0")){
            scoreDistribution.postValue(responseBody.getData());
            liveData.postValue(successMessage);
        }
        else{
            liveData.postValue(emptyMessage);
        }
    }

    public MutableLiveData<ScoreDistribution> getScoreDistribution() {
        return scoreDistribution;
    }
}

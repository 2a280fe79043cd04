package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ScoreDistribution;

import io.reactivex.a.b.a;

import java.util.Map;

/**
 * Holds the score distribution. Load status goes to liveData as successMessage, emptyMessage or
 * the Throwable.
 */
public class ScoreDistributionViewModel extends BaseViewModel {

    private static final String TAG = "eh";
    private j<ScoreDistribution> scoreDistribution=new j<>();

    public ScoreDistributionViewModel() {
        // Observers receive null until a load succeeds.
        this.scoreDistribution.a((ScoreDistribution) null);
    }

    public void loadScoreDistribution(Map<String,Object> map){
        ApiRepository.getInstance().getScoreDistribution(map).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->handleScoreDistribution(responseBody))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleScoreDistribution(BaseEntity<ScoreDistribution> responseBody) {
        // A null body or any code other than "0" counts as empty, and the previous distribution is
        // kept.
        if(responseBody!=null&&responseBody.getCode().equals("0")){
            scoreDistribution.a(responseBody.getData());
            liveData.a(successMessage);
        }
        else{
            liveData.a(emptyMessage);
        }
    }

    public j<ScoreDistribution> getScoreDistribution() {
        return scoreDistribution;
    }
}

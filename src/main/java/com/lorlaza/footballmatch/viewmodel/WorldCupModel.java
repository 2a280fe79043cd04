/*
 * Loads competition matches through RetrofitRepository and publishes them via LiveData:
 * panelLiveData holds the RaceCourse and the inherited requestResult holds a status string or the
 * failure Throwable, set on the main thread.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RaceCourse;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class WorldCupModel extends BaseModel {

    private static final String TAG = "WorldCupModel";
    private MutableLiveData<RaceCourse> panelLiveData = new MutableLiveData<>();

    /**
     * LiveData.setValue must run on the main thread, so this model has to be constructed there.
     */
    public WorldCupModel() {
        panelLiveData.setValue(null);
    }

    public void getWorldCup (Map<String, Object> map) {
        RetrofitRepository.get().getWorldCup(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> requestResult.setValue(e))
                .doOnNext(entity -> setWorldCup(entity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setWorldCup (RaceCourse p) {
        // Null or empty matches yield no data and leave panelLiveData at its previous value; a
        // course with three matches is published first and then success is set.
        if (p.matches != null && p.matches.size() > 0) {
            panelLiveData.setValue(p);
            requestResult.setValue("success");
        } else {
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<RaceCourse> getWorldCupLiveData() {
        return panelLiveData;
    }
}

/*
 * Loads race-course data into a RaceCourse LiveData. The inherited status LiveData carries a
 * throwable, the success message or the empty message. loadRaceCourse unwraps the response's data
 * on the main thread, and handleRaceCourse decides which status to post.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.RaceCourse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class RaceCourseViewModel extends  BaseViewModel {

    private static final String TAG = "fi";
    private MutableLiveData<RaceCourse> raceCourse=new MutableLiveData<>();

    /**
     * Posting null gives observers an initial value before any load finishes.
     */
    public RaceCourseViewModel() {
        this.raceCourse.postValue(null);
    }

    public void loadRaceCourse(Map<String,Object> map){
        ApiRepository.getInstance().getRaceCourse(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->handleRaceCourse(responseBody.getData()))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleRaceCourse(RaceCourse result) {
        // A non-null but empty match list posts the empty result together with the empty message.
        if(result!=null && result.matches!=null){
            if(result.matches.size()>0){
                raceCourse.postValue(result);
                liveData.postValue(successMessage);
            }
            else{
                raceCourse.postValue(result);
                liveData.postValue(emptyMessage);
            }
        }
        else{
            // A null result or a null match list posts only the empty message and leaves the
            // previous RaceCourse value in place.
            liveData.postValue(emptyMessage);
        }
    }

    public MutableLiveData<RaceCourse> getRaceCourse() {
        return raceCourse;
    }

}

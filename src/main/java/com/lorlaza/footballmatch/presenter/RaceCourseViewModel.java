package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.RaceCourse;

import io.reactivex.a.b.a;

import java.util.Map;

public class RaceCourseViewModel extends  BaseViewModel {

    private static final String TAG = "fi";
    private j<RaceCourse> raceCourse=new j<>();

    public RaceCourseViewModel() {
        this.raceCourse.a((RaceCourse) null);
    }

    public void loadRaceCourse(Map<String,Object> map){
        // The payload is handled directly, and the response code is not checked.
        ApiRepository.getInstance().getRaceCourse(map).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->handleRaceCourse(responseBody.getData()))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleRaceCourse(RaceCourse result) {
        // A non-null but empty match list posts neither success nor empty. raceCourse then keeps
        // its previous value.
        if(result.matches!=null){
            if(result.matches.size()>0){
                raceCourse.a(result);
                liveData.a(successMessage);
            }
        }
        else{
            liveData.a(emptyMessage);
        }
    }

    public j<RaceCourse> getRaceCourse() {
        return raceCourse;
    }

}

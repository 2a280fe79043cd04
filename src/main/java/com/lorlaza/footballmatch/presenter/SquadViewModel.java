package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.Squad;

import io.reactivex.a.b.a;

import java.util.Map;

public class SquadViewModel extends BaseViewModel {
    private static final String TAG = "eo";
    private j<Squad> squad=new j<>();
    public SquadViewModel() {
        // Observers receive null until the first non-null squad arrives.
        this.squad.a((Squad) null);
    }

    public void loadSquad(Map<String,Object> map){
        // The payload is unwrapped before handling, so the response code is not checked. Only a
        // null payload counts as empty.
        ApiRepository.getInstance().getSquad(map).a(a.a())
                .a(throwable -> {liveData.a(throwable);})
                .b(responseBody->handleSquad(responseBody.getData()))
                .a(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void handleSquad(Squad  result) {
        if(result!=null){
            squad.a(result);
            liveData.a(successMessage);
        }
        else{
            liveData.a(emptyMessage);
        }
    }

    public  j<Squad> getSquad() {
        return squad;
    }
}

/*
 * Fetches live match lists, merges adverts into them and publishes the results through LiveData;
 * it also sends match follow requests. getInstant and getInstantWC call the same endpoint and
 * differ only in output: getInstant publishes the match list, getInstantWC the whole InstantMatch.
 * Each publish is followed by a status on the inherited requestResult: "success", "no data", or
 * the Throwable from a network failure.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

public class InstantMatchModel extends BaseModel {
    private static final String TAG = "InstantMatchModel";
    private MutableLiveData<InstantMatch> panelWCData = new MutableLiveData<>();
    private MutableLiveData<List<InstantMatch.Matches>> panelLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> followLiveData = new MutableLiveData<>();

    /**
     * Resets the list and follow LiveData; setValue requires the main thread, so the model must be
     * constructed there.
     */
    public InstantMatchModel(){
        panelLiveData.setValue(null);
        followLiveData.setValue(null);
    }

    /**
     * Resets the whole-model LiveData and the follow LiveData, leaving panelLiveData unset.
     */
    public InstantMatchModel(int i){
        panelWCData.setValue(null);
        followLiveData.setValue(null);
    }

    public void getInstantWC(Map<String, Object> map) {
        RetrofitRepository.get().getInstant(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> requestResult.setValue(err))
                .doOnNext(msg -> {
                    setInstantMatchWC(msg.getData());
                }).subscribe(new LogConsumer(),new ErrorConsumer());
    }

    /**
     * Adverts are inserted into the model's own match list in the order they arrive, and each
     * showIndex counts positions in the list as already changed by earlier inserts. Example:
     * matches [A, B, C] with adverts at showIndex 1 and then 3 become [A, X, B, C] and then [A, X,
     * B, Y, C].
     */
    private void setInstantMatchWC(InstantMatch model){
        if(model != null){
            if(model.getAdverts() != null && model.getAdverts().size() > 0){
                for (int i=0; i<model.getAdverts().size(); i++){
                    InstantMatch.Matches ml = new InstantMatch.Matches();
                    ml.targetUrl = model.getAdverts().get(i).getTargetUrl();
                    ml.advertPic = model.getAdverts().get(i).getAdvertPic();
                    ml.interactFlg = model.getAdverts().get(i).getInteractFlg();
                    int index = model.getAdverts().get(i).getShowIndex();
                    // List.add shifts later matches right; a showIndex below 0 or above the
                    // current size throws IndexOutOfBoundsException, which reaches ErrorConsumer
                    // without setting requestResult.
                    model.getMatches().add(index,ml);
                }
            }

            panelWCData.setValue(model);
            requestResult.setValue("success");
        }
        else {
            // Null data gives the "no data" status and leaves the match LiveData untouched.
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<InstantMatch> getInstantMatchWCData(){
        return panelWCData;
    }

    public void getInstant(Map<String, Object> map) {
        RetrofitRepository.get().getInstant(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> requestResult.setValue(err))
                .doOnNext(msg -> {
                    setInstantMatch(msg.getData());
                }).subscribe(new LogConsumer(),new ErrorConsumer());
    }

    /**
     * Uses the same advert merge as setInstantMatchWC, but publishes only the resulting match
     * list.
     */
    private void setInstantMatch(InstantMatch model){
        if(model != null){
            if(model.getAdverts() != null && model.getAdverts().size() > 0){
                for (int i=0; i<model.getAdverts().size(); i++){
                    InstantMatch.Matches ml = new InstantMatch.Matches();
                    ml.targetUrl = model.getAdverts().get(i).getTargetUrl();
                    ml.advertPic = model.getAdverts().get(i).getAdvertPic();
                    ml.interactFlg = model.getAdverts().get(i).getInteractFlg();
                    int index = model.getAdverts().get(i).getShowIndex();
                    model.getMatches().add(index,ml);
                }
            }

            panelLiveData.setValue(model.getMatches());
            requestResult.setValue("success");
        }
        else {
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<List<InstantMatch.Matches>> getInstantMatchLiveData(){
        return panelLiveData;
    }

    public void collectMatch(Map<String, Object>map){
        RetrofitRepository.get().collectMatch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err -> requestResult.setValue(err))
                .doOnNext(msg -> {
                    setResult(msg);
                }).subscribe(new LogConsumer(),new ErrorConsumer());
    }

    private void setResult(BaseEntity model){
        // Only code "0" publishes to followLiveData; a null entity or any other code reports "no
        // data", so the server's own message is not passed on.
        if(model != null && model.getCode().equals("0")){
            followLiveData.setValue(model);
            requestResult.setValue("success");
        }
        else {
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<BaseEntity> getMatchCollectLiveData(){
        return followLiveData;
    }

}

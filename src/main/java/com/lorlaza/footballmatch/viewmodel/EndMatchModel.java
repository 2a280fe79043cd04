/*
 * Loads matches through the repository's getInstant call, merges the response's adverts into the
 * match list as extra rows, and publishes that list, with the outcome in the inherited
 * requestResult. Everything after observeOn runs on the main thread, and errors set requestResult
 * to the Throwable.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class EndMatchModel extends BaseModel {
    private static final String TAG="EndMatchModel";
    private MutableLiveData<List<InstantMatch.Matches>> panelLiveData = new MutableLiveData<>();

    public EndMatchModel(){
        panelLiveData.setValue(null);
    }

    public void getEnd(Map<String, Object> parms){
        RetrofitRepository.get().getInstant(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseEntity<InstantMatch>>() {
                    @Override
                    public void accept(BaseEntity<InstantMatch> instantMatchBaseEntity) throws Exception {
                        setEndMatch(instantMatchBaseEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setEndMatch(InstantMatch data) {
        if (data != null) {
            if (data.getAdverts()!=null&&data.getAdverts().size()>0){
                // Each advert becomes a Matches row holding only its target URL, picture and
                // interact flag, inserted into the server's list at showIndex. Inserts happen in
                // advert order, so each index counts rows already inserted. For example, with 5
                // matches and adverts at 2 and 4, the first lands at 2 (6 rows) and the second at
                // 4 of those 6. List.add(int, E) requires showIndex to lie between 0 and the
                // current size.
                for (int i=0;i<data.getAdverts().size();i++){
                    InstantMatch.Matches matches=new InstantMatch.Matches();
                    matches.targetUrl=data.getAdverts().get(i).getTargetUrl();
                    matches.advertPic=data.getAdverts().get(i).getAdvertPic();
                    matches.interactFlg=data.getAdverts().get(i).getInteractFlg();
                    int showIndex=data.getAdverts().get(i).getShowIndex();
                    data.getMatches().add(showIndex,matches);
                }
            }
            // The published list is the same list object from the response, now holding the advert
            // rows.
            panelLiveData.setValue(data.getMatches());
            requestResult.setValue("success");
        } else {
            requestResult.setValue("no data");
        }
    }
    public MutableLiveData<List<InstantMatch.Matches>> getEndMatchLiveData() {
        return panelLiveData;
    }
}

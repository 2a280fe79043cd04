/*
 * Loads instant match data through ApiRepository, merges its adverts into the match list as extra
 * rows and publishes the combined list in matchesLiveData. The inherited liveData gets "success",
 * "no data" or the Throwable of a failed request. The merge changes the list returned by
 * getMatches() in place, so the posted list is that same object with the advert rows added.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 即时数据视图模型
 */

public class InstantMatchViewModel extends BaseViewModel {
    private static final String TAG = InstantMatchViewModel.class.getSimpleName();

    private MutableLiveData<List<InstantMatch.Matches>> matchesLiveData = new MutableLiveData<>();
    {
        // A queued null is the starting value, so observers must handle null.
        matchesLiveData.postValue(null);
    }

    public void loadInstantMatch(Map<String, Object> param) {
        ApiRepository.getInstance().getInstantMatch(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<InstantMatch>>() {
                    @Override
                    public void accept(BaseEntity<InstantMatch> baseEntity) throws Exception {
                        // Only the data is passed on; the response code is not consulted.
                        onInstantMatchReceived(baseEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onInstantMatchReceived(InstantMatch instantMatch) {
        if (instantMatch != null) {
            // With no adverts, or a null advert list, the match list is published as received.
            if (instantMatch.getAdverts() != null && instantMatch.getAdverts().size() > 0) {
                for (int i = 0; i < instantMatch.getAdverts().size(); i++) {
                    // Each advert becomes a Matches row that sets only its target URL, picture and
                    // interact flag; the row's other fields keep the values new
                    // InstantMatch.Matches() gives them.
                    InstantMatch.Matches match = new InstantMatch.Matches();
                    match.targetUrl = instantMatch.getAdverts().get(i).getTargetUrl();
                    match.advertPic = instantMatch.getAdverts().get(i).getAdvertPic();
                    match.interactFlg = instantMatch.getAdverts().get(i).getInteractFlg();
                    int showIndex = instantMatch.getAdverts().get(i).getShowIndex();
                    // Adverts go in one at a time, so each showIndex counts positions in the list
                    // as already grown. Example: matches [m0, m1, m2] with adverts at 1 then 3
                    // gives [m0, a1, m1, a3, m2]. An index past the current size is appended
                    // at the end.
                    showIndex = Math.min(showIndex, instantMatch.getMatches().size());
                    instantMatch.getMatches().add(showIndex, match);// 广告数据填充到正确的位置
                }
            }
            // Posted once, after all the inserts, so observers get the fully merged list.
            matchesLiveData.postValue(instantMatch.getMatches());
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<List<InstantMatch.Matches>> getMatchesLiveData() {
        return matchesLiveData;
    }


}

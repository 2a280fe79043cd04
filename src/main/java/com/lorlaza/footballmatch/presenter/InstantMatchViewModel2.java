/*
 * Loads match data and posts form actions, publishing the results through LiveData on the main
 * thread. loadInstantMatch and loadMatches call the same endpoint and splice advert entries into
 * the match list at their requested positions. They differ only in whether they publish the whole
 * InstantMatch or just its list. loadEntity publishes a response only when its code is "0". Every
 * path also writes a status to the inherited liveData: the Throwable on error, "success" or "no
 * data" otherwise. Observers therefore watch that channel alongside the data one.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InstantMatchViewModel2 extends BaseViewModel {

    private static final String TAG = "bt";

    private MutableLiveData<List<InstantMatch.Matches>> matchesLiveData = new MutableLiveData<>();
    private MutableLiveData<InstantMatch> instantMatchLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> entityLiveData = new MutableLiveData<>();

    /**
     * The no-argument form starts matches and entity at null. setValue must run on the main
     * thread, so this must be constructed there.
     */
    public InstantMatchViewModel2() {
        matchesLiveData.setValue(null);
        entityLiveData.setValue(null);
    }

    /**
     * This form starts instantMatch and entity at null, while the no-argument form clears matches
     * instead.
     */
    public InstantMatchViewModel2(int type) {
        instantMatchLiveData.setValue(null);
        entityLiveData.setValue(null);
    }


    public void loadInstantMatch(Map<String, Object> params) {
        ApiRepository.getInstance().getInstantMatch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // The Throwable itself is posted to liveData, so observers of the status
                    // channel receive either a Throwable or a String and must tell them apart.
                    liveData.setValue(e);
                })
                .doOnNext((BaseEntity<InstantMatch> res) -> {//请求结果处理
                    // RxJava 2 never emits a null res, but getData() can return null, which
                    // handleInstantMatch reports as "no data".
                    handleInstantMatch(res.getData());
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());

    }

    /**
     * Merges adverts into the match list as extra rows, then publishes the whole InstantMatch. A
     * null response only reports "no data" and nothing is published.
     */
    private void handleInstantMatch(InstantMatch instantMatch) {
        if (instantMatch != null) {
            if (instantMatch.getAdverts() != null && instantMatch.getAdverts().size() > 0) {
                // Adverts are inserted in list order, and each insert shifts the later rows, so a
                // later advert's index counts rows already added. Example: with three matches and
                // adverts at showIndex 1 and 5, the first goes in at 1, making four rows. Since 5
                // exceeds 4, the second is appended at 4.
                for (int i = 0; i < instantMatch.getAdverts().size(); i++) {
                    InstantMatch.Matches matches = new InstantMatch.Matches();
                    matches.targetUrl = instantMatch.getAdverts().get(i).getTargetUrl();
                    matches.advertPic = instantMatch.getAdverts().get(i).getAdvertPic();
                    matches.interactFlg = instantMatch.getAdverts().get(i).getInteractFlg();
                    int showIndex = instantMatch.getAdverts().get(i).getShowIndex();
                    // An index equal to the size also appends, through the else branch. A negative
                    // index makes add throw; the stream then ends at ErrorConsumer, and no status
                    // is written because doOnError sits upstream.
                    if (showIndex > instantMatch.getMatches().size()) {
                        instantMatch.getMatches().add(instantMatch.getMatches().size(), matches);
                    } else {
                        instantMatch.getMatches().add(showIndex, matches);
                    }
                }
            }
            // The data is published before "success", so an observer reacting to the status
            // already finds the merged list.
            instantMatchLiveData.setValue(instantMatch);
            liveData.setValue("success");
        } else {
            liveData.setValue("no data");
        }
    }

    public MutableLiveData<InstantMatch> getInstantMatchLiveData() {
        return instantMatchLiveData;
    }


    public void loadMatches(Map<String, Object> params) {
        ApiRepository.getInstance().getInstantMatch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    liveData.setValue(e);
                })
                .doOnNext((BaseEntity<InstantMatch> res) -> {//请求结果处理
                    // This follows the same path as loadInstantMatch; only what handleMatches
                    // publishes differs.
                    handleMatches(res.getData());

                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * This performs the same advert merge as handleInstantMatch but publishes only the merged
     * list, to matchesLiveData. The response's own list is modified in place either way.
     */
    private void handleMatches(InstantMatch instantMatch) {
        if (instantMatch != null) {
            if (instantMatch.getAdverts() != null && instantMatch.getAdverts().size() > 0) {
                for (int i = 0; i < instantMatch.getAdverts().size(); i++) {
                    InstantMatch.Matches matches = new InstantMatch.Matches();
                    matches.targetUrl = instantMatch.getAdverts().get(i).getTargetUrl();
                    matches.advertPic = instantMatch.getAdverts().get(i).getAdvertPic();
                    matches.interactFlg = instantMatch.getAdverts().get(i).getInteractFlg();
                    int showIndex = instantMatch.getAdverts().get(i).getShowIndex();
                    if (showIndex > instantMatch.getMatches().size()) {
                        instantMatch.getMatches().add(instantMatch.getMatches().size(), matches);
                    } else {
                        instantMatch.getMatches().add(showIndex, matches);
                    }


                }
            }
            matchesLiveData.setValue(instantMatch.getMatches());
            liveData.setValue("success");
        } else {
            liveData.setValue("no data");
        }
    }


    public MutableLiveData<List<InstantMatch.Matches>> getMatchesLiveData() {
        return matchesLiveData;
    }

    public void loadEntity(Map<String, Object> params) {
        // The response to the posted action goes through handleEntity, which applies the code "0"
        // filter before entityLiveData changes.
        ApiRepository.getInstance().submitForumAction(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    liveData.setValue(e);
                })
                .doOnNext((BaseEntity res) -> {//请求结果处理
                    handleEntity(res);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Only code "0" is published. A null entity or any other code leaves the previous value in
     * place and just reports "no data".
     */
    private void handleEntity(BaseEntity entity) {
        if (entity != null && entity.getCode().equals("0")) {
            entityLiveData.setValue(entity);
            liveData.setValue("success");
        } else {
            liveData.setValue("no data");
        }
    }


    public MutableLiveData<BaseEntity> getEntityLiveData() {
        return entityLiveData;
    }
}

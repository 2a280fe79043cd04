/*
 * Sends an upvote request and posts the answer, stamped with the caller's position, on resultData;
 * failures go to the liveData inherited from BaseViewModel. The constructor posts null first, so
 * observers must allow a null value before any response.
 */
package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * 点赞赞赞赞赞赞赞赞赞赞赞赞赞赞赞赞赞赞
 * UPVOTE
 */
public class HitCommentViewModel extends BaseViewModel {

    private MutableLiveData<HitCommentResult> resultData = new MutableLiveData<>();

    public HitCommentViewModel() {
        resultData.postValue((HitCommentResult) null);
    }

    /**
     * Each call subscribes again; overlapping calls each post their own result, and resultData
     * keeps the last one to arrive.
     */
    public void loadHitComment(Map<String, Object> map, int position) {
        ApiRepository.getInstance().getHitCommentResult(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((HitCommentResult result) -> {
                    applyPosition(result, position);//点赞的时候返回
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Setting the position before postValue means the observer never sees a result without it,
     * e.g. a tap on row 2 posts a result with position 2.
     */
    private void applyPosition(HitCommentResult result, int position) {
        result.setPosition(position);
        resultData.postValue(result);
    }

    public MutableLiveData<HitCommentResult> getResultData() {
        return resultData;
    }
}

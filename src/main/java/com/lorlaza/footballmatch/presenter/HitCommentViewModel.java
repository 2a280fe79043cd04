/*
 * Sends a hit-comment request through ApiRepository and publishes the result in hitLiveData,
 * tagged with the list position the caller passed. Unlike most of these models, it posts no status
 * string; liveData receives only the Throwables of failed requests.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class HitCommentViewModel extends BaseViewModel {

    private static final String TAG = HitCommentViewModel.class.getSimpleName();

    private MutableLiveData<HitCommentResult> hitLiveData = new MutableLiveData<>();

    {
        // A queued null is the starting value, so observers must skip it.
        hitLiveData.postValue((HitCommentResult) null);
    }

    /**
     * Each request's callback captures its own position, so overlapping requests keep their
     * positions even if the replies arrive out of order.
     */
    public void hitComment(Map<String, Object> param, final int position) {
        ApiRepository.getInstance().hitComment(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<HitCommentResult>() {
                    @Override
                    public void accept(HitCommentResult hitCommentResult) throws Exception {
                        onHitCommentReceived(hitCommentResult, position);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    // 记录结果所对应的列表位置
    private void onHitCommentReceived(HitCommentResult hitCommentResult, int position) {
        // Writes the position into the result object itself before posting; for example, a hit on
        // row 4 reaches observers with position set to 4.
        hitCommentResult.position = position;
        hitLiveData.postValue(hitCommentResult);
    }

    public MutableLiveData<HitCommentResult> getHitLiveData() {
        return hitLiveData;
    }
}

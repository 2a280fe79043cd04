/*
 * Sends an upvote request for one comment and reports the answer through callbacks, not LiveData.
 * loadHitComment stores the given callbacks, moves emissions to the main thread and passes a
 * failure to the error callback. On success it stamps the result with the position the caller
 * passed and hands it to the success callback through showHitComment.
 */
package com.lorlaza.footballmatch.presenter2;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 点赞评论
 */
public class HitCommentPresenter {
    private static final String TAG = "ac";
    /**
     * 赞赞接口
     */
    private GenericCallback hitCommentView;
    /**
     * 请求错误的回调
     */
    private ErrorCallback errorView;

    /**
     * 请求点赞数据
     */
    public void loadHitComment(Map<String, Object> map,final int position, final GenericCallback hitCommentView, final ErrorCallback errorView) {
        // The fields keep the callbacks from the latest call; showHitComment reads the field, so a
        // success reaches the most recently given view, while the error path uses the callback
        // captured by this call.
        this.hitCommentView = hitCommentView;
        this.errorView = errorView;
        ApiRepository.getInstance().getHitCommentResult(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorView.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object hitCommentResult) throws Exception {
                        // Items arrive as Object and are cast to HitCommentResult here.
                        applyResult((HitCommentResult) hitCommentResult);
                    }

                    public void applyResult(HitCommentResult hitCommentResult) throws Exception {
                        // The stamped position tells the caller which row the result belongs to,
                        // e.g. a tap on row 4 comes back with position 4.
                        hitCommentResult.setPosition(position);
                        showHitComment(hitCommentResult);
                    }
                }, new ErrorConsumer());
    }

    private void showHitComment(HitCommentResult result) {
        hitCommentView.AdddataView(result);
    }
}

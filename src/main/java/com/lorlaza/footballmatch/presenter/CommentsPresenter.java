/*
 * Loads the full comment list through ApiRepository and reports back through callbacks rather than
 * LiveData. A reply with code "0" goes to ListCallback.NormaldataView, code "1005" calls the
 * inherited logout(activity), and a failed request goes to ErrorCallback.OnErrorIntent. The
 * callbacks are stored in fields on each call, so a later call replaces the callback that
 * showComments uses for replies still pending.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 查询全部评论
 */

public class CommentsPresenter extends SessionHelper {
    private static final String TAG = CommentsPresenter.class.getSimpleName();

    private ListCallback callback;
    private ErrorCallback errorCallback;

    public CommentsPresenter() {
    }

    /**
     * 查询全部评论
     */
    public void loadComments( final ListCallback callback, final FragmentActivity activity, String sign, String signType, String version, String terminalCode, String sessionKey,String loading,final ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        this.callback = callback;

        ApiRepository.getInstance().getCommentsList(sign, signType, version, terminalCode, sessionKey, loading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This runs only for failures of the request itself. Because it sits above
                        // doOnNext, it never sees an exception thrown while a reply is handled;
                        // such an exception reaches only ErrorConsumer.
                        errorCallback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseListEntity<CommentsBean>>() {
                    @Override
                    public void accept(BaseListEntity<CommentsBean> commentsBeanBaseListEntity) throws Exception {
                        // Codes other than "0" and "1005" produce no callback at all, so the view
                        // is left as it was.
                        if (commentsBeanBaseListEntity != null && commentsBeanBaseListEntity.getCode().equals("0"))
                        {
                            showComments(commentsBeanBaseListEntity);
                        }
                        if (commentsBeanBaseListEntity.getCode().equals("1005"))
                        {
                            logout(activity);
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Reads the callback field, so it reports to whichever callback the latest loadComments call
     * stored.
     */
    private void showComments(BaseListEntity<CommentsBean> baseListEntity){
        callback.NormaldataView(baseListEntity);
    }

}

/*
 * Loads the comments on the current user's posts through ApiRepository and hands every reply,
 * whatever its code, to ListTwoCallback.AddListTwoataView. A reply with code "1005" also calls the
 * inherited logout(activity) after the list is passed on. Failed requests go to
 * ErrorCallback.OnErrorIntent. Both callbacks live in fields, so each call replaces the ones that
 * replies still pending will use.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 评论我的帖子
 */

public class FindMyCommentsPresenter extends SessionHelper {
    private static final String TAG = FindMyCommentsPresenter.class.getSimpleName();

    private ListTwoCallback commentsCallback;
    private ErrorCallback callback;

    public FindMyCommentsPresenter() {
    }

    /**
     * 根据用户令牌查询评论我的帖子
     */
    public void loadMyComments(final FragmentActivity activity, String sign, String signType, String version, String terminalCode, String sessionKey, String loading,
                               final ListTwoCallback commentsCallback, final ErrorCallback callback) {
        this.commentsCallback = commentsCallback;
        this.callback = callback;

        ApiRepository.getInstance().getMyComments(sign ,signType ,version ,terminalCode ,sessionKey ,loading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reads the field, not the parameter, so a failure of an earlier request
                        // reports to the callback stored by the most recent call.
                        FindMyCommentsPresenter.this.callback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<FindMycommentsBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindMycommentsBean> findMycommentsBeanBaseListEntity) throws Exception {
                        // Unlike CommentsPresenter, no code is checked before display, so error
                        // replies reach the callback too, and a "1005" reply is shown before
                        // logout(activity) runs.
                        showMyComments(findMycommentsBeanBaseListEntity);
                        if (findMycommentsBeanBaseListEntity.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void showMyComments(BaseListEntity<FindMycommentsBean> baseListEntity){
        commentsCallback.AddListTwoataView(baseListEntity);
    }
}

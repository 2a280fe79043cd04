/*
 * Loads the current user's posts through ApiRepository and passes every reply, whatever its code,
 * to ListCallback.NormaldataView. A reply with code "1005" then also calls the inherited
 * logout(activity). Request failures go to ErrorCallback.OnErrorIntent. Each call overwrites both
 * callback fields, and requests still pending read those fields when they finish.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 帖子
 */

public class FindMyPostingPresenter extends SessionHelper {

    private static final String TAG = FindMyPostingPresenter.class.getSimpleName();

    private ErrorCallback callback;
    private ListCallback postingCallback;

    public FindMyPostingPresenter() {
    }

    /**
     * 根据用户令牌查询我的帖子
     */
    public void loadMyPostings(final FragmentActivity activity, String sign, String signType, String version, String terminalCode, String sessionKey, String loading,
                               final ListCallback postingCallback, final ErrorCallback callback) {

        this.postingCallback = postingCallback;
        this.callback = callback;

        ApiRepository.getInstance().getMyPostings(sign ,signType ,version ,terminalCode ,sessionKey ,loading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the field, so a failure reaches the error callback of the latest
                        // call, which is not necessarily the one that started this request.
                        FindMyPostingPresenter.this.callback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<FindMyPostingBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindMyPostingBean> myPostingBeanBaseListEntity) throws Exception {
                        // The reply is shown before the code check, so a "1005" reply still
                        // reaches the view before logout(activity) runs.
                        showMyPostings(myPostingBeanBaseListEntity);
                        if (myPostingBeanBaseListEntity.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void showMyPostings(BaseListEntity<FindMyPostingBean>baseListEntity){
        postingCallback.NormaldataView(baseListEntity);
    }
}

/*
 * Loads two paged lists for a user, the accounts they follow and their fans, through ApiRepository
 * with the same token, user id, session id, sign, start and count arguments. Each load stores its
 * list callback in its own field and the error callback in the shared errorView field, then
 * delivers on the main thread. A response reaches its view only when its code is "0"; other codes
 * are dropped without any call. Network errors go to the error callback first and then to
 * ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.bean.MyFansBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FollowPresenter {

    private static final String TAG = "cs";

    /**
     * attentionView and fansView are set by their own load methods, so both lists can load at once
     * without overwriting each other's view. errorView is shared and holds whichever callback was
     * passed last.
     */
    private ListCallback attentionView;
    private ListTwoCallback fansView;
    private ErrorCallback errorView;

    public void loadAttention(ListCallback dv, String token, String userId, String sessionId,String userSign,String start,String count,ErrorCallback ev) {
        this.attentionView = dv;
        this.errorView = ev;
        ApiRepository.getInstance().getAttentions(token,userId,sessionId,userSign,start,count)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // This uses the ev parameter directly, so the error reaches the callback
                    // passed to this call even if loadFans replaced errorView in the meantime.
                    ev.OnErrorIntent(e);
                })
                .doOnNext(new Consumer<BaseListEntity<MyAttentionBean>>() {
                    @Override
                    public void accept(BaseListEntity<MyAttentionBean> res) throws Exception {//请求结果处理
                        onAttentionLoaded(res);
                    }
                    public void onAttentionLoaded(BaseListEntity<MyAttentionBean> res) throws Exception {

                        if (res != null) {
                            // Codes other than "0" skip showAttention, so neither the view nor the
                            // error callback is told.
                            if (res.getCode().equals("0")) {
                                showAttention(res);
                            }

                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void showAttention(BaseListEntity<MyAttentionBean> res) {
        attentionView.NormaldataView(res);
    }

    public void loadFans(ListTwoCallback dv, String token, String userId, String sessionId, String userSign, String start, String count, ErrorCallback ev) {
        this.fansView = dv;
        this.errorView = ev;
        ApiRepository.getInstance().getFans(token,userId,sessionId,userSign,start,count)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // This reads the errorView field at the moment of failure, so if loadAttention
                    // ran in between, the error goes to that later call's callback.
                    errorView.OnErrorIntent(e);
                })
                .doOnNext(new Consumer<BaseListEntity<MyFansBean>>() {
                    @Override
                    public void accept(BaseListEntity<MyFansBean> res) throws Exception {//请求结果处理
                        onFansLoaded(res);
                    }
                    public void onFansLoaded(BaseListEntity<MyFansBean> res) throws Exception {

                        if (res != null) {
                            // The same filter applies as for the attention list: only code "0"
                            // reaches the fans view.
                            if (res.getCode().equals("0")) {
                                showFans(res);
                            }

                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Calling this before loadFans has set fansView throws NullPointerException.
     */
    public void showFans(BaseListEntity<MyFansBean> res) {
        fansView.AddListTwoataView(res);
    }
}

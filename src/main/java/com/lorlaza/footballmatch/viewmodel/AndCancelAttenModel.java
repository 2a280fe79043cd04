/*
 * Sends follow/unfollow and collect/uncollect requests and reports the outcome through toasts,
 * view callbacks, a CollectListener and EventBus. Each request method first stores its context,
 * error handler and view in fields. The private show methods and the error lambdas read those
 * fields when the response arrives on the main thread, so a second call made before a response
 * replaces what the first one set. A "1005" code sends the user to login through GologinActivity,
 * which comes from LoginGo. A collect result with code "0" also posts a "refresh" Label.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.lorlaza.footballmatch.InterfaceUtils.IgetThreedataView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetfourdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.AddAndCancelAtteBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
        * 描述:关注/取消关注赛事、收藏
 */
public class AndCancelAttenModel extends LoginGo {
    private static final String TAG = "AndCancelAttenModel";
    /**
     * Set by both request methods and used for the toasts in the show methods.
     */
    private Context mcontext;
    private OnError monerror;
    /**
     * Receives collect results, while igetfourdataView receives follow results.
     */
    private IgetThreedataView view;
    private IgetfourdataView igetfourdataView;

    /**
     * 函数描述:关注/取消关注赛事
     */
    public void getAddAndCancelAtteBean(final Activity context, String userId, String token, String type, String typeKey, String language, String way, OnError monerror, IgetfourdataView igetfourdataView) {
        this.monerror = monerror;
        this.mcontext = context;
        this.igetfourdataView = igetfourdataView;
        RetrofitRepository.get().getAddAndCancelAtteBean(userId, token, type, typeKey, language, way)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseEntity<AddAndCancelAtteBean>>() {
                    @Override
                    public void accept(BaseEntity<AddAndCancelAtteBean> addAndCancelAtteBean) throws Exception {
                        // The server message is toasted for every response before the code is
                        // checked, so a "0" result shows this toast and then a second one from
                        // showFollowResult.
                        ToastUtils.showToast(context, addAndCancelAtteBean.getMsg());
                        if (addAndCancelAtteBean != null && addAndCancelAtteBean.getCode().equals("0")) {
                            showFollowResult(addAndCancelAtteBean);
                        }
                        // This check is independent of the "0" branch; a "1005" response opens the
                        // login screen.
                        if (addAndCancelAtteBean.getCode().equals("1005")) {
                            GologinActivity(context);
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Forwards the entity to igetfourdataView and then picks a toast from getIsAttention. A value
     * of 0 shows the unfollow toast and any other value the success toast; for example,
     * isAttention 1 shows 关注成功. This is reached only for code "0".
     */
    private void showFollowResult(BaseEntity<AddAndCancelAtteBean> addAndCancelAtteBean) {
        igetfourdataView.AddfourdataView(addAndCancelAtteBean);
        if (addAndCancelAtteBean != null) {
            if (addAndCancelAtteBean.getData().getIsAttention() == 0) {
                ToastUtils.showToast(mcontext, "取消关注");
            } else
                ToastUtils.showToast(mcontext, "关注成功");
        }
    }

    /**
     * 函数描述: 收藏/取消收藏
     */

    public void getCollectAndCancelForum(final Activity context, String userId, String token, String typeKey, String type, String language, IgetThreedataView view, OnError monerror) {
        this.mcontext = context;
        this.view = view;
        this.monerror = monerror;
        RetrofitRepository.get().getCollectAndCancelForum(userId, token, typeKey, type, language).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseEntity<collectAndCancel_Bean>>() {
                    @Override
                    public void accept(BaseEntity<collectAndCancel_Bean> forumDetailData) throws Exception {
                        // Runs before the code checks, so the view sees every response and the
                        // listener every one with data, including a "1005" one that then opens login.
                        showCollectResult(forumDetailData);
                        // The return after the login redirect means a "1005" response never posts
                        // the refresh Label. Only code "0" reaches the EventBus post, and other
                        // subscribers listening for Label can reload on it.
                        if (forumDetailData.getCode().equals("1005")) {
                            GologinActivity(context);
                            return;
                        }
                        if (forumDetailData.getCode().equals("0")) {
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * The view gets every response, but the toasts and mListener fire only when data is present.
     * An isCollect of 0 reports state 0 (uncollected), and any other value reports state 1.
     */
    private void showCollectResult(BaseEntity<collectAndCancel_Bean> forumDetailData) {
        view.AddthreedataView(forumDetailData);
        if (forumDetailData != null && forumDetailData.getData() != null) {
            if (forumDetailData.getData().getIsCollect() == 0) {
                ToastUtils.showToast(mcontext, "取消收藏");
                mListener.collectAction(0);
            } else {
                ToastUtils.showToast(mcontext, "收藏成功");
                mListener.collectAction(1);
            }
        }

    }

    /**
     * 收藏的观察者
     */
    public CollectListener mListener;

    /**
     * Must be called before a getCollectAndCancelForum response arrives, since showCollectResult
     * calls mListener with no null check.
     */
    public void setCollectListener(CollectListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by whoever mirrors the collect state on screen; showCollectResult passes only 0
     * or 1.
     */
    public interface CollectListener {
        /**
         * 更新UI
         *
         * @param state 0 取消收藏，1收藏
         */
        void collectAction(int state);
    }
}

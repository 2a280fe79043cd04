/*
 * Submits comments through two endpoints and reacts to the code in each reply. postComment and
 * postCommentUser each store their callbacks in fields, send the request, and on the main thread
 * log the reply. They then show its msg as a toast and hand it to EntityCallback or TwoCallback. A
 * code of "0" broadcasts a refresh Label on EventBus, and "1005" calls the inherited logout.
 * Errors go first to the stored ErrorCallback and then to ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CommentPresenter extends SessionHelper {
    private final static String TAG = "dr";
    private EntityCallback dataCallback;

    private TwoCallback extraCallback;

    private ErrorCallback errorCallback;

    /**
     * The six strings are forwarded in order to getCommentPost; the activity serves both the toast
     * and logout.
     */
    public void postComment(EntityCallback callback, final Activity activity, String str, String str2, String str3, String str4, String str5, String str6, ErrorCallback errorCallback) {
        this.dataCallback = callback;
        this.errorCallback = errorCallback;
        // The error lambda reads the shared errorCallback field, which postCommentUser also sets,
        // so a later call to either method redirects this request's error to the newer
        // ErrorCallback.
        ApiRepository.getInstance().getCommentPost(str, str2, str3, str4, str5,str6).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<CommentBean>)o);
                    }

                    // Here delivery comes before the toast, the reverse of postCommentUser. The
                    // two code checks are independent ifs, so a code matching neither still yields
                    // the delivery and the toast.
                    public void handleResult(BaseEntity<CommentBean> commentBean) throws Exception {
                        deliverComment(commentBean);
                        ToastUtils.showToast(activity, commentBean.getMsg());
                        if (commentBean.getCode().equals("0")) {
                            // The Label carries only the text "refresh", which is all a subscriber
                            // has to recognise it by.
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                        if (commentBean.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Same flow as postComment, with eight strings for getCommentUser, but the reply goes to
     * TwoCallback.AddTwodataView and is toasted before delivery.
     */
    public void postCommentUser(TwoCallback extraCallback, final Activity activity, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, ErrorCallback errorCallback) {
        this.extraCallback = extraCallback;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getCommentUser(str, str2, str3, str4, str5,str6,str7,str8)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<CommentUserBean>)o);
                    }

                    public void handleResult(BaseEntity<CommentUserBean> commentUserBean) throws Exception {
                        ToastUtils.showToast(activity, commentUserBean.getMsg());
                        deliverCommentUser(commentUserBean);
                        if (commentUserBean.getCode().equals("0")) {
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                        if (commentUserBean.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void deliverComment(BaseEntity<CommentBean> commentBean) {
        dataCallback.AdddataView(commentBean);
    }

    private void deliverCommentUser(BaseEntity<CommentUserBean> commentUserBean) {
        extraCallback.AddTwodataView(commentUserBean);
    }
}

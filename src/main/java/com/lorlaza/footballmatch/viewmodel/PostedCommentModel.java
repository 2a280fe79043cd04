/*
 * Posts forum comments and user-level comments, shows the server message, and reacts to two result
 * codes. Code "0" makes every EventBus subscriber refresh, and code "1005" calls the inherited
 * GologinActivity with the activity. Each call stores its view and error listener in fields, so a
 * reply or failure from an earlier, still pending request goes to the ones stored last. All
 * callbacks run on the main thread.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataTwoView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PostedCommentModel extends LoginGo {
    private static final String TAG = "PostedCommentModel";
    private IgetdataView view;
    private IgetdataTwoView twoView;
    private OnError monerror;

    /**
     * The reply handler runs in a fixed order: the view gets the reply first, then the toast
     * shows, then the codes are checked. Codes other than "0" and "1005" only produce the toast.
     */
    public void getCollectNewsModel(IgetdataView view, Activity activity, String forumId, String token, String platform,
                                    String content, String replyId, String tacticId, OnError onError) {
        this.view = view;
        this.monerror = onError;
        // The error lambda reads monerror when the error arrives, not when the request starts.
        Flowable<BaseEntity<CommentBean>> postForumComCommentBeanBaseEntity = RetrofitRepository.get()
                .getpostForumCom(forumId, token, platform, content, replyId, tacticId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer());
        postForumComCommentBeanBaseEntity.subscribe(new Consumer<BaseEntity<CommentBean>>() {
            @Override
            public void accept(BaseEntity<CommentBean> entity) throws Exception {
                refreshDataOnNext(entity);
                ToastUtils.showToast(activity, entity.getMsg());

                // On code "0" a refresh Label goes to every EventBus subscriber.
                if (entity.getCode().equals("0")) {
                    EventBus.getDefault().post(new Label("refresh"));

                }
                // Checked independently of "0", so a "1005" reply still reaches the view and shows
                // its message before the inherited GologinActivity runs.
                if (entity.getCode().equals("1005")) {
                    GologinActivity(activity);
                }
            }
        }, new ErrorConsumer());
    }

    /**
     * Follows the same pattern as getCollectNewsModel, except that the toast comes before the
     * callback and the reply goes to an IgetdataTwoView through AddTwodataView.
     */
    public void getPostForumUserCom(IgetdataTwoView twoView, Activity activity, String userId, String sex, String nickName, String replyCount,
                                    String commendCount, String platformImg, String token, String isOwnerReward, OnError onError) {
        this.twoView = twoView;
        this.monerror = onError;
        Flowable<BaseEntity<CommentUserBean>> ForumUserComBaseEntity = RetrofitRepository.get()
                .getpostForumUserCom(userId, sex, nickName, replyCount, commendCount, platformImg, token, isOwnerReward)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer());
        ForumUserComBaseEntity.subscribe(new Consumer<BaseEntity<CommentUserBean>>() {
            @Override
            public void accept(BaseEntity<CommentUserBean> entity) throws Exception {
                ToastUtils.showToast(activity, entity.getMsg());
                refreshUserComOnNext(entity);
                if (entity.getCode().equals("0")) {
                    EventBus.getDefault().post(new Label("refresh"));
                }
                if (entity.getCode().equals("1005")) {
                    GologinActivity(activity);
                }


            }
        }, new ErrorConsumer());
    }

    /**
     * The reply is passed unchanged, including failed codes, so the view must check the code
     * itself.
     */
    private void refreshDataOnNext(BaseEntity<CommentBean> data) {
        view.AdddataView(data);
    }

    /**
     * The twoView stored by the most recent getPostForumUserCom call gets the reply.
     */
    private void refreshUserComOnNext(BaseEntity<CommentUserBean> data) {
        twoView.AddTwodataView(data);

    }


}

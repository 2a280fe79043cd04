/*
 * Sends follow/unfollow and collect/uncollect requests and reports the outcome through the
 * caller's callbacks and toasts; collects also go to an optional CollectCallback and an EventBus
 * refresh. Each public method stores its callbacks and activity in fields before subscribing, so
 * the latest call decides where earlier pending responses are reported. Responses are handled in
 * doOnNext on the main thread, and the subscriber itself only logs through LogConsumer. Code "0"
 * means success and code "1005" leads to SessionHelper's logout.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;
import android.content.Context;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.AddAndCancelAtteBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.FourCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ThreeCallback;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户添加删除关注
 * 用户添加删除收藏
 */

public class FollowCollectPresenter extends SessionHelper {
    private static final String TAG = "f";
    private Context context;
    private ThreeCallback collectView;
    private FourCallback followView;
    private ErrorCallback errorView;
    /**
     * Receives the new collect state after a successful collect: 0 when the item was uncollected,
     * 1 when it was collected.
     */
    public interface CollectCallback{
        void collectAction(int isCollect);
    }
    /**
     * Public and also settable through setCollectCallback; showCollect calls it without a null
     * check on every successful collect, so it must be set before then.
     */
    public CollectCallback collectCallback;

    /**
     * handleType, matchId, matchTeamId and type go to ApiRepository unchanged. The server's
     * message is toasted for every response before the code is checked, so a success shows two
     * toasts: the server message and the follow text from showFollow.
     */
    public void follow(Activity activity, String userId, String attentionUserId, String handleType, String matchId, String matchTeamId, String type, ErrorCallback callback, FourCallback entityCallback) {
         errorView=callback;
         context=activity;
         followView=entityCallback;
        ApiRepository.getInstance().addOrCancelAttention(userId, attentionUserId, handleType, matchId, matchTeamId, type).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<AddAndCancelAtteBean>)o);
                    }
                    public void handleResult(BaseEntity<AddAndCancelAtteBean> result) throws Exception {
                        ToastUtils.showToast(activity,result.getMsg());
                        if(result!=null&&result.getCode().equals("0")){
                            showFollow(result);
                        }
                        if(result.getCode().equals("1005")){
                           logout(activity);
                            return;
                        }
                    }
                })
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }
    /**
     * Passes the response to the FourCallback first, then picks the toast from data.isAttention: 0
     * shows the unfollow text, any other value shows the follow-success text.
     */
    private void showFollow(BaseEntity<AddAndCancelAtteBean> dataList) {
        followView.AddfourdataView(dataList);
        if(dataList!=null){
            if(dataList.getData().getIsAttention()==0){
                ToastUtils.showToast(context,"取消关注");
            }
            else {
                ToastUtils.showToast(context,"关注成功");
            }
        }
    }

    /**
     * Unlike follow(), no server message is shown. As in follow(), only code "0" reaches the view.
     */
    public void collect(Activity activity, String userId, String typeId, String type, String handleType, String collectType, ThreeCallback entityCallback, ErrorCallback callback) {
        context=activity;
        collectView=entityCallback;
        errorView=callback;
        ApiRepository.getInstance().collectOrCancelByPost(userId, typeId, type, handleType, collectType).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<collectAndCancel_Bean>)o);
                    }
                    public void handleResult(BaseEntity<collectAndCancel_Bean> result) throws Exception {
                        // showCollect runs before the 1005 check; for a 1005 response it does
                        // nothing, because it acts only on code "0".
                        showCollect(result);
                        if(result.getCode().equals("1005")){
                            logout(activity);
                            return;
                        }
                        if(result.getCode().equals("0")){
                            //操作成功后发送刷新事件
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                    }
                })
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    private void showCollect(BaseEntity<collectAndCancel_Bean> dataList) {
        if(dataList!=null&&"0".equals(dataList.getCode())){
            collectView.AddthreedataView(dataList);
            // isCollect 0 means the item is now uncollected; any other value is treated as
            // collected and reported to CollectCallback as 1.
            if(dataList.getData().getIsCollect()==0){
                ToastUtils.showToast(context,"取消收藏");
                collectCallback.collectAction(0);
            }
            else {
                ToastUtils.showToast(context,"收藏成功");
                collectCallback.collectAction(1);
            }
        }
    }

    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }
}

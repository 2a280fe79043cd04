/*
 * Loads reward information for a forum post and submits a reward for a user, passing the replies
 * to two kinds of view on the main thread. Both methods share the monerror field, and each error
 * lambda reads it when the error arrives. A failure is therefore reported to the listener stored
 * by the latest call of either method.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataTwoView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RewardInfoBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RewardModel {
    private static final String TAG = "RewardModel";
    private IgetdataView view;
    private OnError monerror;
    private IgetdataTwoView igetdataTwoView;

    public void getRewardInfo(String forumId, String token, String platform, IgetdataView view, OnError onError) {
        this.view = view;
        this.monerror = onError;
        Flowable<BaseEntity<RewardInfoBean>> rewardInfoObservable = RetrofitRepository.get()
                .getRewardInfo(forumId, token, platform)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer());
        rewardInfoObservable.subscribe(new Consumer<BaseEntity<RewardInfoBean>>() {
            @Override
            public void accept(BaseEntity<RewardInfoBean> entity) throws Exception {
                refreshDataOnNext(entity);
            }
        }, new ErrorConsumer());
    }

    /**
     * The view stored by the latest getRewardInfo call gets the reply unchanged.
     */
    private void refreshDataOnNext(BaseEntity<RewardInfoBean> data) {
        view.AdddataView(data);
    }


    /**
     * Stores its own two-view listener but overwrites the shared monerror, which a pending
     * getRewardInfo request would then use on failure.
     */
    public void getRewardUser(String forumId, String token, String platform, String isOwnerReward, String nickname, String userId, String sex,
                              IgetdataTwoView igetdataTwoView, OnError onError) {
        this.igetdataTwoView = igetdataTwoView;
        this.monerror = onError;
        Flowable<BaseEntity> BaseEntityobservable = RetrofitRepository.get()
                .getRewardUser(forumId, token, platform, isOwnerReward, nickname, userId, sex)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer());
        BaseEntityobservable.subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                // The if guards only the EventBus post; the two-view callback runs for every
                // reply. On code "0", every EventBus subscriber gets a refresh Label before the
                // view is called.
                if (entity.getCode().equals("0"))
                    EventBus.getDefault().post(new Label("refresh"));
                refreshtwoDataOnNext(entity);
            }
        }, new ErrorConsumer());
    }

    private void refreshtwoDataOnNext(BaseEntity baseEntity) {
        igetdataTwoView.AddTwodataView(baseEntity);
    }
}

/*
 * Drives an event detail screen with three requests: loading the detail, following and
 * unfollowing. Each request observes on the main thread and routes its reply to a handler that
 * fills one of three LiveData streams. The shared inherited liveData carries status strings or
 * request Throwables. A reply with code "0" to any of the three requests also posts
 * Label("refresh") on the default EventBus.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 事件详情视图模型
 */

public class EventDetailViewModel extends BaseViewModel {

    private static final String TAG = EventDetailViewModel.class.getSimpleName();

    private MutableLiveData<EventViewDetail> detailLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> followLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> unfollowLiveData = new MutableLiveData<>();

    {
        // All three streams start with a queued null, so observers must skip null values.
        detailLiveData.postValue((EventViewDetail) null);
        followLiveData.postValue((BaseEntity) null);
        unfollowLiveData.postValue((BaseEntity) null);
    }

    public void loadEventDetail(Map<String, Object> param) {
        ApiRepository.getInstance().getEventViewDetail(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<EventViewDetail>>() {
                    @Override
                    public void accept(BaseEntity<EventViewDetail> listBaseEntity) throws Exception {
                        onEventDetailReceived(listBaseEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onEventDetailReceived(BaseEntity<EventViewDetail> eventViewDetail) {
        // Code "0" publishes the detail and "success", and code "1005" posts "UIfinish" instead.
        // Any other code, or a null entity, posts nothing, so observers see no change.
        if (eventViewDetail != null) {
            if (eventViewDetail.getCode().equals("0")) {
                // The refresh event goes out before the detail is posted. postValue defers
                // delivery to a later main-thread pass, so EventBus subscribers may react before
                // detail observers do.
                EventBus.getDefault().post(new Label("refresh"));
                detailLiveData.postValue(eventViewDetail.getData());
                liveData.postValue("success");
            } else if (eventViewDetail.getCode().equals("1005")) {
                liveData.postValue("UIfinish");
            }
        }
    }

    public MutableLiveData<EventViewDetail> getDetailLiveData() {
        return detailLiveData;
    }


    /**
     * Follow request. The reply is cast to BaseEntity inside doOnNext, so an exception there skips
     * the doOnError above and reaches only ErrorConsumer.
     */
    public void followEvent(Map<String, Object> param) {
        ApiRepository.getInstance().submitEventViewOperation(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleFollowResult((BaseEntity)o);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * followLiveData receives only replies with code "0", after its starting null. A refusal sends
     * its code, not the reply, to liveData.
     */
    protected void handleFollowResult(BaseEntity followResp) throws Exception {
        if (followResp != null) {
            if (followResp.getCode().equals("0")) {
                EventBus.getDefault().post(new Label("refresh"));
                followLiveData.postValue(followResp);
                liveData.postValue("success");
            } else {
                // For example, a reply with code "1005" posts the string "1005", which observers
                // must tell apart from "success" and "UIfinish" on the same stream.
                liveData.postValue(followResp.getCode());
            }
        }
    }

    public MutableLiveData<BaseEntity> getFollowLiveData() {
        return followLiveData;
    }

    /**
     * Same pipeline as followEvent, but it calls submitEventViewStatus and routes replies to
     * handleUnfollowResult.
     */
    public void unfollowEvent(Map<String, Object> param) {
        ApiRepository.getInstance().submitEventViewStatus(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleUnfollowResult((BaseEntity)o);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Every answer goes to unfollowLiveData, whose observer shows a refusal's message. Only code
     * "0" also sends a Label("refresh") and the "success" status.
     */
    protected void handleUnfollowResult(BaseEntity unfollowResp) throws Exception {
        // A null reply posts nothing at all.
        if (unfollowResp != null) {
            if (unfollowResp.getCode().equals("0")) {
                EventBus.getDefault().post(new Label("refresh"));
                liveData.postValue("success");
            }
            // This post comes after the refresh event and the status, and it also happens for
            // refusals, so observers of this stream must check the code themselves.
            unfollowLiveData.postValue(unfollowResp);
        }
    }

    public MutableLiveData<BaseEntity> getUnfollowLiveData() {
        return unfollowLiveData;
    }
}

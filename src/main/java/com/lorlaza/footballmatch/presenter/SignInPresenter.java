/*
 * Loads a page of integral details and submits sign-ins, with or without an extra value, reporting
 * each response to a caller-supplied EntityCallback. All three methods share one dataView field,
 * so a new call redirects any still-pending response to the newest callback. The class itself is
 * the error consumer for the integral-details request only, turning that failure into
 * FailureCallback.onFailure. Sign-in errors are only passed to ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.callback.EntityCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 签到及积分明细
 */

public class SignInPresenter implements Consumer {

    /**
     * Notified when loading integral details fails; set it through setCallback or the public field
     * before that request can fail, because onError calls it without a null check.
     */
    public interface FailureCallback{
        void onFailure();
    }
    private EntityCallback dataView;
    public FailureCallback callback;

    /**
     * page and pageSize are strings passed through unchanged; doOnError hands the failure to
     * ErrorConsumer before this object receives it as the subscriber's error handler.
     */
    public void loadIntegralDetails(int sportsType, int sportsId, int TaskType, String page, String pageSize, String userId, EntityCallback entityCallback) {
        dataView=entityCallback;
        ApiRepository.getInstance().getIntegralDetails(sportsType,sportsId,TaskType,page,pageSize,userId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<List<IntegralDetailsData>>)o);
                    }
                    public void handleResult(BaseEntity<List<IntegralDetailsData>> result) throws Exception {
                        showIntegralDetails(result);
                    }
                }, this);
    }
    private void showIntegralDetails(BaseEntity<List<IntegralDetailsData>> result) {
        dataView.AdddataView(result);

    }


    public void signIn(int sportsType, String sportsId, String signInType, String userId, EntityCallback entityCallback) {
        dataView=entityCallback;
        ApiRepository.getInstance().signIn(sportsType,sportsId,signInType,userId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<SignInBean>)o);
                    }
                    public void handleResult(BaseEntity<SignInBean> result) throws Exception {
                        showSignIn(result);
                    }
                }, new ErrorConsumer());
    }

    private void showSignIn(BaseEntity<SignInBean> result) {
        dataView.AdddataView(result);
    }

    /**
     * Same flow as signIn, with the extra string forwarded to the request; the response goes to
     * the same dataView field.
     */
    public void signInWithExtra(int sportsType, String sportsId, String signInType, String userId, String extra, EntityCallback entityCallback) {
        dataView=entityCallback;
        ApiRepository.getInstance().signInWithExtra(sportsType,sportsId,signInType,userId,extra).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<SignInBean>)o);
                    }
                    public void handleResult(BaseEntity<SignInBean> result) throws Exception {
                        showSignInExtra(result);
                    }
                }, new ErrorConsumer());
    }

    private void showSignInExtra(BaseEntity<SignInBean> result) {
        dataView.AdddataView(result);
    }


    //积分明细请求失败时的回调
    @Override
    public void accept(Object o) throws Exception {
        // loadIntegralDetails registers this object as its error handler, and RxJava passes a
        // Throwable there, so the cast holds on that path.
        onError((Throwable) o);
    }

    /**
     * The throwable is not inspected; every failure maps to the same onFailure call.
     */
    public void onError(Throwable throwable) throws Exception {
        callback.onFailure();
    }

    public void setCallback(FailureCallback callback) {
        this.callback = callback;
    }
}

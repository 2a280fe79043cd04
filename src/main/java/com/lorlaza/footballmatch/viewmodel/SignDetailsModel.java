/*
 * Fetches a user's points detail list, performs a sign-in, and queries sign-in status for a date,
 * each through one RetrofitRepository call whose result is switched to the Android main thread and
 * handed to the IgetdataView passed in. Each public method stores that view in the shared view
 * field before subscribing, and the private refresh methods read it back when the response
 * arrives, so a response goes to whichever view the most recent call stored. Only the points list
 * reports failures to the listener set by setOnLoadErrorListener; the sign-in calls end failures
 * in ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Implementing Consumer<Throwable> lets IntegralListMs pass this object itself as the error
 * handler of its subscription.
 */
public class SignDetailsModel implements Consumer<Throwable> {
    private IgetdataView view;

    public void IntegralListMs(int pageNum, int pageSize, int type, String token, String usreSign, String userid,
                               IgetdataView viewInterface) {

        this.view = viewInterface;
        // A failure passes ErrorConsumer in doOnError first and then this object's accept, which
        // notifies mErrorListener; a success passes LogConsumer before the subscriber.
        RetrofitRepository.get().getScoreDetail(pageNum, pageSize, type, token, usreSign, userid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<IntegralDetailsData>>>() {
                    @Override
                    public void accept(BaseEntity<List<IntegralDetailsData>> integralDetailsDataBaseEntity) throws Exception {
                        refreshDataIntegralOnNext(integralDetailsDataBaseEntity);
                    }
                }, this);

    }

    private void refreshDataIntegralOnNext(BaseEntity<List<IntegralDetailsData>> costList) {
        view.AdddataView(costList);

    }

    public interface IgetNoData {
        void onLoadError();
    }

    /**
     * setOnLoadErrorListener has to be called before IntegralListMs can fail, because accept calls
     * this listener with no null check.
     */
    public IgetNoData mErrorListener;

    @Override
    public void accept(Throwable throwable) throws Exception {
        mErrorListener.onLoadError();
    }

    public void setOnLoadErrorListener(IgetNoData load) {
        mErrorListener = load;
    }

    public void getSignIn(int userId, String token, String usreSign, String registerSource, IgetdataView view) {
        this.view = view;
        // Unlike IntegralListMs, a failure here reaches ErrorConsumer in both doOnError and the
        // subscribe error slot, and mErrorListener is not told.
        RetrofitRepository.get().getSignIn(userId, token, usreSign, registerSource)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<SignInBean>>() {

                    @Override
                    public void accept(BaseEntity<SignInBean> signInBeanBaseEntity) throws Exception {
                        refreshSignIn(signInBeanBaseEntity);
                    }
                }, new ErrorConsumer());

    }

    private void refreshSignIn(BaseEntity<SignInBean> signInBeanBaseEntity) {
        view.AdddataView(signInBeanBaseEntity);

    }

    public void getSignTime(int userId, String token, String usreSign, String registerSource, String date, IgetdataView view) {

        this.view = view;
        // Same chain as getSignIn plus the date argument; the result reaches the view through
        // AdddataView exactly as getSignIn's does.
        RetrofitRepository.get().getSignInTime(userId, token, usreSign, registerSource, date)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<SignInBean>>() {

                    @Override
                    public void accept(BaseEntity<SignInBean> signInBeanBaseEntity) throws Exception {
                        refreshSignInTime(signInBeanBaseEntity);
                    }
                }, new ErrorConsumer());

    }

    private void refreshSignInTime(BaseEntity<SignInBean> signInBeanBaseEntity) {
        view.AdddataView(signInBeanBaseEntity);

    }
}

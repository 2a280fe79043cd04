/*
 * Loads reward information for a match and submits a reward payment, reporting each response to
 * its own callback. loadReward feeds the EntityCallback and loadDetails feeds the TwoCallback.
 * Both share one ErrorCallback field, so the most recent call decides where errors from either
 * pending request go. Responses arrive on the main thread, and a payment with code "0" posts a
 * refresh Label on EventBus before the TwoCallback is called.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.RewardInfoBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.TwoCallback;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RewardPresenter {
   private static final String TAG = "ee";
   private ErrorCallback errorView;
   private EntityCallback dataView;
   /**
    * Receives payment results; kept apart from dataView so that a reward-info load does not
    * replace it.
    */
   private TwoCallback twoDataView;
   /**
    * matchId, type and userId are forwarded unchanged; every response reaches the EntityCallback,
    * whatever its code.
    */
   public void loadReward(String matchId,String type,String userId,EntityCallback entityCallback,ErrorCallback callback){
      dataView=entityCallback;
      errorView=callback;
      ApiRepository.getInstance().getRewardInfo(matchId,type,userId).observeOn(AndroidSchedulers.mainThread())
                   .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                   .doOnNext(new LogConsumer())
                   .subscribe(new Consumer() {
                      @Override
                      public void accept(Object o) throws Exception {
                         handleResult((BaseEntity<RewardInfoBean>)o);
                      }
                      public void handleResult(BaseEntity<RewardInfoBean> responseBody) throws Exception {
                         showReward(responseBody);
                      }
                   }
                      ,new ErrorConsumer());
   }

   private void showReward(BaseEntity<RewardInfoBean> responseBody) {
      dataView.AdddataView(responseBody);
   }


   //打赏
   public void loadDetails(String matchId,String type,String userId,String price,String passWord,String coinType,String thirdSdkRechargeId,TwoCallback entityCallback,ErrorCallback callback){
      twoDataView=entityCallback;
      errorView=callback;
      // price, passWord, coinType and thirdSdkRechargeId are passed straight to
      // submitDeviceRequest with no checks here.
      ApiRepository.getInstance().submitDeviceRequest(matchId,type,userId,price,passWord,coinType,thirdSdkRechargeId).observeOn(AndroidSchedulers.mainThread())
                   .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                   .doOnNext(new LogConsumer())
                   .subscribe(new Consumer() {
                      @Override
                      public void accept(Object o) throws Exception {
                         handleResult((BaseEntity)o);
                      }
                      public void handleResult(BaseEntity responseBody) throws Exception {
                         //打赏成功后发送刷新事件
                         if(responseBody.getCode().equals("0")){
                            EventBus.getDefault().post(new Label("refresh"));
                         }
                         // showDetails runs for every code, after the refresh event when the code
                         // is "0", so the view is also told of failed payments.
                         showDetails(responseBody);
                      }
                   }
                      ,new ErrorConsumer());
   }
   private void showDetails(BaseEntity responseBody) {
      twoDataView.AddTwodataView(responseBody);
   }
}

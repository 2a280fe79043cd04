/*
 * Loads paged lists of followed users and of fans, and delivers each to its own view interface on
 * the main thread. Each request passes its result on only when the entity is non-null and its code
 * is "0". The two methods share no request state. Both assign the onError field, but their error
 * lambdas use the method parameter of the same name, which shadows the field, so each request
 * reports failures to the callback passed with it.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetListtwodataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.bean.MyFansBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MyAttentionlistModel {
    private static final String TAG = MyAttentionlistModel.class.getSimpleName();
    /**
     * Set by getMyAttention and used by showAttentionList. It is null until the first
     * getMyAttention call.
     */
    private IgetListdataView igetListdataView;
    /**
     * Set only by getMyFans. settwoInstantMatch calls it without a null check, so getMyFans must
     * have run first.
     */
    private IgetListtwodataView igetListtwodataView;
    /**
     * Written by both methods, but no code in this class reads it, because the lambdas capture the
     * parameters instead.
     */
    private OnError onError;
    //个人中心 我的关注
    public void getMyAttention(IgetListdataView getListdataView,
                               String loginUserId, String token, String type, String pageNum, String timeStamp, String signV,OnError onError) {
        this.igetListdataView =getListdataView;
        this.onError = onError;
        RetrofitRepository.get().getMyAttention(loginUserId,token, type, pageNum, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // This uses the method parameter, not the field, so concurrent attention and
                    // fans requests each notify their own callback.
                    onError.OnErrorIntent();
                })
                .doOnNext(new Consumer<BaseListEntity<MyAttentionBean>>() {
                    @Override
                    public void accept(BaseListEntity<MyAttentionBean> entity) throws Exception {
                        // The work happens in doOnNext, and LogConsumer in subscribe only logs
                        // the value. Only code "0" reaches the view. A null entity or any other
                        // code is dropped without calling onError.
                        if (entity!=null){
                            if (entity.getCode().equals("0")){
                                showAttentionList(entity);
                            }
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void showAttentionList(BaseListEntity<MyAttentionBean> entity) {
        igetListdataView.NormaldataView(entity);
    }

    //个人中心  我的粉丝
    public void getMyFans(IgetListtwodataView getListtwodataView,
            String loginUserId, String token, String type, String pageNum, String timeStamp, String signV,OnError onError) {
        this.igetListtwodataView =getListtwodataView;
        this.onError = onError;
        // Same pipeline as getMyAttention, with the result going to the second view interface
        // through AddListTwoataView.
        RetrofitRepository.get().getMyFans(loginUserId,token, type, pageNum, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    onError.OnErrorIntent();
                })
                .doOnNext(new Consumer<BaseListEntity<MyFansBean>>() {
                    @Override
                    public void accept(BaseListEntity<MyFansBean> entity) throws Exception {
                        // As with the attention list, a null entity or a code other than "0" is
                        // dropped, and onError is not called.
                        if (entity!=null){
                            if (entity.getCode().equals("0")){
                                settwoInstantMatch(entity);
                            }
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public void settwoInstantMatch(BaseListEntity<MyFansBean> listEntity) {
        igetListtwodataView.AddListTwoataView(listEntity);
    }
}

/*
 * Sends one bullet comment, made of match, user, time and content, through RetrofitRepository and
 * reports the server's answer on the main thread. The response goes to the view's AdddataView, and
 * then a "1005" code passes the activity to the inherited GologinActivity. On error the OnError
 * given to this call is invoked, followed by ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 发布弹幕Model
 */
public class DanmuModel extends LoginGo {
    private static final String TAG=PersonModel.class.getSimpleName();
    private IgetdataView view;
    private OnError onError;

    public void getDanmu(final FragmentActivity activity, String matchId, String userId, String time,
                         String content, IgetdataView view, OnError onError){
        this.view=view;
        this.onError=onError;
        RetrofitRepository.get().bulletComment(matchId,userId,time,content)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        refreshDataOnNext(baseEntity);
                        if (baseEntity.getCode().equals("1005")){
                            GologinActivity(activity);
                        }
                    }
                },new ErrorConsumer());
    }
    private void refreshDataOnNext(BaseEntity baseEntity) {
        view.AdddataView(baseEntity);
    }
}

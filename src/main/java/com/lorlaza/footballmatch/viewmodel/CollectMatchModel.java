/*
 * Fetches a user's collected matches into a LiveData and deletes collected matches by parameters,
 * both through RetrofitRepository. Each request switches to the Android main thread before its
 * callbacks run, so LiveData.setValue and toasts are called there. When a response's code is
 * "1005", either call passes the given activity to the inherited GologinActivity. A network error
 * first reaches the OnError stored in monerror and then the ErrorConsumer given to subscribe.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CollectMatchBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CollectMatchModel extends LoginGo {
    private static final String TAG="CollectMatchModel";
    private BaseEntity panelLiveDatatwo;
    private MutableLiveData<List<CollectMatchBean>> panelLiveData = new MutableLiveData<>();
    /**
     * Holds the callback of the most recent call. The error lambdas read this field only when an
     * error arrives, so a newer call replaces the callback that an earlier in-flight request will
     * use.
     */
    private OnError monerror;
    public CollectMatchModel(){
        // Calling setValue here means the constructor must run on the main thread. It also gives
        // the LiveData a value, so an observer attached before any response first receives null.
        panelLiveData.setValue(null);
    }


    public void getInstant(Map<String,Object> parms, final FragmentActivity activity, OnError onError){
        this.monerror=onError;
        RetrofitRepository.get().getfindCollectMatches(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseListEntity<CollectMatchBean>>() {
                    @Override
                    public void accept(BaseListEntity<CollectMatchBean> instantMatchBaseListEntity) throws Exception {
                        // The data is published before the code is checked, so a "1005" response
                        // still replaces the list with whatever getData returns, possibly null.
                        setInstantMatch(instantMatchBaseListEntity.getData());
                        if (instantMatchBaseListEntity.getCode().equals("1005")){
                            GologinActivity(activity);
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setInstantMatch(List<CollectMatchBean> match) {
        panelLiveData.setValue(match);
    }
    public MutableLiveData<List<CollectMatchBean>> getInstantMatchLiveData() {
        return panelLiveData;
    }


    public void getDeleteCollMatchesById(Map<String,Object> parms, final FragmentActivity activity, OnError onError){
        this.monerror=onError;
        RetrofitRepository.get().getDeleteCollMatchesById(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        // The server's message is shown whatever the code is; nothing else records
                        // the outcome of the delete.
                        ToastUtils.showToast(activity,baseEntity.getMsg());
                        if (baseEntity.getCode().equals("1005")){
                            GologinActivity(activity);
                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }
}

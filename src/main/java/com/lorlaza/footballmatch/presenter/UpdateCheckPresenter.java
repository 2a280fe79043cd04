/*
 * Asks the server whether an app update is available and hands the response, whatever its code, to
 * the EntityCallback on the main thread. Errors reach the ErrorCallback in doOnError and are then
 * passed to ErrorConsumer. Both callbacks are stored in fields on each call, so a newer check
 * redirects an older pending response.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 版本更新
 */

public class UpdateCheckPresenter {
     private static final String TAG = "fe";
     private ErrorCallback errorView;
     private EntityCallback dataView;
     /**
      * The ErrorCallback comes before the EntityCallback here, the reverse of the parameter order
      * in loadEventHall and loadReward.
      */
     public void checkUpdate(Map<String,Object> map,ErrorCallback callback,EntityCallback entityCallback){
         errorView=callback;
         dataView=entityCallback;
         ApiRepository.getInstance().checkUpdate(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                .doOnNext(new LogConsumer() )
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<UpdataBean>)o);
                    }
                    public void handleResult(BaseEntity<UpdataBean> result) throws Exception {
                        showUpdate(result);
                    }
                },new ErrorConsumer());
    }
    private void showUpdate(BaseEntity<UpdataBean> result) {
        dataView.AdddataView(result);
    }

}

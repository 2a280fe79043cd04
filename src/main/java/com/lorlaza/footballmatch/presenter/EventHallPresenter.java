/*
 * Requests the event hall list through ApiRepository with a caller-supplied parameter map and
 * hands the response to the caller's EntityCallback on the main thread. loadEventHall stores both
 * callbacks in fields before subscribing, so a later call replaces the callbacks that an earlier,
 * still-pending request reports to. A response with code "1005" triggers SessionHelper's logout
 * for the activity instead of reaching the data callback. Errors go to the ErrorCallback through
 * doOnError and are then passed to ErrorConsumer as the subscriber's error handler.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.eventViewHallbean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 赛事厅
 */

public class EventHallPresenter extends SessionHelper {
    private static final String TAG = "fg";
    private ErrorCallback errorView;
    private EntityCallback dataView;
   /**
    * 获取赛事厅列表
    */

   public void loadEventHall(Activity activity, Map<String,Object> map, EntityCallback entityCallback, ErrorCallback callback){
       dataView=entityCallback;
       errorView=callback;
       ApiRepository.getInstance().getEventViewHall(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {errorView.OnErrorIntent(throwable);})
                .doOnNext(new LogConsumer() )
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<eventViewHallbean>)o);
                    }
                    public void handleResult(BaseEntity<eventViewHallbean> result) throws Exception {
                        // Code "1005" is the only code handled specially here; every other code,
                        // failures included, is passed to the view unchanged.
                        if(result.getCode().equals("1005")){
                            logout(activity);
                            return;
                        }
                        showEventHall(result);
                    }
                },new ErrorConsumer());
    }

    private void showEventHall(BaseEntity<eventViewHallbean> result) {
        dataView.AdddataView(result);
    }
}

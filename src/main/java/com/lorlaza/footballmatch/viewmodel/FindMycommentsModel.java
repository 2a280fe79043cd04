/*
 * Loads one page of comments for the given flag and user id and delivers them to the second list
 * callback, AddListTwoataView, on the main thread. Every reply is forwarded to the view, and the
 * user is then sent to login when the code is "1005". Network failures call OnErrorIntent once,
 * then go on to ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListtwodataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FindMycommentsModel extends LoginGo {
    private static final String TAG = "FindMycommentsModel";

    /**
     * Set at the start of each request and read only after the reply arrives, so a later request
     * replaces the targets of an earlier one still in flight.
     */
    private OnError monError;
    private IgetListtwodataView viewtwo;
    public void getFindMycommentsModel(final FragmentActivity activity,String cundUserIDflg, String remarkUserID, String pageNumber, String pageSize, String token, String cacheKey, IgetListtwodataView mview, OnError onerror) {
        viewtwo=mview;
        monError=onerror;
        RetrofitRepository.get().getFindMycomments(cundUserIDflg,remarkUserID,pageNumber,pageSize,token,cacheKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> monError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<FindMycommentsBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindMycommentsBean> entity) throws Exception {
                        refreshDataOnNext(entity);
                        // A "1005" code triggers the login screen; with any other code, including
                        // error codes, handling ends after the view update.
                        if (entity.getCode().equals("1005"))
                        {
                            GologinActivity(activity);
                        }
                    }
                },new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseListEntity<FindMycommentsBean> entity) {
        viewtwo.AddListTwoataView(entity);
    }
}

/*
 * Sends a suggestion form to the server and reports the reply on the main thread: the message is
 * shown as a toast and the whole entity goes to the view. The context, error callback and view are
 * kept in fields because the reply handler reads them later, and a second call before the first
 * reply replaces them. A network failure calls OnErrorIntent from doOnError and then reaches
 * ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.content.Context;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class FeedbackModel {
    private static final String TAG = "FeedbackModel";
    private Context montext;
    private OnError monerr;
    private IgetdataView igetdataView;

    public void getSaveSuggest(final Context context, Map<String, Object> stringObjectMap, final OnError onError, final IgetdataView iview) {
        this.montext=context;
        monerr=onError;
        igetdataView=iview;
        // doOnError sits upstream of doOnNext and the subscriber, so an exception thrown while
        // handling the reply goes only to ErrorConsumer, not to OnErrorIntent.
        RetrofitRepository.get().getSaveSuggest(stringObjectMap)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> monerr.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        refreshDataOnNext(entity);
                    }
                },new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<ForumDetailsData> entity) {
        ToastUtils.showToast(montext,entity.getMsg());
        igetdataView.AdddataView(entity);
    }
}

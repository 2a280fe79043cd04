/*
 * Requests update information through RetrofitRepository and delivers the BaseEntity<UpdataBean>
 * response to the given IgetdataView on the main thread. The OnError callback is stored in a field
 * and invoked from doOnError on any request failure, after which ErrorConsumer also receives the
 * error; the view is not called on failure.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UpdataModel {
    private IgetdataView igetdataView;
    private OnError monError;
    private static final String TAG = "UpdataModel";

    public void getUpdate(Map<String, Object> map, OnError onError, IgetdataView iGetdataView) {
        this.monError = onError;
        this.igetdataView = iGetdataView;
        // Both callbacks are stored before subscribing because the doOnError lambda and
        // refreshDataOnNext read the fields, not the parameters; a second call before the first
        // completes replaces them for both requests.
        RetrofitRepository.get().getUpdate(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monError.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<UpdataBean>>() {
                    @Override
                    public void accept(BaseEntity<UpdataBean> updataBean) throws Exception {
                        refreshDataOnNext(updataBean);

                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<UpdataBean> bean) {
        igetdataView.AdddataView(bean);

    }
}

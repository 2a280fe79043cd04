/*
 * Fetches official news using a caller-built parameter map and passes every response entity to the
 * caller's view on the main thread, without checking the code. Failures go only to ErrorConsumer,
 * so the view is never told about them.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

//官方发布
public class OfficialReleaseModel {
    private static final String TAG = IssChannelIdModel.class.getSimpleName();
    /**
     * Replaced on each call and read when the response arrives, so replies go to the view from the
     * latest call.
     */
    private IgetdataView view;

    public void getOfficialNews(Map<String, Object> params, IgetdataView igetdataView) {
        this.view =igetdataView;
        RetrofitRepository.get().getOfficialNews(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new Consumer<BaseEntity<OfficialReleaseBean>>() {
                    @Override
                    public void accept(BaseEntity<OfficialReleaseBean> entity) throws Exception {
                        // This runs in doOnNext, so the view is updated before LogConsumer logs
                        // the entity.
                        refreshDataOnNext(entity);
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }
    private void refreshDataOnNext(BaseEntity<OfficialReleaseBean> entity) {
        view.AdddataView(entity);
    }


}

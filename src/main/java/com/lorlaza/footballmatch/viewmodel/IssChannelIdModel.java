/*
 * Loads the forum list for a channel type and id and hands each reply, whatever its code, to the
 * list view on the main thread. A network failure calls OnErrorIntent and then ErrorConsumer. An
 * exception from the view callback skips OnErrorIntent because doOnError is upstream of doOnNext.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IssChannelIdModel {
    private static final String TAG = "IssChannelIdModel";
    private OnError monerror;
    /**
     * Overwritten by each call and read when the reply is handled.
     */
    private IgetListdataView view;

    public void getIssChannelId(String channelType, String channelId, final IgetListdataView iview, final OnError onError) {
        view=iview;
        monerror=onError;
   RetrofitRepository.get().getIssSaveForumBean(channelType,channelId)
           .observeOn(AndroidSchedulers.mainThread())
           .doOnError(err-> monerror.OnErrorIntent())
           .doOnNext(new Consumer<BaseListEntity<IssSaveForumBean>>() {
               @Override
               public void accept(BaseListEntity<IssSaveForumBean> entity) throws Exception {
                   refreshDataOnNext(entity);
               }
           }).subscribe(new LogConsumer(),new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseListEntity<IssSaveForumBean> entity) {
        view.NormaldataView(entity);
    }
}

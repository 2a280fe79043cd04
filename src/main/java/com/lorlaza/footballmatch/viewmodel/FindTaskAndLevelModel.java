/*
 * Runs two independent list requests, task-and-level data and permission data, and each posts its
 * result to its own view callback on the main thread. Both requests share monerror, so whichever
 * method ran last owns the error callback for any reply still pending. Replies are consumed inside
 * doOnNext. After doOnError has run, the subscriber's empty error handler absorbs the error.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.IgetListtwodataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class FindTaskAndLevelModel {
    private static final String TAG = IssChannelIdModel.class.getSimpleName();
    private OnError monerror;
    private IgetListdataView view;
    private IgetListtwodataView viewtwo;

    public void getfindTaskAndLevel(Map<String, Object> map, final IgetListdataView iview, final OnError onError) {
        view=iview;
        monerror=onError;
        // The entity is handled in doOnNext and the subscriber ignores it. On failure
        // OnErrorIntent is called once, from doOnError.
        RetrofitRepository.get().getfindTaskAndLevel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseListEntity<FindTaskAndLevelBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindTaskAndLevelBean> baseEntity) throws Exception {
                        refreshDataOnNext(baseEntity);
                    }
                }).subscribe(new LogConsumer(), err-> { });
    }

    /**
     * A reply with null data is dropped with no sign: the view is not called and no error is
     * reported.
     */
    private void refreshDataOnNext(BaseListEntity<FindTaskAndLevelBean> entity) {
        if (entity.getData()!=null)
        {
            view.NormaldataView(entity);
        }
    }

    /**
     * Unlike the task request, every permission reply reaches the view, even one whose data is
     * null.
     */
    public void getFindPermission(Map<String, Object> map, final IgetListtwodataView mview, final OnError onError) {
        viewtwo=mview;
        monerror=onError;
       // An exception thrown by showPermissionList passes downstream to the empty error handler
       // only, because doOnError lies upstream of doOnNext.
       RetrofitRepository.get().getFindPermission(map)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(err-> monerror.OnErrorIntent())
               .doOnNext(new Consumer<BaseListEntity<FindPermissionBean>>() {
                   @Override
                   public void accept(BaseListEntity<FindPermissionBean> baseEntity) throws Exception {
                       showPermissionList(baseEntity);
                   }
               }).subscribe(new LogConsumer(), err-> { });

    }

    private void showPermissionList(BaseListEntity<FindPermissionBean> entity) {
        viewtwo.AddListTwoataView(entity);
    }
}

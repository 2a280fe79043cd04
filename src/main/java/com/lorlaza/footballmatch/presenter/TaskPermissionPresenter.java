/*
 * Runs two independent lookups through ApiRepository, one for tasks and levels and one for
 * permissions, and reports both through callbacks. loadTaskAndLevel hands a reply to
 * ListCallback.NormaldataView only when it carries data; loadPermission passes every reply to
 * ListTwoCallback.AddListTwoataView. Both loads share the single errorCallback field, so whichever
 * load ran last decides where failures of either request are reported.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 积分任务和等级描述，会员权益查询
 */

public class TaskPermissionPresenter {
    private static final String TAG = ForumPresenter.class.getSimpleName();

    private ListCallback taskCallback;
    private ListTwoCallback permissionCallback;
    private ErrorCallback errorCallback;

    public TaskPermissionPresenter() {
    }

    /**
     * 查询积分任务和等级描述
     */
    public void loadTaskAndLevel(Map<String,Object> param, final ListCallback taskCallback, final ErrorCallback errorCallback) {
        this.taskCallback = taskCallback;
        this.errorCallback = errorCallback;

        // doOnError sits above doOnNext, so an exception thrown while a reply is handled skips the
        // error callback and reaches only ErrorConsumer.
        ApiRepository.getInstance().getTaskAndLevel(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request reaches errorCallback here, once.
                        TaskPermissionPresenter.this.errorCallback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseListEntity<FindTaskAndLevelBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindTaskAndLevelBean> findTaskAndLevelBeanBaseEntity) throws Exception {
                        showTaskAndLevel(findTaskAndLevelBeanBaseEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void showTaskAndLevel(BaseListEntity<FindTaskAndLevelBean> baseListEntity){
        // A reply whose data is null is dropped: no callback runs, and the view keeps its previous
        // state.
        if (baseListEntity.getData() != null)
        {
            taskCallback.NormaldataView(baseListEntity);
        }
    }

    /**
     * 查询会员权益
     */
    public void loadPermission(Map<String, Object> param, final ListTwoCallback permissionCallback, final ErrorCallback errorCallback) {
        this.permissionCallback = permissionCallback;
        this.errorCallback = errorCallback;

        // Same pipeline as loadTaskAndLevel, but it also overwrites errorCallback. A task request
        // still pending that then fails reports to this call's error callback.
        ApiRepository.getInstance().getPermissions(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TaskPermissionPresenter.this.errorCallback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseListEntity<FindPermissionBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindPermissionBean> findPermissionBeanBaseListEntity) throws Exception {
                        showPermission(findPermissionBeanBaseListEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void showPermission(BaseListEntity<FindPermissionBean> baseListEntity){
        // Unlike showTaskAndLevel, there is no data check here; a reply with null data is still
        // forwarded, so the callback must handle it.
        permissionCallback.AddListTwoataView(baseListEntity);
    }
}

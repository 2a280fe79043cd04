/*
 * Loads a list of clip articles and submits a clip report through ApiRepository, with replies
 * switched to the main thread. The list goes to a ListCallback and the submit reply appears as a
 * toast. In both cases code "1005" then triggers the inherited logout for the given activity. The
 * class serves as the error handler of both subscriptions, after doOnError has passed the failure
 * to the ErrorCallback stored in a field.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ClipArticleBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Implements Consumer so the class itself can be the final handler in loadClipArticles, with failures
 * forwarded to onError.
 */
public class ClipArticleViewModel extends SessionHelper implements Consumer {
    private static final String TAG = "u";
    /**
     * Set by loadClipArticles and read when the reply arrives, so a later call replaces the target
     * of a pending one.
     */
    private ListCallback articleView;
    /**
     * Both request methods overwrite this field. The doOnError lambdas read it when a failure
     * happens, not when the request starts.
     */
    private ErrorCallback errorCallback;

    @Override
    public void accept(Object throwable) throws Exception {
        // RxJava hands this raw Consumer the failure Throwable, so the cast holds for both
        // subscriptions that pass this class as their error handler.
        onError((Throwable) throwable);
    }

    public void loadClipArticles(ListCallback articleView, FragmentActivity activity, Map<String, Object> param, ErrorCallback errorCallback) {
        this.articleView = articleView;
        this.errorCallback = errorCallback;
        ApiRepository.getInstance().getClipArticles(param)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<ClipArticleBean>>() {
                    @Override
                    public void accept(BaseListEntity<ClipArticleBean> value) throws Exception {
                        handleClipArticles(value);
                    }

                    public void handleClipArticles(BaseListEntity<ClipArticleBean> value) throws Exception {
                        // The view is updated before the logout check, so even a "1005" reply is
                        // shown.
                        showClipArticles(value);
                        if (value.getCode().equals("1005"))
                            logout(activity);
                    }
                }, ClipArticleViewModel.this);
    }

    private void showClipArticles(BaseListEntity<ClipArticleBean> result) {
        articleView.NormaldataView(result);
    }

    public void submitClip(FragmentActivity activity, Map<String, Object> params, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        // Here, as in loadClipArticles, the final handler is this class. Failures reach the
        // errorCallback field once, through doOnError.
        ApiRepository.getInstance().reportContent(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity value) throws Exception {
                        handleSubmit(value);
                    }

                    public void handleSubmit(BaseEntity value) throws Exception {
                        // The server message is shown whatever the code, and only then is "1005"
                        // checked.
                        showClipResult(value, activity);
                        if (value.getCode().equals("1005"))
                            logout(activity);
                    }
                }, ClipArticleViewModel.this);
    }

    private void showClipResult(BaseEntity result, FragmentActivity activity) {
        ToastUtils.showToast(activity, result.getMsg());
    }

    public void onError(Throwable throwable) throws Exception {

    }
}

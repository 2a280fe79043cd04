/*
 * Fetches one page of forum posts for a tab, starting at the given offset, and hands the response
 * to a list callback on the main thread. Unlike the follow lists, every response is passed on
 * whatever its code, so the view must check the code itself. Errors reach the supplied error
 * callback and then ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ForumPresenter {

    private static final String TAG = "cd";
    
    private ListCallback dataView;
    private ErrorCallback errorView;

    public void loadForums(String forumTabId, String start, ListCallback dv, ErrorCallback ev) {
        this.dataView = dv;
        this.errorView = ev;
        ApiRepository.getInstance().getSaveForums(forumTabId, start)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // This uses the ev parameter rather than the errorView field, so each call's
                    // error goes to its own callback.
                    ev.OnErrorIntent(e);
                })
                .doOnNext(new Consumer<BaseListEntity<IssSaveForumBean>>() {
                    @Override
                    public void accept(BaseListEntity<IssSaveForumBean> res) throws Exception {//请求结果处理
                        onForumsLoaded(res);
                    }

                    public void onForumsLoaded(BaseListEntity<IssSaveForumBean> res) throws Exception {
                            // There is no code check here: a non-"0" response still goes to
                            // NormaldataView.
                            showForums(res);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());

    }

    private void showForums(BaseListEntity<IssSaveForumBean> res) {

        dataView.NormaldataView(res);
    }

    
}

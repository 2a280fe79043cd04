/*
 * Sends a request built from param through ApiRepository.submitSuggestion and reports the reply in
 * two ways: its message is shown as a toast, and the whole entity goes to
 * EntityCallback.AdddataView. Failed requests go to ErrorCallback.OnErrorIntent. The context and
 * both callbacks are kept in fields, so the latest call's values serve every reply still pending.
 */
package com.lorlaza.footballmatch.presenter;

import android.content.Context;

import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ForumDetailsPresenter {
    private static final String TAG = ForumDetailsPresenter.class.getSimpleName();

    private Context context;
    private ErrorCallback callback;
    private EntityCallback forumCallback;

    public ForumDetailsPresenter() {
    }

    public void loadForumDetails(final Context context,Map<String,Object>param,final ErrorCallback callback,final EntityCallback forumCallback) {
        this.context = context;
        this.callback = callback;
        this.forumCallback = forumCallback;

        ApiRepository.getInstance().submitSuggestion(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Read through the field, so the error callback of the most recent call is
                        // the one used.
                        ForumDetailsPresenter.this.callback.OnErrorIntent(throwable);
                    }
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity forumDetailsDataBaseEntity) throws Exception {
                        // The reply's code is not checked, so a success and a refusal alike are
                        // toasted with their message and forwarded.
                        showForumDetails(forumDetailsDataBaseEntity);
                    }
                }, new ErrorConsumer());
    }

    private void showForumDetails(BaseEntity<ForumDetailsData>baseEntity){
        ToastUtils.showToast(context,baseEntity.getMsg());
        forumCallback.AdddataView(baseEntity);
    }
}

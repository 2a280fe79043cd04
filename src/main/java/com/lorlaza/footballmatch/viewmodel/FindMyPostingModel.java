/*
 * Loads one page of the user's posts for the given flag, user, page number and size, token and
 * cache key, and hands the list entity to the view on the main thread. The view always gets the
 * entity first. A reply code of "1005" then also opens the login screen through the inherited
 * GologinActivity. Failures call OnErrorIntent and then ErrorConsumer.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FindMyPostingModel  extends LoginGo {
    private static final String TAG = "FindMyPostingModel";
    /**
     * Kept as fields so the reply handler can reach them; each call overwrites both.
     */
    private IgetListdataView view;
    private OnError merror;

    public void getFindMyPostingModel(final FragmentActivity activity, String soetUTypeflg, String userID, String pageNumber, String pageSize, String token, String cacheKey, IgetListdataView view, OnError onError) {
        this.view=view;
        this.merror=onError;
        RetrofitRepository.get().getFindMyPosting(soetUTypeflg,userID,pageNumber,pageSize,token,cacheKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> merror.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<FindMyPostingBean>>() {
                    @Override
                    public void accept(BaseListEntity<FindMyPostingBean> entity) throws Exception {
                        refreshDataOnNext(entity);
                        // Runs after the view update, so a "1005" page still reaches the view
                        // before the login screen is opened.
                        if (entity.getCode().equals("1005"))
                        {
                            GologinActivity(activity);
                        }
                    }
                },new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseListEntity<FindMyPostingBean> entity) {
        view.NormaldataView(entity);
    }
}

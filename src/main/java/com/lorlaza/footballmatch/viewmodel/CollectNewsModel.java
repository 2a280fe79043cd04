/*
 * Loads collected articles for a view and deletes collected articles through RetrofitRepository,
 * delivering results on the Android main thread. A list response goes unchanged to the
 * IgetListdataView from the latest load call, and a delete response is shown as a toast of its
 * message. In both cases a code of "1005" then passes the activity to the inherited
 * GologinActivity. The class itself is the error consumer of both subscriptions, which runs after
 * the doOnError hook has invoked the stored OnError.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ClipArticleBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class CollectNewsModel extends LoginGo implements Consumer<Throwable> {
    private static final String TAG="CollectNewsModel";
    /**
     * Only getCollectNewsModel sets this field; the delete call never reads it.
     */
    private IgetListdataView view;
    private OnError monerror;
    public void getCollectNewsModel(IgetListdataView view, final FragmentActivity activity, String clubId,
                                    String matchId, String len, String size, String sortField, String language, OnError onError){
        this.view=view;
        this.monerror=onError;
        RetrofitRepository.get().getClipArticleBean(clubId,matchId,len, size, sortField, language)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<ClipArticleBean>>() {
                    @Override
                    public void accept(BaseListEntity<ClipArticleBean> clipArticleBeanBaseEntity) throws Exception {
                        // The view receives the whole entity, code included, even when the code is
                        // "1005".
                        refreshDataOnNext(clipArticleBeanBaseEntity);
                        if (clipArticleBeanBaseEntity.getCode().equals("1005")){
                            GologinActivity(activity);
                        }
                    }
                },this);
    }
    private void refreshDataOnNext(BaseListEntity<ClipArticleBean> data) {
        view.NormaldataView(data);
    }

    public void getDeleteCollestNewById(final FragmentActivity activity,Map<String,Object> parms,OnError onError){
        this.monerror=onError;
        RetrofitRepository.get().getDeleteCollestNewById(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> monerror.OnErrorIntent())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        showDeleteResult(baseEntity,activity);
                        if (baseEntity.getCode().equals("1005")){
                            GologinActivity(activity);
                        }
                    }
                },this);
    }
    private void showDeleteResult(BaseEntity baseEntity,final FragmentActivity activity) {
        ToastUtils.showToast(activity,baseEntity.getMsg());
    }


    /**
     * Empty body, so an error that reaches subscribe ends here after doOnError has called
     * monerror.OnErrorIntent(), and nothing further is reported.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}

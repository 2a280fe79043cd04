/*
 * Fetches the user's personal-centre profile and hands each response entity to the caller's view
 * on the main thread, then redirects to login when the code is "1005". The view receives the
 * entity first, even for a re-login reply. Failures call OnErrorIntent on the callback passed to
 * this request, while ErrorConsumer also handles the error in the subscriber.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PersionBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

//个人中心
public class PersonModel extends LoginGo{
    private static final String TAG = PersonModel.class.getSimpleName();
    private IgetdataView view;
    private OnError onError;
    /**
     * The activity is used only for the login redirect.
     */
    public void getPersonMs(FragmentActivity activity,String userId, String token, String timeStamp, String signV, IgetdataView igetdataView,OnError onError) {
        this.view =igetdataView;
        this.onError =onError;
        RetrofitRepository.get().getPerson(userId, token, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // The parameter onError shadows the field, so this lambda notifies the
                    // callback passed with this call, not whatever the field holds later.
                    onError.OnErrorIntent();
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PersionBean>>() {
                    @Override
                    public void accept(BaseEntity<PersionBean> entity) throws Exception {
                        refreshDataOnNext(entity);
                        // This check runs after refreshDataOnNext, so the view has already
                        // received the re-login reply before the redirect starts.
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<PersionBean> entity) {
        view.AdddataView(entity);
    }

}

/*
 * Sends a nickname change and handles the reply on the main thread. Every reply's message is
 * toasted. The change counts as successful only when the code is "0" and the message is exactly
 * "修改成功". In that case the new name is stored under "username", an "upname" Label is posted and
 * the calling activity is finished. Code "1005" redirects to login. A failed request calls
 * OnErrorIntent on the callback stored in the field.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUNameBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ModifyUNameModel extends LoginGo {
    private static final String TAG = ModifyUNameModel.class.getSimpleName();
    private OnError onError;
    //个人中心修改昵称
    public void  getModifyUNameModel(Activity mcontext, String loginUserId, String username, String token, String timeStamp, String signV, OnError getdataView) {
        // The doOnError lambda reads this field, not the parameter, so a failure is reported to
        // the callback from the most recent call.
        this.onError =getdataView;
        RetrofitRepository.get().getModifyUName(loginUserId,username, token, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    onError.OnErrorIntent();
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUNameBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUNameBean> entity) throws Exception {
                        refreshDataOnNext(entity,mcontext);
                        // Code "1005" is not "0", so refreshDataOnNext has only shown the toast by
                        // the time the redirect happens.
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(mcontext);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<ModifyUNameBean> entity, Activity mcontext) {
        // Shown before any code check, so failures and re-login replies also show their server
        // message.
        ToastUtils.showToast(mcontext, entity.getMsg());
        ModifyUNameBean data =entity.getData();
        if (entity.getCode().equals("0")) {
            // Success depends on the exact message text as well as the code. A code "0" reply with
            // any other wording changes nothing beyond the toast.
            if (entity.getMsg().equals("修改成功")) {
                PreferenceUtils.putPreference(mcontext,"username",data.getNewUsername());
                EventBus.getDefault().post(new Label("upname"));
                // finish runs after the preference write and the event post, so the edit screen
                // closes only once the new name is stored.
                mcontext.finish();
            }
        }
    }
}

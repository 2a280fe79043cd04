/*
 * Sends a signature change and handles the reply on the main thread. When the code is "0" and the
 * message is exactly "修改成功", the signature is stored under "userSign", the message is toasted,
 * "upname" is posted and the activity is finished. Any non-"0" code only toasts its message, and
 * "1005" then also redirects to login. Network failures call OnErrorIntent on the stored callback.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUSignBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

//个人中心修改签名
public class ModifyUSignModel extends LoginGo {
    private static final String TAG = ModifyUSignModel.class.getSimpleName();
    private OnError onError;
    //个人中心修改签名
    public void  getModifyUNameModel(Activity mcontext, String loginUserId, String userSign, String token, String timeStamp, String signV,OnError getdataView) {
        // The doOnError lambda reads this field, so the callback from the latest call receives the
        // failure.
        this.onError =getdataView;
        RetrofitRepository.get().getModifyUSignBean(loginUserId,userSign, token, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    onError.OnErrorIntent();
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUSignBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUSignBean> entity) throws Exception {
                        refreshDataOnNext(entity,mcontext);
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(mcontext);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<ModifyUSignBean> entity, Activity mcontext) {
        // Unlike the nickname flow, a toast appears only on success or for a non-"0" code. A code
        // "0" reply with other wording shows nothing at all.
        if (entity.getCode().equals("0")) {
            if (entity.getMsg().equals("修改成功")) {
                ModifyUSignBean data =entity.getData();
                PreferenceUtils.putPreference(mcontext,"userSign",data.getUserSign());
                // The toast is shown after the preference is written but before the activity
                // finishes, so it stays visible once the screen closes.
                ToastUtils.showToast(mcontext, entity.getMsg());
                EventBus.getDefault().post(new Label("upname"));
                mcontext.finish();
            }
        }else {
            // Covers "1005" too, so the user sees the server message before the login redirect.
            ToastUtils.showToast(mcontext, entity.getMsg());
        }
    }
}

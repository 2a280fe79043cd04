package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUSignBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a new signature for the user. On success it saves it under "userSign", toasts, posts an
 * "upname" Label and closes the activity. Errors go to the error callback passed to modifySign and
 * then to ErrorConsumer. Code "1005" calls the inherited logout after the result is handled, so
 * the toast for that code is still shown first.
 */
public class ModifySignPresenter extends SessionHelper {

    private static final String TAG = "cq";

    private ErrorCallback errorView;

    public void modifySign(Activity activity, String token, String userId, String sessionId,String userSign,String newSign,ErrorCallback ev) {
        this.errorView = ev;
        ApiRepository.getInstance().modifyUserSign(token,userId,sessionId,userSign,newSign)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // This uses the ev parameter directly, so the error reaches the callback given
                    // to this call.
                    ev.OnErrorIntent(e);
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUSignBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUSignBean> res) throws Exception {//请求结果处理
                        onSignLoaded(res);

                    }
                    public void onSignLoaded(BaseEntity<ModifyUSignBean> res) throws Exception {
                        handleSignResult(res,activity);
                        if (res.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void handleSignResult(BaseEntity<ModifyUSignBean> res,Activity activity) {
        // There are three outcomes. Code "0" with the exact success text saves and closes. Code
        // "0" with any other text does nothing, not even a toast. Any other code only toasts the
        // message.
        if (res.getCode().equals("0")) {
            if (res.getMsg().equals("修改成功")) {
                PreferenceUtils.putPreference(activity, "userSign", res.getData().getUserSign());
                ToastUtils.showToast(activity, res.getMsg());
                // The event is posted before finish, so other screens hear of the change while
                // this one closes.
                EventBus.getDefault().post(new Label("upname"));
                activity.finish();
            }
        } else {
            ToastUtils.showToast(activity, res.getMsg());
        }
    }
}

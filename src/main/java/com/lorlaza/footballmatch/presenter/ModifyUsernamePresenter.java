package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUNameBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a new user name, and the server message is toasted for every response. On a confirmed
 * success the name is saved under "username", an "upname" Label is posted and the activity is
 * closed. Errors reach the callback given to modifyUsername and then ErrorConsumer. Code "1005"
 * calls the inherited logout after the result is handled.
 */
public class ModifyUsernamePresenter extends SessionHelper {

    private static final String TAG = "cn";

    private ErrorCallback errorView;

    public void modifyUsername(Activity activity, String token, String userId, String sessionId,String userSign,String newUserSign,ErrorCallback ev) {
        this.errorView = ev;
        // The value passed as newUserSign is what modifyUserName sends as the new name.
        ApiRepository.getInstance().modifyUserName(token,userId,sessionId,userSign,newUserSign)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    ev.OnErrorIntent(e);
                })
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUNameBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUNameBean> res) throws Exception {//请求结果处理
                        onUsernameLoaded(res);
                    }
                    public void onUsernameLoaded(BaseEntity<ModifyUNameBean> res) throws Exception {

                        handleUsernameResult(res,activity);
                        if (res.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void handleUsernameResult(BaseEntity<ModifyUNameBean> res,Activity activity) {
        // The toast comes first for every code, so success shows it as well as failure.
        ToastUtils.showToast(activity, res.getMsg());
        if (res.getCode().equals("0")) {
            // A code "0" without the exact success text shows the toast but keeps the old name and
            // leaves the activity open.
            if (res.getMsg().equals("修改成功")) {
                // The saved name comes from the response data, not from the request argument.
                PreferenceUtils.putPreference(activity, "username", res.getData().getNewUsername());
                EventBus.getDefault().post(new Label("upname"));
                activity.finish();
            }
        }
    }
}

/*
 * Sends a new sex value for the user and, on a confirmed success, stores it in preferences under
 * "sex". No callback, toast or event follows, so the screen must read the preference itself. Code
 * "1005" triggers the inherited logout after the result is handled. Errors only reach
 * ErrorConsumer.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUSexBean;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ModifySexPresenter extends SessionHelper {

    private static final String TAG = "cp";

    public void modifySex(Activity activity, String token, String userId, String sessionId,String userSign,String newSex) {
        ApiRepository.getInstance().modifyUserSex(token,userId,sessionId,userSign,newSex)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())//错误处理
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUSexBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUSexBean> res) throws Exception {//请求结果处理
                        onSexLoaded(res);
                    }
                    public void onSexLoaded(BaseEntity<ModifyUSexBean> res) throws Exception {
                        handleSexResult(res,activity);
                        // The check runs after handleSexResult, so any preference write happens
                        // before logout.
                        if (res.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void handleSexResult(BaseEntity<ModifyUSexBean> res,Activity activity) {

        if (res.getCode().equals("0")) {
            // Both the code "0" and the exact message "修改成功" are required; a "0" with any other
            // message stores nothing.
            if (res.getMsg().equals("修改成功")) {
                PreferenceUtils.putPreference(activity, "sex", res.getData().getSex());
            }
        }
    }
}

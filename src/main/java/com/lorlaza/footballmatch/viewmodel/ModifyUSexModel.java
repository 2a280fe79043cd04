/*
 * Sends a sex change and reports no result to the caller. On the main thread, a reply with code
 * "0" and the exact message "修改成功" stores the returned value under the "sex" preference, and code
 * "1005" redirects to login. No toast or event is produced, and failures reach only ErrorConsumer,
 * so the outcome can only be seen by reading the preference.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;

import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ModifyUSexBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

//个人中心修改性别
public class ModifyUSexModel extends LoginGo {
    private static final String TAG = ModifyUSexModel.class.getSimpleName();

    /**
     * The caller gets no callback, so to learn the result it has to read the "sex" preference
     * afterwards.
     */
    public void  getModifyUNameModel(Activity mcontext, String loginUserId, String sex, String token, String timeStamp, String signV) {
        RetrofitRepository.get().getModifyUSexBean(loginUserId,sex, token, timeStamp, signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<ModifyUSexBean>>() {
                    @Override
                    public void accept(BaseEntity<ModifyUSexBean> entity) throws Exception {
                        refreshDataOnNext(entity,mcontext);
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(mcontext);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<ModifyUSexBean> entity, Activity mcontext) {
        // Any other code, or code "0" with different wording, is ignored without any message to
        // the user.
        if (entity.getCode().equals("0")) {
            if (entity.getMsg().equals("修改成功")) {
                ModifyUSexBean data =entity.getData();
                PreferenceUtils.putPreference(mcontext,"sex",data.getSex());
            }
        }
    }

}

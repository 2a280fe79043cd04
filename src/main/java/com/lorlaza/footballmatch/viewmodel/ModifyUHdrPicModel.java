/*
 * Uploads a new profile picture as multipart text fields plus file parts, then handles the reply
 * on the main thread. The server message is always shown as a toast. On code "0" the returned
 * picture is stored under the "headerPic" preference, the caller's view gets the entity, and an
 * "upname" Label is posted on EventBus so other screens can refresh. Code "1005" sends the user to
 * login through the inherited GologinActivity. Failures go only to ErrorConsumer, so the view is
 * never told.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HeaderPicBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//个人中心修改头像
public class ModifyUHdrPicModel extends LoginGo {
    private static final String TAG = ModifyUHdrPicModel.class.getSimpleName();
    private IgetdataView igetdataView;
    //个人中心修改头像
    public void getModifyUHdrPic(Activity mcontext, Map<String, RequestBody> params, List<MultipartBody.Part> fileParts, IgetdataView getdataView) {
        // Kept in a field because refreshDataOnNext reads it later, after the response arrives. A
        // second call replaces it.
        this.igetdataView =getdataView;
        // On a failure ErrorConsumer runs twice, once in doOnError and once as the subscriber's
        // error handler.
        RetrofitRepository.get().getHeaderPic(params,fileParts)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<HeaderPicBean>>() {
                    @Override
                    public void accept(BaseEntity<HeaderPicBean> entity) throws Exception {
                        // This runs before the "1005" check, so the server's message is toasted
                        // even when the user is then sent to login.
                        refreshDataOnNext(entity,mcontext);
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(mcontext);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity<HeaderPicBean> entity, Activity mcontext) {
        Toast.makeText(mcontext, entity.getMsg(), Toast.LENGTH_SHORT).show();
        HeaderPicBean data =entity.getData();
        // Any code other than "0" stops after the toast, so nothing is stored, the view is not
        // called and no event is posted.
        if(entity.getCode().equals("0")){
          // The preference is written before the event is posted, so a subscriber that reads
          // "headerPic" when "upname" arrives already sees the new value.
          PreferenceUtils.putPreference(mcontext,"headerPic",data.getHeaderPic());
            igetdataView.AdddataView(entity);
            EventBus.getDefault().post(new Label("upname"));
        }
    }
}

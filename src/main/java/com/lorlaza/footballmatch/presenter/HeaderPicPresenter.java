/*
 * Uploads a new avatar as multipart data and shows the server message as a toast. On code "0" it
 * saves the picture address, notifies the caller and broadcasts an "upname" Label. Logging and
 * error logging run as side steps before the custom subscriber. Code "1005" additionally calls the
 * inherited logout after the result has been handled. There is no error callback: failures only
 * reach ErrorConsumer, once in doOnError and once as the subscriber's error handler.
 */
package com.lorlaza.footballmatch.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HeaderPicBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HeaderPicPresenter extends SessionHelper {

    private static final String TAG = "cm";


    private EntityCallback dataView;


    public void uploadHeaderPic(Activity activity, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> files, EntityCallback dv) {
        this.dataView = dv;
        ApiRepository.getInstance().uploadHeaderPic(bodyMap,files)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())//错误处理
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<HeaderPicBean>>() {
                    @Override
                    public void accept(BaseEntity<HeaderPicBean> res) throws Exception {//请求结果处理
                        onHeaderPicLoaded(res);
                    }
                    public void onHeaderPicLoaded(BaseEntity<HeaderPicBean> res) throws Exception {
                        // Result handling runs first, so the toast is still shown when code "1005"
                        // then logs the user out.
                        handleHeaderPicResult(res,activity);
                        if (res.getCode().equals("1005")) {
                            logout(activity);
                        }
                    }
                }, new ErrorConsumer());
    }

    private void handleHeaderPicResult(BaseEntity<HeaderPicBean> res,Activity activity) {
        // The message is toasted for every code, not just on success.
        Toast.makeText(activity, res.getMsg(), Toast.LENGTH_SHORT).show();
        if (res.getCode().equals("0")) {
            // This is saved under "headerPic", the same key the login flow fills, so later reads
            // see the new picture. getData() must be non-null whenever the code is "0".
            PreferenceUtils.putPreference(activity, "headerPic", res.getData().getHeaderPic());
            dataView.AdddataView(res);
            // The event is posted after the preference is written, so a listener reading
            // "headerPic" gets the new value.
            EventBus.getDefault().post(new Label("upname"));
        }
    }
}

/*
 * Uploads form fields and file parts through ApiRepository and reports the outcome to two
 * callbacks supplied per call. uploadData stores both callbacks in fields and then builds the
 * stream. The stream delivers on the main thread, forwards errors to errorView and hands each
 * response to showResult, which reads the stored dataView. The callbacks from the most recent call
 * therefore receive results. On code "0" the presenter also broadcasts a "refresh" Label on the
 * EventBus.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddDataPresenter{

    private static final String TAG = "cf";

    private EntityCallback dataView;
    private ErrorCallback errorView;

    public void uploadData(Map<String, RequestBody> bodyMap, List<MultipartBody.Part> files, EntityCallback dv, ErrorCallback ev) {
        this.dataView = dv;
        this.errorView = ev;
        // observeOn moves the doOnError and doOnNext steps onto the Android main thread, so the
        // callbacks can touch views. The final subscribe only logs, and ErrorConsumer receives an
        // error after errorView has already been told.
        ApiRepository.getInstance().uploadFiles(bodyMap,files)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    // This reads the errorView field when the failure arrives, so a later
                    // uploadData call made in between receives this error.
                    errorView.OnErrorIntent(e);
                })
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity res) throws Exception {//请求结果处理
                        onResult(res);
                    }


                    public void onResult(BaseEntity result) throws Exception {
                        showResult(result);
                        // Every response reaches dataView first. The "refresh" event is posted
                        // only for code "0", so other codes still update the view but trigger no
                        // refresh.
                        if (result.getCode().equals("0")) {
                            EventBus.getDefault().post(new Label("refresh"));

                        }
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void showResult(BaseEntity result) {
        dataView.AdddataView(result);
    }
}

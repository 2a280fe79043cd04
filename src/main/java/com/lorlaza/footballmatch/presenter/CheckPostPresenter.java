/*
 * Sends a check request built from a parameter map and reports either the reply entity or a short
 * error message. The presenter is itself the subscriber's error Consumer: accept casts the
 * throwable and handleError picks the text, which goes to the ErrorListener set through
 * setErrorListener. A reply is logged and then delivered on the main thread to the EntityCallback
 * given to loadCheckPost.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CheckPostData;
import com.lorlaza.footballmatch.callback.EntityCallback;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;

public class CheckPostPresenter implements  Consumer {
    private final static String TAG = "dl";

    private EntityCallback callback;

    public ErrorListener errorListener;

    /**
     * Receives the stream's error; the cast holds because RxJava only passes Throwables to an
     * error consumer.
     */
    @Override
    public void accept(Object o) throws Exception {
        handleError((Throwable) o);
    }
    public void loadCheckPost(Map<String,Object> mmap, EntityCallback callback) {
        this.callback = callback;
        // An upstream error passes the ErrorConsumer in doOnError first and only then reaches this
        // presenter's accept.
        ApiRepository.getInstance().getCheckPost(mmap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<CheckPostData>)o);
                    }

                    public void handleResult(BaseEntity<CheckPostData> baseEntity) throws Exception {
                        deliverResult(baseEntity);
                    }
                }, this);
    }

    private void deliverResult(BaseEntity<CheckPostData> baseEntityCheckPos) {
        callback.AdddataView(baseEntityCheckPos);
    }

    /**
     * Starts from the generic load-failed-retry text; an IOException gives the check-network text
     * and retrofit's HttpException the connection-error text, so a socket timeout, being an
     * IOException, reads as a network problem. errorListener is called unconditionally, so
     * setErrorListener must run before any error can arrive.
     */
    public void handleError(Throwable throwable) throws Exception {
        String error = "加载失败，请重试";
        if (throwable instanceof IOException) {
            error = "请检查网络";
        } else if (throwable instanceof HttpException) {
            error = "网络连接异常";
        }

        errorListener.showError(error);
    }

    //外部设置暴露接口
    public interface ErrorListener {
        void showError(String str);
    }
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}

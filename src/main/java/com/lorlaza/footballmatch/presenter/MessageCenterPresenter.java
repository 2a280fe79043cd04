/*
 * Loads a page of message-center entries of a given type and passes each response to a list
 * callback, while acting as its own error handler. Errors are first logged by ErrorConsumer in
 * doOnError and then reach accept(Throwable). That method turns the exception type into a short
 * message for errorListener. setErrorListener must be called before an error can arrive; otherwise
 * handleError throws NullPointerException.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MessageCenterBean;
import com.lorlaza.footballmatch.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.HttpException;

public class MessageCenterPresenter implements Consumer<Throwable> {

    private static final String TAG = "cl";

    /**
     * This stays null until setErrorListener runs, and handleError calls it unconditionally.
     */
    public LoadErrorListener errorListener;

    private ListCallback dataView;

    public void loadMessages(String type, String token, String userId, String userSign, String start, String count, ListCallback dv) {
        this.dataView = dv;
        ApiRepository.getInstance().getMessageCenter(type,token,userId,userSign,start,count)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())//错误处理
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<MessageCenterBean>>() {
                    @Override
                    public void accept(BaseListEntity<MessageCenterBean> res) throws Exception {//请求结果处理
                        onMessagesLoaded(res);
                    }
                    public void onMessagesLoaded(BaseListEntity<MessageCenterBean> res) throws Exception {
                        showMessages(res);
                    }
                }, this);
    }

    private void showMessages(BaseListEntity<MessageCenterBean> res) {
        dataView.NormaldataView(res);

    }

    //错误
    @Override
    public void accept(Throwable t) throws Exception {
        handleError(t);
    }

    //根据错误类型给出提示
    public void handleError(Throwable err) throws Exception {
        String msg;
        // IOException covers connection failures and timeouts ("check network"). HttpException is
        // Retrofit's non-2xx response ("network connection error"). Anything else gives "load
        // failed, please retry".
        if (err instanceof IOException) {
            msg = "请检查网络";
        } else if (err instanceof HttpException) {
            msg = "网络连接异常";
        } else {
            msg = "加载失败，请重试";
        }
        errorListener.onLoadError(msg);
    }

    //设置错误回调
    public void setErrorListener(LoadErrorListener listener) {
        this.errorListener = listener;
    }

    public interface LoadErrorListener {
        void onLoadError(String errorMsg);
    }
}

/*
 * Requests one page of message-centre entries and hands the whole list entity to the caller's list
 * view on the Android main thread. The class itself is passed as the subscription's error handler,
 * so failures come back through accept(Throwable), which turns the failure type into a Chinese
 * message for the listener set by setOnLoadErrorListener. That listener has to be set before any
 * request can fail, because accept calls it without a null check.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetListdataView;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MessageCenterBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.HttpException;

//消息中心
public class MessageCenterModel implements Consumer<Throwable> {
    private static final String TAG = MessageCenterModel.class.getSimpleName();
    /**
     * Overwritten by each call, and read only when a response arrives, so a reply to an earlier
     * request still in flight goes to the view from the latest call.
     */
    private IgetListdataView view;
    public  IgetNoData  mErrorListener;
    /**
     *  消息中心
     */
    public void getMessageCenterModel(String userId, String token, String type, String pageCount, String loginUserId, String signV, IgetListdataView getListdataView) {
        this.view =getListdataView;
        // ErrorConsumer in doOnError runs first on a failure, and then the error reaches this
        // object's accept(Throwable). LogConsumer sees each response before refreshDataOnNext
        // does.
        RetrofitRepository.get().getMessageCenter(userId,token, type, pageCount, loginUserId,signV)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseListEntity<MessageCenterBean>>() {
                    @Override
                    public void accept(BaseListEntity<MessageCenterBean> entity) throws Exception {
                        refreshDataOnNext(entity);
                    }
                }, this);
    }
    private void refreshDataOnNext(BaseListEntity<MessageCenterBean> entity) {
        // The entity is forwarded whatever its code, so the view has to check the code itself.
        view.NormaldataView(entity);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        String message;

        // An IO failure gets the check-network text, and an HTTP error status gets the
        // connection-error text. Any other throwable gets the generic retry text.
        if (throwable instanceof IOException) {
            message = "请检查网络";
        } else if (throwable instanceof HttpException) {
            message = "网络连接异常";
        } else {
            message = "加载失败，请重试";
        }

        mErrorListener.onLoadError(message);
    }
    public interface IgetNoData
    {
        void onLoadError(String mesaage);

    }
    public void setOnLoadErrorListener(IgetNoData errorListener) {
        mErrorListener = errorListener;
    }
}

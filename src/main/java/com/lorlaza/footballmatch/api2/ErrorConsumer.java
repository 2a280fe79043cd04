/*
 * Error handler shared by the RxJava subscriptions: each failure that reaches it calls
 * LoadingDialog.dismiss() and then logs the throwable's toString() at error level.
 */
package com.lorlaza.footballmatch.api2;

import android.util.Log;

import com.lorlaza.footballmatch.customview.LoadingDialog;

import io.reactivex.functions.Consumer;

/**
 * 用于RxJava delivery，来集中解决一些异常情况
 */
public class ErrorConsumer implements Consumer {

    @Override
    public void accept(Object o) throws Exception {
       logError((Throwable)o);
    }

    public void logError(Throwable throwable) throws Exception {
        LoadingDialog.dismiss();
        Log.e("TAG", throwable.toString());
    }
}

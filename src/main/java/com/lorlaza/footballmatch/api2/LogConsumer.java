/*
 * Logs each emitted item's toString() at info level; the subscriptions use it as their success
 * handler.
 */
package com.lorlaza.footballmatch.api2;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class LogConsumer implements Consumer<Object> {
    @Override
    public void accept(Object o) throws Exception {
        Log.i("object", o.toString());
    }
}

/*
 * Async callback told when loading fails, receiving the thrown Throwable.
 */
package com.lorlaza.footballmatch.callback;

/**
 * @ 异步加载错误回调
 */

public interface ErrorCallback {

    void OnErrorIntent(Throwable e);

}

/*
 * Async callback receiving the result payload directly, without a wrapper.
 */
package com.lorlaza.footballmatch.callback;

/**
 * @ 异步操作回调
 */

public interface GenericCallback<T> {

    void AdddataView(T data);

}

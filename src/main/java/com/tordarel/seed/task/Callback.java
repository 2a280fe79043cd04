/*
 * Delivers a result: data on success, or a code and message on failure.
 */
package com.tordarel.seed.task;

public interface Callback<T> {
    void success(T data);

    void failure(int code,String message);
}

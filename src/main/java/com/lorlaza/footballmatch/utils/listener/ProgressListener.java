/*
 * Callback contract that reports a long current value against a long maximum and has a separate
 * completion hook.
 */
package com.lorlaza.footballmatch.utils.listener;

public interface ProgressListener {

    void onFinish();

    void onProgress(long max, long value);
}

/*
 * Async callback receiving a typed BaseEntity result through AddTwodataView.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseEntity;

/**
 * @ 异步操作回调
 */

public interface TwoCallback<T> {

    void AddTwodataView(BaseEntity<T> t);

}

/*
 * Async callback receiving a typed BaseEntity result through AddfourdataView.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseEntity;

/**
 * @ 异步操作回调
 */

public interface FourCallback<T> {

    void AddfourdataView(BaseEntity<T> t);

}

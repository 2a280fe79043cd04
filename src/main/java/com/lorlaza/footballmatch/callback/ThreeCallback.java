/*
 * Async callback receiving a typed BaseEntity result through AddthreedataView.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseEntity;

/**
 * @ 异步操作回调
 */

public interface ThreeCallback<T> {

    void AddthreedataView(BaseEntity<T> t);

}

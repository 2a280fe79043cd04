/*
 * Async callback receiving a BaseEntity result wrapping one typed payload.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseEntity;

/**
 * @ 异步操作回调
 */

public interface EntityCallback<T> {

    void AdddataView(BaseEntity<T> t);

}

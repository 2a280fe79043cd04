/*
 * Async callback receiving a typed BaseListEntity result through NormaldataView.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseListEntity;

/**
 * @ 异步操作回调
 */

public interface ListCallback<T> {

    void NormaldataView(BaseListEntity<T> t);

}

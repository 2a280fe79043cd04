/*
 * Async callback receiving a typed BaseListEntity result through AddListTwoataView.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.BaseListEntity;

/**
 * @ 异步操作回调
 */

public interface ListTwoCallback<T> {

    void AddListTwoataView(BaseListEntity<T> t);

}

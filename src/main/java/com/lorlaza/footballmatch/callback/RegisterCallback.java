/*
 * Async callback that delivers a UserBean result through RegisterData.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.UserBean;

/**
 * @ 异步操作回调
 */

public interface RegisterCallback<T> {

    void RegisterData(UserBean t);

}

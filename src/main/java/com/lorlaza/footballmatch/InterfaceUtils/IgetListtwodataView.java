/*
 * Generic callback that receives a BaseListEntity of T through one method.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.BaseListEntity;

public interface IgetListtwodataView<T> {
    void AddListTwoataView(BaseListEntity<T> blet);
}

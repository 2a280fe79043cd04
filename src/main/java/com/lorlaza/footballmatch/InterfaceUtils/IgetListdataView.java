/*
 * Generic callback that hands a BaseListEntity of T to its implementer.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.BaseListEntity;

public interface IgetListdataView<T> {
    void NormaldataView(BaseListEntity<T> blet);
}

/*
 * Generic callback that receives a BaseEntity of T through one method.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.BaseEntity;

public interface IgetdataTwoView<T> {
    void AddTwodataView(BaseEntity<T> blet);
}

/*
 * Generic callback that receives a BaseEntity of T through one method.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.BaseEntity;

public interface IgetfourdataView<T> {
    void AddfourdataView(BaseEntity<T> blet);
}

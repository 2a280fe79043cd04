/*
 * Generic callback that receives a bare T rather than a wrapped entity.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

public interface IgetnormaldataView<T> {
   void AdddataView(T blet);
}

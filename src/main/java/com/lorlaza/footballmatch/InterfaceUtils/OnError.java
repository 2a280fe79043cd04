/*
 * Single no-argument callback interface; implementers supply the reaction.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

public interface OnError {
    void OnErrorIntent();
}

// Stand-in for danmuku (com.anbetter:danmukulight), which no registry serves.
package com.anbetter.danmuku.view;

/**
 * Called when a touchable danmaku is tapped.
 */
public interface OnDanMuTouchCallBackListener<T> {

    void callBack(T danMuView);
}

/*
 * Callback through which an async load delivers a loaded CommentBean.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.CommentBean;

/**
 * @ 异步操作回调
 */

public interface CommentCallback {

    void onCommentLoaded(CommentBean commentBean);

}

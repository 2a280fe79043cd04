/*
 * Final callback of an async step, handing over a CommentUserBean.
 */
package com.lorlaza.footballmatch.callback;

import com.lorlaza.footballmatch.bean.CommentUserBean;

/**
 * @ 异步操作回调 最终操作回调
 */

public interface CommentUserCallback {

    void addCommnet(CommentUserBean bean);

}

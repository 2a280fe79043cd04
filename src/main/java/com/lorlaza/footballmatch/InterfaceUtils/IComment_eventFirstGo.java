/*
 * Callback contract with one method that receives a CommentBean.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.CommentBean;

public interface IComment_eventFirstGo {
    void addtwoCommnet(CommentBean bean);
}

/*
 * Callback contract with one method that receives a CommentUserBean.
 */
package com.lorlaza.footballmatch.InterfaceUtils;

import com.lorlaza.footballmatch.bean.CommentUserBean;

public interface IComment_eventGo {
   /**
    * 添加一级回复接口
    */
    void addCommnet(CommentUserBean bean);
}

/*
 * Holds one post the user has commented on. It has the same shape as FindMyPostingBean except that
 * it has no comment count.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 我评论过的帖子; newsId 和 view 按字符串读
 */
public class FindMycommentsBean {
    /**
     * Callers that need a numeric id must parse this string themselves and handle a null or
     * non-numeric value.
     */
    private String newsId;
    private int articleType;
    private String title;
    private String subContent;
    private String createTime;
    private List<PicImages> forumImgs;
    private String view;

    public String getNewsId() {
        return newsId;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<PicImages> getForumImgs() {
        return forumImgs;
    }

    public String getView() {
        return view;
    }
}

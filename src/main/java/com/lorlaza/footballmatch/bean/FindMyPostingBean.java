/*
 * Holds one row of the current user's own posts: ids, title, excerpt, creation time, images, and
 * view and comment counts, all exposed through getters only.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 我的发帖
 */
public class FindMyPostingBean {
    private int newsId;
    private int articleType;
    private String title;
    private String subContent;
    private String createTime;
    private List<PicImages> forumImgs;
    /**
     * view and comments are ints here, but FindMycommentsBean keeps view as a String.
     */
    private int view;
    private int comments;

    public int getNewsId() {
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

    public int getView() {
        return view;
    }

    public int getComments() {
        return comments;
    }
}

/*
 * A plain mutable holder: each of its six fields has a matching getter and setter with no checks,
 * so any value, including null, can be stored.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 新发表的一级评论
 */
public class CommentBean {
    /**
     * Stays 0 until setCommentId is called.
     */
    private int commentId;
    private String content;
    private String createTime;
    private String username;
    private String headerPic;
    /**
     * Stored and returned as given; nothing here limits its range.
     */
    private int level;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

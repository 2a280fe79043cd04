/*
 * Holds the target of a reply: author name, comment id, author id and list position. Every field
 * has a setter, so the whole object can be filled on the client rather than parsed.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 被回复的评论 (客户端本地使用)
 */
public class HuuserBean {
    private String username;
    private int commentId;
    private int userid;
    private int position;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Holds one comment row as parsed from a response: the inherited comment fields plus author id,
 * like count, the current user's like flag and a nested list of replies. Only hitNum and isHit
 * have setters, so the like state can be changed in place on the row.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 评论列表中的一条评论及其回复; 基本字段来自 CommentBean
 */
public class CommentsBean extends CommentBean {
    private int userId;
    private int hitNum;
    private int isHit;
    /**
     * Each reply is a Bean that reuses CommentUserBean's fields; the field stays null unless it is
     * parsed or set.
     */
    private List<Bean> followCommentList;

    public int getUserId() {
        return userId;
    }

    public int getHitNum() {
        return hitNum;
    }

    public void setHitNum(int hitNum) {
        this.hitNum = hitNum;
    }

    public int getIsHit() {
        return isHit;
    }

    public void setIsHit(int isHit) {
        this.isHit = isHit;
    }

    public List<Bean> getFollowCommentList() {
        return followCommentList;
    }

    public void setFollowCommentList(List<Bean> followCommentList) {
        this.followCommentList = followCommentList;
    }

    /**
     * 一条回复, 字段与 CommentUserBean 相同
     */
    public static class Bean extends CommentUserBean {
    }
}

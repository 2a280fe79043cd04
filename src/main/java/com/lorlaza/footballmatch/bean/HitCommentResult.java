/*
 * Wraps the like-comment response in BaseEntity and adds a public position field that can be read
 * directly or through its accessors.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 点赞评论的结果 {code, msg}; position 由客户端填入被点的行
 */
public class HitCommentResult extends BaseEntity<Object> {
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Comment data linking a follower and an owner by name and id, with the comment text, each reached
 * through a getter and setter.
 */
package com.lorlaza.footballmatch.bean;

public class CommentUserBean {

    /**
     * followerName : 跟随者名字
     * ownerName : 被跟随者名字
     * followerId : 跟随者id
     * ownerId : 被跟随者id
     * content : 内容
     */
    private String followerName;
    private  String  ownerName;
    /**
     * Ids are ints and start at 0 when never set, while the names and content start null.
     */
    private  int  followerId;
    private int ownerId;
    /**
     * content is stored exactly as given; no length or null check is made.
     */
    private String content;

    public String getFollowerName() {
        return followerName;
    }

    public void setFollowerName(String followerName) {
        this.followerName = followerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getFollowerId() {
        return followerId;
    }

    public void setFollowerId(int followerId) {
        this.followerId = followerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds the same five fields as CommentUserBean (follower and owner names and ids, plus content),
 * with matching getters and setters; neither class refers to the other.
 */
package com.lorlaza.footballmatch.bean;

public class Comments_addBean {

    private String followerName;
    private String ownerName;
    /**
     * Ids default to 0 and strings to null when a setter is never called.
     */
    private int followerId;
    private int ownerId;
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

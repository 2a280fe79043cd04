package com.lorlaza.footballmatch.bean;

/**
 * 我的关注; 与 MyFansBean 同形, 另有被关注者 ownerId
 */
public class MyAttentionBean extends MyFansBean {
    private String ownerId;

    public String getOwnerId() {
        return ownerId;
    }
}

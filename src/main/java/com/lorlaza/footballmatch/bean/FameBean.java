/*
 * Carries one hall-of-fame entry with user id, name, avatar, hit rate, description and target
 * link, exposed through getters only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 名人堂条目 (HallFameData.hitTable / illustrates)
 */
public class FameBean {
    private int userId;
    private String username;
    private String headerPic;
    /**
     * hitRate is a double here, while NewBean keeps its hitRate as a String.
     */
    private double hitRate;
    private String description;
    private String targetUrl;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public double getHitRate() {
        return hitRate;
    }

    public String getDescription() {
        return description;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}

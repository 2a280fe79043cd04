/*
 * Holds one posted item's details: the reason text, hit count and hit rate, the view id, team
 * names, an unlock flag, a support value and the poster's id, name and header picture path. All
 * eleven fields are private and reached through plain getters and setters with no checks.
 */
package com.lorlaza.footballmatch.bean;

/**
 *   ●  我发表的情报Bean
 */
public class myEventViewsBean {

    /**
     * hit : 1
     * reason : gufhfgddbzkbfkdhhffjnvsvgagaxc
     * viewId : 79
     * headerPic : gambler/2018_5_30/15278545828286117.png
     * hitRate : 1
     * homeNm : 王班
     * awayNm : 神剑
     * isUnlock : 0
     * userId : 186
     * support : 2
     * username : user0001
     */

    private int hit;
    private String reason;
    private int viewId;
    /**
     * headerPic holds a relative path like the sample's, kept as given with no host prefix added
     * here.
     */
    private String headerPic;
    /**
     * hitRate is the only double here, so a fractional rate such as 0.75 survives, while hit and
     * the other numbers are ints.
     */
    private double hitRate;
    private String homeNm;
    private String awayNm;
    private int isUnlock;
    private int userId;
    private int support;
    private String username;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getHomeNm() {
        return homeNm;
    }

    public void setHomeNm(String homeNm) {
        this.homeNm = homeNm;
    }

    /**
     * isUnlock is a plain int flag; nothing here restricts it to 0 or 1.
     */
    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public String getAwayNm() {
        return awayNm;
    }

    public void setAwayNm(String awayNm) {
        this.awayNm = awayNm;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public double getHitRate() {
        return hitRate;
    }

    public void setHitRate(double hitRate) {
        this.hitRate = hitRate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

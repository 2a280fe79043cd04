/*
 * Four text fields for one banner: title, picture, target link and content.
 */
package com.lorlaza.footballmatch.bean;

public class BannerItem {
    public String title;
    public String bannerPic;
    public String targetUrl;
    public String content;
}

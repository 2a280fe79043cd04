/*
 * A front-page news item: title, image URL and numeric news id.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 首页新闻
 */
public class TopNews {
    public String title;
    public String imgUrl;
    public int newsId;
}

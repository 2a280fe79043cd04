/*
 * Combines article, counter, media and advert fields in one flat class. Fields an item lacks keep
 * their Java defaults, null for strings and lists and 0 for ints. Only comeFrom has a setter, so
 * it is the one value callers can overwrite after parsing. Images are kept as NewsImage objects
 * that each hold one URL.
 */
package com.lorlaza.footballmatch.bean.news_2;

import java.util.List;

/**
 * 一条资讯 (列表行、详情或插入的广告)
 */
public class NewsInfo {
    private int informationId;
    private int tagId;
    private String title;
    private String subContent;
    private String content;
    private String createTime;
    private String username;
    private int userId;
    private String comeFrom;
    private int viewNum;
    private int commentNum;
    private int collectNum;
    /**
     * isCollect is an int flag, so callers test its numeric value rather than a boolean.
     */
    private int isCollect;
    /**
     * Passed through unchanged; this class maps it to nothing.
     */
    private int informationStyle;
    private List<NewsImage> imgList;
    private String mainUrl;
    private String poster;
    private String size;
    private int showIndex;
    /**
     * advertId, advertPic, targetUrl and interactFlg have the same names as NewBean's advert
     * fields.
     */
    private int advertId;
    private String advertPic;
    private String targetUrl;
    private int interactFlg;

    public int getInformationId() {
        return informationId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUsername() {
        return username;
    }

    public int getUserId() {
        return userId;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    /**
     * The only mutator in the class; it lets callers replace the source label after parsing.
     */
    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getInformationStyle() {
        return informationStyle;
    }

    public List<NewsImage> getImgList() {
        return imgList;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getPoster() {
        return poster;
    }

    public String getSize() {
        return size;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public int getAdvertId() {
        return advertId;
    }

    public String getAdvertPic() {
        return advertPic;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getInteractFlg() {
        return interactFlg;
    }

    /**
     * Wraps a single image URL, so image lists parse from objects rather than plain strings.
     */
    public static class NewsImage {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}

/*
 * Holds one favourited article or post: ids, type and style codes, tag, title, excerpt, time,
 * image list, media URL, poster and size. It also has a select flag, and only select has a setter,
 * so an edit screen can mark rows while the parsed fields stay fixed.
 */
package com.lorlaza.footballmatch.bean.news_2;

import java.util.List;

/**
 * 收藏的资讯/帖子; select 只在本地编辑时使用
 */
public class CollectNews {
    private int optId;
    private int infoId;
    private int infoType;
    private int infoStyle;
    private int tagId;
    private String title;
    private String subContent;
    private String createTime;
    /**
     * Images reuse NewsInfo.NewsImage, so each entry exposes one imgUrl.
     */
    private List<NewsInfo.NewsImage> imgList;
    private String mainUrl;
    private String poster;
    private String size;
    /**
     * Starts false; it is set through setSelect and read through isSelect.
     */
    private boolean select;

    public int getOptId() {
        return optId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getInfoStyle() {
        return infoStyle;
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

    public String getCreateTime() {
        return createTime;
    }

    public List<NewsInfo.NewsImage> getImgList() {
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * The fields are filled from outside and read through getters. newsStyle and size are public and
 * have no getters, and select is the only field with a setter.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 收藏的帖子/资讯; select 只在本地编辑时使用
 */
public class ClipArticleBean {
    private int collectId;
    private int newsId;
    private int articleType;
    private String title;
    private String subContent;
    private String createTime;
    private String imgUrl;
    public int newsStyle;
    public String size;
    /**
     * Defaults to false for each new instance, so nothing starts out selected.
     */
    private boolean select;

    public int getCollectId() {
        return collectId;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getArticleType() {
        return articleType;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds one news-detail result: the article itself, a list of adverts using the same NewsInfo
 * type, and the hot comments. It has plain getters and setters, and every field stays null until
 * set.
 */
package com.lorlaza.footballmatch.bean.news_2;

import com.lorlaza.footballmatch.bean.CommentsBean;

import java.util.List;

/**
 * 资讯详情
 */

public class NewsDetail {

    private NewsInfo informationDetail;
    private List<NewsInfo> advertList;
    private List<CommentsBean> hotCommentList;

    public NewsInfo getInformationDetail() {
        return informationDetail;
    }

    public void setInformationDetail(NewsInfo informationDetail) {
        this.informationDetail = informationDetail;
    }

    public List<NewsInfo> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<NewsInfo> advertList) {
        this.advertList = advertList;
    }

    public List<CommentsBean> getHotCommentList() {
        return hotCommentList;
    }

    public void setHotCommentList(List<CommentsBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }
}

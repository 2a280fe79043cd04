/*
 * Holds one news-list page as two NewsInfo lists, adverts and articles. Both stay null until their
 * setters run.
 */
package com.lorlaza.footballmatch.bean.news_2;

import java.util.List;

/**
 * 资讯列表
 */

public class NewsList  {

    private List<NewsInfo> advertList;
    private List<NewsInfo> informationList;

    public List<NewsInfo> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<NewsInfo> advertList) {
        this.advertList = advertList;
    }

    public List<NewsInfo> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<NewsInfo> informationList) {
        this.informationList = informationList;
    }
}

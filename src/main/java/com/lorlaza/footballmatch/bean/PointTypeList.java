/*
 * Gathers three lists behind plain getters and setters: adverts and news items as NewBean,
 * channels as ChannelBean.
 */
package com.lorlaza.footballmatch.bean;

import java.util.ArrayList;
import java.util.List;

public class PointTypeList {
    /**
     * Each list starts empty, so the getters return a non-null list unless a setter was handed
     * null.
     */
    public List<NewBean> adverts = new ArrayList<>();
    public List<NewBean> newsList = new ArrayList<>();
    public List<ChannelBean> channelList = new ArrayList<>();

    public List<NewBean> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<NewBean> adverts) {
        this.adverts = adverts;
    }

    public List<NewBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewBean> newsList) {
        this.newsList = newsList;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        this.channelList = channelList;
    }

}

/*
 * Holds two NewBean lists, adverts and newsList, that share one element type; each starts as an
 * empty ArrayList, so reads on a new instance need no null check.
 */
package com.lorlaza.footballmatch.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeofficialData {

    public List<NewBean> adverts = new ArrayList<>();
    public List<NewBean> newsList = new ArrayList<>();

    public HomeofficialData(){}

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
}

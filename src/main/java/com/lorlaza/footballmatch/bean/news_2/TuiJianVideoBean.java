/*
 * Wraps the response as a single informationList, which stays null if the field is absent.
 */
package com.lorlaza.footballmatch.bean.news_2;

import java.util.List;

/**
 * 推荐视频列表
 */
public class TuiJianVideoBean {
    private List<InformationListBean> informationList;

    public List<InformationListBean> getInformationList() {
        return informationList;
    }

    /**
     * 一条视频资讯, 字段同 NewsInfo
     */
    public static class InformationListBean extends NewsInfo {
    }
}

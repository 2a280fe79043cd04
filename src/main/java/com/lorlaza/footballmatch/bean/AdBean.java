/*
 * Fixes BaseEntity's data type to DataBean, so getData() returns the image URL and the advert list
 * directly.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 广告响应: {code, msg, data:{imgUrl, adverts:[AdvertData]}}
 */
public class AdBean extends BaseEntity<AdBean.DataBean> {

    public static class DataBean {
        private String imgUrl;
        private List<AdvertData> adverts;

        public String getImgUrl() {
            return imgUrl;
        }

        public List<AdvertData> getAdverts() {
            return adverts;
        }
    }
}

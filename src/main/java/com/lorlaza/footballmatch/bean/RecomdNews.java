/*
 * Wraps one list of NewBean items as the recommended-news payload.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 新闻推荐Bean
 */
public class RecomdNews {
    public List<NewBean> newsList;
}

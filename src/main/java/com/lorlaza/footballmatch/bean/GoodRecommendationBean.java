package com.lorlaza.footballmatch.bean;

/**
 * 精彩推荐条目; 调用方不读取任何字段
 */
public class GoodRecommendationBean {
}

package com.lorlaza.footballmatch.bean;

/**
 * 帖子详情里的广告, 字段与 AdvertData 相同
 */
public class Adverts extends AdvertData {
}

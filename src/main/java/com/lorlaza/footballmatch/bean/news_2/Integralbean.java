package com.lorlaza.footballmatch.bean.news_2;

/**
 * 分享得积分的结果; 调用方只读 code/msg, 不读 data 的字段
 */
public class Integralbean {
}

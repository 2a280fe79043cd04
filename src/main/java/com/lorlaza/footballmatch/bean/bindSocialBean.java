package com.lorlaza.footballmatch.bean;

/**
 * 绑定第三方账号的结果; 调用方只读 code/msg, 不读 data 的字段
 */
public class bindSocialBean {
}

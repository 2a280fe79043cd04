package com.lorlaza.footballmatch.bean;

/**
 * 平台标签, 与 TabBean 同形 {tagId, tagName}
 */
public class ListPlatformTag extends TabBean {
}

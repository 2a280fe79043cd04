/*
 * Serves as the base type that other tag beans reuse for its id and name getters.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 标签 {tagId, tagName}
 */
public class TabBean {
    private int tagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}

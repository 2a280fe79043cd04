/*
 * Holds one content string, readable through getContent, with no setter.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 关于我们
 */
public class AboutusBean {
    private String content;

    public String getContent() {
        return content;
    }
}

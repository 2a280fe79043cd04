/*
 * Carries the agreement link and its description text, read-only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 用户协议
 */
public class ProtocolBean {
    private String targetUrl;
    private String description;

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * An id, a name and a URL, read and written through public fields.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 转账
 */
public class UrlBean {
    public int id;
    public String name;
    public String url;
}

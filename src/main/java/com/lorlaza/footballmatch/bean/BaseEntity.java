/*
 * Subclasses fix T, as AdBean does with its DataBean; all three fields have getters only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 通用响应: {code, msg, data}
 */
public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

/*
 * Same code and msg as BaseEntity, but data is a List of T; the fields have getters only.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 列表响应: {code, msg, data:[...]}
 */
public class BaseListEntity<T> {
    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}

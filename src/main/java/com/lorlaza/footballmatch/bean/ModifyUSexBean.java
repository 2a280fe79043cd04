/*
 * Carries the updated sex value as a string, read-only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 修改性别的结果
 */
public class ModifyUSexBean {
    private String sex;

    public String getSex() {
        return sex;
    }
}

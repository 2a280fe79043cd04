/*
 * Carries the bound phone number from the response, read-only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 绑定手机号的结果
 */
public class TeleBean {
    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}

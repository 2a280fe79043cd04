/*
 * Carries the new nickname returned after a rename, read-only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 修改昵称的结果
 */
public class ModifyUNameBean {
    private String newUsername;

    public String getNewUsername() {
        return newUsername;
    }
}

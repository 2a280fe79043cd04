/*
 * Holds a single int isAttention, read and written only through its getter and setter.
 */
package com.lorlaza.footballmatch.bean;

public class AddAndCancelAtteBean {
    private int isAttention;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}

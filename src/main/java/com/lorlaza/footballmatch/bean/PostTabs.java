/*
 * Holds one selectable opinion type, identified only by typeId.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 发观点页的可选类型
 */
public class PostTabs {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }
}

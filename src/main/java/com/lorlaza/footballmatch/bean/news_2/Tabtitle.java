/*
 * Holds a tab's id and title, both settable. id is a boxed Integer, so it can be null, and
 * unboxing it then throws.
 */
package com.lorlaza.footballmatch.bean.news_2;

/**
 * 二级标签页的 id 和标题 (客户端本地使用)
 */
public class Tabtitle {
    private Integer id;
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

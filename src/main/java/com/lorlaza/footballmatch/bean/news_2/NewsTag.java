/*
 * Extends the base tag with a list of child tags, which are themselves TabBean subclasses with no
 * extra fields.
 */
package com.lorlaza.footballmatch.bean.news_2;

import com.lorlaza.footballmatch.bean.TabBean;

import java.util.List;

/**
 * 资讯一级标签 {tagId, tagName} 及其二级标签
 */
public class NewsTag extends TabBean {
    private List<SecondTag> secondTagList;

    public List<SecondTag> getSecondTagList() {
        return secondTagList;
    }

    public static class SecondTag extends TabBean {
    }
}

/*
 * Post-permission result: a canPost flag plus a list of PostTabs.
 */
package com.lorlaza.footballmatch.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckPostData {
    public int canPost;
    /**
     * Starts as an empty list, so getTabs returns non-null until setTabs stores something else,
     * such as null.
     */
    public List<PostTabs> tabs = new ArrayList<>();

    public int getCanPost() {
        return canPost;
    }

    public void setCanPost(int canPost) {
        this.canPost = canPost;
    }

    public List<PostTabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<PostTabs> tabs) {
        this.tabs = tabs;
    }
}

/*
 * Carries only a title string for one scrolling news entry.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 滚动新闻
 */
public class RollNews {
    public String title;
}

package com.tordarel.seed.model.html;

/**
 * Html内容常量
 */
public class Content {
    /**
     * 标签开始位
     */
    public static final char TAG_PREFIX = '<';
    /**
     * 标签结束位
     */
    public static final char TAG_SUFFIX = '>';

    /**
     * 注释开始
     */
    public static final String COMMENT_BEGIN = "<!--";
    /**
     * 注释结束
     */
    public static final String COMMENT_END = "-->";

    /**
     * 白名单, 这些TAG不需要闭合
     */
    public final static String [] WHITES = {"LINK", "META"};





}

package com.tordarel.seed.model.html;

/**
 * 元素类型
 */
public enum ElementType {
    /**
     * 字符内容
     */
    CONTENT,
    /**
     * 标签对
     */
    TAG,
    /**
     * 独立标签(没有对应的结束标签)
     */
    ALONE,
    /**
     * 注释
     */
    COMMENT,
    /**
     * 未知标签
     */
    UNKNOW;
}

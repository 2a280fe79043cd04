package com.tordarel.seed.model.html;

/**
 * 标签元素类型
 */
public enum TagType {
    /**
     * 注释
     */
    COMMENT,
    /**
     * 头标签
     */
    HEAD,
    /**
     * 尾标签
     */
    TAIL,
    /**
     * 独立标签
     */
    ALONE,
    /**
     * 未知标签
     */
    UNKNOW;
}

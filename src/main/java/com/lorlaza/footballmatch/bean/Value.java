/*
 * A selectable reason text with an isChoosed flag that starts false.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 举报理由Bean
 */
public class Value {
    public String value;
    public boolean isChoosed = false;
}

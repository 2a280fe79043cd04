/*
 * Key-value pair with an isChoosed flag that starts true.
 */
package com.lorlaza.footballmatch.bean;

public class DiscFilter {
    public String key;
    public String value;
    public boolean isChoosed = true;
}

/*
 * Image link, int eventType and illustrate text for one event logo.
 */
package com.lorlaza.footballmatch.bean;

public class EventLogo {
    public String imgUrl;
    public int eventType;
    public String illustrate;
}

/*
 * Public time, data, type and position fields with no behavior.
 */
package com.lorlaza.footballmatch.bean;

public class Event {
    public String time;
    public String data;
    public int type;
    public int position;
}

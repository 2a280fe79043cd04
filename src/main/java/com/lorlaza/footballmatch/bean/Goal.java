/*
 * Stores a count and a rate for a startMin to endMin span, all as unparsed strings.
 */
package com.lorlaza.footballmatch.bean;

public class Goal{

    /**
     * count : 1
     * startMin : 93
     * rate : 100.00
     * endMin : 125
     */

    public String count;
    public String startMin;
    public String rate;
    public String endMin;
}

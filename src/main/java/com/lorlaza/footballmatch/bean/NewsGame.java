/*
 * Carries a single newstype int, which stays 0 until assigned.
 */
package com.lorlaza.footballmatch.bean;

public class NewsGame{

    /**
     * newstype : 7
     */

    public int newstype;
}

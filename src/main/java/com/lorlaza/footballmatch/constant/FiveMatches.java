package com.lorlaza.footballmatch.constant;

/**
 * 五大联赛常量
 */

public class FiveMatches {

    /**
     * Names of five football leagues, as Chinese display strings, in fixed order.
     */
    public static String[] matches = {"英超","意甲","德甲","法甲","西甲"};
}

/*
 * Public static array of five league-name strings, open to reassignment by callers.
 */
package com.lorlaza.footballmatch.network;

public class LeagueNames {
    public static String[] leagueNames = {
            "英超",
            "意甲",
            "德甲",
            "法甲",
            "西甲"
    };
}

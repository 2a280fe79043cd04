package com.lorlaza.footballmatch.bean;

public class Recommendation {
    /**
     * eventId : 85
     * matchId : 887071
     * eventNm : 世青赛
     * homeNm : 捷克U20
     * awayNm : 南非U20
     * matchStartTime : 06-08 18:00
     * matchStatus : 1
     * homeScore : 0
     * awayScore : 0
     * reason : 捷克 年软发的重地弃如日防卫是否收到
     */

    public int eventId;
    public int matchId;
    public String eventNm;
    public String homeNm;
    public String awayNm;
    /**
     * matchStartTime is text like "06-08 18:00", with no year.
     */
    public String matchStartTime;
    public int matchStatus;
    public int homeScore;
    public int awayScore;
    public String reason;
}

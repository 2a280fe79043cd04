/*
 * Match record for a collected-matches list: team ids, names, logos and scores, event and season,
 * start time and status, plus collectId and isCollect. isSelect is a public boolean beside the
 * private fields and has its own accessor pair.
 */
package com.lorlaza.footballmatch.bean;

public class CollectMatchBean {

    private String awayLogo;
    private String eventNm;
    private int homeId;
    private String season;
    private int awayScore;
    /**
     * BasicPanel documents codes 0 to 13 for its own matchStatus field; this field is a plain int
     * with no mapping of its own.
     */
    private int matchStatus;
    /**
     * Start time is kept as text, so ordering or comparing matches needs parsing first.
     */
    private String matchStartTime;
    private int awayId;
    private String homeLogo;
    private String awayNm;
    private int eventId;
    /**
     * Scores are ints starting at 0, so a record with no scores set reads as 0 to 0.
     */
    private int homeScore;
    private String homeNm;
    private int matchId;
    private int collectId;
    /**
     * isCollect is an int rather than a boolean, so any value, not just 0 or 1, is stored
     * unchanged.
     */
    private int isCollect;

    /**
     * Public, so it can be changed without setSelect; starts false.
     */
    public boolean isSelect;

    /**
     * The accessor shares the field's name, which Java allows because fields and methods live in
     * separate namespaces.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getAwayId() {
        return awayId;
    }

    public void setAwayId(int awayId) {
        this.awayId = awayId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getEventNm() {
        return eventNm;
    }

    public void setEventNm(String eventNm) {
        this.eventNm = eventNm;
    }

    public String getAwayNm() {
        return awayNm;
    }

    public void setAwayNm(String awayNm) {
        this.awayNm = awayNm;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getHomeNm() {
        return homeNm;
    }

    public void setHomeNm(String homeNm) {
        this.homeNm = homeNm;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}

/*
 * Holds a list of MatchesBean rows, each describing one match: ids, event names and logo, team
 * names and logos, scores, a status code and name, a view count, a latest-time string, a flash
 * flag and two start-time ints. The outer class only holds and hands back that list, and each row
 * has one getter and one setter per field, with no checks or conversions in between.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class eventViewHallbean {

    /**
     * matchId : 928162
     * eventId : 901
     * eventName :
     * eventShortName : 巴芙
     * statusName : 未开
     * eventLogo : crest5vs0utb.jpg
     * homeTeamName : 北京远登巴芙尔(女)
     * homeTeamLogo : null
     * visitTeamName : 上海申花(女)
     * visitTeamLogo :
     * homeTeamScore : 0
     * visitTeamScore : 0
     * matchStatus : 1
     * viewNum : 10
     * lastestTime : 11:33
     * flashFlg : 0
     * startBallTime : 1
     * startGameTime : 1641324022
     */

    private List<MatchesBean> matches;

    /**
     * Returns the list as stored, which is null until setMatches is called or a parser fills the
     * field.
     */
    public List<MatchesBean> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchesBean> matches) {
        this.matches = matches;
    }

    /**
     * MatchesBean is static, so rows can be created without an eventViewHallbean instance.
     */
    public static class MatchesBean {
        private int matchId;
        private int eventId;
        private String eventName;
        private String eventShortName;
        private String statusName;
        private String eventLogo;
        private String homeTeamName;
        /**
         * The team logo strings can be null or empty, as the sample shows, so callers must check
         * for both before using them to build an image path.
         */
        private String homeTeamLogo;
        private String visitTeamName;
        private String visitTeamLogo;
        /**
         * Scores are ints that default to 0, so a row with no score set reads as 0 to 0.
         */
        private int homeTeamScore;
        private int visitTeamScore;
        private int matchStatus;
        private int viewNum;
        /**
         * lastestTime is kept as text, such as "11:33" in the sample, and is not parsed here.
         */
        private String lastestTime;
        private int flashFlg;
        private int startBallTime;
        /**
         * startGameTime is a 32-bit int; the sample 1641324022 fits under the int maximum of
         * 2147483647, and a larger value could not be stored.
         */
        private int startGameTime;

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public int getStartGameTime() {
            return startGameTime;
        }

        public void setStartGameTime(int startGameTime) {
            this.startGameTime = startGameTime;
        }

        public int getStartBallTime() {
            return startBallTime;
        }

        public void setStartBallTime(int startBallTime) {
            this.startBallTime = startBallTime;
        }

        public int getVisitTeamScore() {
            return visitTeamScore;
        }

        public void setVisitTeamScore(int visitTeamScore) {
            this.visitTeamScore = visitTeamScore;
        }

        public String getLastestTime() {
            return lastestTime;
        }

        public void setLastestTime(String lastestTime) {
            this.lastestTime = lastestTime;
        }

        public String getVisitTeamName() {
            return visitTeamName;
        }

        public void setVisitTeamName(String visitTeamName) {
            this.visitTeamName = visitTeamName;
        }

        public String getVisitTeamLogo() {
            return visitTeamLogo;
        }

        public void setVisitTeamLogo(String visitTeamLogo) {
            this.visitTeamLogo = visitTeamLogo;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public int getFlashFlg() {
            return flashFlg;
        }

        public void setFlashFlg(int flashFlg) {
            this.flashFlg = flashFlg;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getHomeTeamScore() {
            return homeTeamScore;
        }

        public void setHomeTeamScore(int homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getEventShortName() {
            return eventShortName;
        }

        public void setEventShortName(String eventShortName) {
            this.eventShortName = eventShortName;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public String getEventLogo() {
            return eventLogo;
        }

        public void setEventLogo(String eventLogo) {
            this.eventLogo = eventLogo;
        }
    }
}

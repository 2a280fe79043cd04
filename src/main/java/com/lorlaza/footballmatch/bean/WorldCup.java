/*
 * Gives BaseListEntity a concrete DataBean, so each list item parses into one fixture: match time,
 * both team names and both logo URLs.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 世界杯赛程: {code, msg, data:[比赛]}
 */
public class WorldCup extends BaseListEntity<WorldCup.DataBean> {

    public static class DataBean {
        /**
         * Kept as the received text; no date parsing or time zone handling happens here.
         */
        private String matchTime;
        private String homeTeam;
        private String awayTeam;
        private String homeLogo;
        private String awayLogo;

        public String getMatchTime() {
            return matchTime;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getAwayTeam() {
            return awayTeam;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public String getAwayLogo() {
            return awayLogo;
        }
    }
}

/*
 * Gathers a match's line-up data: injury lists and player lists for each side, plus one MatchInfo
 * with ids, names, scores, season and logos.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class Squad {

    public List<InjuredPlayer> awayInjuryList;
    public List<InjuredPlayer> homeInjuryList;
    public List<SoccerPlayer> homeList;
    public List<SoccerPlayer> awayList;
    public MatchInfo matchInfo;
    /**
     * MatchInfo and InjuredPlayer are inner classes, so creating one with new needs an enclosing
     * Squad; SoccerPlayer is static and can be created alone.
     */
    public class MatchInfo {
        public int matchId;
        public int eventId;
        public String eventNm;
        public String matchStartTime;
        public int matchStatus;
        public int homeId;
        public int awayId;
        public String homeNm;
        public String awayNm;
        public int homeScore;
        public int awayScore;
        public String season;
        public String homeLogo;
        public String awayLogo;
    }

    public class InjuredPlayer {
        public int id;
        public String name;
        public String position;
        public int type;
        public String logo;
        public int missedMatches;
        public String reason;
        public String endTime;
        public int startTime;
    }

    public static class SoccerPlayer {
        public int id;
        public int a;
        public String logo;
        public int b;
        public int x;
        public String name;
        public int y;
        /**
         * incidents is typed Object, so callers must check its runtime type before casting it.
         */
        public Object incidents;
        public String position;
        public String shirtNumber;
        /**
         * rating is a boxed Float and may be null, unlike the int fields, which default to 0.
         */
        public Float rating;
        // 阵型格子中的行、列 (LineUpFragment 填入)
        public int row;
        public int col;

    }



}

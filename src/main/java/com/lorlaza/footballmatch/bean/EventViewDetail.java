/*
 * Detail payload combining a DetailEventView, a Squad.MatchInfo and a Supoter list of users with a
 * total size.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class EventViewDetail {

    public DetailEventView evnetView;
    public Squad.MatchInfo matchInfo;
    public Supoter supoter;

    public class DetailEventView {
        public int id;
        public int type;
        public String title;
        public String eventView;
        public String headerPic;
        public String username;
        /**
         * userId is a String here but an int in Supoter.User, so comparing the two needs a
         * conversion.
         */
        public String userId;
        public int isSupport;
        public int matchId;
        public String reason;
        public String eventNm;
        public int supportScore;
        public int consumeScore;
        public String oddsData;
        public int freeCnt;
        public int betScore;
        public int accountStatus;

        /*
            0-未解锁
            1-已解锁
         */
        public int isUnlock;
        public int view;
        public int hit;
        // 发布时间
        public String createTime;

        // 主队名称
        public String homeNm;
        // 客队名称
        public String awayNm;
        public int awardScore;
        public int awardBetScore;
    }

    /**
     * Supoter and its User are nested inner classes, so a User built in code needs a Supoter,
     * which itself needs an EventViewDetail.
     */
    public class Supoter {
        public List<User> user;
        public int totalSize;

        public class User {
            public int userId;
            public String headerPic;
        }
    }
}

/*
 * Match panel data: the teams, scores and status of one match, plus nested head-to-head records, a
 * score table and chat and bullet-comment settings.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class BasicPanel {
    public int matchId;
    public int eventId;
    public String eventNm;
    public String season;
    public String matchStartTime;
    public int homeId;
    public String homeNm;
    public int homeScore;
    public String homeLogo;
    public int awayId;
    public String awayNm;
    public int awayScore;
    public String awayLogo;

    /*
     * 0 : 比赛异常
     * 1 : 未开赛
     * 2 : 上半场
     * 3 : 中场
     * 4 : 下半场
     * 5 : 加时赛上半场
     * 6 : 加时赛下半场
     * 7 : 点球决战
     * 8 : 完场
     * 9 : 推迟
     * 10: 中断
     * 11: 腰斩
     * 12: 取消
     * 13: 待定
     */
    public int matchStatus;
    /**
     * Battle, VS and Score are inner (non-static) classes, so building one directly in code needs
     * an enclosing BasicPanel instance.
     */
    public class Battle {
        public int matchId;
        public int eventId;
        public String eventNm;
        public String matchStartTime;
        public int homeId;
        public String homeNm;
        public int homeScore;
        public int awayId;
        public String awayNm;
        public int awayScore;
        public int matchRst;
    }

    public class VS {
        public int matchId;
        public List<Battle> battle;
        /**
         * The three totals start at 0 and are not derived from the battle list here; whatever
         * fills the object must set them.
         */
        public int tolWon = 0;
        public int tolDrawn = 0;
        public int tolLost = 0;
    }



    public class Score {
        public int teamId;
        public String teamNm;
        public int pts; //积分  
        public int goals; //进球
        public int against; //失球
        public int won; //赢球
        public int drawn; //平局 
        public int lost; //输球 
        public int rank; //排名
    }

    public List<Score> score;
    public int chatMinLv; //聊天室准入等级
    public int bulletCsmScore; //送弹幕消耗积分
    public int bulletMinLv; //弹幕准入等级
    public int flashFlg; //闪电弹幕开关

    /**
     * homeVs, awayVs and vs share the VS type and differ only in which record is stored in each.
     */
    public VS homeVs;
    public VS awayVs;
    public VS vs;


}

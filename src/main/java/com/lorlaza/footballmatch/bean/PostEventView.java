package com.lorlaza.footballmatch.bean;

import java.util.List;

public class PostEventView {

    /**
     * eventId : 17523
     * awayId : 23158
     * homeId : 23164
     * awayNm : 塔比亚
     * homeNm : 巴莫洛坦斯
     * euBall : 38
     * euWon : 1.75
     * euDrawn : 2.9
     * euLost : 1.8
     * loBall : 38
     * loWon : 1.45
     * loDrawn : 1.2
     * loLost : 2.5
     * bets : []
     * csmScore : []
     * lottery :
     * won : 2.89
     * drawn : 3.38
     * lost : 2.41
     * euHadpIsClose : 1
     * loHadpIsClose : 1
     * eventNm : 联赛
     * startTime : 2018-04-14 16:00:00
     */

    public int eventId;
    public int awayId;
    public int homeId;
    public String awayNm;
    public String homeNm;
    public int euBall;
    public double euWon;
    public double euDrawn;
    public double euLost;
    public int loBall;
    public double loWon;
    public double loDrawn;
    public double loLost;
    /**
     * lottery came as an empty string in the sample, so callers should not assume it has content.
     */
    public String lottery;
    public double won;
    public double drawn;
    public double lost;
    public int euHadpIsClose;
    public int loHadpIsClose;
    public String eventNm;
    /**
     * startTime is kept as text in the form "2018-04-14 16:00:00"; parsing it is left to the
     * caller.
     */
    public String startTime;
    /**
     * bets and csmScore have no initializer, so they are null until assigned.
     */
    public List<String> bets;
    public List<String> csmScore;
}

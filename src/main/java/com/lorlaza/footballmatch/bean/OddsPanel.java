/*
 * Models one match's odds view: match header fields, then a list of Odds, one per company, each
 * holding an initial and an immediate snapshot of the same InitalOdds shape. In the sample only
 * immedOdds carries hadpFluct, rtnRt and hadpIsClose, so in an initalOdds object built from such
 * data those fields keep their default 0. Both nested classes are inner, non-static classes.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

//赔率界面的bean
public class OddsPanel{

    /**
     * homeScore : 2
     * homeId : 168
     * awayId : 186
     * matchStatus : 1
     * homeLogo :
     * awayScore : 0
     * homeNm : 米特拿
     * matchId : 399762
     * awayNm : 贝尔希塔
     * awayLogo :
     * season : 2016
     * matchStartTime : 12:00
     * eventNm : 俄超
     * eventId : 10
     * odds : [{"companyNm":"Bet 365","initalOdds":{"lostKaiLi":5.5,"lost":1.3,"drawn":4,"won":9,"wonKaiLi":6.028,"ball":"0.25","giveBall":"平/半","drawnKaiLi":3.44},"immedOdds":{"lostKaiLi":5.23,"lost":1.35,"hadpFluct":1,"drawn":3.9,"won":8.5,"ball":"0.25","rtnRt":0,"giveBall":"平/半","hadpIsClose":0,"drawnKaiLi":3.34,"wonKaiLi":5.693},"companyId":53},{"companyNm":"威廉希尔","initalOdds":{"lostKaiLi":5.5,"lost":1.33,"drawn":4,"won":8.5,"wonKaiLi":5.95,"ball":"0.25","giveBall":"平/半","drawnKaiLi":3.44},"immedOdds":{"lostKaiLi":5.38,"lost":1.36,"hadpFluct":0,"drawn":3.75,"won":8.5,"ball":"0.25","rtnRt":0,"giveBall":"平/半","hadpIsClose":0,"drawnKaiLi":3.2,"wonKaiLi":5.78},"companyId":8},{"companyNm":"皇冠","initalOdds":{"lostKaiLi":5.5,"lost":1.27,"drawn":4.2,"won":9.5,"wonKaiLi":6.03,"ball":"0.25","giveBall":"平/半","drawnKaiLi":3.6},"immedOdds":{"lostKaiLi":6.35,"lost":1.18,"hadpFluct":0,"drawn":4.5,"won":7,"ball":"0.25","rtnRt":0,"giveBall":"平/半","hadpIsClose":0,"drawnKaiLi":3.84,"wonKaiLi":4.68},"companyId":3}]
     */

    public int homeScore;
    public int homeId;
    public int awayId;
    public int matchStatus;
    public String homeLogo;
    public int awayScore;
    public String homeNm;
    public int matchId;
    public String awayNm;
    public String awayLogo;
    public String season;
    public String matchStartTime;
    public String eventNm;
    public int eventId;
    /**
     * companyNm : Bet 365
     * initalOdds : {"lostKaiLi":5.5,"lost":1.3,"drawn":4,"won":9,"wonKaiLi":6.028,"ball":"0.25","giveBall":"平/半","drawnKaiLi":3.44}
     * immedOdds : {"lostKaiLi":5.23,"lost":1.35,"hadpFluct":1,"drawn":3.9,"won":8.5,"ball":"0.25","rtnRt":0,"giveBall":"平/半","hadpIsClose":0,"drawnKaiLi":3.34,"wonKaiLi":5.693}
     * companyId : 53
     */

    public List<Odds> odds;

    /**
     * One entry per company; initalOdds and immedOdds share one type, so reading the
     * immediate-only fields from initalOdds yields defaults.
     */
    public class Odds{
        public String companyNm;
        public InitalOdds initalOdds;
        public InitalOdds immedOdds;
        public int companyId;
    }

    public class InitalOdds{
        /**
         * The prices are doubles, while ball and giveBall stay strings, as in the sample's "0.25",
         * and are not converted here.
         */
        public double lostKaiLi;
        public double lost;
        public double drawn;
        public double won;
        public double wonKaiLi;
        public String ball;
        public String giveBall;
        public double drawnKaiLi;

        /**
         * None of these four fields appears in the sample payload, so they stay 0 unless the
         * source sends them.
         */
        public double homeOdds;//变盘后平手盘的指数主队赢
        public double smallOdds;//变盘后进球盘——小球赔率
        public double awayOdds;//变盘后平手盘的指数客队赢
        public double bigOdds;//变盘后进球盘——大球赔率


        public int hadpFluct;//平盘的变盘 0：升盘，1：降盘
        /**
         * No comment or logic uses rtnRt here; the sample gives 0.
         */
        public double rtnRt;
        public int hadpIsClose; //变盘后平手盘的指数是否封盘 0：不封盘 1：封盘


    }
}

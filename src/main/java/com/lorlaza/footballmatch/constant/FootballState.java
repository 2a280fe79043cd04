/*
 * Maps football match-state codes 0 to 13 to full Chinese labels, filled once when the class
 * loads.
 */
package com.lorlaza.footballmatch.constant;

import java.util.HashMap;
import java.util.Map;

public class FootballState {
    public static Map<Integer,String> footballState = new HashMap<>();
    static {
        // A code outside 0 to 13 has no entry, so get returns null for it.
        footballState.put(0,"比赛异常");     //比赛异常
        footballState.put(1,"未开赛");     //未开赛
        footballState.put(2,"上半场");     //上半场
        footballState.put(3,"中场");      //中场
        footballState.put(4,"下半场");      //下半场
        footballState.put(5,"加时赛上半场");    //加时赛上半场
        footballState.put(6,"加时赛下半场");    //加时赛下半场
        footballState.put(7,"点球决战");       //点球决战
        footballState.put(8,"完场");       //完场
        footballState.put(9,"推迟");       //推迟
        footballState.put(10,"中断");      //中断
        footballState.put(11,"腰斩");      //腰斩
        footballState.put(12,"取消");      //取消
        footballState.put(13,"待定");      //待定
    }
    /**
     * Returns the shared mutable map as a raw Map, so values read from it must be cast to String.
     */
    public static Map getFootballState() {
        return footballState;
    }


}

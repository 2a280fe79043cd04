/*
 * Maps football match-state codes 0 to 13 to one- or two-character labels, filled once when the
 * class loads.
 */
package com.lorlaza.footballmatch.constant;

import java.util.HashMap;
import java.util.Map;

public class FootballShortState {
    public static Map<Integer,String> footballState = new HashMap<>();
    static {
        // Uses the same codes 0 to 13 as FootballState, and each trailing comment gives that
        // class's full label.
        footballState.put(0,"异");     //比赛异常
        footballState.put(1,"未");     //未开赛
        footballState.put(2,"上");     //上半场
        footballState.put(3,"中");      //中场
        footballState.put(4,"下");      //下半场
        footballState.put(5,"加上");    //加时赛上半场
        footballState.put(6,"加下");    //加时赛下半场
        footballState.put(7,"点");       //点球决战
        footballState.put(8,"完");       //完场
        footballState.put(9,"迟");       //推迟
        footballState.put(10,"断");      //中断
        footballState.put(11,"斩");      //腰斩
        footballState.put(12,"消");      //取消
        footballState.put(13,"待");      //待定


    }
    /**
     * Returns the shared map itself as a raw Map, so values read from it need a cast to String.
     */
    public static Map getFootballState() {
        return footballState;
    }


}

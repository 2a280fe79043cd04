/*
 * Maps match status codes 0 to 13 to display labels, the same codes listed on
 * BasicPanel.matchStatus.
 */
package com.lorlaza.footballmatch.network;

import java.util.HashMap;
import java.util.Map;

public class MatchStatus {
    public static Map<Integer,String> statusLabels = new HashMap<Integer,String>();

    static {
        statusLabels.put(0,"比赛异常");
        statusLabels.put(1,"未开赛");
        statusLabels.put(2,"上半场");
        statusLabels.put(3,"中场");
        statusLabels.put(4,"下半场");
        statusLabels.put(5,"加时赛上半场");
        statusLabels.put(6,"加时赛下半场");
        statusLabels.put(7,"点球决战");
        statusLabels.put(8,"完场");
        statusLabels.put(9
                ,"推迟");
        statusLabels.put(10,"中断");
        statusLabels.put(11,"腰斩");
        statusLabels.put(12,"取消");
        statusLabels.put(13,"待定");
    }

    /**
     * Returns the shared map itself, raw-typed; writes through it affect every reader.
     */
    public static Map getStatusLabels() {
        return statusLabels;
    }

}

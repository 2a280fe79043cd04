/*
 * Maps the same status codes 0 to 13 as MatchStatus to one- or two-character short labels.
 */
package com.lorlaza.footballmatch.network;

import java.util.HashMap;
import java.util.Map;

public class OddsStatus {
    public static Map<Integer,String> statusLabels = new HashMap<Integer,String>();

    static {
        statusLabels.put(0,"异");
        statusLabels.put(1,"未");
        statusLabels.put(2,"上");
        statusLabels.put(3,"中");
        statusLabels.put(4,"下");
        statusLabels.put(5,"加上");
        statusLabels.put(6,"加下");
        statusLabels.put(7,"点");
        statusLabels.put(8,"完");
        statusLabels.put(9
                ,"迟");
        statusLabels.put(10,"断");
        statusLabels.put(11,"斩");
        statusLabels.put(12,"消");
        statusLabels.put(13,"待");
    }

    /**
     * Hands out the live static map, not a copy.
     */
    public static Map getStatusLabels() {
        return statusLabels;
    }
}

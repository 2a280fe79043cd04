/*
 * Maps football event and statistic codes to Chinese labels, filled once when the class loads.
 */
package com.lorlaza.footballmatch.constant;

import java.util.HashMap;
import java.util.Map;

public class FootballTech {
    public static Map<Integer,String> footballTech = new HashMap<>();
    static {
        // The codes run from 1 to 13 and then jump to 21 to 25. Codes 14 to 20 have no entry, so a
        // lookup for them returns null.
        footballTech.put(1,"比分");
        footballTech.put(2,"角球");
        footballTech.put(3,"黄牌");
        footballTech.put(4,"红牌");
        footballTech.put(5,"界外球");
        footballTech.put(6,"任意球");
        footballTech.put(7,"球门球");
        footballTech.put(8,"点球");
        footballTech.put(9,"换人");
        footballTech.put(10,"比赛开始");
        footballTech.put(11,"中场");
        footballTech.put(12,"结束");
        footballTech.put(13,"半场比分");
        footballTech.put(21,"射正");
        footballTech.put(22,"射偏");
        footballTech.put(23,"进攻");
        footballTech.put(24,"危险进攻");
        footballTech.put(25,"控球率");

    }
    /**
     * Returns the shared map as a raw Map.
     */
    public static Map getFootballTech() {
        return footballTech;
    }


}

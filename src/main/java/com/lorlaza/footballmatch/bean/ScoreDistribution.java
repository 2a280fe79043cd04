/*
 * Holds home and away score rows as lists of String-keyed maps, plus season labels, behind plain
 * getters and setters.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;
import java.util.TreeMap;

/**
 *     比分分布bean
 */
public class ScoreDistribution {

    /**
     * Each row is a TreeMap, so its keys iterate in String order: "10" comes before "2", not after
     * it.
     */
    private List<TreeMap<String, Object>> awaylist;
    private List<String> seasonInfo;
    private List<TreeMap<String, Object>> homelist;

    public List<TreeMap<String, Object>> getAwaylist() {
        return awaylist;
    }

    public void setAwaylist(List<TreeMap<String, Object>> awaylist) {
        this.awaylist = awaylist;
    }

    public List<String> getSeasonInfo() {
        return seasonInfo;
    }

    public void setSeasonInfo(List<String> seasonInfo) {
        this.seasonInfo = seasonInfo;
    }

    public List<TreeMap<String, Object>> getHomelist() {
        return homelist;
    }

    public void setHomelist(List<TreeMap<String, Object>> homelist) {
        this.homelist = homelist;
    }

}

/*
 * Holds a list of group rows, each with a group name, a team and a time string.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 世界杯分组信息
 */
public class WcMatch {

    public List<BallGroup> list;

    public class BallGroup{
        //"groupname":"A组","team":"俄罗斯","time":"06-18 20:00","teamfullname":"俄罗斯","ljEventNm":"世界杯"
        public String groupname;
        public String team;
        public String time;
    }
}

/*
 * Holds one page of event posts split into the caller's own list and everyone else's, with a total
 * count and a posting flag; every field is public and nothing here computes anything.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class EventViews{

    public int count;
    public int canPost;

    public List<EventView> myViews;

    public List<EventView> otherViews;

    /**
     * Inner, non-static class, so each EventView instance is tied to an enclosing EventViews
     * instance.
     */
    public class EventView{
        public int accountStatus;
        public int hit;
        public String title;
        public String createTime;
        public String homeNm;
        public String awayNm;
        public int id;
        public String eventNm;
        public int matchId;
        public int isClose;
        public int isNotLock;
        public String reason;
        public String userId;
        public int suportCount;

        //预测成功率
        public double hitRate;

        public String username;
        public String headerPic;
    }

}

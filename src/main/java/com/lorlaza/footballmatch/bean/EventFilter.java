/*
 * Groups a MatchEvent under an initials string with a count and an isChoosed flag that starts
 * true.
 */
package com.lorlaza.footballmatch.bean;

public class EventFilter {
    public String initials;
    public int count;
    public MatchEvent events;
    public boolean isChoosed = true;

    /**
     * Inner (non-static) class, so a MatchEvent built in code needs an enclosing EventFilter.
     */
    public class MatchEvent {
        public String id; //赛事ID  
        public String nameZh; //赛事中文简体名称  
        public String nameEn; //赛事英文名称  
        public String nameZht; //赛事中文繁体名称  
        public String logo; //赛事图标  
        public String shortNameZh; //赛事中文简体短名称  
        public String shortNameZht; //赛事中文繁体短名称  
        public String shortNameEn; //赛事英文短名称
    }
}

/*
 * Carries the live match screen payload for one channel: link entries that reuse NewBean, posters
 * tied to match ids, adverts and a mixed matches list. A Matches entry can be a single match, a
 * group with a nested match list, or an advert row, so readers must check which fields are set.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 即时比赛列表: 比赛、广告、海报和链接
 */
public class InstantMatch {
    private int channelId;
    private List<NewBean> links;
    private List<Poster> posters;
    private List<AdvertData> adverts;
    private List<Matches> matches;

    public int getChannelId() {
        return channelId;
    }

    public List<NewBean> getLinks() {
        return links;
    }

    public List<Poster> getPosters() {
        return posters;
    }

    public List<AdvertData> getAdverts() {
        return adverts;
    }

    public List<Matches> getMatches() {
        return matches;
    }

    /**
     * 一场比赛 (MatchItemBean 的字段), 或一组比赛 (groupType + match), 或插入的广告
     */
    public static class Matches extends MatchItemBean {
        public String groupType;
        public List<MatchItemBean> match;
        public String advertPic;
        public String targetUrl;
        public int interactFlg;
        public int advertId;
    }

    public static class Poster {
        public String posterPic;
        /**
         * Links the poster image to one match.
         */
        public int matchId;
    }
}

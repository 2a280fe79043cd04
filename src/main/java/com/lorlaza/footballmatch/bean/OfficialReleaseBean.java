/*
 * Maps the official channel page: a channel count, the channel's info, pinned posts and the
 * regular post list. Each nested type only reuses an existing bean.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 官方发布频道: 频道信息、置顶帖和帖子列表
 */
public class OfficialReleaseBean {
    private int channelCount;
    private ChannelInfoBean channelInfo;
    private List<TopForumListBean> topForumList;
    private List<ChannelForumListBean> channelForumList;

    public int getChannelCount() {
        return channelCount;
    }

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public List<TopForumListBean> getTopForumList() {
        return topForumList;
    }

    public List<ChannelForumListBean> getChannelForumList() {
        return channelForumList;
    }

    public static class ChannelInfoBean extends CircleInfoBean {
        /**
         * Exposes the forumCount field inherited from CircleInfoBean.
         */
        public int getForumCount() {
            return forumCount;
        }
    }

    public static class TopForumListBean extends TopForumBean {
    }

    /**
     * Inherits NewBean's Parcel support, but the inherited CREATOR builds plain NewBean objects,
     * not this subclass.
     */
    public static class ChannelForumListBean extends NewBean {
    }
}

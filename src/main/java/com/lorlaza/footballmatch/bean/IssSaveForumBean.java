package com.lorlaza.footballmatch.bean;

/**
 * 可发帖的频道, 字段取自 ChannelBean (channelId, channelName)
 */
public class IssSaveForumBean extends ChannelBean {
}

/*
 * Holds one message-center entry: title, body, time, a type label and a numeric type id, plus the
 * post id, match id or URL it may point to. All fields are exposed through getters only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 消息中心的一条消息
 */
public class MessageCenterBean {
    private String title;
    private String content;
    private String createTime;
    /**
     * msgType holds the label and msgTypeId the numeric code; they are separate fields, and no
     * mapping between them is made here.
     */
    private String msgType;
    private int msgTypeId;
    private int newsId;
    private int matchId;
    private String targetUrl;
    private int interactFlg;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getInteractFlg() {
        return interactFlg;
    }
}

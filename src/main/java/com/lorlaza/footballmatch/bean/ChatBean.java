/*
 * Message model carrying a type string, match id, user id, start time and online count, plus a
 * MessageModelBean that holds single entries and lists of match events and chat lines. Every
 * nested class is static, so each can be built without an outer instance. ChatBean and
 * MessageModelBean have only all-argument constructors, so every field is set at construction and
 * any of them may be null; ChatInfoListBean also has an empty constructor.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class ChatBean {

    private String msgType;
    private String matchId;
    /**
     * userId is text as well; an empty or null string is stored unchanged.
     */
    private String userId;
    private String startTime;
    /**
     * Plain int with no lower bound enforced; a negative count passed in is kept as is.
     */
    private int onlineCount;
    private MessageModelBean messageModel;

    /**
     * Stores each argument as given, with no checks; a null messageModel makes getMessageModel
     * return null.
     */
    public ChatBean(String msgType, String matchId, String userId, String startTime, int onlineCount, MessageModelBean messageModel) {
        this.msgType = msgType;
        this.matchId = matchId;
        this.userId = userId;
        this.startTime = startTime;
        this.onlineCount = onlineCount;
        this.messageModel = messageModel;
    }



    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * matchId is kept as a String here, unlike the int match ids in the other match beans.
     */
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModelBean messageModel) {
        this.messageModel = messageModel;
    }

    /**
     * Groups the match and chat payloads: matchInfo and chatInfo hold one entry each, while
     * matchInfoList and chatInfoList hold many of the same types.
     */
    public static class MessageModelBean {

        private MatchInfoListBean matchInfo;
        private ChatInfoListBean chatInfo;
        private List<MatchInfoListBean> matchInfoList;
        private List<ChatInfoListBean> chatInfoList;

        /**
         * Keeps the given list references themselves, so later changes a caller makes to those
         * lists show through getMatchInfoList and getChatInfoList.
         */
        public MessageModelBean(MatchInfoListBean matchInfo, ChatInfoListBean chatInfo, List<MatchInfoListBean> matchInfoList, List<ChatInfoListBean> chatInfoList) {
            this.matchInfo = matchInfo;
            this.chatInfo = chatInfo;
            this.matchInfoList = matchInfoList;
            this.chatInfoList = chatInfoList;
        }

        public MatchInfoListBean getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(MatchInfoListBean matchInfo) {
            this.matchInfo = matchInfo;
        }

        public ChatInfoListBean getChatInfo() {
            return chatInfo;
        }

        public void setChatInfo(ChatInfoListBean chatInfo) {
            this.chatInfo = chatInfo;
        }

        public List<MatchInfoListBean> getMatchInfoList() {
            return matchInfoList;
        }

        /**
         * Replaces the stored reference; the previous list is dropped, not merged.
         */
        public void setMatchInfoList(List<MatchInfoListBean> matchInfoList) {
            this.matchInfoList = matchInfoList;
        }

        public List<ChatInfoListBean> getChatInfoList() {
            return chatInfoList;
        }

        public void setChatInfoList(List<ChatInfoListBean> chatInfoList) {
            this.chatInfoList = chatInfoList;
        }

        /**
         * One match event entry: time as text and also as timeInt, plus data, type, position,
         * minData and eventLogo.
         */
        public static class MatchInfoListBean {

            private String time;
            private String data;
            private int type;
            private int position;
            /**
             * An int alongside the time string; the constructor takes both separately and nothing
             * here keeps them in step.
             */
            private int timeInt;
            /**
             * Unlike the private fields above, minData and eventLogo are public, so they can be
             * changed directly as well as through their setters.
             */
            public String minData;
            public String eventLogo;

            public MatchInfoListBean(String time, String data, int type, int position, int timeInt, String minData, String eventLogo) {
                this.time = time;
                this.data = data;
                this.type = type;
                this.position = position;
                this.timeInt = timeInt;
                this.minData = minData;
                this.eventLogo = eventLogo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
            public String getEventLogo() {
                return eventLogo;
            }

            public void setEventLogo(String eventLogo) {
                this.eventLogo = eventLogo;
            }

            public int getTimeInt() {
                return timeInt;
            }

            public void setTimeInt(int timeInt) {
                this.timeInt = timeInt;
            }

            public String getMinData() {
                return minData;
            }

            public void setMinData(String minData) {
                this.minData = minData;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

        }

        /**
         * One chat line: sender id, name, picture, level and message text.
         */
        public static class ChatInfoListBean {

            private String userId;
            private String username;
            private String headerPic;
            /**
             * Any int is accepted; no range is checked here.
             */
            private int level;
            private String chatMsg;

            public ChatInfoListBean(String userId, String username, String headerPic, int level, String chatMsg) {
                this.userId = userId;
                this.username = username;
                this.headerPic = headerPic;
                this.level = level;
                this.chatMsg = chatMsg;
            }

            /**
             * Leaves every field null or 0, so an instance can be filled later through the
             * setters.
             */
            public ChatInfoListBean() {
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeaderPic() {
                return headerPic;
            }

            public void setHeaderPic(String headerPic) {
                this.headerPic = headerPic;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getChatMsg() {
                return chatMsg;
            }

            public void setChatMsg(String chatMsg) {
                this.chatMsg = chatMsg;
            }
        }


    }
}

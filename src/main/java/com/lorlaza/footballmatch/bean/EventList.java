/*
 * Models the event filter list. BaseListEntity supplies the outer list of DataBean letter groups,
 * and each group carries its own event fields plus a nested list of events. Both levels keep an
 * isChoosed flag, and those flags have the only setters, so a selection screen can tick a whole
 * group or a single event without changing the parsed data.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 赛事筛选列表: {code, msg, data:[按字母分组的赛事]}; isChoosed 只在本地使用
 */
public class EventList extends BaseListEntity<EventList.DataBean> {

    public static class DataBean {
        private String letter;
        private int eventId;
        private String eventShortName;
        private int eventNum;
        private List<EventsBean> events;
        /**
         * Starts false, as every boolean field does in Java, and changes only through
         * setisChoosed.
         */
        private boolean isChoosed;

        public String getLetter() {
            return letter;
        }

        public int getEventId() {
            return eventId;
        }

        public String getEventShortName() {
            return eventShortName;
        }

        public int getEventNum() {
            return eventNum;
        }

        public List<EventsBean> getEvents() {
            return events;
        }

        /**
         * The accessors are named getisChoosed and setisChoosed, not isChoosed, so callers must
         * use these exact names.
         */
        public boolean getisChoosed() {
            return isChoosed;
        }

        public void setisChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }

        /**
         * One event inside a letter group, with the same id, short name and count fields as its
         * group.
         */
        public static class EventsBean {
            private int eventId;
            private String eventShortName;
            private int eventNum;
            private boolean isChoosed;

            public int getEventId() {
                return eventId;
            }

            public String getEventShortName() {
                return eventShortName;
            }

            public int getEventNum() {
                return eventNum;
            }

            public boolean getisChoosed() {
                return isChoosed;
            }

            public void setisChoosed(boolean isChoosed) {
                this.isChoosed = isChoosed;
            }
        }
    }
}

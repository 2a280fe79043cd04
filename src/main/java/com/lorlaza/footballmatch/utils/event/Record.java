/*
 * Data holder for a named entry, built in one of three ways: from a name alone, from a subtitle
 * and a name, or from a name and a Details object. Details is a mutable bean that holds display
 * fields (title, link, rank, icon) and account fields (open id, nickname, head picture, sex). Each
 * of these fields is filled through its own setter.
 */
package com.lorlaza.footballmatch.utils.event;

public class Record {
    private String subtitle;
    private String name;
    /**
     * Public, and set only by the Record(String, Details) constructor; it stays null after the
     * other two.
     */
    public Details info;

    public Record(String name) {
        this.name = name;
    }

    /**
     * The subtitle comes first in the argument list; the other constructors leave subtitle null.
     */
    public Record(String subtitle, String name) {
        this.name = name;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    /**
     * Leaves subtitle null, so an entry has either a subtitle or details, never both.
     */
    public Record(String name, Details details) {
        this.name = name;
        info = details;
    }

    public Details getInfo() {
        return info;
    }

    /**
     * Every field starts as null or 0 until its setter runs, and no setter validates its value.
     */
    public static class Details {
        private String title;
        private String link;
        private int rank;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        // the WeChat account handed over on "thirdlogin"
        private String openId;
        private String nickName;
        private String headPic;
        private int sex;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}

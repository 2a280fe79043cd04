package com.lorlaza.footballmatch.utils.event;

/**
 * A name with either a subtitle or a Details. Each constructor leaves the other field null.
 */
public class Record {
    private String subtitle;
    private String name;
    public Details info;

    public Record(String name) {
        this.name = name;
    }

    /**
     * Subtitle comes first here, while the other two-argument constructor takes name first.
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

    public Record(String name, Details details) {
        this.name = name;
        info = details;
    }

    public Details getInfo() {
        return info;
    }

    /**
     * Mutable fields; rank stays 0 until setRank is called.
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
    }
}

/*
 * Keeps two private ints, isCollect and level, reached only through their plain getters and
 * setters.
 */
package com.lorlaza.footballmatch.bean;

public class collectAndCancel_Bean {
    private int isCollect;
    private int level;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

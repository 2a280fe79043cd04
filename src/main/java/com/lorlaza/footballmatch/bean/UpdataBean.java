/*
 * Holds the version code, download link, the mustUp and state values and the change log exactly as
 * received; this class compares nothing itself.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 版本更新信息
 */
public class UpdataBean {
    private int appCode;
    private String downUrl;
    private int mustUp;
    private int state;
    private String updateLog;

    public int getAppCode() {
        return appCode;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getMustUp() {
        return mustUp;
    }

    public int getState() {
        return state;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}

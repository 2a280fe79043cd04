/*
 * Records one entry of a score history: remarks, time, the points involved, a status int and the
 * remaining score. It only stores these values and computes nothing.
 */
package com.lorlaza.footballmatch.bean;

public class IntegralDetailsData {
    public String remarks;
    public int restScore;
    /**
     * Only stored; no code in this class combines it with scoreValue or restScore, so restScore is
     * never recomputed here.
     */
    public int scoreStatus;
    public String createTime;
    public int scoreValue;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRestScore() {
        return restScore;
    }

    public void setRestScore(int restScore) {
        this.restScore = restScore;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(int scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }
}

/*
 * Advert record with id, picture, target link, display position and flags, exposed both as public
 * fields and through getters and setters.
 */
package com.lorlaza.footballmatch.bean;

public class AdvertData {
    public int advertId;
    public String advertPic;
    public int interactFlg;
    public int showIndex;
    public String targetUrl;
    /**
     * Kept apart from showIndex and set independently, so one position value can change while the
     * other keeps its earlier number.
     */
    public int showIndexCopy;
    //广告是否显示
    public int showStatus;

    /**
     * The fields are public, so these accessors and direct field access reach the same values;
     * either can be used.
     */
    public int getShowIndexCopy() {
        return showIndexCopy;
    }

    public void setShowIndexCopy(int showIndexCopy) {
        this.showIndexCopy = showIndexCopy;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int getInteractFlg() {
        return interactFlg;
    }

    public void setInteractFlg(int interactFlg) {
        this.interactFlg = interactFlg;
    }

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getAdvertPic() {
        return advertPic;
    }

    public void setAdvertPic(String advertPic) {
        this.advertPic = advertPic;
    }
}

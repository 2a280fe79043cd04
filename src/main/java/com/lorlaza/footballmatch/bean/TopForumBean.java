/*
 * Holds a forum article's id, type, creation time, top flag and title, and passes it between
 * Android components as a Parcelable. writeToParcel writes newsId, createTime, isTop and title,
 * and the Parcel constructor reads them back in that order.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopForumBean implements Parcelable {

    /**
     * "newsId": 423,
     * "articleType": 2,
     * "createTime": "2018-06-16 14:53:45",
     * "isTop": 1,
     * "title": "天声煌煌"
     */
    public int newsId;
    public String createTime;
    public int isTop;
    public String title;
    /**
     * articleType is not written to the parcel, so an instance rebuilt from one has articleType 0.
     */
    public int articleType;

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.newsId);
        dest.writeString(this.createTime);
        dest.writeInt(this.isTop);
        dest.writeString(this.title);
    }

    /**
     * Leaves every field at its default, for code that fills the bean through its setters.
     */
    public TopForumBean() {
    }

    /**
     * Reads must stay in write order: int, string, int, string; swapping two reads would misread
     * every value after the swap.
     */
    protected TopForumBean(Parcel in) {
        this.newsId = in.readInt();
        this.createTime = in.readString();
        this.isTop = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<TopForumBean> CREATOR = new Creator<TopForumBean>() {
        @Override
        public TopForumBean createFromParcel(Parcel source) {
            return new TopForumBean(source);
        }

        @Override
        public TopForumBean[] newArray(int size) {
            return new TopForumBean[size];
        }
    };
}

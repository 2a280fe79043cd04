/*
 * A channel record that can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move its six fields, and CREATOR rebuilds instances. The fields are read
 * through getters only.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈子频道
 */
public class ChannelBean implements Parcelable {
    private int channelId;
    private String channelName;
    private String title;
    private String description;
    private String imgUrl;
    private int totalNum;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int gettotalNum() {
        return totalNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (int, four strings, int) must match the read order in
        // ChannelBean(Parcel); changing only one side puts values into the wrong fields.
        dest.writeInt(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.totalNum);
    }

    public ChannelBean() {
    }

    protected ChannelBean(Parcel in) {
        this.channelId = in.readInt();
        this.channelName = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.imgUrl = in.readString();
        this.totalNum = in.readInt();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild ChannelBean objects and arrays.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}

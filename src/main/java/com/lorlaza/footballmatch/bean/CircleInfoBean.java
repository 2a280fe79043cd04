/*
 * Moves four public fields through a Parcel. channelName, imgUrl and title have getters, while
 * forumCount is reached only through the field itself.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈子信息 (CircleData.channelInfo)
 */
public class CircleInfoBean implements Parcelable {
    public String channelName;
    public String imgUrl;
    public String title;
    public int forumCount;

    public String getChannelName() {
        return channelName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order string, string, string, int must match CircleInfoBean(Parcel) field for field.
        dest.writeString(this.channelName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeInt(this.forumCount);
    }

    public CircleInfoBean() {
    }

    /**
     * Reads in exactly the write order; a mismatch would put values into the wrong fields.
     */
    protected CircleInfoBean(Parcel in) {
        this.channelName = in.readString();
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.forumCount = in.readInt();
    }

    /**
     * Lets Android recreate instances and arrays from a Parcel.
     */
    public static final Creator<CircleInfoBean> CREATOR = new Creator<CircleInfoBean>() {
        @Override
        public CircleInfoBean createFromParcel(Parcel source) {
            return new CircleInfoBean(source);
        }

        @Override
        public CircleInfoBean[] newArray(int size) {
            return new CircleInfoBean[size];
        }
    };
}

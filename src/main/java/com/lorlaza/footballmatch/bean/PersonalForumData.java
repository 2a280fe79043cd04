/*
 * Carries a user's forum profile as a Parcelable: avatar, name, signature, level, attention flag,
 * a nested ChannelBean and a post count. All seven fields go through the parcel; writeToParcel
 * writes them and the protected constructor reads them back in the same order, with CREATOR
 * connecting the framework to that constructor.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalForumData implements Parcelable{
    public String headerPic;
    public String username;
    public String userSign;
    public int isAttention;
    /**
     * Because it is passed to writeParcelable, ChannelBean has to implement Parcelable; a null
     * value round-trips as null.
     */
    public ChannelBean channelInfo;
    public int forumCount;

    public int getForumCount() {
        return forumCount;
    }

    public void setForumCount(int forumCount) {
        this.forumCount = forumCount;
    }

    public ChannelBean getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Declared below its accessors but parcelled fourth, right after userSign; where it sits in
     * the source has no effect on parcel order.
     */
    public int level;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public PersonalForumData(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headerPic);
        dest.writeString(this.username);
        dest.writeString(this.userSign);
        dest.writeInt(this.level);
        dest.writeInt(this.isAttention);
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeInt(this.forumCount);
    }

    /**
     * Reads in the write order headerPic, username, userSign, level, isAttention, channelInfo,
     * forumCount. Swapping the level and isAttention reads would still compile and silently
     * exchange their values, since both are ints.
     */
    protected PersonalForumData(Parcel in) {
        this.headerPic = in.readString();
        this.username = in.readString();
        this.userSign = in.readString();
        this.level = in.readInt();
        this.isAttention = in.readInt();
        this.channelInfo = in.readParcelable(ChannelBean.class.getClassLoader());
        this.forumCount = in.readInt();
    }

    public static final Parcelable.Creator<PersonalForumData> CREATOR = new Parcelable.Creator<PersonalForumData>() {
        public PersonalForumData createFromParcel(Parcel source) {
            return new PersonalForumData(source);
        }

        public PersonalForumData[] newArray(int size) {
            return new PersonalForumData[size];
        }
    };
}

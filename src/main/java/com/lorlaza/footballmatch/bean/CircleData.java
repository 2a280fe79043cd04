/*
 * Parcelable holder for a CircleInfoBean and two lists of TopForumBean and NewBean items, so the
 * set can travel in a Parcel between Android components. writeToParcel and the Parcel constructor
 * must handle the three fields in the same order: channelInfo, then channelForumList, then
 * topForumList.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CircleData implements Parcelable {
    public List<TopForumBean> topForumList;
    public CircleInfoBean channelInfo;
    public List<NewBean> channelForumList;

    /**
     * Starts both lists empty so callers can add to them without a null check; channelInfo stays
     * null until set.
     */
    public CircleData(){
        channelForumList = new ArrayList<>();
        topForumList = new ArrayList<>();
    }

    protected CircleData(Parcel in) {
        this.channelInfo = in.readParcelable(CircleInfoBean.class.getClassLoader());
        this.channelForumList = in.createTypedArrayList(NewBean.CREATOR);
        this.topForumList = new ArrayList<>();
        // topForumList is created empty first because readList fills an existing list rather than
        // returning one.
        in.readList(this.topForumList, TopForumBean.class.getClassLoader());
    }

    public List<TopForumBean> getTopForumList() {
        return topForumList;
    }

    public void setTopForumList(List<TopForumBean> topForumList) {
        this.topForumList = topForumList;
    }

    public CircleInfoBean getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(CircleInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public List<NewBean> getChannelForumList() {
        return channelForumList;
    }

    public void setChannelForumList(List<NewBean> channelForumList) {
        this.channelForumList = channelForumList;
    }


    /**
     * Android looks up this static field named CREATOR to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<CircleData> CREATOR = new Creator<CircleData>() {
        @Override
        public CircleData createFromParcel(Parcel source) {
            return new CircleData(source);
        }

        @Override
        public CircleData[] newArray(int size) {
            return new CircleData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeTypedList(this.channelForumList);
        dest.writeList(this.topForumList);
    }
}

/*
 * Holds an image URL and a picture count and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: the string is written first
 * and the int second, and the constructor reads them back in that same order, so a new field must
 * go at the same position in both.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 内容Bean
 */
public class PicImages implements Parcelable {

    public int pictureCount;
    public String imgUrl;

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    //有参数构造初始化
    public PicImages(String imgUrl) {
        // Only the URL is set here; pictureCount keeps its default of 0 until setPictureCount is
        // called.
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeInt(this.pictureCount);
    }

    protected PicImages(Parcel in) {
        this.imgUrl = in.readString();
        this.pictureCount = in.readInt();
    }

    public static final Creator<PicImages> CREATOR = new Creator<PicImages>() {
        @Override
        public PicImages createFromParcel(Parcel source) {
            return new PicImages(source);
        }

        @Override
        public PicImages[] newArray(int size) {
            return new PicImages[size];
        }
    };
}

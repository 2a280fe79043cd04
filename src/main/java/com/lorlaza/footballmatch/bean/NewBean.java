/*
 * Provides the shared list item used across feeds. It extends ForumBean's post fields with advert
 * and opinion fields and keeps ForumBean's Parcel support. writeToParcel and the Parcel
 * constructor work as a pair: each calls the parent's version first, then writes or reads this
 * class's fields in one fixed order. CREATOR rebuilds instances through that constructor.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;

/**
 * 列表通用条目: 帖子 (ForumBean 的字段), 广告, 观点, 链接
 */
public class NewBean extends ForumBean {
    public int id;
    public int newsId;
    public int articleType;
    public int newsStyle;
    public String imgUrl;
    public String size;
    public String description;
    public int showIndex;
    // 广告
    public int advertId;
    public String advertPic;
    public String targetUrl;
    public int interactFlg;
    // 观点
    public String homeNm;
    public String awayNm;
    public String reason;
    /**
     * hitRate is a String here, not a number as in FameBean.
     */
    public String hitRate;
    public int isNotLock;
    public int suportCount;

    /**
     * Leaves every field at its default. It has to be declared explicitly because declaring the
     * Parcel constructor removes the implicit no-arg one.
     */
    public NewBean() {
    }

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public String getAdvertPic() {
        return advertPic;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getHomeNm() {
        return homeNm;
    }

    public String getAwayNm() {
        return awayNm;
    }

    public String getReason() {
        return reason;
    }

    public String getHitRate() {
        return hitRate;
    }

    public int getIsNotLock() {
        return isNotLock;
    }

    public int getSuportCount() {
        return suportCount;
    }

    /**
     * ForumBean's fields first, then this class's in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first, because the Parcel constructor calls super(in) before it
        // reads these fields; writing the parent later would shift every read.
        super.writeToParcel(dest, flags);
        // Each write must match a read at the same position and of the same type in the Parcel
        // constructor. A new field must go into both at the same slot, for example after
        // suportCount in each.
        dest.writeInt(this.id);
        dest.writeInt(this.newsId);
        dest.writeInt(this.articleType);
        dest.writeInt(this.newsStyle);
        // writeString accepts null and readString gives null back, so unset strings survive the
        // round trip.
        dest.writeString(this.imgUrl);
        dest.writeString(this.size);
        dest.writeString(this.description);
        dest.writeInt(this.showIndex);
        dest.writeInt(this.advertId);
        dest.writeString(this.advertPic);
        dest.writeString(this.targetUrl);
        dest.writeInt(this.interactFlg);
        dest.writeString(this.homeNm);
        dest.writeString(this.awayNm);
        dest.writeString(this.reason);
        dest.writeString(this.hitRate);
        dest.writeInt(this.isNotLock);
        dest.writeInt(this.suportCount);
    }

    protected NewBean(Parcel in) {
        // Consumes exactly what ForumBean.writeToParcel wrote, leaving the parcel positioned at
        // this class's first int.
        super(in);
        // The reads mirror the writes one for one, nine ints and nine strings interleaved in the
        // same order.
        this.id = in.readInt();
        this.newsId = in.readInt();
        this.articleType = in.readInt();
        this.newsStyle = in.readInt();
        this.imgUrl = in.readString();
        this.size = in.readString();
        this.description = in.readString();
        this.showIndex = in.readInt();
        this.advertId = in.readInt();
        this.advertPic = in.readString();
        this.targetUrl = in.readString();
        this.interactFlg = in.readInt();
        this.homeNm = in.readString();
        this.awayNm = in.readString();
        this.reason = in.readString();
        this.hitRate = in.readString();
        this.isNotLock = in.readInt();
        this.suportCount = in.readInt();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<NewBean> CREATOR = new Creator<NewBean>() {
        @Override
        public NewBean createFromParcel(Parcel source) {
            return new NewBean(source);
        }

        @Override
        public NewBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new NewBean[size];
        }
    };
}

/*
 * Models one forum post with its author, counts, images and text, and lets it travel between
 * Android components as a Parcelable. Fields are public and also have plain getters and setters.
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order, and CREATOR hands the framework that constructor. Only part of the fields goes through
 * the parcel, and the rest come back at their Java defaults.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ForumBean implements Parcelable{

    public int fansNum;
    public int articleNum;
    public int isCollect;
    public int isAttention;
    public int userId;
    public int hit;
    public int comments;
    public int level;
    /**
     * A new bean starts with an empty, non-null list; setForumImgs or direct assignment can
     * replace it, including with null.
     */
    public List<PicImages> forumImgs = new ArrayList<>();
    public String title;
    public String content;
    public int formatFlg;
    public int view;
    public String headerPic;
    public String createTime;
    public String comeFrom;
    public String channelName;
    public String subContent;
    public int collects;
    public String username;

    /**
     * Public no-arg constructor; every field keeps its Java default except forumImgs.
     */
    public ForumBean(){}

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<PicImages> getForumImgs() {
        return forumImgs;
    }

    public void setForumImgs(List<PicImages> forumImgs) {
        this.forumImgs = forumImgs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFormatFlg() {
        return formatFlg;
    }

    public void setFormatFlg(int formatFlg) {
        this.formatFlg = formatFlg;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 14 values in fixed order: comments, level, title, forumImgs, content, formatFlg,
        // view, headerPic, createTime, comeFrom, channelName, collects, username, userId. fansNum,
        // articleNum, isCollect, isAttention, hit and subContent are not written, so a copy
        // rebuilt from the parcel holds 0 or null there.
        dest.writeInt(this.comments);
        dest.writeInt(this.level);
        dest.writeString(this.title);
        // writeList stores each element by its runtime type, so each PicImages must be a type
        // Parcel can write, such as Parcelable or Serializable, or writing throws.
        dest.writeList(this.forumImgs);
        dest.writeString(this.content);
        dest.writeInt(this.formatFlg);
        dest.writeInt(this.view);
        dest.writeString(this.headerPic);
        dest.writeString(this.createTime);
        dest.writeString(this.comeFrom);
        dest.writeString(this.channelName);
        dest.writeInt(this.collects);
        dest.writeString(this.username);
        // userId is written last although it is declared early, so the constructor must also read
        // it last.
        dest.writeInt(this.userId);
    }

    /**
     * Parcel keeps no field names, so values are read in exactly the write sequence; any
     * reordering makes ints and strings land in the wrong fields.
     */
    protected ForumBean(Parcel in) {
        this.comments = in.readInt();
        this.level = in.readInt();
        this.title = in.readString();
        // A fresh list is needed because readList adds into the list it is given; the PicImages
        // class loader lets the element classes be resolved.
        this.forumImgs = new ArrayList<PicImages>();
        in.readList(this.forumImgs, PicImages.class.getClassLoader());
        this.content = in.readString();
        this.formatFlg = in.readInt();
        this.view = in.readInt();
        this.headerPic = in.readString();
        this.createTime = in.readString();
        this.comeFrom = in.readString();
        this.channelName = in.readString();
        this.collects = in.readInt();
        this.username = in.readString();
        this.userId = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray sizes arrays for bulk
     * reads.
     */
    public static final Parcelable.Creator<ForumBean> CREATOR = new Parcelable.Creator<ForumBean>() {
        public ForumBean createFromParcel(Parcel source) {
            return new ForumBean(source);
        }

        public ForumBean[] newArray(int size) {
            return new ForumBean[size];
        }
    };
}

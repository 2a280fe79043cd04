/*
 * Bundles a forum post with its comment list, a separate hot-comment list and adverts into one
 * Parcelable. The lists start empty and the post starts null. The Parcel constructor reads the
 * four parts back in the order writeToParcel writes them.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailsData implements Parcelable{
    public List<CommentsBean> commentsList = new ArrayList<>();
    public List<CommentsBean> hotCommentList = new ArrayList<>();
    /**
     * Null until set; writeParcelable records a null and readParcelable returns null for it, so an
     * unset post survives a round trip.
     */
    public ForumBean forumDetail;
    public List<Adverts> adverts = new ArrayList<>();

    public ForumDetailsData(){}

    public List<Adverts> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<Adverts> adverts) {
        this.adverts = adverts;
    }

    public ForumBean getForumDetail() {
        return forumDetail;
    }

    public void setForumDetail(ForumBean forumDetail) {
        this.forumDetail = forumDetail;
    }

    public List<CommentsBean> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CommentsBean> commentsList) {
        this.commentsList = commentsList;
    }

    /**
     * This accessor pair is spelled with a lower-case h, and callers must use that exact name.
     */
    public List<CommentsBean> gethotCommentList() {
        return hotCommentList;
    }

    public void sethotCommentList(List<CommentsBean> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes both comment lists, the post and the adverts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.commentsList);
        dest.writeList(this.hotCommentList);
        // writeParcelable also stores the class name, which lets the reader find ForumBean's
        // CREATOR.
        dest.writeParcelable(this.forumDetail, flags);
        dest.writeList(this.adverts);
    }

    /**
     * The order must mirror writeToParcel: comments first, then hot comments, then the post, then adverts.
     */
    protected ForumDetailsData(Parcel in) {
        // Each list gets a fresh ArrayList because readList fills the list it is given instead of
        // returning one; the class loaders let the element classes be resolved.
        this.commentsList = new ArrayList<CommentsBean>();
        in.readList(this.commentsList, CommentsBean.class.getClassLoader());
        this.hotCommentList = new ArrayList<CommentsBean>();
        in.readList(this.hotCommentList, CommentsBean.class.getClassLoader());
        this.forumDetail = in.readParcelable(ForumBean.class.getClassLoader());
        this.adverts = new ArrayList<Adverts>();
        in.readList(this.adverts, Adverts.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForumDetailsData> CREATOR = new Parcelable.Creator<ForumDetailsData>() {
        public ForumDetailsData createFromParcel(Parcel source) {
            return new ForumDetailsData(source);
        }

        public ForumDetailsData[] newArray(int size) {
            return new ForumDetailsData[size];
        }
    };
}

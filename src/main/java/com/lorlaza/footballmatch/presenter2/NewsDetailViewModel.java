package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.news_2.NewsDetail;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * Five independent requests, each posting to its own LiveData. All failures share the one
 * inherited liveData, so an error observer cannot tell which request failed.
 */
public class NewsDetailViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<NewsDetail>> newsDetailData = new MutableLiveData<>();
    private MutableLiveData<BaseListEntity<CommentsBean>> commentsData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<collectAndCancel_Bean>> collectAndCancelData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<CommentBean>> commentData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<CommentUserBean>> commentUserData = new MutableLiveData<>();

    public NewsDetailViewModel(){
        // Each null is cast so the literal takes that LiveData's element type.
        newsDetailData.a((BaseEntity<NewsDetail>) null);
        commentsData.a((BaseListEntity<CommentsBean>) null);
        collectAndCancelData.a((BaseEntity<collectAndCancel_Bean>) null);
        commentData.a((BaseEntity<CommentBean>) null);
        commentUserData.a((BaseEntity<CommentUserBean>) null);
    }

    public void loadNewsDetail(Map<String, Object> map) {
        ApiRepository.getInstance().getNewsDetail(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    // Every error lambda here forwards the Throwable unchanged, so observers get
                    // the raw exception.
                    liveData.a(throwable);
                })
                .b((BaseEntity<NewsDetail> result) -> {
                    postNewsDetail(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postNewsDetail(BaseEntity<NewsDetail> result) {
        newsDetailData.a(result);
    }

    public MutableLiveData<BaseEntity<NewsDetail>> getNewsDetailData() {
        return newsDetailData;
    }

    /**
     * loadComments fills commentsData with a list entity; loadComment below fills commentData with
     * a single entity. The names differ by one letter.
     */
    public void loadComments(Map<String,Object> map){
        ApiRepository.getInstance().getComments(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseListEntity<CommentsBean> result) -> {
                    postComments(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postComments(BaseListEntity<CommentsBean> result) {
        commentsData.a(result);
    }

    public MutableLiveData<BaseListEntity<CommentsBean>> getCommentsData() {
        return commentsData;
    }

    /**
     * Collect and cancel share this one call; the caller's map is passed through unchanged.
     */
    public void loadCollectAndCancel(Map<String,Object> map) {
        ApiRepository.getInstance().collectOrCancel(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseEntity<collectAndCancel_Bean> result) -> {
                    postCollectAndCancel(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postCollectAndCancel(BaseEntity<collectAndCancel_Bean> result) {
        collectAndCancelData.a(result);
    }

    public MutableLiveData<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelData() {
        return collectAndCancelData;
    }

    /**
     * Posts a single entity to commentData; the list goes to commentsData from loadComments.
     */
    public void loadComment(Map<String, Object> map) {
        ApiRepository.getInstance().getComment(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseEntity<CommentBean> result) -> {
                    postComment(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postComment(BaseEntity<CommentBean> result) {
        commentData.a(result);
    }

    public MutableLiveData<BaseEntity<CommentBean>> getCommentData() {
        return commentData;
    }

    /**
     * Results land in commentUserData; as with the others, failures land in the shared liveData.
     */
    public void loadCommentUser(Map<String, Object> map) {
        ApiRepository.getInstance().getCommentUserByMap(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    liveData.a(throwable);
                })
                .b((BaseEntity<CommentUserBean> result) -> {
                    postCommentUser(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postCommentUser(BaseEntity<CommentUserBean> result) {
        commentUserData.a(result);
    }

    public MutableLiveData<BaseEntity<CommentUserBean>> getCommentUserData() {
        return commentUserData;
    }
}

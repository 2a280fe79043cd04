/*
 * Backs a news detail screen with five independent requests: the article, its comment list,
 * collect or cancel, a single comment and a comment's user. Each request has its own LiveData and
 * its own load method, which moves emissions to the main thread, posts any throwable to the
 * liveData inherited from BaseViewModel and posts results through a private helper. Every stream
 * starts with a posted null, and all five share one error stream, so an error observer cannot tell
 * from the value alone which request failed.
 */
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

public class NewsDetailViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<NewsDetail>> newsDetailData = new MutableLiveData<>();
    private MutableLiveData<BaseListEntity<CommentsBean>> commentsData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<collectAndCancel_Bean>> collectAndCancelData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<CommentBean>> commentData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<CommentUserBean>> commentUserData = new MutableLiveData<>();

    /**
     * Observers of any stream may get null before the first response and must allow it; a response
     * posted before the null is delivered replaces it.
     */
    public NewsDetailViewModel(){
        newsDetailData.postValue((BaseEntity<NewsDetail>) null);
        commentsData.postValue((BaseListEntity<CommentsBean>) null);
        collectAndCancelData.postValue((BaseEntity<collectAndCancel_Bean>) null);
        commentData.postValue((BaseEntity<CommentBean>) null);
        commentUserData.postValue((BaseEntity<CommentUserBean>) null);
    }

    public void loadNewsDetail(Map<String, Object> map) {
        // Repeated calls subscribe again; the stream keeps whichever response arrives last.
        ApiRepository.getInstance().getNewsDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<NewsDetail> result) -> {
                    postNewsDetail(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postNewsDetail(BaseEntity<NewsDetail> result) {
        newsDetailData.postValue(result);
    }

    public MutableLiveData<BaseEntity<NewsDetail>> getNewsDetailData() {
        return newsDetailData;
    }

    public void loadComments(Map<String,Object> map){
        // Comment lists and the single comment from loadComment go to separate streams, so their
        // observers are independent.
        ApiRepository.getInstance().getComments(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseListEntity<CommentsBean> result) -> {
                    postComments(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postComments(BaseListEntity<CommentsBean> result) {
        commentsData.postValue(result);
    }

    public MutableLiveData<BaseListEntity<CommentsBean>> getCommentsData() {
        return commentsData;
    }

    public void loadCollectAndCancel(Map<String,Object> map) {
        // Every call subscribes again, so two quick toggles both post, and the stream keeps the
        // last response with data.
        ApiRepository.getInstance().collectOrCancel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<collectAndCancel_Bean> result) -> {
                    postCollectAndCancel(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /** A refusal (code 1005 and the like) carries no data and is not passed on. */
    private void postCollectAndCancel(BaseEntity<collectAndCancel_Bean> result) {
        // Observers hear nothing for a response without data, and collectAndCancelData keeps its
        // previous value, e.g. the state from the last response that did carry data.
        if (result.getData() != null) {
            collectAndCancelData.postValue(result);
        }
    }

    public MutableLiveData<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelData() {
        return collectAndCancelData;
    }

    public void loadComment(Map<String, Object> map) {
        ApiRepository.getInstance().getComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<CommentBean> result) -> {
                    postComment(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postComment(BaseEntity<CommentBean> result) {
        commentData.postValue(result);
    }

    public MutableLiveData<BaseEntity<CommentBean>> getCommentData() {
        return commentData;
    }

    public void loadCommentUser(Map<String, Object> map) {
        // Results go to commentUserData only, apart from errors, which share the inherited
        // liveData.
        ApiRepository.getInstance().getCommentUserByMap(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    liveData.postValue(throwable);
                })
                .doOnNext((BaseEntity<CommentUserBean> result) -> {
                    postCommentUser(result);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void postCommentUser(BaseEntity<CommentUserBean> result) {
        commentUserData.postValue(result);
    }

    public MutableLiveData<BaseEntity<CommentUserBean>> getCommentUserData() {
        return commentUserData;
    }
}

/*
 * Fetches forum data from ApiRepository: point types, news lists and details, personal forum
 * pages, circle and hall of fame entries. Each reply goes on the main thread to an EntityCallback
 * through AdddataView. Every load method stores its view in the shared callback field, which the
 * reply handler reads later, so only the latest caller's view receives replies. Most subscriptions
 * use this class as their error handler, which turns the failure into one of three messages for
 * the LoadErrorListener; loadPersonalForum uses ErrorConsumer instead, so its failures never reach
 * the listener. There is no result-code check and no logout here.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CircleData;
import com.lorlaza.footballmatch.bean.HallFameData;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.bean.PointTypeList;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class ForumViewModel implements Consumer {
    private static final String TAG = "q";
    /**
     * Shared by every load method. For example, if loadNews runs with view A and then loadCircle
     * runs with view B before the news reply arrives, both replies are delivered to B.
     */
    private EntityCallback callback;
    /**
     * Must be set through setErrorListener before any failure reaches onError, which calls it
     * without a null check.
     */
    public LoadErrorListener errorListener;


    @Override
    public void accept(Object value) throws Exception {
        // Receives the failure from each subscription that passes this class as its error handler;
        // doOnError has already run ErrorConsumer on the same Throwable.
        onError((Throwable) value);
    }

    /**
     * Loads point types from a parameter map and passes the whole response entity, code and
     * message included, to the view.
     */
    public void loadPointTypes(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getPointTypes(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PointTypeList>>() {
                    @Override
                    public void accept(BaseEntity<PointTypeList> value) throws Exception {
                        handlePointTypes(value);
                    }

                    public void handlePointTypes(BaseEntity<PointTypeList> value) throws Exception {
                        onPointTypesLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    private void onPointTypesLoaded(BaseEntity<PointTypeList> data) {
        callback.AdddataView(data);
    }

    /**
     * Fetches a news list through getNewsListAlt from a parameter map.
     */
    public void loadNews(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getNewsListAlt(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> value) throws Exception {
                        handleNewsAlt(value);
                    }

                    public void handleNewsAlt(BaseEntity<List<NewBean>> value) throws Exception {
                        onNewsLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    private void onNewsLoaded(BaseEntity<List<NewBean>> data) {
        callback.AdddataView(data);
    }

    /**
     * Returns the same result type as loadPersonalForumPage but is built from a map. Its failures
     * go to ErrorConsumer rather than to onError and the listener.
     */
    public void loadPersonalForum(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getPersonalForumByMap(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PersonalForumData>>() {
                    @Override
                    public void accept(BaseEntity<PersonalForumData> value) throws Exception {
                        handlePersonalForum(value);
                    }

                    public void handlePersonalForum(BaseEntity<PersonalForumData> value) throws Exception {
                        onPersonalForumLoaded(value);
                    }
                }, new ErrorConsumer());
    }

    private void onPersonalForumLoaded(BaseEntity<PersonalForumData> result) {
        callback.AdddataView(result);
    }

    /**
     * Fetches a personal forum page from explicit app type, token and lastUtil arguments, and
     * reports failures to the listener.
     */
    public void loadPersonalForumPage(int appType, String token, String lastUtil, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getPersonalForum(appType, token, lastUtil)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PersonalForumData>>() {
                    @Override
                    public void accept(BaseEntity<PersonalForumData> value) throws Exception {
                        handlePersonalForumPage(value);
                    }

                    public void handlePersonalForumPage(BaseEntity<PersonalForumData> value) throws Exception {
                        onPersonalForumLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    /**
     * Positional-argument form of the news list request; the reply reaches the view through
     * onNewsPageLoaded.
     */
    public void loadNewsPage(int appType, int platType, String pointType, String teamId, String newsIds, String lastUtil, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getNewsList(appType, platType, pointType, teamId, newsIds, lastUtil)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> value) throws Exception {
                        handleNewsPage(value);
                    }

                    public void handleNewsPage(BaseEntity<List<NewBean>> value) throws Exception {
                        onNewsPageLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    private void onNewsPageLoaded(BaseEntity<List<NewBean>> data) {
        callback.AdddataView(data);
    }

    /**
     * Loads circle data from a parameter map. onCircleLoaded is public, so a caller can also push
     * a result to the current view directly.
     */
    public void loadCircle(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getCircle(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<CircleData>>() {
                    @Override
                    public void accept(BaseEntity<CircleData> value) throws Exception {
                        handleCircle(value);
                    }

                    public void handleCircle(BaseEntity<CircleData> value) throws Exception {
                        onCircleLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    public void onCircleLoaded(BaseEntity<CircleData> result) {
        callback.AdddataView(result);
    }

    /**
     * Loads one news detail from positional arguments, including device id and network type.
     */
    public void loadNewDetail(int appType, int platType, int dataType, String baseId, String deviceId, String networkType, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getNews(appType, platType, dataType, baseId, deviceId, networkType)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<NewBean>>() {
                    @Override
                    public void accept(BaseEntity<NewBean> value) throws Exception {
                        handleNewDetail(value);
                    }

                    public void handleNewDetail(BaseEntity<NewBean> value) throws Exception {
                        onNewDetailLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    private void onNewDetailLoaded(BaseEntity<NewBean> data) {
        callback.AdddataView(data);
    }

    /**
     * Loads hall of fame data for a type and a team id.
     */
    public void loadHallFame(String type, String teamId, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getHallFame(type, teamId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<HallFameData>>() {
                    @Override
                    public void accept(BaseEntity<HallFameData> value) throws Exception {
                        handleHallFame(value);
                    }

                    public void handleHallFame(BaseEntity<HallFameData> value) throws Exception {
                        onHallFameLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    private void onHallFameLoaded(BaseEntity<HallFameData> data) {
        callback.AdddataView(data);
    }

    /**
     * Map-based news list request through getNewsListByMap.
     */
    public void loadNewsList(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getNewsListByMap(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> value) throws Exception {
                        handleNewsList(value);
                    }

                    public void handleNewsList(BaseEntity<List<NewBean>> value) throws Exception {
                        onNewsListLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    public void onNewsListLoaded(BaseEntity<List<NewBean>> result) {
        callback.AdddataView(result);
    }

    /**
     * Map-based news detail request; the reply reaches the view through the public
     * onNewDetailByMapLoaded.
     */
    public void loadNewDetailByMap(Map<String, Object> params, EntityCallback view) {
        callback = view;
        ApiRepository.getInstance().getNewsByMap(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<NewBean>>() {
                    @Override
                    public void accept(BaseEntity<NewBean> value) throws Exception {
                        handleNewDetailByMap(value);
                    }

                    public void handleNewDetailByMap(BaseEntity<NewBean> value) throws Exception {
                        onNewDetailByMapLoaded(value);
                    }
                }, ForumViewModel.this);
    }

    public void onNewDetailByMapLoaded(BaseEntity<NewBean> result) {
        callback.AdddataView(result);
    }

    public void onError(Throwable throwable) throws Exception {
        // The first matching branch sets the message: an IOException gives the first text, an
        // HttpException the second, and any other failure the third.
        String message = "";
        if (throwable instanceof IOException) {
            message = "请检查网络";
        } else if (throwable instanceof HttpException) {
            message = "网络连接异常";
        } else {
            message = "加载失败，请重试";
        }
        // The listener receives only the chosen message; the Throwable itself is not passed on.
        errorListener.onLoadError(message);
    }

    public void setErrorListener(LoadErrorListener l) {
        errorListener = l;
    }

    /**
     * Receives the message chosen in onError for each failed request that uses this class as its
     * error handler.
     */
    public interface LoadErrorListener {
        void onLoadError(String errorMessage);
    }
}

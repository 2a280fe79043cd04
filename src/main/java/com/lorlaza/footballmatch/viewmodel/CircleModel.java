/*
 * Fetches community data of several kinds, such as forum lists, circles, follow changes and
 * reports, and hands each response to the IgetdataView passed with the call. Every request method
 * stores its view in one shared field before subscribing, so if two requests overlap, both
 * responses go to the view of the later call. AdddataView receives entities of different types, so
 * a view used for several requests must check what it got. The class is itself a
 * Consumer<Throwable>: most subscriptions use it as the error handler, and its accept turns the
 * failure into a message for the IgetNoData listener. ErrorConsumer also sees each error through
 * doOnError.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CircleData;
import com.lorlaza.footballmatch.bean.HallFameData;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.bean.PointTypeList;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class CircleModel implements Consumer<Throwable> {
    private static final String TAG = "CircleModel";
    /**
     * Overwritten by each request method and read only when a response arrives.
     */
    private IgetdataView view;
    /**
     * Must be set before any request that uses this class as its error handler fails, since accept
     * calls it without a null check.
     */
    public IgetNoData mErrorListener;


    /**
     * The whole entity is forwarded without checking its code; a failure reaches ErrorConsumer and
     * then this class's accept.
     */
    public void PointTypeListMs(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getPointType(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PointTypeList>>() {
                    @Override
                    public void accept(BaseEntity<PointTypeList> pointTypeListBaseEntity) throws Exception {
                        refreshDataOnNext(pointTypeListBaseEntity);
                    }
                }, this);
    }

    private void refreshDataOnNext(BaseEntity<PointTypeList> pointTypeListBaseEntity) {
        view.AdddataView(pointTypeListBaseEntity);
    }


    /**
     * Follows the same flow as PointTypeListMs, but the response carries a list of NewBean.
     */
    public void PersonalForumList(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getPersonalForumData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> listBaseEntity) throws Exception {
                        refreshPersonalDataOnNext(listBaseEntity);
                    }
                }, this);
    }

    private void refreshPersonalDataOnNext(BaseEntity<List<NewBean>> listBaseEntity) {
        view.AdddataView(listBaseEntity);
    }


    /**
     * Unlike its siblings, this subscribes with a second ErrorConsumer instead of this class, so
     * mErrorListener is not told when a square request fails.
     */
    public void UserSquare(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getUserSquare(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PersonalForumData>>() {
                    @Override
                    public void accept(BaseEntity<PersonalForumData> personalForumDataBaseEntity) throws Exception {
                        refreshPersonalUserOnNext(personalForumDataBaseEntity);
                    }
                }, new ErrorConsumer());
    }

    private void refreshPersonalUserOnNext(BaseEntity<PersonalForumData> pointTypeListBaseEntity) {
        view.AdddataView(pointTypeListBaseEntity);
    }


    /**
     * Reuses refreshPersonalUserOnNext because the response type is the same as the user square's.
     */
    public void ChannelDetails(int channelId, String userId, String token, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getChannelDetails(channelId, userId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<PersonalForumData>>() {
                    @Override
                    public void accept(BaseEntity<PersonalForumData> personalForumDataBaseEntity) throws Exception {
                        refreshPersonalUserOnNext(personalForumDataBaseEntity);
                    }
                }, this);
    }

    public void refreshChannelDetailsOnNext(BaseEntity<PersonalForumData> personalForumDataBaseEntity) {

    }


    /**
     * This class keeps no paging state; page and pagecount go straight into the request.
     */
    public void AttentionListMs(int page, int pagecount, String token, String userId, String language, String timeZone, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getAttention(page, pagecount, token, userId, language, timeZone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> listBaseEntity) throws Exception {
                        refreshDataAttentionOnNext(listBaseEntity);
                    }
                }, this);

    }

    private void refreshDataAttentionOnNext(BaseEntity<List<NewBean>> listBaseEntity) {
        view.AdddataView(listBaseEntity);
    }


    public void CircleList(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getCircleData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<CircleData>>() {
                    @Override
                    public void accept(BaseEntity<CircleData> circleDataBaseEntity) throws Exception {
                        refreshDataCircleOnNext(circleDataBaseEntity);
                    }
                }, this);
    }

    /**
     * Public, so a caller can push a circle entity directly; it goes to whatever view the last
     * request stored.
     */
    public void refreshDataCircleOnNext(BaseEntity<CircleData> circleDataBaseEntity) {
        view.AdddataView(circleDataBaseEntity);
    }


    /**
     * The isAttention flag and the page are sent as given, and the response is forwarded whatever
     * its code.
     */
    public void AddandCancelAtten(int page, int attentionId, int isAttention, String token, String userId, String language, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getAddAttention(page, attentionId, isAttention, token, userId, language)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<NewBean>>() {
                    @Override
                    public void accept(BaseEntity<NewBean> newBeanBaseEntity) throws Exception {
                        refreshAddAttentionOnNext(newBeanBaseEntity);
                    }
                }, this);
    }

    private void refreshAddAttentionOnNext(BaseEntity<NewBean> newBeanBaseEntity) {
        view.AdddataView(newBeanBaseEntity);
    }


    /**
     * Sends only the user id and token, and forwards the hall-of-fame entity unchanged.
     */
    public void HallFameList(String userId, String token, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getHallFameList(userId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<HallFameData>>() {
                    @Override
                    public void accept(BaseEntity<HallFameData> hallFameDataBaseEntity) throws Exception {
                        refreshHallFameOnNext(hallFameDataBaseEntity);
                    }
                }, this);
    }

    private void refreshHallFameOnNext(BaseEntity<HallFameData> hallFameDataBaseEntity) {
        view.AdddataView(hallFameDataBaseEntity);
    }


    /**
     * Its result is a list of NewBean like the forum lists, so the view cannot tell them apart by
     * type alone.
     */
    public void reportList(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getReportData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<List<NewBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<NewBean>> listBaseEntity) throws Exception {
                        refreshReportOnNext(listBaseEntity);
                    }
                }, this);
    }

    /**
     * Public and dependent on the stored view, like refreshDataCircleOnNext.
     */
    public void refreshReportOnNext(BaseEntity<List<NewBean>> listBaseEntity) {
        view.AdddataView(listBaseEntity);
    }


    /**
     * Submits a report built from map; the response entity goes to the view with no code check.
     */
    public void reportCommit(Map<String, Object> map, IgetdataView view) {
        this.view = view;
        RetrofitRepository.get().getReportCommitData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doOnNext(new LogConsumer())
                .subscribe(new Consumer<BaseEntity<NewBean>>() {
                    @Override
                    public void accept(BaseEntity<NewBean> newBeanBaseEntity) throws Exception {
                        refreshReportCOnNext(newBeanBaseEntity);
                    }
                }, this);
    }

    public void refreshReportCOnNext(BaseEntity<NewBean> newBeanBaseEntity) {
        view.AdddataView(newBeanBaseEntity);
    }


    private void goActivity(Context context, Class<MainActivity> targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        context.startActivity(intent);
    }


    /**
     * Maps the failure to a user-facing message. An IOException, such as a SocketTimeoutException
     * on a timeout, gives 请检查网络. Retrofit's HttpException, thrown for a non-2xx response, gives
     * 网络连接异常. Anything else gives 加载失败，请重试. HttpException is a RuntimeException, not an
     * IOException, so the first two branches never overlap.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        String massage;
        if (throwable instanceof IOException) {
            massage = "请检查网络";
        } else if (throwable instanceof HttpException) {
            massage = "网络连接异常";
        } else {
            massage = "加载失败，请重试";
        }
        mErrorListener.onLoadError(massage);
    }

    public void setOnLoadErrorListener(IgetNoData listener) {
        this.mErrorListener = listener;
    }

    /**
     * Receives the message chosen in accept for a failed request.
     */
    public interface IgetNoData {
        void onLoadError(String massage);
    }

}

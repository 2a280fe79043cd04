/*
 * Loads a match's basic panel, its header data and the opinions on an event, each into its own
 * LiveData, while the shared requestResult reports outcomes. Every request observes on the main
 * thread, and LiveData.setValue must be called there. The data of a response goes into the
 * matching LiveData and SUCCESS is posted, or NO_DATA is posted when that data is null. All three
 * requests write the same requestResult, so a SUCCESS does not say which request produced it. A
 * failure posts the Throwable, except in the opinion request, which posts the string
 * "OpinionError".
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class BasicPanelModel extends BaseModel {

    private static final String TAG = "BasicPanelModel";
    private MutableLiveData<BasicPanel> panelLiveData = new MutableLiveData<>();
    private MutableLiveData<BasicPanel> gameHeadData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<PostEventView>> postEventViewLiveData = new MutableLiveData<>();

    /**
     * Setting null gives each LiveData a value, so an observer that attaches is called once with
     * null before any response.
     */
    public BasicPanelModel() {
        gameHeadData.setValue(null);
        panelLiveData.setValue(null);
        postEventViewLiveData.setValue(null);
    }

    public void getBasicPanel(String matchId, int login, String language, String timezone) {
        // RxJava 2 never emits null, so entity itself is non-null. Only its data can be null,
        // which setBasicPanel reports as NO_DATA.
        RetrofitRepository.get().getBasicPanel(matchId, login, language, timezone).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> requestResult.setValue(throwable)).doOnNext(entity -> setBasicPanel(entity.getData())).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setBasicPanel(BasicPanel basicPanel) {
        if (basicPanel != null) {
            panelLiveData.setValue(basicPanel);
            requestResult.setValue(SUCCESS);
        } else {
            requestResult.setValue(NO_DATA);
        }
    }

    public MutableLiveData<BasicPanel> getPanelLiveData() {
        return panelLiveData;
    }

    public void getGameHeadData(Map<String, Object> params) {
        RetrofitRepository.get().getGameBasicData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(basicPanelMatchEntity -> setBasicData(basicPanelMatchEntity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Follows the same rule as setBasicPanel but writes gameHeadData, which callers read through
     * getBasicData.
     */
    private void setBasicData(BasicPanel basicPanelMatchEntity) {
        if (basicPanelMatchEntity != null) {
            gameHeadData.setValue(basicPanelMatchEntity);
            requestResult.setValue(SUCCESS);
        } else
            requestResult.setValue(NO_DATA);
    }

    public MutableLiveData<BasicPanel> getBasicData() {
        return gameHeadData;
    }

    /**
     * 对事件的观点
     */
    public void getpostEventView(Map<String, Object> params) {
        // A failure here posts a fixed string rather than the Throwable, so observers can tell
        // this request's failure apart from those of the other two.
        RetrofitRepository.get().getpostEventView(params).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> requestResult.setValue("OpinionError")).doOnNext(new Consumer<BaseEntity<PostEventView>>() {
            @Override
            public void accept(BaseEntity<PostEventView> postEventViewEntity) throws Exception {
                setpostEventView(postEventViewEntity);
            }
        }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * This is only called with an entity RxJava delivered, so the check passes and SUCCESS is
     * posted whatever code the entity carries. The whole entity, not just its data, is stored.
     */
    private void setpostEventView(BaseEntity<PostEventView> postEventViewEntity) {
        if (postEventViewEntity != null) {
            postEventViewLiveData.setValue(postEventViewEntity);
            requestResult.setValue(SUCCESS);
        }
    }

    public MutableLiveData<BaseEntity<PostEventView>> getpostEventViewLiveData() {
        return postEventViewLiveData;
    }
}

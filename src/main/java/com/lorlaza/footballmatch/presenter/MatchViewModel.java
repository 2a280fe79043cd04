/*
 * Loads two match panels from ApiRepository, one from positional arguments and one from a
 * parameter map, into separate LiveData holders that views observe through getters. Both loads
 * report their outcome on the inherited liveData: a Throwable on failure, "success" when a panel
 * was posted, and "no data" when the reply carried none. The status channel is shared, so an
 * observer cannot tell which of the two loads a status came from.
 */
package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import java.util.Map;

public class MatchViewModel extends BaseViewModel {
    private static final String TAG = "j";
    /**
     * Filled by loadPanel; otherPanelData below is filled by loadPanelByMap.
     */
    private android.arch.lifecycle.MutableLiveData<BasicPanel> panelData = new android.arch.lifecycle.MutableLiveData<>();
    private android.arch.lifecycle.MutableLiveData<BasicPanel> otherPanelData = new android.arch.lifecycle.MutableLiveData<>();
    private android.arch.lifecycle.MutableLiveData<BaseEntity<PostEventView>> postEventData = new android.arch.lifecycle.MutableLiveData<>();

    public MatchViewModel() {
        super();
        // Each holder starts out with null.
        otherPanelData.postValue((BasicPanel) null); panelData.postValue((BasicPanel) null); postEventData.postValue((BaseEntity<PostEventView>) null);
    }

    public void loadPanel(String fixtureId, int apptype, String zoneType, String zoneTime) {
        // doOnError posts the Throwable to liveData. The payload is unwrapped with getData before
        // onPanelLoaded runs, so the entity's code and message are not checked here.
        ApiRepository.getInstance().getBasicPanel(fixtureId, apptype, zoneType, zoneTime).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> liveData.postValue(throwable)).doOnNext(entity -> onPanelLoaded(entity.getData())).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * A null payload reports "no data" and the holder keeps its previous value, so an empty response
     * never clears a panel already shown.
     */
    private void onPanelLoaded(BasicPanel basicPanel) {
        if (basicPanel != null) {
            panelData.postValue(basicPanel);
            // The panel is posted before the status, so both reach the main thread in that order.
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public android.arch.lifecycle.MutableLiveData<BasicPanel> getPanelData() {
        return this.panelData;
    }

    public void loadPanelByMap(Map<String, Object> params) {
        // Same flow as loadPanel, except the reply goes to otherPanelData through
        // onOtherPanelLoaded.
        ApiRepository.getInstance().getBasicPanelByMap(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> liveData.postValue(throwable)).doOnNext(entity -> onOtherPanelLoaded(entity.getData())).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onOtherPanelLoaded(BasicPanel basicPanel) {
        // As in onPanelLoaded, a null panel posts "no data" and leaves the previous other panel in
        // place.
        if (basicPanel != null) {
            otherPanelData.postValue(basicPanel);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public android.arch.lifecycle.MutableLiveData<BasicPanel> getOtherPanelData() {
        return this.otherPanelData;
    }
}

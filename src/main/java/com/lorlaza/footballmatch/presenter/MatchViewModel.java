package com.lorlaza.footballmatch.presenter;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import java.util.Map;

/**
 * Holds match panel results. panelData is fed only by loadPanel and otherPanelData only by
 * loadPanelByMap, so the two requests never overwrite each other's result.
 */
public class MatchViewModel extends BaseViewModel {
    private static final String TAG = "j";
    private android.arch.lifecycle.j<BasicPanel> panelData = new android.arch.lifecycle.j<>();
    private android.arch.lifecycle.j<BasicPanel> otherPanelData = new android.arch.lifecycle.j<>();
    private android.arch.lifecycle.j<BaseEntity<PostEventView>> postEventData = new android.arch.lifecycle.j<>();

    public MatchViewModel() {
        super();
        // Every holder starts out holding null, so observers must accept null before the first
        // response arrives.
        otherPanelData.a((BasicPanel) null); panelData.a((BasicPanel) null); postEventData.a((BaseEntity<PostEventView>) null);
    }

    public void loadPanel(String fixtureId, int apptype, String zoneType, String zoneTime) {
        ApiRepository.getInstance().getBasicPanel(fixtureId, apptype, zoneType, zoneTime).a(io.reactivex.a.b.a.a()).a(throwable -> LogHelper.logError(throwable)).b(entity -> onPanelLoaded(entity.getData())).a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * A null payload is only logged and the holder keeps its previous value, so an empty response
     * never clears a panel already shown.
     */
    private void onPanelLoaded(BasicPanel basicPanel) {
        if (basicPanel != null) {
            panelData.a(basicPanel);
            LogHelper.logMessage("success");
        } else {
            LogHelper.logMessage("no data");
        }
    }

    public android.arch.lifecycle.j<BasicPanel> getPanelData() {
        return this.panelData;
    }

    public void loadPanelByMap(Map<String, Object> params) {
        ApiRepository.getInstance().getBasicPanelByMap(params).a(io.reactivex.a.b.a.a()).a(throwable -> LogHelper.logError(throwable)).b(entity -> onOtherPanelLoaded(entity.getData())).a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Same rule as onPanelLoaded, applied to otherPanelData.
     */
    private void onOtherPanelLoaded(BasicPanel basicPanel) {
        if (basicPanel != null) {
            otherPanelData.a(basicPanel);
            LogHelper.logMessage("success");
        } else {
            LogHelper.logMessage("no data");
        }
    }

    public android.arch.lifecycle.j<BasicPanel> getOtherPanelData() {
        return this.otherPanelData;
    }
}

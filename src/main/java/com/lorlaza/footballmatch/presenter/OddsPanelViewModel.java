package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.OddsPanel;

import java.util.Map;

public class OddsPanelViewModel extends BaseViewModel {
    private final static String TAG = "da";

    private j<OddsPanel> oddsPanel = new j<>();

    public OddsPanelViewModel() {
        // Stays null until the first non-null panel is returned.
        oddsPanel.a((OddsPanel)null);
    }

    public void loadOddsPanel(Map<String,Object> map) {
        ApiRepository.getInstance().getOddsPanel(map)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseEntity -> setOddsPanel(baseEntity.getData()))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void setOddsPanel(OddsPanel oddsPanel) {
        // A null panel keeps whatever was last stored, and the status becomes "no data" instead of
        // "success".
        if (oddsPanel != null) {
            this.oddsPanel.a(oddsPanel);
            liveData.a("success");
        } else {
            liveData.a("no data");
        }
    }

    public j<OddsPanel> getOddsPanel() {
        return oddsPanel;
    }
}

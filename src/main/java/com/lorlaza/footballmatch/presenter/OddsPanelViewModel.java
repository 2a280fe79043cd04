/*
 * Loads one odds panel for a parameter map, stores it in oddsPanel and reports status on the
 * inherited liveData. A non-null panel posts "success", a null one "no data", and a failure posts
 * the Throwable.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.OddsPanel;

import java.util.Map;

public class OddsPanelViewModel extends BaseViewModel {
    private final static String TAG = "da";

    private MutableLiveData<OddsPanel> oddsPanel = new MutableLiveData<>();

    public OddsPanelViewModel() {
        // Seeds the LiveData with null so observers receive an initial value before the first
        // load.
        oddsPanel.postValue((OddsPanel)null);
    }

    public void loadOddsPanel(Map<String,Object> map) {
        ApiRepository.getInstance().getOddsPanel(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseEntity -> setOddsPanel(baseEntity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setOddsPanel(OddsPanel oddsPanel) {
        // Only the data is checked, not the reply's code, so any non-null panel counts as success.
        if (oddsPanel != null) {
            this.oddsPanel.postValue(oddsPanel);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<OddsPanel> getOddsPanel() {
        return oddsPanel;
    }
}

/*
 * Loads the odds pop-up for a caller-built parameter map. The returned object goes into a
 * LiveData, and the inherited requestResult is set to "success" when the object is non-null, "no
 * data" when it is null, or the Throwable on a failure. Both updates run on the main thread, and
 * the response code is not checked.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

//赔率弹窗
public class OddsPanelModel extends BaseModel {
    private static final String TAG = OddsPanelModel.class.getSimpleName();
    private MutableLiveData<OddsPanel> oddsPanelLiveData=new MutableLiveData<>();
    {
        // Starts at null, so observers see null until a non-null panel arrives.
        oddsPanelLiveData.setValue(null);
    }
    public void getOddsPanel(Map<String, Object> params) {
        RetrofitRepository.get().getOddsPanel(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // The raw exception is stored where a String status is stored otherwise, so
                    // observers must check the type.
                    requestResult.setValue(e);
                })
                .doOnNext(new Consumer<BaseEntity<OddsPanel>>() {
                    @Override
                    public void accept(BaseEntity<OddsPanel> entity) throws Exception {
                        setOddsPanel(entity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setOddsPanel(OddsPanel data) {
        // A null panel does not clear the earlier value. It only sets the status to "no data".
        if (data != null) {
            oddsPanelLiveData.setValue(data);
            // Set after the panel so an observer of "success" already sees the new data.
            requestResult.setValue("success");
        } else {
            requestResult.setValue("no data");
        }
    }
    public MutableLiveData<OddsPanel> getOddsPanelData() {
        return oddsPanelLiveData;
    }



}

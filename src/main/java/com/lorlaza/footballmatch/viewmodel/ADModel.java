/*
 * Fetches ad data and publishes it through LiveData. getAds sends the request, and on the main
 * thread setAds stores a response whose code is "0" in adData and posts SUCCESS to requestResult.
 * A null response or any other code posts NO_DATA, and a failure posts the Throwable itself.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class ADModel extends BaseModel {

    private MutableLiveData<AdBean> adData = new MutableLiveData<>();

    /**
     * Giving adData an initial null means an observer that attaches is called once with null
     * before any response arrives.
     */
    public ADModel() {
        adData.setValue(null);
    }

    public void getAds(Map<String, Object> map) {
        RetrofitRepository.get().getAdData(map).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> requestResult.setValue(throwable)).doOnNext(adBean -> setAds(adBean)).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public void setAds(AdBean entity) {
        if (entity != null && entity.getCode().equals("0")) {
            adData.setValue(entity);
            requestResult.setValue(SUCCESS);
        } else {
            requestResult.setValue(NO_DATA);
        }
    }

    public MutableLiveData<AdBean> getAdData() {
        return adData;
    }
}

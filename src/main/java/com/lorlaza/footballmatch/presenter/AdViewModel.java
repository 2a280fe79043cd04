/*
 * Fetches an advert through ApiRepository and publishes it in two LiveData streams: adLiveData
 * carries the advert itself, and the inherited liveData carries a status string or the Throwable
 * of a failed request. Results are observed on the main thread and then handed to onAdReceived.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 广告视图模型
 */

public class AdViewModel extends BaseViewModel {

    private MutableLiveData<AdBean> adLiveData = new MutableLiveData<>();

    {
        // Queues null as the starting value, so the first update an observer sees can be null.
        adLiveData.postValue((AdBean) null);
    }

    public void loadAd(Map<String, Object> param) {
        ApiRepository.getInstance().getAd(param)
                .observeOn(AndroidSchedulers.mainThread())

                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<AdBean>() {
                    @Override
                    public void accept(AdBean baseEntity) throws Exception {
                        onAdReceived(baseEntity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    public void onAdReceived(AdBean adBean) {
        // Only response code "0" counts as success. A null bean or any other code posts "no data"
        // and leaves adLiveData holding its previous advert.
        if (adBean != null && adBean.getCode().equals("0")) {
            adLiveData.postValue(adBean);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<AdBean> getAdLiveData() {
        return adLiveData;
    }
}

/*
 * Loads odds through ApiRepository, unwraps the list from the BaseListEntity and publishes it in
 * oddsLiveData. The inherited liveData gets "success", "no data" or the Throwable of a failed
 * request. The response code is not checked; only the list's contents decide the outcome.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 赔率列表
 */

public class OddListViewModel extends BaseViewModel {

    private static final String TAG = OddListViewModel.class.getSimpleName();

    private MutableLiveData<List<OddList>> oddsLiveData = new MutableLiveData<>();

    {
        // A queued null is the starting value, so observers must handle null.
        oddsLiveData.postValue((List<OddList>) null);
    }

    public void loadOdds(Map<String, Object> param) {
        ApiRepository.getInstance().getOddList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue((throwable));
                    }
                })
                .doOnNext(new Consumer<BaseListEntity<OddList>>() {
                    @Override
                    public void accept(BaseListEntity<OddList> baseListEntity) throws Exception {
                        onOddsReceived(baseListEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onOddsReceived(List<OddList> list) {
        // Null and empty lists both count as no data. An empty list posts "no data" and leaves the
        // previous odds in oddsLiveData, while a list of two entries is published along with
        // "success".
        if (list != null && list.size() > 0) {
            oddsLiveData.postValue(list);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<List<OddList>> getOddsLiveData() {
        return oddsLiveData;
    }


}

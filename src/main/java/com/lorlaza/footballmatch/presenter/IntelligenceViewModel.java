/*
 * Fetches intelligence data for the given parameters and publishes the whole response through
 * intelligenceLiveData on the main thread. Errors go to the inherited liveData as the Throwable.
 * There is no code check: any response, successful or not, replaces the current value, so
 * observers must read the code themselves.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Intelligence;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class IntelligenceViewModel extends BaseViewModel {

    private MutableLiveData<BaseEntity<Intelligence>> intelligenceLiveData  = new MutableLiveData<>();

    public IntelligenceViewModel() {
        // A null start lets observers tell "not loaded yet" apart from a loaded response.
        intelligenceLiveData.setValue(null);
    }

    public void loadIntelligence(Map<String, Object> map) {

        ApiRepository.getInstance().getIntelligence(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Throwable e) -> {//错误处理
                    liveData.setValue(e);
                })
                .doOnNext((BaseEntity<Intelligence> res) -> {//请求结果处理
                    // The whole BaseEntity is stored, not just its data, so the code and message
                    // stay available to observers.
                    setIntelligence(res);
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * This is public, so a caller can also push a value directly. It uses setValue and must
     * therefore run on the main thread.
     */
    public void setIntelligence(BaseEntity<Intelligence> intelligence) {
        this.intelligenceLiveData.setValue(intelligence);
    }

    public MutableLiveData<BaseEntity<Intelligence>> getIntelligenceLiveData() {
        return intelligenceLiveData;
    }
}

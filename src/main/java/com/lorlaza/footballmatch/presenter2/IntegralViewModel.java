package com.lorlaza.footballmatch.presenter2;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.Integralbean;
import com.lorlaza.footballmatch.presenter.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * Loads integral data; results go to integralData and request failures to the liveData inherited
 * from BaseViewModel.
 */
public class IntegralViewModel extends BaseViewModel {
    private MutableLiveData<BaseEntity<Integralbean>> integralData = new MutableLiveData<>();

    public IntegralViewModel(){
        // The cast gives the null literal the LiveData's element type.
        integralData.a((BaseEntity<Integralbean>) null);
    }

    public void loadIntegral(Map<String,Object> map) {
        ApiRepository.getInstance().getIntegral(map)
                .a(AndroidSchedulers.mainThread())
                .a((throwable) -> {
                    // Errors bypass integralData, so its observers see only results.
                    liveData.a(throwable);
                })
                .b((BaseEntity<Integralbean> result) -> {
                    postIntegral(result);
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void postIntegral(BaseEntity<Integralbean> result) {
        integralData.a(result);
    }

    public MutableLiveData<BaseEntity<Integralbean>> getIntegralData() {
        return integralData;
    }
}

/*
 * Loads event logos for a community and country code through ApiRepository, unwraps the list from
 * the BaseListEntity and publishes it in logoLiveData. The inherited liveData gets successMessage,
 * emptyMessage or the Throwable of a failed request. The response code is never checked.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 事件Logo视图模型
 */

public class EventLogoViewModel extends BaseViewModel {
    private static final String TAG = EventLogoViewModel.class.getSimpleName();

    private MutableLiveData<List<EventLogo>> logoLiveData = new MutableLiveData<>();

    {
        // A queued null is the starting value, so observers must treat null as no logos yet.
        logoLiveData.postValue((List<EventLogo>) null);
    }

    public void loadEventLogos(String community, String countryCode) {
        ApiRepository.getInstance().getEventLogo(community, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseListEntity<EventLogo>>() {
                    @Override
                    public void accept(BaseListEntity<EventLogo> eventLogoBaseListEntity) throws Exception {
                        onEventLogosReceived(eventLogoBaseListEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onEventLogosReceived(List<EventLogo> eventLogos) {
        // Both null and empty lists count as empty. An empty list posts emptyMessage and leaves
        // logoLiveData holding what it had before, while a list with one logo is published along
        // with successMessage.
        if (eventLogos != null && eventLogos.size() > 0) {
            logoLiveData.postValue(eventLogos);
            liveData.postValue(successMessage);
        } else {
            liveData.postValue(emptyMessage);
        }
    }

    public MutableLiveData<List<EventLogo>> getLogoLiveData() {
        return logoLiveData;
    }
}

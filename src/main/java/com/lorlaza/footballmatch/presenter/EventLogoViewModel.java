package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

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

    private j<List<EventLogo>> logoLiveData = new j<>();

    {
        logoLiveData.a((List<EventLogo>) null);
    }

    /**
     * Takes the two query values directly rather than a parameter map, and passes them to
     * getEventLogo in this order.
     */
    public void loadEventLogos(String community, String countryCode) {
        ApiRepository.getInstance().getEventLogo(community, countryCode)
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.a(throwable);
                    }
                })
                .b(new Consumer<BaseListEntity<EventLogo>>() {
                    @Override
                    public void accept(BaseListEntity<EventLogo> eventLogoBaseListEntity) throws Exception {
                        onEventLogosReceived(eventLogoBaseListEntity.getData());
                    }
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Null and empty lists both count as empty: emptyMessage is reported and nothing is passed to
     * logoLiveData. The response code is not looked at.
     */
    private void onEventLogosReceived(List<EventLogo> eventLogos) {
        if (eventLogos != null && eventLogos.size() > 0) {
            logoLiveData.a(eventLogos);
            liveData.a(successMessage);
        } else {
            liveData.a(emptyMessage);
        }
    }

    public j<List<EventLogo>> getLogoLiveData() {
        return logoLiveData;
    }
}

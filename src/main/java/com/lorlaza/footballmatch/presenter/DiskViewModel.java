/*
 * Fetches Disk data through ApiRepository, unwraps it from the BaseEntity and publishes the Disk
 * in diskLiveData. The inherited liveData carries "success", "no data" or the Throwable of a
 * failed request. The response code is not checked; any non-null data counts as success.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Disk;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DiskViewModel extends BaseViewModel {

    private static final String TAG = DiskViewModel.class.getSimpleName();

    private MutableLiveData<Disk> diskLiveData = new MutableLiveData<>();

    {
        // Queues null as the starting Disk, so observers must handle a null first value.
        diskLiveData.postValue(null);
    }

    public void loadDisk(Map<String, Object> param) {
        ApiRepository.getInstance().getDisk(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(throwable);
                    }
                })
                .doOnNext(new Consumer<BaseEntity<Disk>>() {
                    @Override
                    public void accept(BaseEntity<Disk> baseEntity) throws Exception {
                        onDiskReceived(baseEntity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void onDiskReceived(Disk disk) {
        // A reply whose data is null posts "no data" and leaves the last Disk in diskLiveData.
        if (disk != null) {
            diskLiveData.postValue(disk);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }
}

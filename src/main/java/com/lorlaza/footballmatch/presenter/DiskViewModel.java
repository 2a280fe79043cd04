package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Disk;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Loads one Disk and reports "success" or "no data" on the shared liveData.
 */
public class DiskViewModel extends BaseViewModel {

    private static final String TAG = DiskViewModel.class.getSimpleName();

    private j<Disk> diskLiveData = new j<>();

    {
        diskLiveData.a((Disk) null);
    }

    public void loadDisk(Map<String, Object> param) {
        ApiRepository.getInstance().getDisk(param)
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.a(throwable);
                    }
                })
                .b(new Consumer<BaseEntity<Disk>>() {
                    @Override
                    public void accept(BaseEntity<Disk> baseEntity) throws Exception {
                        onDiskReceived(baseEntity.getData());
                    }
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * There is no response code check here. Any non-null data counts as success, and null data
     * passes nothing to diskLiveData.
     */
    private void onDiskReceived(Disk disk) {
        if (disk != null) {
            diskLiveData.a(disk);
            liveData.a("success");
        } else {
            liveData.a("no data");
        }
    }
}

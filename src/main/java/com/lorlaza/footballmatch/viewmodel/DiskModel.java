/*
 * Fetches a single Disk for the given parameters and publishes it through diskLiveData, with the
 * outcome in the inherited requestResult. Callbacks run on the main thread after observeOn, and a
 * failed request puts its Throwable into requestResult.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Disk;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DiskModel extends BaseModel {
    private static final String TAG="DiskModel";
    private MutableLiveData<Disk> diskLiveData = new MutableLiveData<>();
    public DiskModel(){
        diskLiveData.setValue(null);
    }

    public void getDisk(Map<String,Object> parms){
        RetrofitRepository.get().getDisk(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(new Consumer<BaseEntity<Disk>>() {
                    @Override
                    public void accept(BaseEntity<Disk> diskBaseEntity) throws Exception {
                        setDisk(diskBaseEntity.getData());
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setDisk( Disk data) {
        // A null Disk keeps the previous value in diskLiveData and only sets "no data". Otherwise
        // the data is set before "success", so status observers already see the new Disk.
        if (data!=null){
            diskLiveData.setValue(data);
            requestResult.setValue("success");
        }else{
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<Disk> getdiskLiveData(){
        return diskLiveData;
    }


}

/*
 * Loads the platform tag list and publishes it through LiveData. The outcome of each request goes
 * to the inherited requestResult for observers to check.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ListPlatformTag;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

public class PlatformTagModel extends BaseModel {
    private static final String TAG = "PlatformTagModel";

    private MutableLiveData<List<ListPlatformTag>> listPlatformTagData = new MutableLiveData<>();

    /**
     * Both values start as null. setValue must run on the main thread, so the model has to be
     * constructed there.
     */
    public PlatformTagModel() {
        listPlatformTagData.setValue(null);
        requestResult.setValue(null);
    }

    /**
     * A failure sets requestResult to the Throwable itself, so observers must tell it apart from
     * the strings set on success or rejection.
     */
    public void getPlatformTag(Map<String, Object> param) {
        RetrofitRepository.get().getListPlatformTag(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(entity -> setPlatformTag(entity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Code "0" publishes the list and marks "success"; any other code puts the server message in
     * requestResult instead; a null entity changes nothing. It is called from doOnNext, so it runs
     * before LogConsumer sees the reply.
     */
    public void setPlatformTag(BaseListEntity<ListPlatformTag> entity) {
        if (entity != null) {
            if (entity.getCode().equals("0")) {
                listPlatformTagData.setValue(entity.getData());
                requestResult.setValue("success");
            } else {
                requestResult.setValue(entity.getMsg());
            }
        }
    }

    public MutableLiveData<List<ListPlatformTag>> getPlatformTagData() {
        return listPlatformTagData;
    }

}

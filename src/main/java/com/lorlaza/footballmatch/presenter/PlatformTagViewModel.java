/*
 * Loads platform tags for a query map and publishes them through platformTags. The inherited
 * liveData carries the status, the server message or the error.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ListPlatformTag;

import java.util.List;
import java.util.Map;

public class PlatformTagViewModel extends BaseViewModel {
    private final static String TAG = "di";

    private MutableLiveData<List<ListPlatformTag>> platformTags = new MutableLiveData<>();

    public PlatformTagViewModel() {
        platformTags.postValue((List<ListPlatformTag>)null);
        // Unlike the other view models here, this one also resets the shared status LiveData to
        // null.
        liveData.postValue((Object) null);
    }

    public void loadPlatformTags(Map<String, Object> options) {
        ApiRepository.getInstance().getPlatformTags(options)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseListEntity -> handlePlatformTags(baseListEntity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Public, so a reply can also be fed in directly. A null entity posts nothing. Code "0" posts
     * the data and then "success", while any other code posts the server's msg and leaves
     * platformTags unchanged. The data list itself is not checked, so "0" with null data still
     * posts null followed by "success".
     */
    public void handlePlatformTags(BaseListEntity<ListPlatformTag> baseListEntity) {
        if (baseListEntity != null) {
            if (baseListEntity.getCode().equals("0")) {
                platformTags.postValue(baseListEntity.getData());
                liveData.postValue("success");
            } else {
                liveData.postValue(baseListEntity.getMsg());
            }
        }
    }

    public MutableLiveData<List<ListPlatformTag>> getPlatformTags() {
        return platformTags;
    }
}

/*
 * Fetches two post views and exposes each through its own LiveData, while both share the inherited
 * requestResult for status. The status of a later request overwrites the earlier one's, so
 * observers of requestResult can't tell which request set it.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class PostViewModel extends BaseModel {
    private static final String TAG = "PostViewModel";

    private MutableLiveData<PostEventView> postEventViewLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> postViewLiveData = new MutableLiveData<>();

    public PostViewModel() {
        postEventViewLiveData.setValue(null);
        postViewLiveData.setValue(null);
    }

    /**
     * The reply is unwrapped with getData before the check, so only a missing payload counts as
     * NO_DATA and the response code is never examined. On error, requestResult holds the
     * Throwable.
     */
    public void getpostEventView(Map<String, Object> param) {
        RetrofitRepository.get().getpostEventView(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(entity -> setpostEventView(entity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * For example, a reply with data publishes it and sets SUCCESS. A reply whose data is null
     * leaves the previous LiveData value in place and sets NO_DATA.
     */
    private void setpostEventView(PostEventView postEventView) {
        if (postEventView != null) {
            postEventViewLiveData.setValue(postEventView);
            requestResult.setValue(SUCCESS);
        } else {
            requestResult.setValue(NO_DATA);
        }
    }

    public MutableLiveData<PostEventView> getpostEventViewLiveData() {
        return postEventViewLiveData;
    }


    /**
     * Unlike getpostEventView, this publishes the whole entity, so observers must read its code
     * and message themselves.
     */
    public void getpostView(Map<String, Object> param) {
        RetrofitRepository.get().getpostView(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> requestResult.setValue(throwable))
                .doOnNext(entity -> setpostView(entity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setpostView(BaseEntity postEventView) {
        if (postEventView != null) {
            postViewLiveData.setValue(postEventView);
            requestResult.setValue(SUCCESS);
        } else {
            requestResult.setValue(NO_DATA);
        }
    }

    public MutableLiveData<BaseEntity> getpostViewLiveData() {
        return postViewLiveData;
    }

}

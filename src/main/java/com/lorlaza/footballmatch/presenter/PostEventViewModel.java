/*
 * Serves two requests that share the inherited liveData for status. loadPostEventView fills
 * postEventView, and loadBaseEntity submits an action and stores the raw reply in baseEntity. Both
 * post the base class's successMessage when the reply or its data is non-null, emptyMessage
 * otherwise, and the Throwable on failure. The status channel is shared, so an observer can't tell
 * from it alone which request finished.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PostEventView;

import java.util.Map;

public class PostEventViewModel extends BaseViewModel {
    private final static String TAG = "dm";

    private MutableLiveData<PostEventView> postEventView = new MutableLiveData<>();
    /**
     * Holds the submitEventViewAction response, separate from the view data loaded by loadPostEventView.
     */
    private MutableLiveData<BaseEntity> baseEntity = new MutableLiveData<>();

    public PostEventViewModel() {
        postEventView.postValue((PostEventView)null);
        // Both LiveData start at null, so observers of either get an initial value.
        baseEntity.postValue((BaseEntity)null);
    }

    /**
     * Only the reply's data is kept; its code and msg are dropped.
     */
    public void loadPostEventView(Map<String,Object> map) {
        ApiRepository.getInstance().getPostEventView(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseEntity -> setPostEventView(baseEntity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setPostEventView(PostEventView postEventView) {
        if (postEventView != null) {
            this.postEventView.postValue(postEventView);
            liveData.postValue(successMessage);
        } else {
            liveData.postValue(emptyMessage);
        }
    }

    public MutableLiveData<PostEventView> getPostEventView() {
        return postEventView;
    }

    public void loadBaseEntity(Map<String,Object> map) {
        ApiRepository.getInstance().submitEventViewAction(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseEntity -> setBaseEntity(baseEntity))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * The whole entity is kept, code and msg included, and its code is not checked, so any reply
     * posts successMessage whatever the code.
     */
    private void setBaseEntity(BaseEntity baseEntity) {
        if (baseEntity != null) {
            this.baseEntity.postValue(baseEntity);
            liveData.postValue(successMessage);
        } else {
            liveData.postValue(emptyMessage);
        }
    }

    public MutableLiveData<BaseEntity> getBaseEntity() {
        return baseEntity;
    }
}

/*
 * Loads the user's collected matches into a LiveData holder and removes collections through
 * ApiRepository. Reply handling runs in doOnNext on the main thread, and the subscriber itself
 * only logs values and errors. Code "1005" in either reply triggers the inherited logout. A view
 * observes getCollectData to see the list; removeCollect only shows the server message and does
 * not reload that list.
 */
package com.lorlaza.footballmatch.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.SessionHelper;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CollectMatchBean;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CollectMatchViewModel extends SessionHelper {

    private static final String TAG = "r";
    /**
     * Holds null, posted in the constructor, until the first reply arrives.
     */
    private android.arch.lifecycle.MutableLiveData<List<CollectMatchBean>> collectData = new android.arch.lifecycle.MutableLiveData<>();
    private ErrorCallback errorCallback;


    public CollectMatchViewModel() {
        super();
        // postValue delivers later on the main thread, so observers may see null before any load
        // result.
        collectData.postValue((List<CollectMatchBean>) null);
    }

    public void loadCollectMatches(Map<String, Object> parameters, FragmentActivity activity, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        // An exception thrown by the doOnNext handler travels downstream to ErrorConsumer and
        // skips doOnError, which sits above it. So errorCallback only sees failures from the
        // request itself.
        ApiRepository.getInstance().getCollectMatches(parameters)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new Consumer<BaseListEntity<CollectMatchBean>>() {
                    @Override
                    public void accept(BaseListEntity<CollectMatchBean> value) throws Exception {
                        handleCollect(value);
                    }

                    public void handleCollect(BaseListEntity<CollectMatchBean> value) throws Exception {
                        // The data list is posted as it is, so a reply with no data posts null and
                        // clears what observers hold.
                        setCollectMatches(value.getData());
                        if (value.getCode().equals("1005"))
                            logout(activity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setCollectMatches(List<CollectMatchBean> collectMatches) {
        collectData.postValue(collectMatches);
    }

    public android.arch.lifecycle.MutableLiveData<List<CollectMatchBean>> getCollectData() {
        return this.collectData;
    }

    public void removeCollect(Map<String, Object> params, FragmentActivity activity, ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        // Calls clearCache with the given parameters and shows the reply's message as a toast,
        // whatever the code.
        ApiRepository.getInstance().clearCache(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> this.errorCallback.OnErrorIntent(throwable))
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity value) throws Exception {
                        handleRemove(value);
                    }

                    public void handleRemove(BaseEntity value) throws Exception {
                        ToastUtils.showToast(activity, value.getMsg());
                        if (value.getCode().equals("1005"))
                            logout(activity);
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }
}

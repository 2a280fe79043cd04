/*
 * Submits share content and delivers each result two ways, into the shareResult LiveData and to a
 * ShareCallback. Request errors are posted as the throwable to the inherited liveData.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ShareResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class ShareViewModel extends  BaseViewModel {

    private MutableLiveData<BaseEntity<ShareResult>> shareResult=new MutableLiveData<>();
    private ShareCallback shareCallback;
    public interface ShareCallback{
        void onShared(BaseEntity<ShareResult> result);
    }

    /**
     * Posting null gives the result LiveData a starting value.
     */
    public ShareViewModel() {
        this.shareResult.postValue((BaseEntity<ShareResult>) null);
    }

    public void share(Map<String,Object> map){
        ApiRepository.getInstance().shareContent(map).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {liveData.postValue(throwable);})
                .doOnNext(responseBody->onShareResult(responseBody))
                .subscribe(new LogConsumer()
                        , new ErrorConsumer());
    }

    /**
     * Every response is delivered whatever its code; setShareCallback must be called before share
     * completes, because shareCallback is invoked without a null check.
     */
    public void onShareResult(BaseEntity<ShareResult> result){
        shareResult.postValue(result);
        shareCallback.onShared(result);
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }
}

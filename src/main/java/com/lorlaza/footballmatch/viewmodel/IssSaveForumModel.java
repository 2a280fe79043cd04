/*
 * Uploads a new forum post as multipart form fields plus picture parts and reports the server
 * reply to the view on the main thread. A network failure calls OnErrorIntent before ErrorConsumer
 * receives it.
 */
package com.lorlaza.footballmatch.viewmodel;

import com.lorlaza.footballmatch.InterfaceUtils.IgetdataView;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.utils.event.Label;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class IssSaveForumModel {
    private static final String TAG = "IssSaveForumModel";
    private OnError monerror;

    /**
     * Set on each call; the reply handler uses the latest value.
     */
    private IgetdataView view;

    /**
     * partMap supplies the named text parts and pic the file parts, and both are passed unchanged
     * to the repository.
     */
    public void getSaveForum(Map<String, RequestBody> partMap, List<MultipartBody.Part> pic, final IgetdataView iview, final OnError onError) {
        view=iview;
        monerror=onError;
        RetrofitRepository.get().getSaveForum(partMap,pic)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(err-> monerror.OnErrorIntent())
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity stringBaseEntity) throws Exception {
                        // Because the view call comes before the code check, an exception it
                        // throws ends the handler and no "refresh" Label is posted.
                        refreshDataOnNext(stringBaseEntity);
                        // The view always gets the reply first. Only code "0" then posts a
                        // "refresh" Label so subscribers can reload.
                        if (stringBaseEntity.getCode().equals("0"))
                        {
                            EventBus.getDefault().post(new Label("refresh"));
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void refreshDataOnNext(BaseEntity stringBaseEntity) {
        view.AdddataView(stringBaseEntity);
    }

}

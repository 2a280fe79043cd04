package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PostEventView;

import java.util.Map;

public class PostEventViewModel extends BaseViewModel {
    private final static String TAG = "dm";

    private j<PostEventView> postEventView = new j<>();
    /**
     * Holds the submitPostEvent response, separate from the view data loaded by loadPostEventView.
     */
    private j<BaseEntity> baseEntity = new j<>();

    public PostEventViewModel() {
        postEventView.a((PostEventView)null);
        baseEntity.a((BaseEntity)null);
    }

    public void loadPostEventView(Map<String,Object> map) {
        ApiRepository.getInstance().getPostEventView(map)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseEntity -> setPostEventView(baseEntity.getData()))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Both setters report through the same liveData. A load and a submit finishing close together
     * overwrite each other's status.
     */
    private void setPostEventView(PostEventView postEventView) {
        if (postEventView != null) {
            this.postEventView.a(postEventView);
            liveData.a(successMessage);
        } else {
            liveData.a(emptyMessage);
        }
    }

    public j<PostEventView> getPostEventView() {
        return postEventView;
    }

    public void loadBaseEntity(Map<String,Object> map) {
        ApiRepository.getInstance().submitPostEvent(map)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseEntity -> setBaseEntity(baseEntity))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void setBaseEntity(BaseEntity baseEntity) {
        // Any non-null entity counts as success here, whatever its code. Only a null entity
        // reports emptyMessage.
        if (baseEntity != null) {
            this.baseEntity.a(baseEntity);
            liveData.a(successMessage);
        } else {
            liveData.a(emptyMessage);
        }
    }

    public j<BaseEntity> getBaseEntity() {
        return baseEntity;
    }
}

package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ListPlatformTag;

import java.util.List;
import java.util.Map;

public class PlatformTagViewModel extends BaseViewModel {
    private final static String TAG = "di";

    private j<List<ListPlatformTag>> platformTags = new j<>();

    public PlatformTagViewModel() {
        platformTags.a((List<ListPlatformTag>)null);
        // The shared status holder also starts at null, alongside the tag list.
        liveData.a((Object) null);
    }

    public void loadPlatformTags(Map<String, Object> options) {
        ApiRepository.getInstance().getPlatformTags(options)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseListEntity -> handlePlatformTags(baseListEntity))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    public void handlePlatformTags(BaseListEntity<ListPlatformTag> baseListEntity) {
        // A null entity is ignored, and neither holder changes.
        if (baseListEntity != null) {
            // Only code "0" publishes the tags. Any other code pushes the server's msg as the
            // status and leaves the tags unchanged.
            if (baseListEntity.getCode().equals("0")) {
                platformTags.a(baseListEntity.getData());
                liveData.a("success");
            } else {
                liveData.a(baseListEntity.getMsg());
            }
        }
    }

    public j<List<ListPlatformTag>> getPlatformTags() {
        return platformTags;
    }
}

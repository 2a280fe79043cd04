/*
 * Fetches the user's viewpoint list using a caller-built parameter map and publishes it into a
 * LiveData that screens observe through getInstantMatchLiveData. The data from every response is
 * published whatever the code. A "1005" reply therefore publishes its data and then redirects to
 * login. Failures call OnErrorIntent on the callback stored in the field.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.InterfaceUtils.LoginGo;
import com.lorlaza.footballmatch.InterfaceUtils.OnError;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

//个人中心我的观点
public class MyEventViewsModel extends LoginGo {
    private static final String TAG = MyEventViewsModel.class.getSimpleName();
    /**
     * Starts at null through the instance initializer, so an observer that attaches before the
     * first response receives null and must handle it.
     */
    private MutableLiveData<List<myEventViewsBean>> panelLiveData=new MutableLiveData<>();
    private OnError onError;

    {
        panelLiveData.setValue(null);
    }
    public void getInstant(FragmentActivity activity, Map<String, Object> params, OnError getdataView) {
        // The doOnError lambda reads this field, so a failure goes to the callback from the most
        // recent call.
        this.onError =getdataView;
        RetrofitRepository.get().getmyEventViews(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    onError.OnErrorIntent();
                })
                .doOnNext(new Consumer<BaseListEntity<myEventViewsBean>>() {
                    @Override
                    public void accept(BaseListEntity<myEventViewsBean> entity) throws Exception {
                        // The code is not checked first, so an error reply's data, possibly null,
                        // replaces any list already shown.
                        setInstantMatch(entity.getData());
                        if (entity.getCode().equals("1005")){//表示重新登录
                            GologinActivity(activity);
                        }
                    }
                }).subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setInstantMatch(List<myEventViewsBean> data) {
        // LiveData.setValue must run on the main thread. The observeOn(mainThread) earlier in the
        // pipeline guarantees that.
        panelLiveData.setValue(data);
    }

    /**
     * The mutable instance itself is returned, so any caller can also set values on it.
     */
    public MutableLiveData<List<myEventViewsBean>> getInstantMatchLiveData() {
        return panelLiveData;
    }

}

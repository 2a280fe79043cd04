/*
 * Loads the odds-company list for a type and match id, and reports through two channels. The list
 * goes into this class's LiveData. A status goes into the inherited requestResult: "success" for a
 * non-empty list, "no data" for a null or empty one, and the Throwable itself on a failure. The
 * response code is never checked.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.OddsCompany;
import com.lorlaza.footballmatch.netdata.RetrofitRepository;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.api2.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

//列表上面的赔率公司列表
public class OddsCompanyModel extends BaseModel {
    private static final String TAG = OddsCompanyModel.class.getSimpleName();
    /**
     * Starts at null through the instance initializer. An empty reply leaves the previous list in
     * place and only changes the status.
     */
    private MutableLiveData<List<OddsCompany>> LiveData=new MutableLiveData<>();
    {
        LiveData.setValue(null);
    }
    public void getOddsCompany(String type,String matchId) {
        RetrofitRepository.get().geOddsCompany(type,matchId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // On a failure the status holds the exception object rather than a String, so
                    // observers must check the type.
                    requestResult.setValue(e);
                })
                .doOnNext(new Consumer<BaseListEntity<OddsCompany>>() {
                    @Override
                    public void accept(BaseListEntity<OddsCompany> entity) throws Exception {
                        setData(entity.getData());
                    }
                })
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }
    private void setData(List<OddsCompany> data) {
        // A null list and a zero-length list are both reported as "no data".
        if (data != null && data.size() > 0) {
            LiveData.setValue(data);
            // The list is set before the status, so an observer reacting to "success" can already
            // read the new list.
            requestResult.setValue("success");
        } else {
            requestResult.setValue("no data");
        }
    }

    public MutableLiveData<List<OddsCompany>> getOddsCompanyLiveData() {
        return LiveData;
    }


}

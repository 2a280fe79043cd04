package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 赔率列表
 */

public class OddListViewModel extends BaseViewModel {

    private static final String TAG = OddListViewModel.class.getSimpleName();

    private j<List<OddList>> oddsLiveData = new j<>();

    {
        oddsLiveData.a((List<OddList>) null);
    }

    /**
     * The response is unwrapped with getData() before the check, so the list, not the envelope, is
     * what reaches oddsLiveData.
     */
    public void loadOdds(Map<String, Object> param) {
        ApiRepository.getInstance().getOddList(param)
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.a((throwable));
                    }
                })
                .b(new Consumer<BaseListEntity<OddList>>() {
                    @Override
                    public void accept(BaseListEntity<OddList> baseListEntity) throws Exception {
                        onOddsReceived(baseListEntity.getData());
                    }
                })
                .a(new LogConsumer(), new ErrorConsumer());
    }

    /**
     * Null and empty lists are treated alike: "no data" is reported and nothing is passed to
     * oddsLiveData. The response code is not looked at.
     */
    private void onOddsReceived(List<OddList> list) {
        if (list != null && list.size() > 0) {
            oddsLiveData.a(list);
            liveData.a("success");
        } else {
            liveData.a("no data");
        }
    }

    public j<List<OddList>> getOddsLiveData() {
        return oddsLiveData;
    }


}

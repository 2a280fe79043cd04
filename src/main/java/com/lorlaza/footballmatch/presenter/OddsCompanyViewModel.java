/*
 * Loads the odds companies for a key and cid and publishes them through oddsCompanies, with status
 * on the inherited liveData. Errors are posted to liveData as the Throwable itself, so an observer
 * of liveData has to handle both strings and throwables.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.OddsCompany;

import java.util.List;

public class OddsCompanyViewModel extends BaseViewModel {
    private final static String TAG = "cx";

    private MutableLiveData<List<OddsCompany>> oddsCompanies = new MutableLiveData<>();

    public OddsCompanyViewModel() {
        oddsCompanies.postValue((List<OddsCompany>)null);
    }

    public void loadOddsCompanies(String key, String cid) {
        ApiRepository.getInstance().getOddsCompany(key, cid)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> liveData.postValue(throwable))
                .doOnNext(baseListEntity -> setOddsCompanies(baseListEntity.getData()))
                .subscribe(new LogConsumer(), new ErrorConsumer());
    }

    private void setOddsCompanies(List<OddsCompany> oddsCompanies) {
        // A null or empty list posts only "no data" and leaves oddsCompanies at its previous
        // value; for example, three entries post the list and then "success".
        if (oddsCompanies != null && oddsCompanies.size() > 0) {
            this.oddsCompanies.postValue(oddsCompanies);
            liveData.postValue("success");
        } else {
            liveData.postValue("no data");
        }
    }

    public MutableLiveData<List<OddsCompany>> getOddsCompanies() {
        return oddsCompanies;
    }
}

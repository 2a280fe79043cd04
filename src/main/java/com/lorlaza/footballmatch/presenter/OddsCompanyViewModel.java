package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.OddsCompany;

import java.util.List;

public class OddsCompanyViewModel extends BaseViewModel {
    private final static String TAG = "cx";

    private j<List<OddsCompany>> oddsCompanies = new j<>();

    public OddsCompanyViewModel() {
        // Stays null until a non-empty list arrives.
        oddsCompanies.a((List<OddsCompany>)null);
    }

    public void loadOddsCompanies(String key, String cid) {
        ApiRepository.getInstance().getOddsCompany(key, cid)
                .a(io.reactivex.a.b.a.a())
                .a(throwable -> liveData.a(throwable))
                .b(baseListEntity -> setOddsCompanies(baseListEntity.getData()))
                .a(new LogConsumer(), new ErrorConsumer());
    }

    private void setOddsCompanies(List<OddsCompany> oddsCompanies) {
        // A null or empty list leaves the previously stored companies in place. In that case only
        // "no data" is pushed to liveData.
        if (oddsCompanies != null && oddsCompanies.size() > 0) {
            this.oddsCompanies.a(oddsCompanies);
            liveData.a("success");
        } else {
            liveData.a("no data");
        }
    }

    public j<List<OddsCompany>> getOddsCompanies() {
        return oddsCompanies;
    }
}

/*
 * Shows the odds companies in a three-column grid and lets the user pick one. The chosen company's
 * id is saved under the preference key "companyId" and the screen closes. initPresenter reads the
 * stored id, shows the loading dialog, sets up the view model and the adapter, and sends a signed
 * request. It then watches two streams: the company list, where the stored company is marked as
 * chosen, and the network state, which closes the dialog and shows either the list or the retry
 * panel. The retry button sends the signed request again.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.OddsCompanyAdapter;
import com.lorlaza.footballmatch.bean.OddsCompany;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.OddsCompanyViewModel;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
* 赔率公司
* */

public class OddsActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_odds_company)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.tooblar_title)
    TextView mTitle;
    private OddsCompanyAdapter companyAdapter;
    private OddsCompanyViewModel viewModel;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;

    private String selectedCompanyId;
    private int selectedIndex;

    @Override
    protected void readIntent(Bundle intent) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_odds);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        // The stored id is read before any list arrives, so showCompanies can compare each
        // companyId with it.
        selectedCompanyId = (String) PreferenceUtils.getPreference(this, "companyId", "");
        LoadingDialog.show(this, "加载中");
        viewModel = new OddsCompanyViewModel();
        companyAdapter = new OddsCompanyAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(companyAdapter);
        loadCompanies();
        viewModel.getOddsCompanies().observe(OddsActivity.this, oddsCompanies -> {
            showCompanies(oddsCompanies);
        });
        viewModel.getLiveData().observe(OddsActivity.this, netState -> {
            showNetState(netState);
        });
        companyAdapter.setOnItemClickListener(OddsActivity.this);
    }

    private void loadCompanies() {
        String time = getTime();
        //签名
        Map<String, Object> param = new TreeMap<>();
        param.put("time", time);
        String sign = SignUtils.getSign(param);
        viewModel.loadOddsCompanies(time, sign);
    }

    private List<OddsCompany> companies = new ArrayList<>();

    /**
     * A null or empty result changes nothing, so the grid keeps its last list. Otherwise the field
     * then points at the delivered list itself.
     */
    private void showCompanies(List<OddsCompany> oddsCompanies) {
        if (oddsCompanies != null && oddsCompanies.size() > 0) {
            companies.clear();
            companies = oddsCompanies;
            // Every company whose id matches is flagged, and selectedIndex keeps the last match.
            // For example, if the match is at index 4, selectedIndex becomes 4. With no match,
            // selectedIndex keeps its old value, which starts at 0.
            for (int i = 0; i < companies.size(); i++) {
                if (companies.get(i).companyId.equals(selectedCompanyId)){
                    selectedIndex=i;
                    companies.get(i).isChoosed = true;
                }
            }
            companyAdapter.setData(companies);
        }
    }

    private void showNetState(Object o) {
        if (o != null) {
            LoadingDialog.dismiss();
            // "success" and "no data" both count as success, and any other value shows the retry
            // panel. A null state is ignored and the loading dialog stays up.
            if (o.equals("success") || o.equals("no data")) {
                rlNetFail.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                rlNetFail.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(OddsActivity.this, "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", o.toString());
            }
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("赔率公司");
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
    }

    /**
     * Retry calls loadCompanies with a new time and a new signature. It does not show the loading
     * dialog again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_try_again:
                loadCompanies();
                break;
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        companies.get(position).isChoosed = true;
        companies.get(selectedIndex).isChoosed = false;
        companyAdapter.notifyDataSetChanged();
        PreferenceUtils.putPreference(this, "companyId", companies.get(position).companyId);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed here so it does not outlive the activity if no network state ever
        // arrived.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

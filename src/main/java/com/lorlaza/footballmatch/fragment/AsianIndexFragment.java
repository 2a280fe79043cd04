/*
 * Loads the odds panel for one match, requested with oddsType "asia", and shows it as a vertical
 * list, switching between that list, a no-data label and a network-failure panel. initData reads
 * the match id, wires the adapter, starts the first request and observes two LiveData streams of
 * OddsPanelViewModel: panels go to showOdds, error or status values go to handleError. loadOdds
 * builds a signed parameter map and shows a loading dialog, which handleError or onStop dismisses.
 * The retry label calls loadOdds again.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.AsianIndexAdapter;
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.OddsPanelViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

public class AsianIndexFragment extends BaseFragment implements View.OnClickListener {
    private AsianIndexAdapter adapter;
    private int matchId;
    @BindView(R.id.rv_asian_indexs)
    RecyclerView rv_indexs;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;

    private OddsPanelViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asian_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the host activity's intent has no "matchId" extra, and the request
        // is then still sent with matchId 0.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        adapter = new AsianIndexAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_indexs.setLayoutManager(linearLayoutManager);
        rv_indexs.setAdapter(adapter);
        /*网络请求*/
        viewModel = new OddsPanelViewModel();
        // The request starts before the observers are attached; LiveData hands its latest value to
        // an observer once it is active, so a result posted earlier still arrives.
        loadOdds();
        // Observing with the fragment as lifecycle owner delivers panels only while it is started
        // and drops the observer when it is destroyed.
        viewModel.getOddsPanel().observe(this,(OddsPanel panel) -> {
            showOdds(panel);
        });
        viewModel.getLiveData().observe(this, error -> {
            handleError(error);
        });

    }

    private void handleError(Object error) {
        // Null values are ignored. Any non-null value dismisses the dialog; "no data" and
        // "success" hide the failure panel, and anything else counts as a network failure: a toast
        // asks the user to check the network, the value is logged and the retry panel is shown.
        if (error != null) {
            LoadingDialog.dismiss();
                if (error.equals("no data")||error.equals("success")){
                    rlNetFail.setVisibility(View.GONE);
                }else {
                    ToastUtils.showToastWithDuration(getActivity(),"请检查网络",0);
                    Log.e("netError",error.toString());
                    rlNetFail.setVisibility(View.VISIBLE);
                }
        }
    }

    private void showOdds(OddsPanel panel) {
        // A null panel or a null odds list leaves every view as it was. Size 0 hides the title row
        // and list and shows the no-data label; size 3 gives the adapter those 3 entries and shows
        // the list with its title.
        if (panel!=null&&panel.odds!=null){
            if (panel.odds.size()>0) {
                adapter.setData(panel.odds);
                tvNoData.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                rv_indexs.setVisibility(View.VISIBLE);
            }else {
                tvNoData.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                rv_indexs.setVisibility(View.GONE);
            }
        }
    }

    private void loadOdds() {
        // The dialog stays up until handleError receives a non-null value or the fragment stops.
        LoadingDialog.show(getActivity(), "加载中");
        String time = getCurrentTime();
        // TreeMap keeps keys sorted, so SignUtils.getSign sees them as matchId, oddsType, time
        // whatever the insertion order; "sign" is added only after it is computed, so it is not
        // part of its own input.
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        map.put("matchId", matchId);
        map.put("oddsType", "asia");
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        viewModel.loadOddsPanel(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only the retry label is registered with this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.tv_try_again:
                loadOdds();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the loading dialog from staying on screen when the fragment stops
        // before the request has answered.
        LoadingDialog.dismiss();
    }
}

/*
 * Shows the odds of type "bs" for the match whose id is in the host activity's intent. loadOdds
 * builds a sorted, signed parameter map and hands it to OddsPanelViewModel; the fragment observes
 * two LiveData streams from it, the odds panel driving showOdds and a status value driving
 * showError. The retry text reloads through the same path.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BigAndSmallAdapter;
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.OddsPanelViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 大小
 */
public class BigAndSmallFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_big_small)
    RecyclerView recyclerView;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private BigAndSmallAdapter adapter;
    private OddsPanelViewModel oddsViewModel;
    private int matchId;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_small,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent has no matchId extra.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        adapter = new BigAndSmallAdapter(getActivity());
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(ms);
        recyclerView.setAdapter(adapter);
        oddsViewModel = new OddsPanelViewModel();
        // The request starts before the observers are registered; LiveData hands its latest value
        // to a newly active observer, so an early result still reaches showOdds or showError.
        loadOdds();
        oddsViewModel.getOddsPanel().observe(this,oddsPanel -> {
           showOdds(oddsPanel);
        });
        oddsViewModel.getLiveData().observe(this,error -> {
            showError(error);
        });
    }

    /**
     * A null status is ignored and leaves the dialog up; "no data" and "success" hide the failure
     * panel, and any other value shows a toast and the retry panel.
     */
    private void showError(Object error) {
        if (error!=null){
            LoadingDialog.dismiss();
            if (error.equals("no data") || error.equals("success")){
                rlNetFail.setVisibility(View.GONE);
            }else {
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",Toast.LENGTH_SHORT);
                Log.e("netError",error.toString());
                rlNetFail.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * A null panel or null odds list changes nothing; an empty list swaps the title and list for
     * the no-data text.
     */
    private void showOdds(OddsPanel oddsPanel) {
        if (oddsPanel != null && oddsPanel.odds != null) {
            if (oddsPanel.odds.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setData(oddsPanel.odds);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void loadOdds() {
        LoadingDialog.show(getActivity(), "加载中");
        String  currentTime = getCurrentTime();
        // The TreeMap keeps keys sorted, so the signature sees matchId, oddsType, time in that
        // order; sign is added after it is computed and so is not part of its own input.
        Map params = new TreeMap<String, Object>();
        params.put("time", currentTime);
        params.put("matchId", matchId);
        params.put("oddsType", "bs");
        String sign = SignUtils.getSign(params);
        params.put("sign", sign);
        oddsViewModel.loadOddsPanel(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call a no-op instead of a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                loadOdds();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop keeps the loading dialog from staying up after the screen leaves
        // view.
        LoadingDialog.dismiss();
    }
}

/*
 * Shows the "eu" odds of one match in a RecyclerView. The match is taken from the matchId extra of
 * the host activity's intent. loadOdds shows a loading dialog and sends a signed request through
 * OddsPanelViewModel. showOdds switches between the list with its title and a no-data text.
 * handleNetResult closes the dialog and shows or hides a failure panel. Its try-again button calls
 * loadOdds again.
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.EuropeIndexAdapter;
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.OddsPanelViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

public class EuropeIndexFragment extends BaseFragment implements View.OnClickListener {

    private EuropeIndexAdapter adapter;
    private OddsPanelViewModel oddsViewModel;

    @BindView(R.id.rv_indexs)
    RecyclerView rv_indexs;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Taken from the activity intent. It is 0 when the extra is missing.
     */
    private int matchId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_europe_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id comes from the activity and not from fragment arguments, so every instance inside
        // one activity shows the same match.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        adapter = new EuropeIndexAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rv_indexs.setLayoutManager(manager);
        rv_indexs.setAdapter(adapter);

        oddsViewModel = new OddsPanelViewModel();
        loadOdds();
        // Observers are registered right after the first request has been sent.
        oddsViewModel.getOddsPanel().observe(this, odds -> showOdds(odds));
        oddsViewModel.getLiveData().observe(this, o -> handleNetResult(o));

    }
    // 网络请求结果处理
    private void handleNetResult(Object o) {
        if (o != null) {
            // The dialog is closed for any non-null result, success or failure.
            LoadingDialog.dismiss();
            if (o.equals("no data") || o.equals("success")) {
                rlNetFail.setVisibility(View.GONE);
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", o.toString());
                rlNetFail.setVisibility(View.VISIBLE);
            }
        }

    }

    //刷新数据
    private void showOdds(OddsPanel oddses) {
        // A null panel or null odds list leaves the views unchanged.
        if (oddses != null && oddses.odds != null) {
            if (oddses.odds.size() > 0) {
                llTitle.setVisibility(View.VISIBLE);
                rv_indexs.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // The title row and the list are shown only when at least one odds entry exists.
                adapter.setData(oddses.odds);
            } else {
                llTitle.setVisibility(View.GONE);
                rv_indexs.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    // 网络请求欧赔指数
    private void loadOdds() {
        // The dialog is closed again by handleNetResult or by onStop.
        LoadingDialog.show(getActivity(), "加载中");
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("time", time);
        params.put("matchId", matchId);
        params.put("oddsType", "eu");
        // The sign covers only time, matchId and oddsType, and is added after them.
        params.put("sign", SignUtils.getSign(params));
        oddsViewModel.loadOddsPanel(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                loadOdds();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the loading dialog when the fragment stops, so it does not stay on screen without
        // a reply.
        LoadingDialog.dismiss();
    }
}

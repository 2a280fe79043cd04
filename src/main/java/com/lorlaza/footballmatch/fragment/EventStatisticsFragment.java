/*
 * Shows two lists for a match: the match events, supplied from outside through setMatchInfoList
 * and addMatchInfo, and a grid of event icons with captions loaded through EventLogoViewModel.
 * initData builds the event list adapter first and then requests the icons. showSignInstructions
 * builds the icon grid the first time a non-empty list arrives. Network failures only show a toast
 * and a log entry.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.EventsDistributionAdapter;
import com.lorlaza.footballmatch.adapter.SignInstructionsAdapter;
import com.lorlaza.footballmatch.bean.ChatBean;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.presenter.EventLogoViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EventStatisticsFragment extends BaseFragment {

    /**
     * Loads the event icons. Its data stream and status stream are both observed in
     * requestEventLogos.
     */
    private EventLogoViewModel statisticsViewModel;
    private SignInstructionsAdapter signAdapter;
    private EventsDistributionAdapter distributionAdapter;
    /**
     * May be replaced through setMatchInfoList before the view exists. initEventList applies it once
     * the adapter is built.
     */
    private List<ChatBean.MessageModelBean.MatchInfoListBean> matchInfoList = new ArrayList<>(); // 事件集合
    @BindView(R.id.rv_events)
    RecyclerView rv_events;
    @BindView(R.id.rv_sign_instruction)
    RecyclerView instruction;
    private int matchId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outs_event, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        // Read from the activity intent, with 0 when the extra is absent.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        statisticsViewModel = new EventLogoViewModel();
        // The adapter must exist before addMatchInfo or setMatchInfoList can reach it.
        initEventList();
        requestEventLogos();
    }

    // 网络请求事件图标
    private void requestEventLogos() {
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("time", time);
        // Only the time is signed, and the same time and sign are passed as separate arguments.
        String sign = SignUtils.getSign(params);
        statisticsViewModel.loadEventLogos(time, sign);
        // Observers are registered inside the request method, which initData calls once.
        statisticsViewModel.getLogoLiveData().observe(this, events -> showSignInstructions(events));
        statisticsViewModel.getLiveData().observe(this, o -> handleNetError(o));
    }

    private void handleNetError(Object o) {
        if (o != null) {
            // 'no data' and 'success' are accepted silently, and null is ignored.
            if (o.equals("no data") || o.equals("success")) {
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", o.toString());
            }
        }
    }

    //刷新图标指示说明
    private void showSignInstructions(List<EventLogo> signs) {
        // A null or empty icon list leaves the grid as it is.
        if (signs != null && signs.size() > 0) {
            if (signAdapter == null) {
                signAdapter = new SignInstructionsAdapter(getActivity());
                // Six icons per row. The adapter and layout manager are created only once, and
                // later calls just replace the data.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
                instruction.setLayoutManager(manager);
                instruction.setAdapter(signAdapter);
            }
            signAdapter.setData(signs);
        }
    }

    //初始化事件列表
    private void initEventList() {
        distributionAdapter = new EventsDistributionAdapter(getActivity());
        // A null or empty list leaves the new adapter without data.
        if(matchInfoList != null && matchInfoList.size() != 0){
            distributionAdapter.setData(matchInfoList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rv_events.setLayoutManager(manager);
        rv_events.setAdapter(distributionAdapter);
    }

    public void addMatchInfo(ChatBean.MessageModelBean.MatchInfoListBean matchInfo){
        // Before initEventList has run there is no adapter, so an event added at that point is
        // dropped.
        if(distributionAdapter != null)
            distributionAdapter.addData(matchInfo);
    }

    public void setMatchInfoList(List<ChatBean.MessageModelBean.MatchInfoListBean> matchInfoList){
        // Only the reference is stored. The adapter receives the list at once if it already
        // exists.
        this.matchInfoList = matchInfoList;
        if(distributionAdapter != null){
            distributionAdapter.setData(matchInfoList);
        }
    }

}

/*
 * Lists the leagues returned by EventListViewModel for operationType 4 and the activity's optType
 * in a three-column grid. Each league can be toggled as chosen. The choices are stored on the
 * items of the static SelectTeamActivity.footballLotteryFilterList, which this fragment replaces
 * on every non-empty load. Bulk actions arrive as EventBus Records named clickFiveMatches,
 * clickSelectAll and clickCancelAll. They are applied only while this fragment is visible to the
 * user and the list is not empty. EventBus registration in onViewCreated is paired with
 * unregistration in onDestroyView.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.wholeSelectorItemAdapter;
import com.lorlaza.footballmatch.network.LeagueNames;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.EventListViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FootballLotteryFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_selector_matches)
    RecyclerView rvSelectorMatches;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    private wholeSelectorItemAdapter selectorAdapter;
    private EventListViewModel lotteryViewModel;
    /**
     * Updated by setUserVisibleHint, so that bulk events change the list only while this page is
     * shown.
     */
    private boolean visible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_selector, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Record record) {
        // Records with any other name are ignored, as are all records while the fragment is not
        // visible.
        if (record.getName().equals("clickFiveMatches") && visible) {
            if (SelectTeamActivity.footballLotteryFilterList.size() > 0) {
                markFiveMatches();
                selectorAdapter.notifyDataSetChanged();
            }
        } else if (record.getName().equals("clickSelectAll") && visible) {
            if (SelectTeamActivity.footballLotteryFilterList.size() > 0){
                setAllChosen(true);
                selectorAdapter.notifyDataSetChanged();
            }
        } else if (record.getName().equals("clickCancelAll") && visible) {
            if (SelectTeamActivity.footballLotteryFilterList.size() > 0) {
                setAllChosen(false);
                selectorAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if(visible)
            SelectTeamActivity.visibleNum = 3;
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        lotteryViewModel = new EventListViewModel();
        loadEvents();
        lotteryViewModel.getEventListLiveData().observe(this, data -> showEvents(data));
        lotteryViewModel.getLiveData().observe(this, o -> handleNetResult(o));
    }

    // 网络请求
    private void loadEvents() {
        LoadingDialog.show(getActivity(), "加载中");
        Map<String, Object> params = new TreeMap<>();
        // opid comes from the static optType of SelectTeamActivity.
        params.put("opid", SelectTeamActivity.optType);
        params.put("operationType", 4);
        params.put("time", getCurrentTime());
        params.put("sign", SignUtils.getSign(params));
        lotteryViewModel.loadEventList(params);
    }

    // 网络请求结果处理
    private void handleNetResult(Object result) {
        if (result != null) {
            // The dialog opened in loadEvents is closed for any non-null result.
            LoadingDialog.dismiss();
            if(result.equals("success") || result.equals("no data")){
                rlNetFail.setVisibility(View.GONE);
            }else{
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", result.toString());
                rlNetFail.setVisibility(View.VISIBLE);
            }
        }
    }

    //刷新赛事列表
    private void showEvents(EventList item) {
        // A null item or an empty data list keeps the previous list and grid.
        if (item != null && item.getData().size()> 0) {
            // clear() empties the previous list object before the static field is pointed at the
            // new data.
            SelectTeamActivity.footballLotteryFilterList.clear();
            SelectTeamActivity.footballLotteryFilterList = item.getData();
            // The adapter and the grid are rebuilt on every non-empty load, so choices made
            // earlier are shown only if they are part of the new items.
            selectorAdapter = new wholeSelectorItemAdapter(getActivity());
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            rvSelectorMatches.setLayoutManager(manager);
            rvSelectorMatches.setAdapter(selectorAdapter);
            selectorAdapter.setData(SelectTeamActivity.footballLotteryFilterList);
            selectorAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    // 初始赋值
    private void markFiveMatches() {
        for (int i = 0; i < SelectTeamActivity.footballLotteryFilterList.size(); i++) {
            // For each item the inner loop marks it false on every mismatch and true on a match,
            // then stops. An item ends up chosen exactly when its short name is in
            // LeagueNames.leagueNames. Example: with names {A, B}, an item named B is first set
            // false, then true. If leagueNames is empty, the items keep their flags.
            for (int j = 0; j < LeagueNames.leagueNames.length; j++) {
                if (SelectTeamActivity.footballLotteryFilterList.get(i).getEventShortName().equals(LeagueNames.leagueNames[j])) {
                    SelectTeamActivity.footballLotteryFilterList.get(i).setisChoosed(true);
                    break;
                } else {
                    SelectTeamActivity.footballLotteryFilterList.get(i).setisChoosed(false);
                }
            }
        }
    }

    private void setAllChosen(boolean isChosen){
        for (int i = 0; i < SelectTeamActivity.footballLotteryFilterList.size(); i++) {
            // Gives every item the same flag. The caller redraws the grid afterwards.
            SelectTeamActivity.footballLotteryFilterList.get(i).setisChoosed(isChosen);
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        // Flips the chosen flag of the tapped item and redraws the whole grid.
        SelectTeamActivity.footballLotteryFilterList.get(position).setisChoosed(!SelectTeamActivity.footballLotteryFilterList.get(position).getisChoosed());
        selectorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_try_again:
                loadEvents();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog in case a request is still pending when the fragment is
        // destroyed.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

/*
 * Lists the available events in a three-column grid and lets the user mark which ones to filter
 * by. The selection lives in the items of the static list
 * SelectTeamActivity.competitiveLotteryFilterList, so the activity and this page share it.
 * initData sends the request and observes the view model: the list result rebuilds the grid, and
 * the status result closes the loading dialog and shows or hides the retry panel. While the page
 * is visible, EventBus Record events apply bulk choices. Registration in onViewCreated is paired
 * with unregistration in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.wholeSelectorItemAdapter;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.network.LeagueNames;
import com.lorlaza.footballmatch.presenter.EventListViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitiveLotteryFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_selector_matches)
    RecyclerView rvSelectorMatches;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;

    private wholeSelectorItemAdapter selectorAdapter;
    private EventListViewModel viewModel;
    //可见标识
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
    public void Event(Record e) {
        // Each event acts only while this page is visible and only when the shared list has items.
        // The five-leagues event marks items by name; select-all and cancel-all set every item.
        if (e.getName().equals("clickFiveMatches") && visible) {
            if (SelectTeamActivity.competitiveLotteryFilterList.size() > 0) {
                markFiveMatches();
                selectorAdapter.notifyDataSetChanged();
            }
        } else if (e.getName().equals("clickSelectAll") && visible) {
            if (SelectTeamActivity.competitiveLotteryFilterList.size() > 0) {
                setAllChosen(true);
                selectorAdapter.notifyDataSetChanged();
            }
        } else if (e.getName().equals("clickCancelAll") && visible) {
            if (SelectTeamActivity.competitiveLotteryFilterList.size() > 0) {
                setAllChosen(false);
                selectorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks visibility for the guard in Event; becoming visible also sets
        // SelectTeamActivity.visibleNum to 1.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            SelectTeamActivity.visibleNum = 1;
        }
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        viewModel = new EventListViewModel();
        loadEvents();
        // List and status results come back through these two observers, which are tied to this
        // fragment's lifecycle.
        viewModel.getEventListLiveData().observe(this, eventList -> handleList(eventList));
        viewModel.getLiveData().observe(this, o -> handleStatus(o));
    }

    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }

    private void loadEvents() {
        LoadingDialog.show(getActivity(),"加载中");
        //给网络发请求
        Map<String, Object> map = new TreeMap<>();
        // opid comes from SelectTeamActivity.optType. A TreeMap sorts the keys so getSign works on
        // a fixed order, and sign is added only after it has been computed.
        map.put("opid", SelectTeamActivity.optType);
        map.put("operationType",2);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        viewModel.loadEventList(map);
    }

    private void handleStatus(Object s) {
        // A null status is ignored, and any non-null status closes the loading dialog. success and
        // no data hide the failure panel; every other value shows it with its retry text.
        if (s != null) {
            LoadingDialog.dismiss();
            if (s.equals("success") || s.equals("no data")) {
                rlNetFail.setVisibility(View.GONE);
            } else {
                rlNetFail.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 0);
                Log.e("netError", s.toString());
            }
        }
    }

    private void handleList(EventList eventList) {

        // A null or empty result leaves the current grid and the shared list as they were.
        if (eventList != null && eventList.getData().size() > 0) {
            // clear() empties the previous list object before the field is pointed at the new
            // data, so anything still holding the old reference sees an empty list.
            SelectTeamActivity.competitiveLotteryFilterList.clear();
            SelectTeamActivity.competitiveLotteryFilterList = eventList.getData();
            // A new adapter is built on every successful load, so the click listener is set again
            // each time.
            selectorAdapter = new wholeSelectorItemAdapter(getActivity());
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            rvSelectorMatches.setLayoutManager(manager);
            rvSelectorMatches.setAdapter(selectorAdapter);
            selectorAdapter.setItems(SelectTeamActivity.competitiveLotteryFilterList);
            //回调侦听器
            selectorAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated; EventBus rejects a second registration
        // of the same subscriber, so a recreated view must find it unregistered.
        EventBus.getDefault().unregister(this);
    }

    //五大联赛标记
    private void markFiveMatches() {
        // Ends with an item chosen exactly when its short name appears in LeagueNames.leagueNames.
        // With names [A, B], an item named B is set false at A and then true at B. If leagueNames
        // were empty, the flags would be left unchanged.
        for (int i = 0; i < SelectTeamActivity.competitiveLotteryFilterList.size(); i++) {
            //遍历五大联赛列表
            for (int j = 0; j < LeagueNames.leagueNames.length; j++) {
                //匹配到则标记选中
                if (SelectTeamActivity.competitiveLotteryFilterList.get(i).getEventShortName().equals(LeagueNames.leagueNames[j])) {
                    SelectTeamActivity.competitiveLotteryFilterList.get(i).setisChoosed(true);
                    break;
                } else {
                    SelectTeamActivity.competitiveLotteryFilterList.get(i).setisChoosed(false);
                }
            }
        }
    }

    //全选标记
    private void setAllChosen(boolean isChosen) {
        // Sets the same flag on every item of the shared list; the caller redraws the grid
        // afterwards.
        for (int i = 0; i < SelectTeamActivity.competitiveLotteryFilterList.size(); i++) {
            SelectTeamActivity.competitiveLotteryFilterList.get(i).setisChoosed(isChosen);
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        // position is taken as an index into the shared list, which is the list the adapter was
        // given in handleList.
        SelectTeamActivity.competitiveLotteryFilterList.get(position).setisChoosed(!SelectTeamActivity.competitiveLotteryFilterList.get(position).getisChoosed());
        selectorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                // Retry repeats the request; the observers set in initData handle its result.
                loadEvents();
                break;

        }
    }
}

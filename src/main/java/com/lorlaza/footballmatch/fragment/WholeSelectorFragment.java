/*
 * Shows events grouped under index letters with a side index bar, and lets the user choose events.
 * initData builds the adapter, index bar and view model, then loadEventList sends a signed
 * request. The view model's LiveData hands the list to handleEventList and a status value to
 * handleResult, which shows or hides the retry panel. The groups and their chosen flags live in
 * the shared SelectTeamActivity.filterList. Single taps toggle a flag through onSelect, and
 * EventBus Records rewrite every flag, but only while this page is user-visible.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.adapter.wholeSelectorAdapter;
import com.lorlaza.footballmatch.network.LeagueNames;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.EventListViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;
import com.lorlaza.footballmatch.view.IndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WholeSelectorFragment extends BaseFragment implements View.OnClickListener, wholeSelectorAdapter.OnSelectListener, IndexBar.OnIndexChangedListener {
    @BindView(R.id.rv_leagues_matches)
    RecyclerView recyclerView;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.indexbar)
    IndexBar indexBar;


    @BindView(R.id.tv_toast)
    TextView toast;


    /**
     * Set only by setUserVisibleHint; the bulk commands in Event are ignored while it is false.
     */
    private boolean userVisible = false;
    private EventListViewModel model;
    private wholeSelectorAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whole_teams, container, false);
        // Fills the @BindView fields through WholeSelectorFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard is needed because unregistering happens only in onDestroy, so onViewCreated
        // can run again for a fragment that is still registered, and EventBus rejects a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Runs on the main thread because it touches the adapter. Each command needs a non-empty
     * filterList; when the list is empty nothing changes and nothing is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Record record) {
        if (record.getName().equals("clickFiveMatches") && userVisible) {
            if (SelectTeamActivity.filterList.size() > 0) {
                markFiveMatches();
                adapter.notifyDataSetChanged();
            }
        } else if (record.getName().equals("clickSelectAll") && userVisible) {
            if (SelectTeamActivity.filterList.size() > 0) {
                setAllEventsChoosed(true);
                adapter.notifyDataSetChanged();
            }
        } else if (record.getName().equals("clickCancelAll") && userVisible) {
            if (SelectTeamActivity.filterList.size() > 0) {
                setAllEventsChoosed(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // visibleNum is reset to 0 each time this page becomes visible.
        if (isVisibleToUser) {
            SelectTeamActivity.visibleNum = 0;
        }
    }

    @Override
    protected void initListeners() {
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new wholeSelectorAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        indexBar.setSelectedIndexTextView(toast);
        indexBar.setOnIndexChangedListener(this);
        adapter.setOnSelectListener(this);
        model = new EventListViewModel();
        // The request starts before the observers attach; LiveData gives an observer the latest
        // value once it becomes active, so an early result still arrives.
        loadEventList();
        model.getEventListLiveData().observe(this, result -> {
            handleEventList(result);
        });
        model.getLiveData().observe(this, result -> {
            handleResult(result);
        });
    }

    /**
     * A null result is ignored and the loading dialog stays open. The values "success" and "no
     * data" hide the retry panel, and any other value shows the panel and a toast and logs the
     * value.
     */
    private void handleResult(Object result) {
        if (result != null) {
            LoadingDialog.dismiss();
            if (!result.equals("success") && !result.equals("no data")) {
                rlNetFail.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 0);
                Log.e("netError", result.toString());
            } else {
                rlNetFail.setVisibility(View.GONE);
            }
        }
    }

    // Requests the signed event list and shows the loading dialog
    private void loadEventList() {
        LoadingDialog.show(getActivity(), "加载中");
        // A TreeMap hands the keys to SignUtils.getSign in sorted order: operationType, opid,
        // time. The sign is computed before it is added, so it does not cover itself.
        Map<String, Object> map = new TreeMap<>();
        map.put("opid", SelectTeamActivity.optType);
        map.put("operationType", 1);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        model.loadEventList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, so the subscription lasts across
        // view recreation.
        EventBus.getDefault().unregister(this);

    }

    /**
     * A null or empty list leaves the previous filterList and adapter as they were. Groups with no
     * events are dropped so that index letters and list positions line up: for groups A (2
     * events), B (0) and C (1), filterList becomes [A, C] and the index becomes ["A", "C"].
     */
    private void handleEventList(EventList list) {
        if (list != null && list.getData().size() > 0) {
            SelectTeamActivity.filterList.clear();
            List<String> indexString = new ArrayList<>();
            for (int i = 0; i < list.getData().size(); i++) {
                if (list.getData().get(i).getEvents().size() > 0) {
                    indexString.add(list.getData().get(i).getLetter());
                    SelectTeamActivity.filterList.add(list.getData().get(i));
                }
            }
            indexBar.setIndexs(indexString);
            // The adapter receives filterList itself, the same list that onSelect and the bulk
            // commands change before calling notifyDataSetChanged.
            adapter.setData(SelectTeamActivity.filterList);
        }
    }

    @Override
    public void scrollToLetter(String letter) {
        for (int i = 0; i < SelectTeamActivity.filterList.size(); i++) {
            if (letter.equals(SelectTeamActivity.filterList.get(i).getLetter())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void onSelect(int groupPosition, int childPosition, Object child) {
        // groupPosition and childPosition index into filterList and its events, then the chosen
        // flag is flipped.
        SelectTeamActivity.filterList.get(groupPosition).getEvents().get(childPosition).setisChoosed(!SelectTeamActivity.filterList.get(groupPosition).getEvents().get(childPosition).getisChoosed());
        adapter.notifyDataSetChanged();
    }

    // Chooses only the events whose short name is in LeagueNames
    private void markFiveMatches() {
        for (int i = 0; i < SelectTeamActivity.filterList.size(); i++) {
            for (int j = 0; j < SelectTeamActivity.filterList.get(i).getEvents().size(); j++) {
                // Each name that does not match sets the flag false, and a match sets it true and
                // stops, so the flag ends true only if the short name is in leagueNames. For names
                // [X, Y] and an event Y: X gives false, then Y gives true. If leagueNames is
                // empty, the flag keeps its old value.
                for (int k = 0; k < LeagueNames.leagueNames.length; k++) {
                    if (LeagueNames.leagueNames[k].equals(SelectTeamActivity.filterList.get(i).getEvents().get(j).getEventShortName())) {
                        SelectTeamActivity.filterList.get(i).getEvents().get(j).setisChoosed(true);
                        break;
                    } else {
                        SelectTeamActivity.filterList.get(i).getEvents().get(j).setisChoosed(false);
                    }
                }
            }
        }
    }

    /**
     * Sets the same flag on every event in every group; callers refresh the adapter afterwards.
     */
    private void setAllEventsChoosed(boolean choosed) {
        for (int i = 0; i < SelectTeamActivity.filterList.size(); i++) {
            for (int j = 0; j < SelectTeamActivity.filterList.get(i).getEvents().size(); j++) {
                SelectTeamActivity.filterList.get(i).getEvents().get(j).setisChoosed(choosed);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Retries the request; handleResult hides the retry panel again once the result is
        // "success" or "no data".
        if (view.getId() == R.id.tv_try_again) {
            loadEventList();
        }

    }
}

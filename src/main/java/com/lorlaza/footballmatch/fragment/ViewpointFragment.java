/*
 * Shows a paged, pull-to-refresh list of matches for one opid value and opens GameActivity when a
 * row is tapped. initData builds the matches list, the presenter and the adapter, then requests
 * page 1. A refresh resets page to 1 and a load-more increments it, and both go through
 * loadEventHall. The presenter answers through AdddataView on success or OnErrorIntent on failure,
 * and each of these stops whichever refresh or load-more indicator is running. The matches list is
 * passed to the adapter once and is then changed in place before each notifyDataSetChanged.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.adapter.ViewPointtAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.eventViewHallbean;
import com.lorlaza.footballmatch.presenter.EventHallPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewpointFragment extends BaseFragment implements EntityCallback<eventViewHallbean>, ErrorCallback {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ViewPointtAdapter adapter;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.posted_de_no_dada_tv)
    TextView postedDeNoDadaTv;

    private EventHallPresenter presenter;
    /**
     * Rows shown by the adapter. initData creates this list once and passes it to the adapter.
     * Page 1 replaces its contents and later pages append to it.
     */
    private List<eventViewHallbean.MatchesBean> matches;
    /**
     * The adapter reads this value when initData creates it, so setOpId must run before initData
     * to affect the adapter. Requests always send the current value.
     */
    private int opId = 1;
    /**
     * The 1-based page sent with the next request.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    @Override
    protected void initListeners() {
        // The row listener is attached only if initData has already created the adapter.
        if (adapter != null)
            adapter.setOnItemClickListener(new ViewPointtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    // The position is used as an index into matches, and GameActivity also
                    // receives num = 3.
                    intent.putExtra("matchId", matches.get(position).getMatchId());
                    intent.putExtra("num", 3);
                    startActivity(intent);
                }
            });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so AdddataView clears the list before adding the
                // response.
                page = 1;
                loadEventHall();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more asks for the following page, and AdddataView appends that page.
                page++;
                loadEventHall();
            }
        });
    }

    @Override
    protected void initData() {
        // The list is created before the adapter so that the adapter is given this same list.
        matches = new ArrayList<>();
        presenter = new EventHallPresenter();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ViewPointtAdapter(getActivity(), matches, opId);
        recycle.setAdapter(adapter);
        loadEventHall();
    }

    /**
     * userId and token come from the base fragment and are read after loadUserInfo runs. The
     * TreeMap holds the parameters in key order when SignUtils.getSign reads them. sign is put in
     * last, so it is not part of the map it is computed from. limit fixes the page size at 10.
     */
    private void loadEventHall() {
        loadUserInfo();
        String time = getCurrentTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("time", time);
        map.put("page", page);
        map.put("limit", 10);
        map.put("opid", opId);
        map.put("sign", SignUtils.getSign(map));
        // This fragment serves as both the data callback and the error callback.
        presenter.loadEventHall(getActivity(), map, this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        // Shows a network toast and stops whichever indicator is running.
        ToastUtils.showToast(getActivity(), "请检查网络");
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) {
            // The requested page was not received, so the next load-more asks for it again.
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void AdddataView(BaseEntity<eventViewHallbean> hallbean) {
        // The indicators are stopped before the null check, so a response without data still ends
        // the spinner.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (hallbean == null || hallbean.getData() == null)
            return;
        // Example: if 15 rows are shown and a refresh returns 10, the list ends with those 10;
        // page 2 would append its 10 after the existing rows.
        if (page == 1) {
            if (matches != null && matches.size() > 0)
                matches.clear();
        }
        matches.addAll(hallbean.getData().getMatches());
        // The empty-state text is shown only when the combined list has no rows.
        if (matches.size() > 0)
            normalNull.setVisibility(View.GONE);
        else
            normalNull.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}

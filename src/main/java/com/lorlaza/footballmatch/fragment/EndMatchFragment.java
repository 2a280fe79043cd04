/*
 * Shows matches requested with opid 1 as a paged list in a RecyclerView inside a
 * SmartRefreshLayout, ten per page. Pull-to-refresh resets to page 1 and load-more moves to the
 * next page; both go through requestMatches into InstantMatchViewModel. The observed results
 * arrive in showMatches, which merges each page into the matches list, and in handleNetResult,
 * which closes the spinners and steps page back after a failure or a 'no data' reply. Tapping a
 * row opens GameActivity with its matchId. The follow button sends a collect toggle through
 * InstantMatchViewModel2, and the row changes only after a reply with code "0".
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.ImmMatchAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.presenter.InstantMatchViewModel;
import com.lorlaza.footballmatch.presenter.InstantMatchViewModel2;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EndMatchFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        ImmMatchAdapter.OnFollowClickListener, OnLoadmoreListener, OnRefreshListener {

    private ImmMatchAdapter adapter;
    private Unbinder unbinder;
    private InstantMatchViewModel matchViewModel; // 即时赛事ViewMode
    private InstantMatchViewModel2 collectViewModel; // 收藏赛事ViewMode
    /**
     * The one list handed to the adapter. Pages are appended to it, and it is cleared only when
     * the first non-empty page arrives after a refresh.
     */
    private List<InstantMatch.Matches> matches = new ArrayList<>(); // 即时赛事
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_end_results)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_endnull)
    TextView tvEndnull;
    /**
     * One-based page number sent as "page". handleNetResult decrements it after a failed or 'no
     * data' request, so the next load-more asks for the same page again.
     */
    private int page = 1;           // 当前页数
    /**
     * Written by onFollowClick and read by handleCollectResult when the reply arrives, so a reply
     * is applied to the most recently clicked row and state.
     */
    private int clickedPosition;     // 点击的条目位置
    private int collectState;       // 收藏赛事状态
    /**
     * Cleared when a page is short or empty. onLoadmore then only closes the footer, and only
     * onRefresh sets this flag back to true.
     */
    private boolean hasMore = true; // 是否有更多数据
    /**
     * Set by onRefresh. showMatches resets it, together with the old rows, only when a non-empty
     * page comes back.
     */
    private boolean isRefreshing = false; // 是否执行刷新

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_end,container,false);
        // The Unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        matchViewModel = new InstantMatchViewModel();
        collectViewModel = new InstantMatchViewModel2();

        // Starts the first load. The refresh goes through onRefresh, which resets page to 1 before
        // requesting.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        adapter = new ImmMatchAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // This fragment handles both row taps and follow-button taps.
        adapter.setOnItemClickListener(this);
        adapter.setFollowClickListener(this);

        // A failed collect request shows the network toast but leaves page as it is.
        matchViewModel.getMatchesLiveData().observe(this, list -> showMatches(list));
        // Network status strings for the match list come from a stream separate from the data
        // stream.
        matchViewModel.getLiveData().observe(this, o -> handleNetResult(o));
        collectViewModel.getEntityLiveData().observe(this, baseEntity -> handleCollectResult(baseEntity));
        collectViewModel.getLiveData().observe(this, o -> handleCollectNetResult(o));
    }

    // 处理收藏请求状态
    private void handleCollectNetResult(Object o) {
        // A null value is ignored, and 'success' and 'no data' are normal outcomes. Any other
        // value is treated as a network failure.
        if (o != null && !o.equals("success") && !o.equals("no data")) {
            ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_LONG);
            Log.e("netError", o.toString());
        }
    }

    // 处理收藏网络请求
    private void handleCollectResult(BaseEntity baseEntity) {
        // Only code "0" updates the row. It writes the state chosen in onFollowClick into the row
        // at clickedPosition and redraws the whole list.
        if (baseEntity != null && baseEntity.getCode().equals("0")) {
            matches.get(clickedPosition).isCollect = collectState;
            adapter.notifyDataSetChanged();
        }
    }

    // 网络请求结果处理
    private void handleNetResult(Object o) {
        if (o != null) {
            // Both spinners are closed for any non-null result, because refresh and load-more
            // report through the same stream.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (o.equals("success") || o.equals("no data")) {
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", Toast.LENGTH_LONG);
                Log.e("netError", o.toString());
                // Example: load-more asked for page 3 and failed, so page drops back to 2, and the
                // next load-more requests page 3 again.
                page--;
            }
            // An empty page is also undone, so page keeps pointing at the last page that had data.
            if (o.equals("no data")) {
                page--;
            }
        }
    }

    //刷新数据
    private void showMatches(List<InstantMatch.Matches> data) {
        if (data != null) {
            if (data.size() > 0) {
                // 如果执行了刷新则清空所有数据
                if (isRefreshing) {
                    matches.clear();
                    isRefreshing = false;
                }
                // The request limit is 10. A page of 7 items is therefore the last one. A full
                // page of 10 leaves hasMore true, so the next load-more may get an empty list and
                // end up in the else branch.
                if (data.size() < 10) {
                    hasMore = false;
                }
                matches.addAll(data);
                adapter.setData(matches);
                tvEndnull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                hasMore = false;
                // On an empty reply the rows already shown stay visible. The empty-state text
                // replaces the list only after a refresh or when nothing has been loaded yet.
                if (isRefreshing || matches.isEmpty()) {
                    tvEndnull.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                ToastUtils.showToastWithDuration(getActivity(), "暂无更多数据", Toast.LENGTH_LONG);
            }
        }
    }

    // 监听 RecyclerView 条目点击
    @Override
    public void onItemClick(int position, Object object) {
        // Ignores positions beyond the current list.
        if (position < matches.size()) {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("matchId", matches.get(position).matchId);
            startActivity(intent);
        }
    }

    // 网络请求即时赛事
    private void requestMatches() {
        String time = getCurrentTime();
        // A TreeMap keeps the keys in sorted order when the map is passed to SignUtils.getSign.
        Map<String, Object> params = new TreeMap<>();

        // The user id, dishStr, comid and eventIdStr are sent only when the session holds a
        // non-empty value for them.
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            params.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        params.put("opid", 1);
        params.put("time", time);
        params.put("page", page);
        // This must stay equal to the size threshold of 10 in showMatches, which decides hasMore.
        params.put("limit", 10);
        params.put("platform",DeviceUtils.getPlatform(getContext()));
        if (!SessionManager.getInstance(getActivity()).getDishStr(1).isEmpty()) {
            params.put("dishStr", SessionManager.getInstance(getActivity()).getDishStr(1));
        }
        if (!SessionManager.getInstance(getActivity()).getCompanyId().isEmpty()) {
            params.put("comid", SessionManager.getInstance(getActivity()).getCompanyId());
        }
        if (!SessionManager.getInstance(getActivity()).getEventIdStr(1).isEmpty()) {
            params.put("eventIdStr", SessionManager.getInstance(getActivity()).getEventIdStr(1));
        }
        // The signature is computed after every other parameter is put and before "sign" itself is
        // added.
        params.put("sign", SignUtils.getSign(params));
        matchViewModel.loadInstantMatch(params);
    }

    // 刷新监听事件
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        hasMore = true;
        isRefreshing = true;
        page = 1; // 重置当前页数
        requestMatches();
    }

    // 加载更多监听事件
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (hasMore) {
            // Example: when page is 2, this requests page 3. If that fails, handleNetResult sets
            // page back to 2.
            page = page + 1;
            requestMatches();
        } else {
            // With no more data, no request is sent and the footer is closed at once.
            this.refreshLayout.finishLoadmore();
        }
    }

    // 关注按钮的点击事件
    @Override
    public void onFollowClick(View view, int position) {
        if(position < matches.size()){
            // An isCollect of 0 requests 1. Any other value requests 0.
            collectState =  (matches.get(position).isCollect == 0? 1 : 0);
            clickedPosition = position;
            collectMatch(matches.get(position).matchId,collectState);
        }
    }

 // 收藏赛事
    private void collectMatch(int matchId, int opt) {
        // Without a user id, LoginActivity opens and no request is sent. clickedPosition and
        // collectState keep the values set in onFollowClick.
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
        } else {
            Map<String, Object> params = new TreeMap<>();
            String userId = SessionManager.getInstance(getActivity()).getUserId();
            params.put("userId", userId);
            params.put("optType", opt);
            params.put("matchId", matchId);
            params.put("time", getCurrentTime());
            params.put("sign", SignUtils.getSign(params));
            collectViewModel.loadEntity(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. They are null after this call.
        unbinder.unbind();
    }

    @Override
    public void onDestroy()
    {
        // Resets the "eventIdStrwc" and "dishStrwc" preferences to empty strings when the fragment
        // is destroyed.
        PreferenceUtils.putPreference(getActivity(), "eventIdStrwc", "");
        PreferenceUtils.putPreference(getActivity(), "dishStrwc", "");
        super.onDestroy();

    }
}

/*
 * Shows a paged list of match groups for the tag in the "tagId" argument, and lets the user open a
 * match or toggle it as collected. Two InstantMatchViewModel2 instances split the work: presenter
 * loads the list and reports its status, while collectPresenter sends collect toggles, so a
 * collect failure never changes page. Paging is kept twice: page counts requests for the refresh
 * and load-more steps, while offset counts the real matches already shown and is what the server
 * gets. Refresh resets both and calls requestMatches, and the LiveData observers set up in
 * initData route lists to showMatches and status values to handleStatus.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.adapter.OtherAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.bean.MatchItemBean;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.InstantMatchViewModel2;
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

/**
 * Serves as the refresh, load-more and item click listener for its own layout and adapter.
 */
public class OtherMatchFragment extends BaseFragment implements OtherAdapter.OnMatchItemClickListener, OtherAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.tv_immnull)
    TextView tvImmnull;
    @BindView(R.id.rv_other_results)
    RecyclerView rvOtherResults;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OtherAdapter adapter;
    private List<InstantMatch.Matches> matches = new ArrayList<>();
    private InstantMatchViewModel2 presenter;
    private InstantMatchViewModel2 collectPresenter; // 收藏赛事，状态不影响页码
    private int page = 1;
    private boolean canLoadMore = true;
    private boolean refreshing = false; //是否正在刷新
    /**
     * Number of non-ad matches loaded so far, sent as "offset" so the next request continues after
     * them.
     */
    private int offset = 0;
    /**
     * The collect toggle waiting for a reply: the new state, the match's index in its group, and
     * the group's index; a second tap before the reply overwrites all three.
     */
    private int collectFlag;
    private int matchIndex;
    private int groupIndex;
    /**
     * Sent as "opid" on each list request; tagName decides the time tag and preference clearing.
     */
    private int tagId;
    private String tagName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_match_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        presenter = new InstantMatchViewModel2();
        collectPresenter = new InstantMatchViewModel2();
        refreshLayout.autoRefresh();
        readArguments();
        adapter = new OtherAdapter(getActivity());
        // Only the tab named "收藏" shows the time tag in its rows.
        if (tagName.equals("收藏")) {
            adapter.setShowTimeTag(true);
        } else {
            adapter.setShowTimeTag(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//layoutManager
        rvOtherResults.setLayoutManager(layoutManager);
        rvOtherResults.setFocusableInTouchMode(false);
        rvOtherResults.setAdapter(adapter);

        // The observers are tied to the fragment's lifecycle, so results arrive only while it is
        // active.
        presenter.getMatchesLiveData().observe(this, matches -> {
            showMatches(matches);
        });
        presenter.getLiveData().observe(this, state -> {
            handleStatus(state);
        });

        collectPresenter.getEntityLiveData().observe(this, aBoolean -> {
            onCollectResult(aBoolean);
        });
        collectPresenter.getLiveData().observe(this, state -> {
            // A failed collect only shows the toast; page stays as it is.
            if (state != null && !state.equals("success") && !state.equals("no data")) {
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",1);
                Log.e("netError",state.toString());
            }
        });
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        adapter.setMatchItemClickListener(this);
        adapter.setItemClickListener(this);
    }

    /**
     * A code of "0" means the toggle took effect; the stored flag is then written into the match
     * at groupIndex and matchIndex and the list is redrawn.
     */
    private void onCollectResult(BaseEntity entity) {
        if(entity!=null){
            if(entity.getCode().equals("0")){
                matches.get(groupIndex).match.get(matchIndex).setIsCollect(collectFlag);
                adapter.setData(matches);
            }
        }
    }

    private void requestMatches(){
        String key = getCurrentTime(); //当前时间戳
        Map<String, Object> map = new TreeMap<>();
        // The user id is sent only when the session has one.
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId",SessionManager.getInstance(getActivity()).getUserId()); //用户Id
        }
        map.put("opid", tagId);
        map.put("time", key);
        // The server pages by offset and a fixed limit of 10, not by the page number.
        map.put("offset", offset);
        map.put("limit",  10);

        String sign= SignUtils.getSign(map);
        map.put("sign",sign);

        presenter.loadMatches(map);

    }

    private void showMatches(List<InstantMatch.Matches> matchesList) {

        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();

        // On page 1 the old groups are dropped and offset restarts from 0 before the new ones are
        // counted.
        if (page == 1 && matches != null && matches.size() > 0) { //page == 1（刷新状态）所有要清除
            matches.clear();
            offset = 0;
        }
        if (null != matchesList && matchesList.size() > 0) {
            tvImmnull.setVisibility(View.GONE);
            rvOtherResults.setVisibility(View.VISIBLE);
            matches.addAll(matchesList);
            // 新加载的比赛数累加到下一次请求的offset
            for (int i = 0; i < matchesList.size(); i++) {
                // Entries with a targetUrl are not counted; for example groups of 3 and 4 matches
                // plus one such entry raise offset by 7.
                if (TextUtils.isEmpty(matchesList.get(i).targetUrl)) { //去掉广告对offset的加值
                    offset = offset + matchesList.get(i).match.size();
                }
            }
            adapter.setData(matches);
        } else {
            // An empty page 1 shows the empty view; an empty later page lowers page and shows a
            // toast.
            if (page == 1) { //没有数据
                offset = 0;
                tvImmnull.setVisibility(View.VISIBLE);
                rvOtherResults.setVisibility(View.GONE);
            } else {

                page--;
                ToastUtils.showToastWithDuration(getActivity(),"暂无更多数据",1);
            }
        }
    }
    /**
     * Any non-null status stops both spinners; a status other than "success" or "no data" shows a
     * network toast and lowers page, and "no data" also lowers it.
     */
    private void handleStatus(Object s) {
        if (s != null) {
            refreshLayout.finishRefresh();//刷新
            refreshLayout.finishLoadmore();//加载更多
            if (!s.equals("success") && !s.equals("no data")) {
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",1);
                Log.e("netError",s.toString());
                page--;
            }
            if(s.equals("no data")){
                page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Refresh starts over with page 1 and offset 0, so showMatches replaces the list.
        canLoadMore = true;
        refreshing = true;
        page = 1;
        offset = 0;
        requestMatches();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout layout) {
        // When load-more is not allowed the spinner is stopped without a request.
        if (canLoadMore) {
            page++;
            requestMatches();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onItemClick2(int position, int type) {
        // Here type is the group's index in matches and position the match's index inside that
        // group.
        if (matches != null && matches.size() > 0) {
            if (type < matches.size()) {
                List<MatchItemBean> tradeMatches = matches.get(type).match;

                if (tradeMatches != null && tradeMatches.size() > 0) {
                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    intent.putExtra("matchId",tradeMatches.get(position).matchId);
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void onMatchItemClick(View view ,int position, int type) {

        if (matches != null && matches.size() > 0) {
            if (type < matches.size()) {
                List<MatchItemBean> tradeMatches = matches.get(type).match;
                if (tradeMatches != null && tradeMatches.size() > 0) {
                    // A stored state of 0 becomes 1; any other value becomes 0.
                    collectFlag  = tradeMatches.get(position).isCollect == 0? 1: 0;
                    matchIndex = position;
                    groupIndex = type;
                    collectMatch(tradeMatches.get(position).matchId,collectFlag);
                }
            }
        }
    }

    private void collectMatch(int mathchId,int isCollect){
        SessionManager mSessionManager = SessionManager.getInstance(getActivity());
        // Without a signed-in user the login screen opens and nothing is sent, although the
        // pending toggle fields are already set.
        if(mSessionManager.getUserId().isEmpty()){
            openActivity(getActivity(), LoginActivity.class);
            return;
        }
        Map<String, Object> map = new TreeMap<>();
        map.put("userId",SessionManager.getInstance(getActivity()).getUserId());
        // optType carries the state the match should have after the toggle.
        map.put("optType", isCollect);
        map.put("matchId", mathchId); //赛事ID
        map.put("time", getCurrentTime()); //当前时间戳

        String sign = SignUtils.getSign(map);
        map.put("sign", sign);

        collectPresenter.loadEntity(map);

    }
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getInt("tagId");
            tagName = bundle.getString("tagName");
        }
    }
    @Override
    public void onDestroy() {
        // Leaving the "收藏" tab clears the two stored strings.
        if (tagName != null && tagName.equals("收藏")) {
            PreferenceUtils.putPreference(getActivity(),"eventIdStrsc","");
            PreferenceUtils.putPreference(getActivity(),"dishStrsc","");
        }
        super.onDestroy();
    }
}

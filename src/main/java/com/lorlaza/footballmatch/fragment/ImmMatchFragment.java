/*
 * Shows a paged list of instant matches with pull-to-refresh, load-more, a follow toggle per row
 * and a repaint every second. Requests are built from session filters, signed and sent through
 * matchRequester, whose LiveData feeds showMatches with rows and handleStatus with the outcome.
 * pageIndex, hasMore and isRefreshing tie these steps together. Follow taps use a separate
 * collectRequester, so their results never touch paging. clickedPosition and pendingCollect carry
 * the row to update from the tap to the response.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.ImmMatchAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.network.SessionManager;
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

public class ImmMatchFragment extends BaseFragment
        implements BaseRecyclerAdapter.OnItemClickListener, ImmMatchAdapter.OnFollowClickListener,
        OnLoadmoreListener, OnRefreshListener {
     @BindView(R.id.refreshLayout)
     SmartRefreshLayout refreshLayout;
     @BindView(R.id.rv_imm_results)
     RecyclerView mRecyclerView;
     @BindView(R.id.tv_immnull)
     TextView tvImmnull;

     private ImmMatchAdapter matchAdapter;
     private List<InstantMatch.Matches> matchList = new ArrayList<>();
     private int pageIndex = 1;
     /**
      * Cleared when a page brings fewer than 10 rows or none, and set again by each refresh.
      */
     private boolean hasMore = true;
     /**
      * Set by onRefresh and cleared by showMatches once rows arrive, so old rows are replaced only
      * by real data.
      */
     private boolean isRefreshing = false;
     private InstantMatchViewModel2 matchRequester;
     private InstantMatchViewModel2 collectRequester; // 收藏赛事，状态不影响页码
     /**
      * Set by onFollowClick and read when the follow response arrives. A second tap before the
      * response overwrites both fields, so the result lands on the latest tapped row.
      */
     private int clickedPosition;
     private int pendingCollect;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_imm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        matchRequester = new InstantMatchViewModel2();
        collectRequester = new InstantMatchViewModel2();
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        matchAdapter = new ImmMatchAdapter(getActivity());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);   //设置线性管理者
        mRecyclerView.setAdapter(matchAdapter);   //设置Adapter
        matchAdapter.setFollowClickListener(this);
        // Starts the one-second repaint loop of refreshTask.
        handler.postDelayed(refreshTask, 1000);
        matchAdapter.setOnItemClickListener(this);//设置Item点击监听
        // These callbacks handle the match list, its load status, the follow-toggle result and
        // the follow request's status respectively.
        matchRequester.getMatchesLiveData().observe(this,list -> showMatches(list));
        matchRequester.getLiveData().observe(this,status -> handleStatus(status));
        collectRequester.getEntityLiveData().observe(this , entity -> handleCollectResult(entity));
        collectRequester.getLiveData().observe(this, status -> handleCollectStatus(status));
    }
    // 收藏请求失败只提示，不改页码
    private void handleCollectStatus(Object status) {
        // Only statuses other than "success" and "no data" count as failures.
        if (status != null && !status.equals("success") && !status.equals("no data")) {
            ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 1);
            Log.e("netError", status.toString());
        }
    }
    private void  handleCollectResult(BaseEntity entity)
    {
        // A response with code "0" applies the pending value to the tapped row; any other response
        // leaves the row as it was.
        if(entity!=null&&entity.getCode().equals("0")){
            matchList.get(clickedPosition).isCollect = pendingCollect;
             matchAdapter.notifyDataSetChanged();
        }
    }
    private void handleStatus(Object status)
    {
        // Any non-null status ends both indicators. A failure or "no data" steps pageIndex back by
        // one: for example, a failed load-more of page 3 returns it to 2, so the next load-more
        // asks for page 3 again.
        if(status!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if(status.equals("success")||status.equals("no data")) {

            }else
            {
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",1);
                Log.e("netError",status.toString());
                pageIndex--;
            }
            if(status.equals("no data")) {
                pageIndex--;
            }
        }

    }
    private void showMatches(List<InstantMatch.Matches> list)
    {
        // A null list is ignored.
        if(list!=null)
        {
            if (list.size() > 0) {
                // A refresh clears old rows only once data has actually arrived. An empty refresh
                // shows the no-data text; an empty load-more keeps the loaded rows visible.
                if (isRefreshing) {
                    matchList.clear();

                    isRefreshing = false;
                }
                // Fewer rows than the requested 10 mark the last page; for example, 7 rows set
                // hasMore to false.
                if (list.size() < 10) {

                    hasMore = false;
                }
                matchList.addAll(list);

                matchAdapter.setData(matchList);
                tvImmnull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                hasMore = false;
                ToastUtils.showToastWithDuration(getActivity() , "暂无更多数据" , 1);
                if (isRefreshing || matchList.isEmpty()) {
                    tvImmnull.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }

            }
        }
    }
    private void requestMatches() {
        String sign = "";
        String time = getCurrentTime();
        // userId, dishStr, comid and eventIdStr are sent only when the session holds non-empty
        // values. The TreeMap keeps keys sorted for SignUtils.getSign, and sign is put last, so it
        // is not signed itself.
        Map<String, Object> nameValuePairs = new TreeMap<>();
        if(!SessionManager.getInstance(getActivity()).getUserId().isEmpty())
          nameValuePairs.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        nameValuePairs.put("opid", 0);
        nameValuePairs.put("time", time);
        nameValuePairs.put("page", pageIndex);
        // Must agree with the fewer-than-10 check in showMatches.
        nameValuePairs.put("limit", 10);
        nameValuePairs.put("platform", DeviceUtils.getPlatform(getContext()));
        if(!SessionManager.getInstance(getActivity()).getDishStr(0).isEmpty())
        {
            nameValuePairs.put("dishStr",SessionManager.getInstance(getActivity()).getDishStr(0));
        }
        if(!SessionManager.getInstance(getActivity()).getCompanyId().isEmpty())
        {
            nameValuePairs.put("comid",SessionManager.getInstance(getActivity()).getCompanyId());
        }
        if(!SessionManager.getInstance(getActivity()).getEventIdStr(0).isEmpty())
        {
            nameValuePairs.put("eventIdStr",SessionManager.getInstance(getActivity()).getEventIdStr(0));
        }
         sign = SignUtils.getSign(nameValuePairs);
         nameValuePairs.put("sign", sign);
         matchRequester.loadMatches(nameValuePairs);
    }

    @Override
    protected void initListeners() {

    }
    @Override
    public void onItemClick(int position, Object o) {
         // Ignores positions past the loaded rows.
         if(position<matchList.size())
         {
             Intent intent = new Intent(getActivity(), GameActivity.class);
             intent.putExtra("matchId", matchList.get(position).matchId);
             startActivity(intent);
         }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restores paging state for a fresh page 1; isRefreshing tells showMatches to replace the
        // old rows.
        hasMore = true;
        isRefreshing = true;
        pageIndex = 1;
        requestMatches();
    }//下拉刷新监听

    @Override
    public void onLoadmore(RefreshLayout layout) {

        // With no more pages, the indicator is closed at once and nothing is sent.
        if (hasMore) {
            pageIndex++;
            requestMatches();
        } else {
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void onFollowClick(View view, int position) {
        // Toggles the value: 0 becomes 1, and any other value becomes 0.
        pendingCollect = matchList.get(position).isCollect == 0 ? 1 : 0;
        clickedPosition = position;
         collectMatch(matchList.get(position).matchId , pendingCollect);
    }
    private void collectMatch(int matchId, int optType) {
        // Without a logged-in user, the login screen opens and no request is sent.
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
            return;
        }

        Map<String,Object> nameValuePairs = new TreeMap<>();
        nameValuePairs.put("userId" , SessionManager.getInstance(getActivity()).getUserId());
        nameValuePairs.put("optType" , optType);
        nameValuePairs.put("matchId" , matchId);
        nameValuePairs.put("time" , getCurrentTime());
        // The sign is computed before the "sign" key is inserted, so it covers only userId,
        // optType, matchId and time.
        nameValuePairs.put("sign" , SignUtils.getSign(nameValuePairs));
        collectRequester.loadEntity(nameValuePairs);
    }
    Handler handler = new Handler();
    /**
     * Reposts itself every second and repaints the whole list. It keeps running until onDestroy
     * removes it.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            matchAdapter.notifyDataSetChanged();
        }
    };
    @Override
    public void onDestroy() {
        // Stores empty strings under "eventIdStrjs" and "dishStrjs", then stops the repaint loop
        // before the fragment is torn down.
        PreferenceUtils.putPreference(getActivity(),"eventIdStrjs","");
        PreferenceUtils.putPreference(getActivity(),"dishStrjs","");
        if(handler!=null&&refreshTask!=null)
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

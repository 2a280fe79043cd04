/*
 * Shows a match screen with a header of up to four shortcut rows, poster images and a paged match
 * list with pull-to-refresh and load-more. initData creates two view models, asks for an automatic
 * refresh, inflates the header, requests the platform tags and observes them. It then calls
 * initMatchList, which attaches the adapter, the click listeners, a one-second redraw loop and the
 * match observers. onRefresh and onLoadmore set page and call requestMatches, and the result
 * arrives through showInstantMatch and showStatus. onDestroy stops the redraw loop and writes
 * empty strings to two preferences.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.Circle_SubjectActivity;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.ScheduleActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.WcMatchAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.bean.ListPlatformTag;
import com.lorlaza.footballmatch.presenter.InstantMatchViewModel2;
import com.lorlaza.footballmatch.presenter.PlatformTagViewModel;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WCmatchFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, WcMatchAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.first_ad_iv)
    ImageView firstAdIv;
    @BindView(R.id.second_ad_iv)
    ImageView secondAdIv;
    @BindView(R.id.big_ad_iv)
    ImageView bigAdIv;
    @BindView(R.id.rv_wc_results)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wcnull)
    TextView tvWcnull;
    @BindView(R.id.one_rel)
    RelativeLayout oneRel;
    @BindView(R.id.two_rel)
    RelativeLayout twoRel;
    @BindView(R.id.three_rel)
    RelativeLayout threeRel;
    @BindView(R.id.four_rel)
    RelativeLayout fourRel;
    /**
     * Copies of the four shortcut rows looked up in headerView, not in the fragment layout. They
     * start hidden, and showPlatformTags shows the rows whose tag ids arrive.
     */
    private RelativeLayout headOneRel;
    private RelativeLayout headTwoRel;
    private RelativeLayout headThreeRel;
    private RelativeLayout headFourRel;
    private TextView headOneTag;
    private TextView headTwoTag;
    private TextView headThreeTag;
    private TextView headFourTag;
    private WcMatchAdapter matchAdapter;
    private InstantMatchViewModel2 matchPresenter;
    private PlatformTagViewModel dataPresenter;
    private LinearLayoutManager layoutManager;
    private View headerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows given to the adapter. Page 1 replaces them and later pages append. The item callbacks
     * index this list by position.
     */
    private List<InstantMatch.Matches> matches = new ArrayList<>();
    /**
     * Posters from the latest response that had any. The poster image taps read the first entry or
     * the first two.
     */
    private List<InstantMatch.Poster> posters = new ArrayList<>();
    @BindView(R.id.boot_top_rel)
    LinearLayout bootTopRel;
    /**
     * Targets for the second and third shortcut rows, taken from the first and second links of a
     * response. Until a response sets them, a tap shows a retry toast.
     */
    private String rankUrl;
    private String guessUrl;
    /**
     * Channel from the latest response. In onClick, the fourth shortcut does nothing while this is
     * 0.
     */
    private int channelId;
    /**
     * The 1-based page sent by requestMatches. onRefresh sets it to 1, onLoadmore increments it,
     * and an empty or failed load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * collectState is the isCollect value requested by onItemClick3, and clickedPosition is the
     * row it was requested for. On success, handleCollect writes that value back into that row.
     */
    private int collectState;
    private int clickedPosition;
    /**
     * Bound to the looper of the thread that constructs the fragment. Only refreshTask is posted
     * to it.
     */
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_worldcup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected void initListeners() {
        // Guarded because the refresh layout is set only after the view has been bound.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadmoreListener(this);
        }
    }

    @Override
    protected void initData() {
        // Without an activity nothing is built, and initMatchList is never reached.
        if (getActivity() == null) return;

        matchPresenter = new InstantMatchViewModel2(1);
        dataPresenter = new PlatformTagViewModel();
        // The automatic refresh is requested here, and initMatchList attaches the list it fills
        // later in this method.
        refreshLayout.autoRefresh();
        // The parent is passed only for layout parameters; false leaves the header unattached so
        // the adapter can add it.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.hander_wcmatch_layout, (ViewGroup) mRecyclerView.getParent(), false);
        matchAdapter = new WcMatchAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        headOneRel = headerView.findViewById(R.id.one_rel);
        headTwoRel = headerView.findViewById(R.id.two_rel);
        headThreeRel = headerView.findViewById(R.id.three_rel);
        headFourRel = headerView.findViewById(R.id.four_rel);
        headOneTag = headerView.findViewById(R.id.head_one_tag_tv);
        headTwoTag = headerView.findViewById(R.id.head_two_tag_tv);
        headThreeTag = headerView.findViewById(R.id.head_three_tag_tv);
        headFourTag = headerView.findViewById(R.id.head_four_tag_tv);
        // All four header rows start hidden until showPlatformTags finds their tag ids.
        headOneRel.setVisibility(View.GONE);
        headTwoRel.setVisibility(View.GONE);
        headThreeRel.setVisibility(View.GONE);
        headFourRel.setVisibility(View.GONE);
        String time = getCurrentTime();
        // Tag request: time, locationId 2 and platform are signed in key order, and then sign is
        // added.
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        map.put("locationId", 2);
        map.put("platform", DeviceUtils.getPlatform(getContext()));
        map.put("sign", SignUtils.getSign(map));
        dataPresenter.loadPlatformTags(map);
        // Both observers use the fragment as lifecycle owner, so they deliver only while it is
        // active and are removed when it is destroyed.
        dataPresenter.getPlatformTags().observe(this, list -> showPlatformTags(list));
        dataPresenter.getLiveData().observe(this, status -> showStatus(status));
        initMatchList();
    }

    /**
     * Shows and labels the header row for each tag id from 1 to 4 and ignores other ids. If an id
     * repeats, the last label wins. Example: with ids 2 and 4, rows two and four appear and rows
     * one and three stay hidden. A null or empty list shows the empty text and hides the whole
     * list, header included.
     */
    private void showPlatformTags(List<ListPlatformTag> list) {
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                ListPlatformTag listPlatformTag = list.get(j);
                switch (listPlatformTag.getTagId()) {
                    case 1:
                        headOneRel.setVisibility(View.VISIBLE);
                        headOneTag.setText(listPlatformTag.getTagName());
                        break;
                    case 2:
                        headTwoRel.setVisibility(View.VISIBLE);
                        headTwoTag.setText(listPlatformTag.getTagName());
                        break;
                    case 3:
                        headThreeRel.setVisibility(View.VISIBLE);
                        headThreeTag.setText(listPlatformTag.getTagName());
                        break;
                    case 4:
                        headFourRel.setVisibility(View.VISIBLE);
                        headFourTag.setText(listPlatformTag.getTagName());
                        break;
                }
            }
        } else {
            tvWcnull.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after initData has created the adapter, header, layout manager and header views,
     * all of which it uses. It adds the header before attaching the adapter. It sends no match
     * request: matches are requested only from requestMatches, via onRefresh and onLoadmore. Called
     * once, so the timer and observers are registered once.
     */
    private void initMatchList() {
        matchAdapter.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(matchAdapter);
        // The casts choose the setOnItemClickListener overload, because the fragment implements
        // both listener types: one for row taps and one for the collect action in onItemClick3.
        matchAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) this);
        matchAdapter.setOnItemClickListener((WcMatchAdapter.OnItemClickListener) this);
        headOneRel.setOnClickListener(this);
        headTwoRel.setOnClickListener(this);
        headThreeRel.setOnClickListener(this);
        headFourRel.setOnClickListener(this);
        handler.postDelayed(refreshTask, 1000);
        matchPresenter.getInstantMatchLiveData().observe(this, matchbean -> showInstantMatch(matchbean));
        matchPresenter.getLiveData().observe(this, status -> showStatus(status));
        matchPresenter.getEntityLiveData().observe(this, baseEntity -> handleCollect(baseEntity));
    }

    /**
     * Builds the signed match query for the current page. userId, dishStr, comid and eventIdStr
     * are added only when the session returns non-empty strings, so a user without a stored id
     * sends no userId. opid is fixed at 2 and limit is pageSize. sign is computed over all the
     * other keys and added last.
     */
    private void requestMatches() {
        String time = getCurrentTime();
        Map<String, Object> map = new TreeMap<>();
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("opid", 2);
        map.put("time", time);
        map.put("page", page);
        map.put("limit", pageSize);
        map.put("platform", DeviceUtils.getPlatform(getContext()));
        if (!SessionManager.getInstance(getActivity()).getDishStr(2).isEmpty())
            map.put("dishStr", SessionManager.getInstance(getActivity()).getDishStr(2));
        if (!SessionManager.getInstance(getActivity()).getCompanyId().isEmpty())
            map.put("comid", SessionManager.getInstance(getActivity()).getCompanyId());
        if (!SessionManager.getInstance(getActivity()).getEventIdStr(2).isEmpty())
            map.put("eventIdStr", SessionManager.getInstance(getActivity()).getEventIdStr(2));
        map.put("sign", SignUtils.getSign(map));
        matchPresenter.loadInstantMatch(map);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A load-more asks for the next page; showMatches appends it, or steps page back if the
        // page is empty.
        page++;
        requestMatches();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so showMatches replaces the rows.
        page = 1;
        requestMatches();
    }

    /**
     * Stops both indicators first, then copies channelId and the first two links into the shortcut
     * labels and URLs. Empty fields in a link leave the previous label or URL in place. If the
     * response has posters, the posters are shown in place of the list and the list is hidden.
     * Only a response without posters reaches showMatches, and a null response shows the empty
     * text.
     */
    private void showInstantMatch(InstantMatch matchbean) {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (matchbean != null) {
            channelId = matchbean.getChannelId();
            if (matchbean.getLinks() != null && matchbean.getLinks().size() > 0) {
                if (!TextUtils.isEmpty(matchbean.getLinks().get(0).getDescription()))
                    headTwoTag.setText(matchbean.getLinks().get(0).getDescription());
                if (!TextUtils.isEmpty(matchbean.getLinks().get(0).getTargetUrl()))
                    rankUrl = matchbean.getLinks().get(0).getTargetUrl();
                if (matchbean.getLinks().size() > 1) {
                    if (!TextUtils.isEmpty(matchbean.getLinks().get(1).getDescription()))
                        headThreeTag.setText(matchbean.getLinks().get(1).getDescription());
                    if (!TextUtils.isEmpty(matchbean.getLinks().get(1).getTargetUrl()))
                        guessUrl = matchbean.getLinks().get(1).getTargetUrl();
                }
            }
            if (matchbean.getPosters() != null && matchbean.getPosters().size() > 0) {
                // Each response with posters replaces the stored posters rather than adding to
                // them.
                if (posters != null && posters.size() > 0)
                    posters.clear();
                bootTopRel.setVisibility(View.VISIBLE);
                posters.addAll(matchbean.getPosters());
                // Example: with 3 posters, the first two go into the small images and the third is
                // not shown; with 1 poster, only the big image is used.
                if (posters.size() > 1) {
                    firstAdIv.setVisibility(View.VISIBLE);
                    secondAdIv.setVisibility(View.VISIBLE);
                    bigAdIv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(posters.get(0).posterPic))
                        ImageLoader2.getInstance().loadImage(firstAdIv, posters.get(0).posterPic, R.drawable.banner_default);
                    if (!TextUtils.isEmpty(posters.get(1).posterPic))
                        ImageLoader2.getInstance().loadImage(secondAdIv, posters.get(1).posterPic, R.drawable.saishi_jiazai);
                } else {
                    firstAdIv.setVisibility(View.GONE);
                    secondAdIv.setVisibility(View.GONE);
                    bigAdIv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(posters.get(0).posterPic))
                        ImageLoader2.getInstance().loadImage(bigAdIv, posters.get(0).posterPic, R.drawable.saishi_jiazai);
                }
                mRecyclerView.setVisibility(View.GONE);
            } else {
                firstAdIv.setVisibility(View.GONE);
                secondAdIv.setVisibility(View.GONE);
                bigAdIv.setVisibility(View.GONE);
                bootTopRel.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                showMatches(matchbean.getMatches());
            }
        } else {
            tvWcnull.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Merges one page into matches and hands the whole list to the adapter. Page 1 replaces the
     * rows and later pages append, so page 3 with 10 rows after 20 gives 30. A null or empty page
     * shows a toast, and past page 1 it also steps page back so the next load-more asks for the
     * same page.
     */
    private void showMatches(List<InstantMatch.Matches> mlist) {
        if (mlist != null && mlist.size() > 0) {
            if (page == 1) {
                if (matches != null && matches.size() > 0) {
                    matches.clear();
                }
                matches.addAll(mlist);
                matchAdapter.setData(matches);
            } else {
                matches.addAll(mlist);
                matchAdapter.setData(matches);
            }
        } else {
            if (page == 1) {
                ToastUtils.showToastWithDuration(getActivity(), "暂无数据", 1);
            } else {
                page--;
                ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了", 1);
            }
        }
    }

    /**
     * Applies the toggle only when the response code is "0". The row and the value come from the
     * last onItemClick3, not from the response.
     */
    private void handleCollect(BaseEntity entity) {
        if (entity != null && entity.getCode().equals("0")) {
            matches.get(clickedPosition).isCollect = collectState;
            matchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives status values from both view models, and any non-null status ends both indicators.
     * "no data" shows the empty text and hides the list, "success" does the reverse, and any other
     * value shows a network toast and keeps the list visible.
     */
    private void showStatus(Object status) {
        if (status != null) {
            // Read before the indicators are finished, so the step-back below still knows whether
            // a load-more was running.
            boolean loadingMore = refreshLayout.isLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (status.equals("success") || status.equals("no data")) {
                if (status.equals("no data")) {
                    tvWcnull.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (status.equals("success")) {
                    tvWcnull.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 1);
                // A failed load-more undoes the increment so the next one asks for the same page.
                if (loadingMore) page--;
                tvWcnull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without a stored user id, it opens LoginActivity and sends nothing, so the row keeps its
     * current state. Otherwise state is sent as optType, together with the match id, the time and
     * the sign.
     */
    private void collectMatch(int id, int state) {
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
            return;
        }
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        map.put("optType", state);
        map.put("matchId", id);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        matchPresenter.loadEntity(map);
    }

    /**
     * Handles the header copies registered in initMatchList. Row one opens ScheduleActivity. Rows
     * two and three open the stored rank and guess URLs in WebViewActivity, or show a retry toast
     * until a response has supplied them. Row four opens Circle_SubjectActivity with the response
     * channel, but only once that channel is non-zero.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_rel:
                startActivity(new Intent(getActivity(), ScheduleActivity.class));
                break;
            case R.id.two_rel:
                if (!TextUtils.isEmpty(rankUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("URL", rankUrl);
                    intent.putExtra("title", "积分榜");
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getActivity(), "请稍后重试", 1);
                }
                break;
            case R.id.three_rel:
                if (!TextUtils.isEmpty(guessUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("URL", guessUrl);
                    intent.putExtra("title", "大猜想");
                    intent.putExtra("interactFlg", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getActivity(), "请稍后重试", 1);
                }
                break;
            case R.id.four_rel:
                if (channelId != 0) {
                    Intent intent = new Intent(getActivity(), Circle_SubjectActivity.class);
                    intent.putExtra("channelId", channelId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        Intent intent = new Intent(getActivity(), GameActivity.class);
        // The position is used directly as an index into matches.
        intent.putExtra("matchId", matches.get(position).matchId);
        startActivity(intent);
    }

    @Override
    public void onItemClick3(View view, int position) {
        // isCollect 0 requests 1, and any other value requests 0. Example: a row with isCollect 1
        // requests 0.
        collectState = (matches.get(position).isCollect == 0) ? 1 : 0;
        clickedPosition = position;
        collectMatch(matches.get(position).matchId, collectState);
    }

    // Redraws the match list every second and reschedules itself
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposts before redrawing. The only removal is in onDestroy, so the loop runs from
            // initMatchList until then.
            handler.postDelayed(this, 1000);
            matchAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the top-level views bound by ButterKnife, separately from the header copies handled
     * by onClick. The shortcut rows behave as in onClick, except that four_rel always opens
     * channel 6. The first small image and the big image open the match of poster 0. The second
     * small image opens poster 1, and only when there are at least two posters.
     */
    @OnClick({R.id.first_ad_iv, R.id.second_ad_iv, R.id.big_ad_iv, R.id.one_rel, R.id.two_rel, R.id.three_rel, R.id.four_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_rel:
                startActivity(new Intent(getActivity(), ScheduleActivity.class));
                break;
            case R.id.two_rel:
                if (!TextUtils.isEmpty(rankUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("URL", rankUrl);
                    intent.putExtra("title", "积分榜");
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getActivity(), "请稍后重试", 1);
                }
                break;
            case R.id.three_rel:
                if (!TextUtils.isEmpty(guessUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("URL", guessUrl);
                    intent.putExtra("title", "大猜想");
                    intent.putExtra("interactFlg", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToastWithDuration(getActivity(), "请稍后重试", 1);
                }
                break;
            case R.id.four_rel:
                Intent intent = new Intent(getActivity(), Circle_SubjectActivity.class);
                intent.putExtra("channelId", 6);
                startActivity(intent);
                break;
            case R.id.first_ad_iv:
                if (posters != null && posters.size() > 0) {
                    Intent intent1 = new Intent(getActivity(), GameActivity.class);
                    intent1.putExtra("matchId", posters.get(0).matchId);
                    startActivity(intent1);
                }
                break;
            case R.id.second_ad_iv:
                if (posters != null && posters.size() > 0 && posters.size() > 1) {
                    Intent intent2 = new Intent(getActivity(), GameActivity.class);
                    intent2.putExtra("matchId", posters.get(1).matchId);
                    startActivity(intent2);
                }
                break;
            case R.id.big_ad_iv:
                if (posters != null && posters.size() > 0) {
                    Intent intent3 = new Intent(getActivity(), GameActivity.class);
                    intent3.putExtra("matchId", posters.get(0).matchId);
                    startActivity(intent3);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removing the callback ends the reposting loop started in initMatchList.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        // Writes empty strings under two preference keys before the fragment is destroyed.
        PreferenceUtils.putPreference(getActivity(), "eventIdStrsjb", "");
        PreferenceUtils.putPreference(getActivity(), "dishStrjb", "");
        super.onDestroy();
    }
}

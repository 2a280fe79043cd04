/*
 * Shows one tag's news feed as a paged, pull-to-refresh list with adverts mixed into each page,
 * and opens the detail screen when a row or its image is tapped. Refresh, load-more and the retry
 * button all go through requestNewsList, which signs the current pageNumber into a request for
 * NewsListViewModel. Results come back through two LiveData observers: handleNewsResult for data
 * and showLoadError for failures. pageNumber and isRefreshing are the shared state: each request
 * advances the page, a failure takes it back, and isRefreshing decides whether a page goes in
 * front of or behind the items already held. Videos played in the rows are paused, resumed and
 * released from the lifecycle callbacks, from tab visibility and from scrolling.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.new_2.NewsDetailsActivity;
import com.lorlaza.footballmatch.adapter.news_2.NewsOfficialAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.bean.news_2.NewsList;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;
import com.lorlaza.footballmatch.presenter2.NewsListViewModel;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hosts the feed for the tag id passed in its arguments and is its own listener for button clicks,
 * row and image taps, refresh and load-more.
 */
public class NewsTagtwoFragment extends BaseFragment implements View.OnClickListener,NewsOfficialAdapter.ItemClickListener,
        NewsOfficialAdapter.ImagePositionClickListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.official_rvcycler)
    RecyclerView officialRvcycler;
    @BindView(R.id.official_fab)
    FloatingActionButton officialFab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.official_no_dada_tv)
    TextView officialNoDadaTv;
    @BindView(R.id.rl_net_fail)
    RelativeLayout net_fail;
    @BindView(R.id.tv_try_again)
    TextView tryagain;

    /**
     * Read from the "tagId" argument in initData, so getArguments() must be non-null by then.
     */
    private int tagId;
    private NewsListViewModel presenter;
    private NewsOfficialAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The page the next request will carry; requests read it first and increment it afterwards, so
     * after the first request it is 2.
     */
    private int pageNumber = 1;
    /**
     * The one list shared with the adapter; pages are added to it in place and it is never cleared
     * here.
     */
    private List<NewsInfo> newsList = new ArrayList<>();
    /**
     * True when the next result should go at the front of newsList, false when it should be
     * appended; set by refresh, retry and load-more.
     */
    private boolean isRefreshing = false;
    private List<Tabtitle> tabTitles = new ArrayList<>();
    private ArrayList<String> tabNames;
    private ArrayList<Integer> tabIds;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_tag_layout_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        isRefreshing = true;
        tagId = getArguments().getInt("tagId");
        tabNames = new ArrayList<>();
        tabIds = new ArrayList<>();
        // Sets up the RecyclerView and the adapter that the response handlers depend on.
        initRecyclerView();
        presenter = new NewsListViewModel();
        // No request is sent here directly; the first page comes from the refresh that autoRefresh
        // starts.
        refreshLayout.autoRefresh();
        // Both observers are bound to this fragment's lifecycle, so results are only handled while
        // it is active.
        presenter.getNewsListData().observe(this, entity -> {
            handleNewsResult(entity);
        });
        presenter.getLiveData().observe(this, error -> {
            showLoadError(error);
        });
        // The scroll-to-top button starts hidden and appears only once a scroll comes to rest,
        // through the listener added in initListeners.
        officialFab.setVisibility(View.GONE);
    }

    /**
     * Builds the list only while attached to an activity; if getActivity() is null the adapter
     * stays null, which initListeners checks for.
     */
    private void initRecyclerView() {
        if (getActivity() != null){
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            adapter = new NewsOfficialAdapter(getActivity(), newsList,tabTitles,"");
            officialRvcycler.setLayoutManager(layoutManager);
            officialRvcycler.setAdapter(adapter);

            // Releases the playing video once its row leaves the visible range.
            officialRvcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                        //索引顺序是从上到下，从左到右，所以 lastItemPosition > firstItemPosition
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                        int playPosition = GSYVideoManager.instance().getPlayPosition();
                        // Example: with rows 3 to 7 visible, a video playing at row 9 or at row 1
                        // is released, while one at row 5 keeps playing.
                        if (playPosition > lastItemPosition || playPosition < firstItemPosition) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }
            });
        }
    }

    /**
     * Called with any non-null error from the view model; both spinners are stopped because either
     * a refresh or a load-more may be running.
     */
    private void showLoadError(Object error) {
        if (error != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // A failure takes back the increment so the next request asks for the same page
            // again. A failed first page also shows the retry view.
            pageNumber = pageNumber - 1;
            // Example: the first request goes out for page 1 and moves pageNumber to 2; if it
            // fails, pageNumber drops back to 1 and the retry view appears.
            if (pageNumber == 1) {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a code "0" result with a non-empty informationList changes newsList; any other non-null
     * result just ends the spinners and updates the empty-state text.
     */
    private void handleNewsResult(BaseEntity<NewsList> entity) {
        if (entity != null) {

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (entity.getCode().equals("0")) {
                if (entity.getData().getInformationList().size() > 0) {
                    net_fail.setVisibility(View.GONE);
                    if (entity.getData().getAdvertList()!=null&&entity.getData().getAdvertList().size()>0) {
                        // Each advert is inserted at its showIndex in the list as it stands after
                        // earlier inserts. For example, with 10 items and adverts at 2 and 5, the
                        // second lands at index 5 of an 11-item list. A showIndex larger than the
                        // current size puts the advert at the end.
                        for (int i = 0; i < entity.getData().getAdvertList().size(); i++) {
                            entity.getData().getInformationList().add(Math.min(entity.getData().getAdvertList().get(i).getShowIndex(), entity.getData().getInformationList().size()),entity.getData().getAdvertList().get(i));
                        }
                    }
                    // A refresh puts the new page before the items already shown, and load-more
                    // adds it after them. Example: with 10 items held, a 5-item page on refresh
                    // lands at indexes 0 to 4.
                    if (isRefreshing) {
                        newsList.addAll(0,entity.getData().getInformationList());
                    } else {
                        newsList.addAll(entity.getData().getInformationList());
                    }
                    // The same newsList instance is handed over each time, after the new items are
                    // already in it.
                    adapter.setNewsList(newsList);

                }
            }
            // The empty-state text follows the held list, not the last response, so a failed or
            // empty page after earlier data keeps it hidden.
            if (newsList.size() > 0) {
                officialNoDadaTv.setVisibility(View.GONE);
            } else {
                officialNoDadaTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the signed request for pageNumber as it is now; callers increment the page only after
     * this returns. The sign is computed over the sorted tagId, optional userId, page and time
     * before "sign" itself is added.
     */
    private void requestNewsList() {
        Map<String, Object> map = new TreeMap<>();
        map.put("tagId", tagId);
        // userId is sent only when the session holds a non-empty one.
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("page", pageNumber);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        presenter.loadNewsList(map);

    }
    /**
     * Wires refresh, load-more, retry and row clicks, then adds a second scroll listener that
     * drives the scroll-to-top button.
     */
    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        tryagain.setOnClickListener(this);
        // The adapter exists only if initRecyclerView ran while attached. Otherwise item and image
        // clicks are never wired.
        if (adapter != null) {
            adapter.setItemClickListener(this);
            adapter.setImageClickListener(this);
        }

        officialRvcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging and idle change the button; the settling state after a fling
                // leaves it as it was.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        officialFab.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        officialFab.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        officialFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the first row without animating.
                officialRvcycler.scrollToPosition(0);
            }
        });

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestNewsList();
        pageNumber++;
        isRefreshing = false;

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestNewsList();
        pageNumber++;
        isRefreshing = true;
    }

    @Override
    public void onClick(View v) {
        // The retry button repeats the request for the current page as a refresh; the retry view
        // itself is hidden only when a later result carries data.
        switch (v.getId()){
            case R.id.tv_try_again:
                isRefreshing = true;
                requestNewsList();
                pageNumber++;
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            GSYVideoManager.onResume();
        }else {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(view.getContext(), NewsDetailsActivity.class);
        intent.putExtra("tagId", newsList.get(position).getTagId());
        intent.putExtra("newsId", newsList.get(position).getInformationId());
        startActivity(intent);
    }

    @Override
    public void onImageClick(int parentPosition, int position) {
        Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
        intent.putExtra("tagId", newsList.get(parentPosition).getTagId());
        intent.putExtra("newsId", newsList.get(parentPosition).getInformationId());
        startActivity(intent);
    }
}

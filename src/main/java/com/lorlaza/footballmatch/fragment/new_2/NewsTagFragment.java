/*
 * Shows a paged news list for one tag, with advert items merged in at their showIndex. initData
 * reads the tag id, tab titles and ids, and main title from the arguments, builds the recycler
 * view and starts an automatic refresh. The refresh, load-more and retry callbacks send signed
 * requests through NewsListViewModel. Results reach onNewsLoaded and errors reach showLoadError
 * through LiveData observers. The shared page and isRefresh fields decide which page is asked for
 * and whether results go above or below the current items. Video playback through GSYVideoManager
 * follows the fragment's lifecycle and visibility, and is released when the playing row scrolls
 * out of view.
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
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.bean.news_2.NewsList;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.presenter2.NewsListViewModel;
import com.lorlaza.footballmatch.network.SessionManager;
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
 * The fragment is its own listener for refresh, load-more, the retry click, and adapter item and
 * image taps.
 */
public class NewsTagFragment extends BaseFragment implements View.OnClickListener, NewsOfficialAdapter.ItemClickListener, NewsOfficialAdapter.ImagePositionClickListener, OnLoadmoreListener, OnRefreshListener {
    private ArrayList<String> tabTitles;    //详情的页签栏
    private ArrayList<Integer> tabIds;        //页签对应的id
    private int tagId;
    /**
     * Next page to request. Each request sends it and then raises it, and an error lowers it
     * again.
     */
    private int page = 1;
    private NewsListViewModel newsPresenter;
    private List<NewsInfo> newsList = new ArrayList<>();
    private NewsOfficialAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Chooses where onNewsLoaded puts a result: true prepends it to newsList, false appends it.
     */
    private boolean isRefresh = false;
    private String mainTitle;
    /**
     * Tab id and title pairs built from the arguments and passed to the adapter.
     */
    private List<Tabtitle> tabs = new ArrayList<>();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_tag_layout_2, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initData() {
        //加载数据
        isRefresh = true;
        // The arguments bundle must be present, and the id list must have at least as many entries
        // as the title list, since tabs pairs them by index.
        Bundle bundle = getArguments();
        tagId = bundle.getInt("tagId");
        tabTitles = bundle.getStringArrayList("title");
        tabIds = bundle.getIntegerArrayList("id");
        mainTitle = bundle.getString("maintitle");
        tabs.clear();
        if (tabTitles != null && tabTitles.size() > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                Tabtitle tabtitle = new Tabtitle();
                tabtitle.setId(tabIds.get(i));
                tabtitle.setTitle(tabTitles.get(i));
                tabs.add(tabtitle);
            }
        }
        initRecyclerView();
        // newsPresenter is created before autoRefresh, because the refresh callback onRefresh
        // sends its request through it.
        newsPresenter = new NewsListViewModel();
        refreshLayout.autoRefresh();
        newsPresenter.getNewsListData().observe(this, entity -> onNewsLoaded(entity));
        newsPresenter.getLiveData().observe(this, error -> showLoadError(error));

        // The scroll-to-top button stays hidden until the list first comes to rest.
        officialFab.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // Without an attached activity nothing is set up, and adapter stays null.
        if (getActivity() != null) {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            adapter = new NewsOfficialAdapter(getActivity(), newsList, tabs, mainTitle);
            officialRvcycler.setLayoutManager(layoutManager);
            officialRvcycler.setAdapter(adapter);
            officialRvcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取最后一个可见view的位置
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //获取第一个可见view的位置
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // Releases playback once the playing row is outside the visible range:
                        // with rows 3 to 7 on screen and row 9 playing, all videos are released.
                        int position = GSYVideoManager.instance().getPlayPosition();
                        if (position > lastItemPosition || position < firstItemPosition)
                            GSYVideoManager.releaseAllVideos();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }
    }

    /**
     * page is stepped back so the next request asks for the failed page again. A failure on
     * page 1 also shows the retry panel.
     */
    private void showLoadError(Object error) {
        if (error != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            page--;
            if (page == 1) {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A result counts only when its code is "0" and its information list is not empty. Otherwise
     * newsList and the retry panel stay as they are, and only the empty text is updated.
     */
    private void onNewsLoaded(BaseEntity<NewsList> newsListBaseEntity) {
        if (newsListBaseEntity != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (newsListBaseEntity.getCode().equals("0") && newsListBaseEntity.getData().getInformationList().size() > 0) {
                net_fail.setVisibility(View.GONE);
                if (newsListBaseEntity.getData().getAdvertList() == null || newsListBaseEntity.getData().getAdvertList().size() <= 0) {
                } else {
                    // 广告按其showIndex插入到新闻列表中
                    for (int i = 0; i < newsListBaseEntity.getData().getAdvertList().size(); i++) {
                        // Ads are inserted in list order, and each insert shifts the items after
                        // it. With 10 items and ads at showIndex 3 and 7, the second ad lands at 7
                        // counting the first ad. A showIndex larger than the current size puts
                        // the ad at the end.
                        newsListBaseEntity.getData().getInformationList().add(Math.min(newsListBaseEntity.getData().getAdvertList().get(i).getShowIndex(), newsListBaseEntity.getData().getInformationList().size()), newsListBaseEntity.getData().getAdvertList().get(i));
                    }
                }


                // A refresh puts the new items above the current ones; a load-more adds them
                // below.
                if (isRefresh) {
                    newsList.addAll(0, newsListBaseEntity.getData().getInformationList());
                } else {
                    newsList.addAll(newsListBaseEntity.getData().getInformationList());
                }
                adapter.setNewsList(newsList);
            }
            // The empty text depends on the whole list, so an empty later page keeps earlier items
            // on screen.
            if (newsList.size() > 0) {
                officialNoDadaTv.setVisibility(View.GONE);
            } else {
                officialNoDadaTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same signed request pattern as requestComments in NewsCommentFragment: tagId, an
     * optional userId, page and time, then sign computed over those keys.
     */
    private void requestNewsList() {
        //传递给接口
        Map<String, Object> map = new TreeMap<>();
        map.put("tagId", tagId);
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("page", page);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        newsPresenter.loadNewsList(map);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        tryagain.setOnClickListener(NewsTagFragment.this);

        // adapter stays null when initRecyclerView ran without an activity, and then item clicks
        // are not wired.
        if (adapter != null) {
            adapter.setItemClickListener(this);
            adapter.setImageClickListener(this);
        }

        // A second scroll listener, added beside the one from initRecyclerView. The button appears
        // when scrolling stops and hides while the user drags; settling leaves it as it is.
        officialRvcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        officialFab.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        officialFab.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        officialFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                officialRvcycler.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The request carries the current page, and page then moves on: with page 2 the request
        // asks for page 2 and page becomes 3.
        requestNewsList();
        page++;
        isRefresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh also advances page. After the first refresh asks for page 1, the next
        // load-more asks for page 2, and a refresh result is prepended.
        requestNewsList();
        page++;
        isRefresh = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                // A retry asks for the failed page again and prepends what it gets.
                isRefresh = true;
                requestNewsList();
                page++;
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
        if (isVisibleToUser) {
            GSYVideoManager.onResume();
        } else {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // NewsDetailsActivity receives these as the tagId and newsId extras, which
        // NewsCommentFragment reads when it is hosted there.
        Intent intent = new Intent(view.getContext(), NewsDetailsActivity.class);
        intent.putExtra("tagId", newsList.get(position).getTagId());
        intent.putExtra("newsId", newsList.get(position).getInformationId());
        startActivity(intent);
    }

    @Override
    public void onImageClick(int imagePosition, int position) {
        Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
        // imagePosition is the newsList row whose details are opened.
        intent.putExtra("tagId", newsList.get(imagePosition).getTagId());
        intent.putExtra("newsId", newsList.get(imagePosition).getInformationId());
        startActivity(intent);
    }
}

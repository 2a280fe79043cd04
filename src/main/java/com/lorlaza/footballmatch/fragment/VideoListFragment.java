/*
 * Shows a paged list of recommended news for the newsId in the launching intent, with
 * pull-to-refresh and load-more. Each request goes from loadRecommendedNews through
 * RecomdNewsViewModel, and its LiveData brings the reply to onNewsLoaded, which clears, replaces
 * or extends newsItems depending on page. A scroll listener and the lifecycle callbacks keep the
 * shared GSYVideoManager player in step with what is on screen.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.RecomdNewsAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.RecomdNews;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.RecomdNewsViewModel;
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

public class VideoListFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.rv_videolist)
    RecyclerView videoList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Defaults to 0 when the intent has no "newsId" extra; it is sent with every page request.
     */
    private int newsId;

    private RecomdNewsViewModel listPresenter;
    private RecomdNewsAdapter adapter;
    /**
     * The page that the next or current request asks for: refresh resets it to 1, load-more raises
     * it before sending, and a failed reply lowers it again.
     */
    private int page = 1;
    private List<NewBean> newsItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_videolist_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);

        listPresenter = new RecomdNewsViewModel();
        // The observer is bound to this fragment's lifecycle and is registered before the first
        // request goes out.
        listPresenter.getRecomdNews().observe(this, entity -> onNewsLoaded(entity));
        loadRecommendedNews();

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager lastItemPosition = recyclerView.getLayoutManager();

                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                if (lastItemPosition instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) lastItemPosition;
                    //获取最后一个可见view的位置
                    int lastItemVisibleItem = linearManager.findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    int firstItemVisibleItem = linearManager.findFirstVisibleItemPosition();
                    //当前播放位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    position = position - 1;


                    //大于最后一个可见item，或者小于第一个可见item
                    if (position > lastItemVisibleItem || position < firstItemVisibleItem) {
                        GSYVideoManager.releaseAllVideos();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void onNewsLoaded(BaseEntity<RecomdNews> res) {
        if (res != null) {
            // Both finish calls run on every non-null reply, so the refresh or load-more spinner
            // stops whether the code means success or not.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
            if (res.getCode().equals("0")) {

                // Page 1 means a refresh, so the old items are dropped before the new page is
                // added.
                if (page == 1) {
                    newsItems.clear();
                }

                // On the first success the server's list itself becomes newsItems and the adapter
                // is built; later pages are appended to that same list.
                if (adapter == null) {
                    newsItems = res.getData().newsList;
                    adapter = new RecomdNewsAdapter(getActivity());
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    videoList.setLayoutManager(manager);
                    videoList.setAdapter(adapter);
                } else {
                    newsItems.addAll(res.getData().newsList);
                }

                adapter.setData(newsItems);
            } else {
                // Undoes the load-more increment so that the next load-more asks for the same page
                // again; for example, a failed page 3 sets page back to 2, while page 1 stays as
                // it is.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getActivity(), res.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void loadRecommendedNews() {
        Map<String, Object> map = new TreeMap<>();
        // userId is sent only when the session has one; the sign is computed over the sorted
        // entries and added last, so it does not cover itself.
        if (!SessionManager.getInstance(getContext()).getUserId().isEmpty())
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        map.put("newsId", newsId);
        map.put("page", page);
        map.put("limit", 10);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        listPresenter.loadRecomdNews(map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadRecommendedNews();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        loadRecommendedNews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to GSYVideoManager so that playback follows the
        // fragment's visibility.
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
        // Releases every video when the view is torn down, so no player outlives the list.
        GSYVideoManager.releaseAllVideos();
    }
}

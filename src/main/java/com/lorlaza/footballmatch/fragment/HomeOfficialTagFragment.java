/*
 * Shows a paged list of official news items for one tag, fetched with a signed request and shown
 * through HomeOfficialAdapter, with pull-to-refresh, an optional inserted advert and inline video
 * playback. initData builds the list, reads the tagId argument and sends the first request.
 * initListeners then wires scrolling, refresh and click handlers, so it needs newsAdapter to exist
 * already. Each request goes through a new TabPresenter that calls back AdddataView with the page
 * or onLoadError on failure. Playback on the shared GSYVideoManager is paused, resumed and
 * released with the fragment's lifecycle, visibility and scroll position.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.HomeOfficialAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HomeofficialData;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.presenter.TabPresenter;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeOfficialTagFragment extends BaseFragment implements View.OnClickListener,
        EntityCallback, HomeOfficialAdapter.OnItemClickListener,
        HomeOfficialAdapter.OnPictureClickListener,
        ForumViewModel.LoadErrorListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener {
    @BindView(R.id.official_rvcycler)
    RecyclerView officialRvcycler;
    @BindView(R.id.official_fab)
    FloatingActionButton officialFab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.official_no_dada_tv)
    TextView officialNoDadaTv;


    private HomeOfficialAdapter newsAdapter;
    /**
     * The list passed to HomeOfficialAdapter. AdddataView changes it in place and then calls
     * notifyDataSetChanged, and the click handlers index into it by position, so advert rows count
     * as positions too.
     */
    private List<com.lorlaza.footballmatch.bean.NewBean> newsList = new ArrayList<>();
    /**
     * 加载的页数
     */
    private int pageIndex = 1;
    /**
     * True for page 1 or a pull-to-refresh and false after load-more; it decides whether old rows
     * are cleared and how an advert's insert position is worked out.
     */
    private boolean isRefresh = true;//是否刷新
    /**
     * Remembers whether the last handled page carried an advert; the load-more branch of
     * AdddataView picks its offset from it.
     */
    private boolean hasAdvert;
    /**
     * Sent as the request's "limit".
     */
    private int pageSize = 10;
    /**
     * Set while the list is dragged or settling, so Glide requests are resumed only once when it
     * comes to rest.
     */
    private boolean isScrolling;
    /**
     * Read from the "tagId" argument and sent as "opid"; it stays 0 when the fragment has no
     * arguments.
     */
    private int tagId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_tag_layout, container, false);
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
        };
        // The adapter is built only while attached to an activity. Otherwise the RecyclerView gets
        // a null adapter and initListeners skips the click listeners.
        if (getActivity() != null) {
            newsAdapter = new HomeOfficialAdapter(getActivity(), newsList);

        }

        officialRvcycler.setLayoutManager(linearLayoutManager);
        officialRvcycler.setAdapter(newsAdapter);

        // This listener stops video that has scrolled out of view. initListeners adds a second
        // listener for image loading, and both receive every scroll state change.
        officialRvcycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);

                LinearLayoutManager layoutManager;
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) manager;
                } else {
                    return;
                }
                int last = layoutManager.findLastVisibleItemPosition();
                int first = layoutManager.findFirstVisibleItemPosition();
                // If the playing position falls outside the visible range [first, last], releaseAllVideos()
                // is called. Example: first=4, last=8, playPosition=2 triggers it.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition > last || playPosition < first) {
                    GSYVideoManager.releaseAllVideos();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Arguments must be read before requestNews, because the request sends tagId.
        readArguments();

        requestNews();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            this.tagId = args.getInt("tagId");
        }
    }
    private void requestNews() {
        // Returns without sending anything when detached, since the preference lookup and platform
        // both need the activity.
        if (getActivity() == null) {
            return;
        }
        // Falls back to 0 when no user id is stored.
        int userId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String time = getCurrentTime();
        String platform = DeviceUtils.getPlatform(getActivity());
        // TreeMap keeps the keys sorted, so SignUtils.getSign sees the parameters in key order.
        // "sign" is put only after signing, so it is not part of its own input.
        Map<String, Object> nameValuePairs = new TreeMap<>();

        nameValuePairs.put("time", getCurrentTime());
        nameValuePairs.put("userId", userId);
        nameValuePairs.put("opid", tagId);
        nameValuePairs.put("platform", platform);
        nameValuePairs.put("page", pageIndex);
        nameValuePairs.put("limit", pageSize);
        String sign = SignUtils.getSign(nameValuePairs);
        nameValuePairs.put("sign", sign);
        // A new presenter is made per request; this fragment receives both the error callback and
        // the result callback.
        TabPresenter forumPresenter = new TabPresenter();
        forumPresenter.setErrorCallback(this);
        forumPresenter.loadHomeOfficial(nameValuePairs, this);
    }

    @Override
    protected void initListeners() {
        // Load-more is switched off here, so only the refresh path of this layout runs.
        refreshLayout.setEnableLoadmore(false);
        officialRvcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // resumeRequests() is called only once, when a drag or fling ends. isScrolling prevents
                        // repeated calls on idle-to-idle changes.
                        if (isScrolling) {
                            GlideUtils.withActivity(getActivity()).resumeRequests();
                        }
                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    // pauseRequests() runs on every drag or settle change while the list moves.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        GlideUtils.withActivity(getActivity()).pauseRequests();
                        break;
                }
            }
        });
        // Pull-to-refresh is allowed only when the list sits at its very top (vertical offset 0),
        // or never when the view is gone.
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View v) {
                if (officialRvcycler == null) {
                    return false;
                }
                return officialRvcycler.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadmore(View v) {
                return true;
            }
        });
        // Depends on initData having created the adapter first.
        if (newsAdapter != null) {
            newsAdapter.setItemClickListener(this);
            newsAdapter.setPictureClickListener(this);
        }
        refreshLayout.setOnRefreshLoadmoreListener(this);
        officialFab.setOnClickListener(this);
    }

    @Override
    public void AdddataView(BaseEntity entity) {
        // Whichever indicator is running is closed first, so it stops even when the response is
        // empty or null.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(entity != null && entity.getData() != null) {
            HomeofficialData data = (HomeofficialData) entity.getData();
            // For a non-empty page, old rows are dropped on page 1 or a refresh, and then the new
            // rows are appended.
            if (data.getNewsList()!=null&&data.getNewsList().size() > 0) {
                if (pageIndex == 1 || isRefresh) {
                    if (newsList != null && newsList.size() > 0) {
                        newsList.clear();
                    }
                }
                newsList.addAll(data.getNewsList());
                // 配置是否插入广告
                if (data.getAdverts() != null && data.getAdverts().size() > 0) {
                    NewBean ad = data.getAdverts().get(0);
                    int index = data.getAdverts().get(0).getShowIndex();
                    if (isRefresh) {
                        newsList.add(index, ad);
                        hasAdvert = true;
                    } else {
                        if (hasAdvert) {
                            // Load-more after a page that had an advert: for example, 21 rows
                            // after appending and showIndex 3 give position 21 - 10 + 3 = 14.
                            int position = newsList.size() - 10 + index;
                            newsList.add(position, ad);
                            hasAdvert = true;
                        } else {
                            // Load-more after a page without an advert: for example, 20 rows and
                            // showIndex 3 give position 20 - 9 + 3 = 14.
                            int position = newsList.size() - 9 + index;
                            newsList.add(position, ad);
                            hasAdvert = true;
                        }

                    }
                } else {
                    // No advert on this page, so the next load-more uses the 9 offset.
                    hasAdvert = false;
                }
                if (newsAdapter != null) {
                    newsAdapter.notifyDataSetChanged();
                }
            }
           else
            {
                // On an empty later page, pageIndex is stepped back so the next load-more asks for
                // the same page again. An empty first page hides the back-to-top button instead.
                if(pageIndex!=1)
                {
                    ToastUtils.showToastWithDuration(getActivity(),"没有更多数据了。。。",1);
                    --pageIndex;
                }
                else
                {
                    officialFab.setVisibility(View.GONE);
                    ToastUtils.showToastWithDuration(getActivity(),"暂无数据。。。",1);
                }
               }


        }
        else
        {
            // A null entity or null data also hides the button, with no message shown.
            officialFab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadError(String error) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        ToastUtils.showToastWithDuration(getActivity(), "请检查网络，加载失败", Toast.LENGTH_SHORT);

    }

    @Override
    public void onItemClick(final View view, int position) {
        // Passes the tapped row's newsId and article type to PostedDetailsActivity; position
        // counts advert rows as well.
        Intent intent = new Intent(view.getContext(), PostedDetailsActivity.class);
        intent.putExtra("newsId", newsList.get(position).getNewsId());
        intent.putExtra("fromWhere", newsList.get(position).getArticleType());
        startActivity(intent);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageIndex++;
        isRefresh = false;
        requestNews();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resets to page 1 in refresh mode; rows are replaced only when the response brings data.
        pageIndex = 1;
        isRefresh = true;
        requestNews();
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
        // Releases all videos along with the view, so none keeps playing without its list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.official_fab) {
            // Scrolls to the top, then calls reportEnter on the first HomeFragment found among the
            // activity's fragments; the loop stops after that one.
            if(officialRvcycler !=null)
            {
               officialRvcycler.scrollToPosition(0);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments();
                for (Iterator iterator = fragments.iterator(); iterator.hasNext(); ) {
                    Fragment fragment = (Fragment) iterator.next();
                    if (fragment != null && (fragment instanceof HomeFragment)) {
                        ((HomeFragment) fragment).reportEnter();
                        break;
                    }
                }
            }
        }
    }
    @Override
    public void onPictureClick(int position, int picIndex) {
        // Checks only that the list is non-empty, then opens the same details screen as a row tap
        // for the row at position.
        if(newsList!=null&&newsList.size()>0)
        {
            Intent intent = new Intent(getContext(),PostedDetailsActivity.class);
            intent.putExtra("newsId", newsList.get(position).getNewsId());
            intent.putExtra("fromWhere", newsList.get(position).getArticleType());
            startActivity(intent);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrors onResume/onPause: onResume() when the page becomes visible, onPause() when hidden.
        if (isVisibleToUser) {
            GSYVideoManager.onResume();
        } else {
            GSYVideoManager.onPause();
        }
    }

}

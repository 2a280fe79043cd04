/*
 * Shows a paged vertical list of recommended videos for the news and tag ids taken from the host
 * activity's intent. initData connects pull-to-refresh and load-more to this fragment, subscribes
 * to the view model's live data and sends the first request. Each request is a key-sorted
 * parameter map that is signed over its own entries. Responses arrive in showVideos, which resets
 * or extends the list depending on pageNum and shows the empty-state label when nothing is left. A
 * scroll listener and the pause/resume hooks keep the shared GSYVideoManager player in step with
 * what is on screen and with the fragment's lifecycle.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lorlaza.footballmatch.adapter.news_2.RecomdNewVideosAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.news_2.TuiJianVideoBean;
import com.lorlaza.footballmatch.presenter2.TuiJianVideoViewModel;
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

public class NewVideoListFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.rv_videolist)
    RecyclerView videoList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    TextView nodata;

    private RecomdNewVideosAdapter adapter;
    /**
     * Read once from the activity intent in initData and sent as "informationId" with every page
     * request.
     */
    private int newsId;
    private int tagId;
    /**
     * One-based page number sent as "page": onRefresh sets it back to 1, onLoadmore increments it,
     * and showVideos clears the list only while it equals 1.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter. On the first successful response it is replaced by the
     * response's own list object, and later pages are appended to that same object.
     */
    private List<TuiJianVideoBean.InformationListBean> videos = new ArrayList<>();

    private TuiJianVideoViewModel videoPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videolist_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // A missing extra falls back to 0, and that 0 is what gets sent in the request.
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tagId = getActivity().getIntent().getIntExtra("tagId", 0);

        videoPresenter = new TuiJianVideoViewModel();
        // Observing with this fragment as lifecycle owner means responses are only delivered while
        // the fragment is active.
        videoPresenter.getTuiJianVideoData().observe(this, entity -> {
            showVideos(entity);
        });
        loadVideos();

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // release the playing video once its item has scrolled out of view
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                    // Subtracting one maps the player's recorded position onto the adapter's item
                    // range. With items 4 to 7 visible and a recorded position of 9, position 8 is
                    // out of range, so every video is released.
                    int position = GSYVideoManager.instance()
                            .getPlayPosition() - 1;
                    if (position > lastItemPosition || position < firstItemPosition) {
                        GSYVideoManager.releaseAllVideos();
                        if (adapter != null) {
                            // Rebinding all rows lets the item that held the released player
                            // redraw in its idle state.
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

    /**
     * Null responses are ignored. Any other response first stops both the refresh and load-more
     * indicators, so neither spinner stays up after a failure. Code "0" is the only success path;
     * any other code shows the server message and keeps the current list.
     */
    private void showVideos(BaseEntity<TuiJianVideoBean> entity) {
        if (entity!=null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
            if (entity.getCode().equals("0")){
                // Needed for a refresh once the adapter exists, because new rows would otherwise
                // be appended after the stale first page.
                if (pageNum == 1) {
                    videos.clear();
                }
                // The layout manager and adapter are created only on the first success. Later
                // pages take the else branch and extend the list in place.
                if (adapter == null) {
                    videos = entity.getData().getInformationList();
                    adapter = new RecomdNewVideosAdapter(getActivity());
                    LinearLayoutManager recomdManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    videoList.setLayoutManager(recomdManager);
                    videoList.setAdapter(adapter);
                } else {
                    videos.addAll(entity.getData().getInformationList());
                }
                // The adapter is given the same list instance after every response, including the
                // first one.
                adapter.setData(videos);
            }else{
                Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_LONG).show();
            }
            // Checked after both success and failure, so a failed first load with an empty list
            // still shows the no-data label.
            if (videos.size()>0){
                nodata.setVisibility(View.GONE);
            }else{
                nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * TreeMap keeps keys in sorted order for SignUtils. "sign" is added last so it is computed
     * over every other entry and is not part of its own input. userId is included only when the
     * session has a non-empty one.
     */
    private void loadVideos() {
        Map<String, Object> map = new TreeMap<>();
        if (!SessionManager.getInstance(getContext()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("informationId", newsId);
        map.put("tagId", tagId);
        map.put("page", pageNum);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        videoPresenter.loadTuiJianVideo(map);
    }

    /**
     * Left empty because this fragment registers its listeners in initData.
     */
    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting to page 1 makes showVideos discard the old rows before showing the new first
        // page.
        pageNum = 1;
        loadVideos();
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // The page is advanced before the request, so the response is appended as the next page.
        pageNum++;
        loadVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the process-wide player so playback stops while the fragment
        // is not visible.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the shared player resume what it paused in onPause.
        GSYVideoManager.onResume();

    }
}

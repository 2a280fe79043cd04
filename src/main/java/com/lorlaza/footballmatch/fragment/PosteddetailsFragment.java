/*
 * Shows one channel forum list, chosen by the listTag argument, with pull-to-refresh, load-more, a
 * scroll-to-top button and an empty-state label. initData reads the channel id from the hosting
 * Circle_SubjectActivity, starts the first load and sets up the adapter. Every load goes through
 * loadForumList, which builds a signed, sorted parameter map and passes it to a new
 * ForumViewModel. Results reach AdddataView and handleCircleData, which send channel info and
 * pinned posts to the host activity and replace or extend newsList; failures reach onLoadError.
 * Both paths stop the refresh animations and undo the page increment when nothing usable arrives.
 * The fragment listens on EventBus from onCreateView until onDestroy, so Count events can update
 * the post that was last opened.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.activity.Circle_SubjectActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.CircleAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CircleData;
import com.lorlaza.footballmatch.bean.CircleInfoBean;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.TopForumBean;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosteddetailsFragment extends BaseFragment implements EntityCallback, CircleAdapter.CircleInnerClickListener, ForumViewModel.LoadErrorListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.posted_de_no_dada_tv)
    TextView postedDeNoDadaTv;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    Unbinder unbinder;
    /**
     * showNews changes this list in place and then notifies the adapter, which was given the same
     * list at construction.
     */
    private List<NewBean> newsList = new ArrayList<>();
    private CircleAdapter adapter;
    private int channelId;
    private int listTag;
    /**
     * This flag is true only between loadFirstPage and the start of the first loadForumList, and
     * it decides whether the loading dialog is shown.
     */
    private boolean loading;
    /**
     * Position of the item last opened through an item click; onMoonEvent updates the post at this
     * position.
     */
    private int clickedPosition;
    private List<TopForumBean> topList = new ArrayList<>();
    private CircleInfoBean channelInfo;
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again while the fragment instance still exists, and it stays
        // registered until onDestroy, so the check avoids registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadForumList(listTag);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment is undone in AdddataView, handleCircleData or onLoadError when the
                // page brings no data or fails.
                page++;
                loadForumList(listTag);

            }
        });
        adapter.setOnItemClickListener(new CircleAdapter.CircleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (newsList != null && newsList.size() > 0) {
                    // The position is stored so that a Count event sent after the detail screen
                    // closes can update this post.
                    clickedPosition = position;
                    int pointer = newsList.get(position).getNewsId();
                    Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
                    intent.putExtra("newsId", pointer);
                    intent.putExtra("fromWhere", newsList.get(position).getArticleType());
                    startActivity(intent);
                }

            }
        });
        // Clicks on views inside an item go to onInnerClick.
        adapter.setOnInnerClickListener(this);
        circleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycle != null)
                    recycle.scrollToPosition(0);
            }
        });
        recycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (positive dy) hides the button, and scrolling up or a zero-dy
                // callback shows it again.
                if (dy > 0)
                    circleFab.setVisibility(View.GONE);
                else
                    circleFab.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Count event) {
        if (event != null && clickedPosition < newsList.size()) {
            NewBean newBean = newsList.get(clickedPosition);
            newBean.setCollects(event.getValue());
            adapter.removeItem(clickedPosition);
            adapter.addItem(clickedPosition, newBean);
        }
    }

    @Override
    protected void initData() {
        channelInfo = new CircleInfoBean();
        // The cast requires the host activity to be a Circle_SubjectActivity.
        channelId = ((Circle_SubjectActivity) getActivity()).getmChannelId();
        loadFirstPage();
        adapter = new CircleAdapter(getActivity(), newsList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        if (recycle != null) {
            recycle.setLayoutManager(layoutManager);
            recycle.setAdapter(adapter);
        }
    }

    /**
     * The loading dialog is shown only for the first load started from loadFirstPage. Clearing the
     * flag keeps refresh and load-more from showing it. A userId of 0 leaves userId out of the
     * request.
     */
    private void loadForumList(int i) {
        if (loading) {
            loading = false;
            LoadingDialog.show(getActivity(), "加载中");
        }
        int userId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getActivity(), "token", "TOKEN_PLACEHOLDER");

        // The TreeMap sorts the keys for the signature, and sign is added after it is computed, so
        // it is not part of its own input.
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("opid", i);
        params.put("channelId", channelId);
        params.put("page", page);
        params.put("limit", pageSize);
        if (userId != 0) {
            params.put("userId", userId);
        }
        params.put("time", time);
        params.put("sign", SignUtils.getSign(params));
        // A new view model is created for each request, and its error listener is set before
        // loadCircle so that failures reach onLoadError.
        ForumViewModel viewModel = new ForumViewModel();
        viewModel.setErrorListener(this);
        viewModel.loadCircle(params, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadFirstPage() {
        Bundle bundle = getArguments();
        // Without arguments no request is made and listTag stays 0.
        if (bundle != null) {
            listTag = bundle.getInt("listTag");
            loading = true;
            loadForumList(listTag);
        }
    }

    /**
     * Page 1 replaces the contents and later pages append; for example, ten items on page 1
     * followed by ten on page 2 leave twenty rows.
     */
    private void showNews(List<NewBean> beans) {
        if (page == 1) {
            if (newsList != null && newsList.size() > 0) {
                newsList.clear();
            }
            newsList.addAll(beans);
        } else {
            newsList.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void AdddataView(BaseEntity entity) {
        // The dialog is dismissed only after loading has been cleared, which happens as soon as
        // the first load shows the dialog.
        if (!loading) {
            LoadingDialog.dismiss();
        }
        // A null refreshLayout means the view has already been unbound, so nothing view-related is
        // touched.
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (entity != null && entity.getData() != null)
            handleCircleData(entity);
        else if (page != 1) {
            page--;
        }
    }

    private void handleCircleData(BaseEntity entity) {
        // The cast assumes the payload of this callback is always CircleData.
        CircleData circleData = (CircleData) entity.getData();
        if (circleData != null) {
            if (circleData.getChannelInfo() != null) {
                channelInfo = circleData.getChannelInfo();
                ((Circle_SubjectActivity) getActivity()).updateUserView(channelInfo);
            }
            // Pinned posts are replaced only when the response has some, so an empty pinned list
            // keeps the ones already shown.
            if (circleData.getTopForumList() != null && circleData.getTopForumList().size() > 0) {
                if (topList != null && topList.size() > 0) {
                    topList.clear();
                }
                topList.addAll(circleData.getTopForumList());
                ((Circle_SubjectActivity) getActivity()).updateTopList(topList);
            }
            if (circleData.getChannelForumList() != null && circleData.getChannelForumList().size() > 0) {
                postedDeNoDadaTv.setVisibility(View.GONE);
                showNews(circleData.getChannelForumList());
            } else {
                // An empty page after the first means the end was reached; the page is rolled
                // back, for example from 4 to 3, so the next load-more asks for page 4 again.
                if (page != 1) {
                    ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了。。。", Toast.LENGTH_LONG);
                    page--;
                } else {
                    // An empty first page clears the list, shows the label and hides the scroll
                    // button; listTag 1, 2 or 3 picks the label text and toast, and any other tag
                    // leaves the text as it was.
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    postedDeNoDadaTv.setVisibility(View.VISIBLE);
                    circleFab.setVisibility(View.GONE);
                    switch (listTag) {
                        case 1:
                            postedDeNoDadaTv.setText("暂无内容数据");
                            ToastUtils.showToastWithDuration(getActivity(),"暂无内容数据",Toast.LENGTH_SHORT);
                            break;
                        case 2:
                            postedDeNoDadaTv.setText("暂无最新数据");
                            ToastUtils.showToastWithDuration(getActivity(),"暂无最新数据",Toast.LENGTH_SHORT);
                            break;
                        case 3:
                            postedDeNoDadaTv.setText("暂无历史置顶数据");
                            ToastUtils.showToastWithDuration(getActivity(),"暂无历史置顶数据",Toast.LENGTH_SHORT);
                            break;
                    }
                }
            }
        } else {
            // A missing CircleData is treated like an empty response for the page counter.
            if (page != 1) {
                page--;
            }
        }
    }

    @Override
    public void onInnerClick(int position, int viewId) {
        if (newsList != null && newsList.size() > 0) {
            int pointer = newsList.get(position).getNewsId();
            Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
            intent.putExtra("newsId", pointer);
            intent.putExtra("fromWhere", newsList.get(position).getArticleType());
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreateView, so Count events keep
        // arriving while the view is destroyed and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadError(String error) {
        if (page != 1) {
            page--;
        }
        if (!loading) {
            LoadingDialog.dismiss();
        }
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            ToastUtils.showToastWithDuration(getActivity(), "请检查网络，加载失败", Toast.LENGTH_SHORT);
        }
    }
}

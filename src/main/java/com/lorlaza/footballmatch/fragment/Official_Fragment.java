/*
 * Shows one paged list of channel posts for the tab picked by the "listTag" argument, and hands
 * the channel info and pinned posts from each reply back to the hosting Official_ReleaseActivity.
 * initData reads the tag and sends the first request before it builds the adapter over
 * channelForums, and initListeners then wires refresh, load-more, item clicks and the floating
 * button. Each request goes through loadData, which signs a sorted parameter map and gives this
 * fragment to OfficialReleasePresenter as the callback, and AdddataView stops the spinners and
 * passes the reply to showData. The page field ties these steps together: refresh sets it to 1,
 * load-more raises it, and an empty or missing reply for a later page lowers it again.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.Official_ReleaseActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.CircletwoAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter.OfficialReleasePresenter;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Receives each server reply itself through AdddataView, as the EntityCallback passed to the
 * presenter in loadData.
 */
public class Official_Fragment extends BaseFragment implements EntityCallback<OfficialReleaseBean>, CircletwoAdapter.OnSelectListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    @BindView(R.id.posted_de_no_dada_tv)
    TextView postedDeNoDadaTv;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder binding;
    private CircletwoAdapter adapter;
    /**
     * Handed to the adapter in initData and only ever cleared or appended to, never reassigned, so
     * it holds the rows the list shows and item clicks index into it.
     */
    private List<OfficialReleaseBean.ChannelForumListBean> channelForums = new ArrayList<>();
    /**
     * Keeps the last non-empty pinned list from a reply, which is passed on to the activity's
     * updateTopList.
     */
    private List<OfficialReleaseBean.TopForumListBean> topForums = new ArrayList<>();
    /**
     * One-based page number sent with each request; page 1 means the reply replaces the list, any
     * higher page means it is appended.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<OfficialReleaseBean.TopForumListBean> topForumList;
    private List<OfficialReleaseBean.ChannelForumListBean> channelForumList;
    private OfficialReleaseBean.ChannelInfoBean channelInfo;

    /**
     * Tab id from the arguments, sent as "opid" on every request; values 1, 2 and 3 also choose
     * the empty-state text in showData.
     */
    private int listTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        binding = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initListeners() {
        // The bound view is null once onDestroyView has unbound it, so no listener is set in that
        // case.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Back to page 1 so appendChannelForums clears the old rows before adding the
                    // fresh ones.
                    page = 1;
                    loadData(listTag);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // The page is raised before the request; if the reply is empty or missing,
                    // showData or AdddataView lowers it again.
                    page++;
                    loadData(listTag);
                }
            });
        }
        // This needs adapter, which initData creates.
        adapter.setOnItemClickListener(new CircletwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes channelForums, so clicks are ignored while the list is empty.
                if (channelForums != null && channelForums.size() > 0) {
                    int key = channelForums.get(position).getNewsId();
                    Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
                    intent.putExtra("newsId", key);
                    // The post's article type travels with its id as the "fromWhere" extra.
                    intent.putExtra("fromWhere", channelForums.get(position).getArticleType());
                    startActivity(intent);
                }

            }
        });

        adapter.setOnSelectListener(this);

        circleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recycle != null) {
                    // Jumps to the first row without animating.
                    recycle.scrollToPosition(0);
                }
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
                // Hides the button while the list scrolls down (dy above 0) and shows it again on
                // any upward or zero scroll.
                if (dy > 0) {
                    circleFab.setVisibility(View.GONE);
                } else {
                    circleFab.setVisibility(View.VISIBLE);
                }


            }
        });


    }

    @Override
    protected void initData() {
        // The first request is sent here, before adapter and layout manager are set up.
        loadFirstPage();
        adapter = new CircletwoAdapter(getActivity(), channelForums);
        RecyclerView.LayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());

        if (linearLayoutManager != null) {
            if (recycle != null) {
                recycle.setLayoutManager((linearLayoutManager));
                recycle.setAdapter(adapter);
            }
        } else {
            if (recycle != null) {
                RecyclerView.LayoutManager linearLayoutManager1 = new MyLinearLayoutManager(getActivity());
                recycle.setLayoutManager((linearLayoutManager1));
                recycle.setAdapter(adapter);
            }
        }
    }

    //数据发送
    private void loadData(int tag) {


        // A stored user id of 0 means no user, in which case userId is left out of the request.
        int id = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0); //用户Id
        String token = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_TOKEN"); // 后台服务器通讯token

        String timeTamp = getCurrentTime();//当前时间

        // A TreeMap keeps the keys sorted, so SignUtils.getSign sees them in the same order
        // whatever order they were put in.
        Map<String, Object> map = new TreeMap<>();
        map.put("opid", tag);
        map.put("page", page);
        map.put("limit", pageSize);
        if (id != 0) {
            map.put("userId", id);
        }

        // The time and all other fields are put in before signing, and the sign itself is added
        // last, so it is not part of its own input.
        map.put("time", timeTamp);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);

        // A new presenter is made for every request, with this fragment as the callback.
        OfficialReleasePresenter officialReleasePresenter = new OfficialReleasePresenter();
        officialReleasePresenter.loadOfficialRelease(map, this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException if it is called a second time.
        binding.unbind();
    }

    private void loadFirstPage() {
        // Without arguments listTag stays 0 and no first request is sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            listTag = bundle.getInt("listTag");
            loadData(listTag);
        }


    }

    private void appendChannelForums(List<OfficialReleaseBean.ChannelForumListBean> appendChannelList) {
        // Page 1 replaces the rows, for example after a refresh; for page 2 its 10 rows are added
        // after the 10 already shown, giving 20.
        if (page == 1) {
            if (channelForums != null && channelForums.size() > 0) {
                channelForums.clear();
            }
            channelForums.addAll(appendChannelList);
        } else {
            channelForums.addAll(appendChannelList);
        }
        // Redraws the whole list after any change.
        adapter.notifyDataSetChanged();

    }


    private void showData(OfficialReleaseBean entity) {

        if (entity != null) {
            int channelCount = entity.getChannelCount();
            channelForumList = entity.getChannelForumList();
            topForumList = entity.getTopForumList();
            channelInfo = entity.getChannelInfo();
            // The channel count goes to a static setter on the activity.
            Official_ReleaseActivity.setmChannelId(channelCount);  //向activity传递频道号
            // The activity header is updated only when the reply carries channel info; the cast
            // needs the host to be Official_ReleaseActivity.
            if (entity.getChannelInfo() != null) {
                ((Official_ReleaseActivity) getActivity()).updateUserView(channelInfo);
            }
            // The pinned list is replaced only by a non-empty one, so an empty reply keeps the
            // pinned posts already shown.
            if (topForumList != null && topForumList.size() > 0) {
                if (topForums != null && topForums.size() > 0) {
                    topForums.clear();
                }
                topForums.addAll(topForumList);
                ((Official_ReleaseActivity) getActivity()).updateTopList(topForums);
            }

            if (entity.getChannelForumList() != null && entity.getChannelForumList().size() > 0) {
                postedDeNoDadaTv.setVisibility(View.GONE);
                appendChannelForums(entity.getChannelForumList());
            } else { //如果没有数据（没有更多走这里）
                // Example: a load-more moves page from 1 to 2 and gets no rows, so the toast shows
                // and page goes back to 1, and the next load-more asks for page 2 again.
                if (page != 1) {
                    ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了。。。", 1);
                    page--;
                } else {
                    postedDeNoDadaTv.setVisibility(View.VISIBLE);
                    circleFab.setVisibility(View.GONE);
                    // Any tag other than 1, 2 or 3 shows the empty view without changing its text.
                    switch (listTag) {
                        case 1:
                            postedDeNoDadaTv.setText("暂无内容数据");
                            ToastUtils.showToastWithDuration(getActivity(), "暂无内容数据", 0);
                            break;
                        case 2:
                            postedDeNoDadaTv.setText("暂无最新数据");
                            ToastUtils.showToastWithDuration(getActivity(), "暂无最新数据", 0);
                            break;
                        case 3:
                            postedDeNoDadaTv.setText("暂无历史置顶数据");
                            ToastUtils.showToastWithDuration(getActivity(), "暂无历史置顶数据", 0);
                            break;
                    }
                }

            }
        } else {
            // A reply without a body is treated like an empty later page.
            if (page != 1) {
                page--;
            }

        }
    }

    @Override
    public void AdddataView(BaseEntity<OfficialReleaseBean> response) {
        // After the view is destroyed the bound layout is null, so a late reply is dropped and
        // page is left as it is.
        if (refreshLayout == null) {
            return;
        }
        // Stops whichever spinner, refresh or load-more, started this request.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        // A missing response or body lowers page for a later page, the same as showData does.
        if (response != null && response.getData() != null) {
            showData(response.getData());
        } else {
            if (page != 1) {
                page--;
            }
        }

    }
}

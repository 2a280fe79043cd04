/*
 * Shows one owner's posts in a pull-to-refresh list inside the details screen, in one of two modes
 * chosen by the "tag" argument: tab 1 also fetches the owner's profile and lists items with
 * Circle_viewpointAdapter, while tab 2 lists them with CircleAdapter. initData reads the arguments
 * and fires the first request, then builds the adapter for the mode. Refresh and load-more change
 * the shared page counter and re-request through loadOpinions. Results come back to AdddataView or
 * onLoadError, which both end the refresh animation and step page back when a later page fails or
 * is empty. The hosting activity must be a TalentShowDetailsActivity, because it supplies ownerId
 * and receives the profile.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.OpinionActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.adapter.CircleAdapter;
import com.lorlaza.footballmatch.adapter.Circle_viewpointAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as its own callback for the item list, tab 2 item clicks, load errors and the refresh
 * layout, so every response path lands in this one object.
 */
public class Circle_person_viewpiont_Fragment extends BaseFragment implements EntityCallback, CircleAdapter.CircleItemClickListener, ForumViewModel.LoadErrorListener, OnRefreshLoadmoreListener {

    Unbinder binding;
    @BindView(R.id.circle_no_dada_tv)
    TextView circleNoDadaTv;
    /**
     * Backing list for whichever adapter is built; each adapter receives this same reference at
     * construction, and AdddataView clears and appends to it in place.
     */
    private List<NewBean> dataList = new ArrayList<>();
    @BindView(R.id.normal_recycle)
    RecyclerView normalRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as "page"; onRefresh resets it to 1, onLoadmore increments it
     * before the request, and the failure paths undo that increment.
     */
    private int page = 1;
    private int pageSize = 10;
    private Circle_viewpointAdapter viewpointAdapter;
    private CircleAdapter circleAdapter;
    /**
     * Either 1 or 2 from the "tag" argument; any other value, including 0 when the arguments are
     * missing, builds no adapter and sends no request.
     */
    private int tabType;
    private int ownerId;
    private PersonalForumData personalData;
    /**
     * Set when arguments arrive so that the first loadOpinions call shows the loading dialog; that
     * call clears it, and the result handlers dismiss the dialog only once it is false.
     */
    private boolean showLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.normal_recyclefragment, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initData() {
        // An empty profile object is set before any request, so personalData is not null while the
        // profile call is pending.
        personalData = new PersonalForumData();
        // Must run before the branch below, because it sets the tabType that selects the adapter;
        // it also starts the requests.
        loadFromArguments();
        if (tabType == 1) {
            viewpointAdapter = new Circle_viewpointAdapter(getActivity(), dataList);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
            normalRecycle.setLayoutManager(layoutmanager);
            normalRecycle.setAdapter(viewpointAdapter);
            viewpointAdapter.setOnItemClickListener(new Circle_viewpointAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // An empty token means no session, so the tap goes to login instead of the
                    // opinion screen.
                    String token = SessionManager.getInstance(getActivity()).getToken();
                    if (token.isEmpty()) {
                        openActivity(getActivity(), LoginActivity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), OpinionActivity.class);
                        intent.putExtra("eventViewId", dataList.get(position).getId());
                        intent.putExtra("count", dataList.get(position).getSuportCount());
                        startActivity(intent);
                    }
                }
            });
        } else if (tabType == 2) {
            circleAdapter = new CircleAdapter(getActivity(), dataList);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
            normalRecycle.setLayoutManager(layoutmanager);
            normalRecycle.setAdapter(circleAdapter);
            // Tab 2 taps go to this fragment's onItemClick, which opens the post details.
            circleAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Requests the owner's profile and hands it to the host activity's updateUserView; only tab 1
     * calls it. The callback checks getActivity(), so a response that arrives after the fragment
     * is detached is dropped.
     */
    private void loadOwnerProfile() {
        int id = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();

        params.put("ownerId", ownerId);
        // A stored id of 0 means no signed-in user, so "userId" is left out of the request.
        if (id != 0) {
            params.put("userId", id);
        }

        params.put("time", time);
        //这里需要设置签名
        params.put("sign", SignUtils.getSign(params));
        ForumViewModel forumViewModel = new ForumViewModel();
        forumViewModel.loadPersonalForum(params, new EntityCallback<PersonalForumData>() {
            @Override
            public void AdddataView(BaseEntity<PersonalForumData> response) {
                if (response != null && getActivity() != null) {
                    personalData = response.getData();
                    ((TalentShowDetailsActivity) getActivity()).updateUserView(personalData);
                }

            }
        });
    }

    /**
     * Requests one page of the owner's items with page, a limit of 10, ownerId and opid. Both
     * callers pass tabType as opid. The result goes to AdddataView and failures go to onLoadError.
     * A new ForumViewModel is built for each call.
     */
    private void loadOpinions(int channelId) {
        if (showLoading) {
            // The dialog appears only on the first call; clearing showLoading here means later
            // refreshes rely on the refresh layout's own indicator.
            LoadingDialog.show(getActivity(), "加载中");
            showLoading = false;
        }
        int id = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String time = getCurrentTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", pageSize);
        params.put("ownerId", ownerId);
        params.put("opid", channelId);
        if (id != 0) params.put("userId", id);
        params.put("time", time);
        //这里需要设置签名
        params.put("sign", SignUtils.getSign(params));
        ForumViewModel forumViewModel = new ForumViewModel();
        forumViewModel.setErrorListener(this);
        forumViewModel.loadNews(params, this);

    }

    private void loadFromArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            // A missing "tag" key reads as 0, which matches neither tab.
            tabType = arg.getInt("tag");
            // Casts the host to TalentShowDetailsActivity; any other host throws
            // ClassCastException here.
            ownerId = ((TalentShowDetailsActivity) getActivity()).getOwnerId();
            showLoading = true;
            if (this.tabType == 1) {
                loadOwnerProfile();
                this.loadOpinions(this.tabType);
            }
            if (this.tabType == 2) {
                this.loadOpinions(this.tabType);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound views are null; AdddataView
        // checks this through refreshLayout.
        binding.unbind();
    }

    @Override
    public void AdddataView(BaseEntity response) {
        if (!showLoading) {
            LoadingDialog.dismiss();
        }

        // Returns early once the views are unbound, so a late response touches no views.
        if (refreshLayout == null) return;
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        if (response != null && response.getData() != null) {
            List<NewBean> mForumObservable = new ArrayList<>();
            // The payload is cast unchecked to a collection of NewBean; data of another shape
            // throws here.
            mForumObservable.addAll((Collection<? extends NewBean>) response.getData());
            if (mForumObservable != null && mForumObservable.size() > 0) {
                circleNoDadaTv.setVisibility(View.GONE);
                if (page == 1 && dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                dataList.addAll(mForumObservable);
                if (tabType == 1) {
                    viewpointAdapter.setData(dataList);
                    viewpointAdapter.notifyDataSetChanged();
                } else if (tabType == 2) {
                    circleAdapter.notifyDataSetChanged();
                }
            } else {
                if (page != 1) {
                    ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了。。。", Toast.LENGTH_LONG);
                    page--;
                } else {
                    dataList.clear();
                    if (tabType == 1) {
                        viewpointAdapter.notifyDataSetChanged();
                    } else if (tabType == 2) {
                        circleAdapter.notifyDataSetChanged();
                    }
                    circleNoDadaTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null response or null data only undoes a load-more increment; the list and the
            // no-data text stay as they were.
            if (page != 1) {
                page--;
            }
        }


    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        loadOpinions(tabType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadOpinions(tabType);
    }

    /**
     * Opens post details for the tapped tab 2 item, passing its news id and article type.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
        intent.putExtra("newsId", dataList.get(position).getNewsId());
        intent.putExtra("fromWhere", dataList.get(position).getArticleType());
        startActivity(intent);
    }

    @Override
    public void onLoadError(String errorMsg) {
        if (!showLoading) LoadingDialog.dismiss();
        if (page != 1) page--;
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
            ToastUtils.showToastWithDuration(getActivity(), "请检查网络，加载失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog in case the fragment is destroyed before a result arrives.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

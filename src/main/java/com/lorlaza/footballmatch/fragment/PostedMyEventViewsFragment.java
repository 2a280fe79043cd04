/*
 * Shows a paged list of event views in a pull-to-refresh RecyclerView, filtered by the values
 * given to setFilter. initData creates the presenter, observes its list and starts the first
 * request; refresh sets page back to 1 and load-more increments it, and both go through
 * loadEventViews, which sends a signed parameter map. Each result arrives in the observer, which
 * stops the refresh animations and hands the list to showList, where page 1 replaces the data and
 * later pages are appended. Failures come back through OnErrorIntent, which undoes a load-more
 * page increment. initListeners uses adapter, so it depends on initData having run first.
 */
package com.lorlaza.footballmatch.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.OpinionActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.PostewoAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.presenter.EventViewsPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PostedMyEventViewsFragment extends BaseFragment implements ErrorCallback {
    @BindView(R.id.normal_recycle)
    RecyclerView normalRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_null)
    TextView normalNull;
    Unbinder unbinder;
    private PostewoAdapter adapter;
    private List<myEventViewsBean> myEventViews;
    private int initialPage = 0;
    /**
     * One-based page number sent with each request; the value 1 also tells showList to replace the
     * list instead of appending to it.
     */
    private int page = 1;
    /**
     * optType and accountType go into every request as optType and accntType, so they must be set
     * through setFilter before initData triggers the first load.
     */
    private String optType;
    private int accountType = 0;
    private EventViewsPresenter viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.normal_recyclefragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only stores the filter and does not reload, so calling it after the first load affects only
     * the next refresh or load-more.
     */
    public void setFilter(String name, int type) {
        this.optType = name;
        this.accountType = type;
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // An empty session token sends the user to the login screen instead of the detail
                // screen.
                if (!SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    // Negative positions are ignored, so no lookup into myEventViews is made for
                    // them.
                    if (position >= 0) {
                        Intent intent = new Intent(getActivity(), OpinionActivity.class);
                        intent.putExtra("eventViewId", myEventViews.get(position).getViewId());
                        // Opened with a request code so the result can be told apart when the
                        // opinion screen returns.
                        startActivityForResult(intent, Constant.Game_to_opinion);
                    }
                } else {
                    openActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showList clear and replace the current items when the
                // result arrives.
                page = 1;
                loadEventViews();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment happens before the request; OnErrorIntent subtracts it again if
                // the request fails.
                page++;
                loadEventViews();
            }
        });
    }

    @Override
    protected void initData() {
        myEventViews = new ArrayList<>();
        viewModel = new EventViewsPresenter();
        // Observing with the fragment as lifecycle owner means results are delivered only while
        // the fragment is active, and the observer is removed when it is destroyed.
        viewModel.getEventViews().observe(this, new Observer<List<myEventViewsBean>>() {
            @Override
            public void onChanged(@Nullable List<myEventViewsBean> list) {
                // Both animations are stopped because the same observer serves refresh and
                // load-more, and it does not track which one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                showList(list);
            }
        });
        adapter = new PostewoAdapter(getActivity());
        normalRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        normalRecycle.setAdapter(adapter);
        loadEventViews();
    }

    /**
     * A null list leaves the data as it is but still updates the empty label; for example, page 1
     * with three beans clears the old items, adds the three and hides the label, while page 2
     * passes its beans to the adapter.
     */
    private void showList(List<myEventViewsBean> beans) {
        if (beans != null) {
            if (page == 1) {
                if (myEventViews != null && myEventViews.size() > 0) {
                    myEventViews.clear();
                }
                myEventViews.addAll(beans);
                adapter.setData(myEventViews);

            } else {
                adapter.addData(beans);
            }
        }
        // The empty label is driven by myEventViews, which only the page 1 path fills.
        if (myEventViews.size() > 0) {
            normalNull.setVisibility(View.GONE);
        } else {
            normalNull.setVisibility(View.VISIBLE);
        }
    }


    private void loadEventViews() {
        loadUserInfo();
        String time = getCurrentTime();
        // A TreeMap keeps the keys in sorted order, so the signature is computed over the
        // parameters in a fixed order; sign is added after getSign runs, so it is not part of its
        // own input.
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("optType", optType);
        params.put("accntType", accountType);
        params.put("page", page);
        params.put("limit", 10);
        params.put("time", time);
        params.put("sign", SignUtils.getSign(params));
        viewModel.loadEventViews(getActivity(), params, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the three view fields to null once the
        // view is gone.
        unbinder.unbind();
    }

    @Override
    public void OnErrorIntent(Throwable e) {
        ToastUtils.showToast(getActivity(), "请检查网络");
        // Undoing the load-more increment makes the next load-more ask for the same page again;
        // for example, a failed page 3 sets page back to 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // The view may already be unbound when a late error arrives, leaving refreshLayout null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }
}

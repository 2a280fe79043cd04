/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more, requesting
 * each page through ForumViewModel and receiving the outcome in AdddataView (success or empty) or
 * onLoadError (failure). The shared page counter is advanced before a load-more request and
 * stepped back when that page fails or comes back empty. dataList is the same list the
 * CircleAdapter renders, so it is only cleared and refilled in place. BaseFragment's lazy loading
 * runs initData before initListeners, so the adapter exists by the time listeners are attached to
 * it.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.activity.Circle_Issue_Activity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.CircleAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.lorlaza.footballmatch.network.SessionManager;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 关注
 */
public class AttentionFragment extends BaseFragment implements EntityCallback, ForumViewModel.LoadErrorListener {

    @BindView(R.id.attention_rv)
    RecyclerView attentionRv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.att_no_dada_tv)
    TextView attNoDadaTv;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    /**
     * Built in initData over dataList itself, so it reads that list directly and needs
     * notifyDataSetChanged after every change.
     */
    private CircleAdapter adapter;
    /**
     * Never reassigned, only cleared and appended, because the adapter holds this same instance.
     */
    private List<NewBean> dataList = new ArrayList<>();
    /**
     * One-based page index; onRefresh and the empty-state tap reset it to 1, onLoadmore increments
     * it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set true in initData so only the first request shows the loading dialog; loadData clears it
     * as soon as the dialog is shown.
     */
    private boolean firstLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, AdddataView replaces the list instead of appending to it.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; if the page is empty or fails it is decremented
                // again, e.g. page 3 with no rows falls back to 2, so the next pull asks for 3
                // again.
                page++;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new CircleAdapter.CircleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(view.getContext(), PostedDetailsActivity.class);
                // Positions index dataList directly because the adapter was built on that list.
                intent.putExtra("newsId", dataList.get(position).getNewsId());
                intent.putExtra("fromWhere", dataList.get(position).getArticleType());
                startActivity(intent);
            }
        });

        adapter.setOnInnerClickListener(new CircleAdapter.CircleInnerClickListener() {
            @Override
            public void onInnerClick(int outPosition, int inPosition) {
                // outPosition selects the post and inPosition the image within it, passed on as
                // the starting position of the viewer.
                if (dataList != null && dataList.size() > 0) {
                    //跳转到查看大图页面
                    List imgUrls = new ArrayList<>();
                    imgUrls.addAll(dataList.get(outPosition).getForumImgs());
                    Intent intent = new Intent(getActivity(), PictureShowListActivity.class);
                    // The raw types let the copied image list pass as the ArrayList that
                    // putParcelableArrayListExtra takes.
                    intent.putParcelableArrayListExtra("list", (ArrayList) imgUrls);
                    intent.putExtra("position", inPosition);
                    startActivity(intent);
                }
            }
        });

        circleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断登录状态  1、登录跳转发送页面  2、未登录跳转登录页面
                if (!isLogin()) {
                    openActivity(getActivity(), LoginActivity.class);
                } else {
                    openActivity(getActivity(), Circle_Issue_Activity.class);
                }
            }
        });

        // Both callbacks only call super, so scrolling adds no behaviour.
        attentionRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new CircleAdapter(getActivity(), dataList);
        attentionRv.setLayoutManager(layoutManager);
        attentionRv.setAdapter(adapter);
        firstLoad = true;
        // The first request runs at the end of initData, after the adapter is attached, so results
        // have somewhere to go.
        loadData();

    }

    /**
     * Without a session token it ends any refresh or load-more in progress, empties the list,
     * shows the empty-state text and opens the login screen, which happens on every refresh or
     * load-more while logged out. Otherwise it builds a signed request for the current page.
     */
    private void loadData() {
        if (SessionManager.getInstance(getActivity()).getToken() == null || SessionManager.getInstance(getActivity()).getToken().equals("")) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            dataList.clear();
            adapter.notifyDataSetChanged();
            attNoDadaTv.setVisibility(View.VISIBLE);
            openActivity(getActivity(), LoginActivity.class);
        } else {
            if (firstLoad) {
                LoadingDialog.show(getActivity(), "加载中");
                firstLoad = false;
            }
            // The userId and token sent with the request come from preferences, not from the
            // SessionManager token checked above.
            int Userid = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
            String token = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
            String  currentTime = getCurrentTime();
            // Signed text for page 2 is "limit=10&page=2&time=<seconds>&token=<token>&userId=<id>"
            // followed by the fixed key, then MD5-hashed; changing the order or any part changes
            // the signature.
            String limit = "limit=" + pageSize;
            String pageIndex = "&page=" + page;
            String time = "&time=" + currentTime;
            String tokenAndId = "&token=" + token + "&userId=" + Userid;
            String md5=Md5Util.md5(limit + pageIndex + time + tokenAndId + "YOUR_SIGN_KEY");
            // A new view model is created for each request, and this fragment is both its error
            // listener and its result callback.
            ForumViewModel viewModel=new ForumViewModel();
            viewModel.setErrorListener(this);
            viewModel.loadNewsPage(page,pageSize,token, Userid+"",currentTime,md5,this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void AdddataView(BaseEntity entity) {
        // Once the first request has shown the dialog firstLoad is false, so this result and every
        // later one call dismiss.
        if(!firstLoad){
            LoadingDialog.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // A null entity or null data clears the list on page 1 and rolls back a load-more page.
        if (entity != null && entity.getData() != null) {
            List list = new ArrayList<>();
            // The data must be a Collection or this cast throws ClassCastException; the copy is
            // used only to check its size.
            list.addAll((Collection) entity.getData());
            if (list != null && list.size() > 0) {

                attNoDadaTv.setVisibility(View.GONE);
                // On page 1 new rows replace the old ones; on later pages they are appended.
                if (page == 1 && dataList.size() > 0) {
                    dataList.clear();
                }

                // Elements are added under an unchecked cast, so their type is not checked here.
                dataList.addAll((Collection<? extends NewBean>) entity.getData());
                adapter.notifyDataSetChanged();
            } else {
                // An empty page after the first shows a toast and steps page back so the same page
                // is asked for again next time.
                if (page != 1) {
                    ToastUtils.showToastWithDuration(getActivity(), "没有更多数据了。。。", Toast.LENGTH_LONG);
                    page--;
                } else {
                    // An empty first page clears any old rows and shows the empty-state text,
                    // which can be tapped to reload.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    attNoDadaTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (page != 1){
                page--;
            } else {
                dataList.clear();
                adapter.notifyDataSetChanged();
                attNoDadaTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.att_no_dada_tv)
    public void onViewClicked() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadError(String errorCode) {
        // Leaves dataList as it was and undoes a page already incremented by load-more.
        if (page != 1) {
            page--;
        }
        if(!firstLoad){
            LoadingDialog.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // The same toast is shown whatever errorCode holds.
        ToastUtils.showToastWithDuration(getActivity(), "请检查网络，加载失败", Toast.LENGTH_SHORT);
    }

    public void scrollToTop() {
        // attentionRv is null before binding and after onDestroyView, so the call is skipped then.
        if (null != attentionRv){
            attentionRv.scrollToPosition(0);
        }
    }
}

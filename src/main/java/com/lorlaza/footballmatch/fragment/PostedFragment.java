/*
 * Shows the signed-in user's own postings or own comments in a paged, refreshable list, with type
 * choosing which. initData builds only the adapter for that type and loads page 1; refresh and
 * load-more reuse loadPage after resetting or advancing page. Replies arrive in NormaldataView for
 * postings or AddListTwoataView for comments, page 1 replacing the list and later pages appending,
 * and tapping a row opens PostedDetailsActivity for its news item.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.adapter.FindMycommentAdapter;
import com.lorlaza.footballmatch.adapter.PostedAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.presenter.FindMyPostingPresenter;
import com.lorlaza.footballmatch.presenter.FindMyCommentsPresenter;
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
 * Lists the user's own postings ("FAPOSTED") or comments ("GOPOSTED").
 */
public class PostedFragment extends BaseFragment implements ListCallback<FindMyPostingBean>, ListTwoCallback<FindMycommentsBean>, ErrorCallback {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.normal_null)
    TextView normalNull;
    /**
     * setType must run before initData, which picks the adapter and endpoint from it; a value
     * other than "FAPOSTED" or "GOPOSTED" sets no adapter and sends no request.
     */
    private String type="FAPOSTED";
    /**
     * One-based; load-more raises it before requesting and a failed load-more lowers it again.
     */
    private int page=1;
    private FindMyCommentsPresenter commentPresenter;
    private FindMyPostingPresenter postedPresenter;
    private List<FindMyPostingBean> postedList;
    private PostedAdapter postedAdapter;
    private List<FindMycommentsBean> commentList;
    private FindMycommentAdapter commentAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void initListeners() {
        // Only the adapter for the current type exists; the other stays null and is skipped.
        if(postedAdapter!=null){
            postedAdapter.setOnItemClickListener(new PostedAdapter.PostedItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(getActivity(),PostedDetailsActivity.class);
                    intent.putExtra("newsId",postedList.get(position).getNewsId());
                    intent.putExtra("fromWhere",postedList.get(position).getArticleType());
                    getActivity().startActivity(intent);
                }
            });
        }
        if(commentAdapter!=null){
            commentAdapter.setOnItemClickListener(new FindMycommentAdapter.FindMycommentItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(getActivity(),PostedDetailsActivity.class);
                    // A comment's newsId is a string parsed here; a non-numeric value throws
                    // NumberFormatException.
                    intent.putExtra("newsId",Integer.parseInt(commentList.get(position).getNewsId()));
                    intent.putExtra("fromWhere",commentList.get(position).getArticleType());
                    getActivity().startActivity(intent);
                }
            });
        }
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, whose reply replaces the list.
                page=1;
                loadPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                loadPage();
            }
        });
    }

    @Override
    protected void initData() {
        postedList=new ArrayList<>();
        commentList=new ArrayList<>();
        postedPresenter = new FindMyPostingPresenter();
        commentPresenter = new FindMyCommentsPresenter();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if(type.equals("FAPOSTED")){
            postedAdapter = new PostedAdapter(getActivity(), postedList);
            recycle.setAdapter(postedAdapter);
        }else if(type.equals("GOPOSTED")){
            commentAdapter = new FindMycommentAdapter(getActivity(), commentList);
            recycle.setAdapter(commentAdapter);
        }
        loadPage();
    }

    private void loadPage() {
        loadUserInfo();
        String curTime=getCurrentTime();
        // TreeMap keeps the keys sorted; the page and the limit of 10 signed here must match the
        // values the presenters send.
        Map<java.lang.String,java.lang.Object> params=new TreeMap<java.lang.String, java.lang.Object>();
        params.put("userId",userId);
        params.put("token",token);
        params.put("time",curTime);
        params.put("page",page);
        params.put("limit",10);
        String sign= SignUtils.getSign(params);
        if(type.equals("FAPOSTED")){
            postedPresenter.loadMyPostings(getActivity(),"10",""+page,sign,curTime,token,userId,this,this);
        }else if(type.equals("GOPOSTED")){
            commentPresenter.loadMyComments(getActivity(),"10",""+page,sign,curTime,token,userId,this,this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void AddListTwoataView(BaseListEntity<FindMycommentsBean> data) {
        // onDestroyView nulls refreshLayout, so a reply arriving after the view is gone returns
        // here without touching the UI.
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(data!=null&&data.getData()!=null){
            // Page 1 replaces the rows, later pages append; a null reply keeps the rows and only
            // updates the empty-state text.
            if(page==1&&commentList!=null&&commentList.size()>0){
                commentList.clear();
            }
            commentList.addAll(data.getData());
            commentAdapter.notifyDataSetChanged();
        }
        if(commentList.size()>0){
            normalNull.setVisibility(View.GONE);
        }else{
            normalNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void NormaldataView(BaseListEntity<FindMyPostingBean> data) {
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // For postings the empty-state text changes only when the reply carries data.
        if(data!=null&&data.getData()!=null){
            if(page==1&&postedList!=null&&postedList.size()>0){
                postedList.clear();
            }
            postedList.addAll(data.getData());
            if(postedList.size()>0){
                normalNull.setVisibility(View.GONE);
            }else{
                normalNull.setVisibility(View.VISIBLE);
            }
            postedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        if (refreshLayout == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "请检查网络");
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            // Rolls back a failed load-more: page 3 failing sets page to 2, so the next pull asks
            // for page 3 again. A failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadmore();
        }
    }
}

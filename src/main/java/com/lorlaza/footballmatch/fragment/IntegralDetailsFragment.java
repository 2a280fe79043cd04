/*
 * Lists the user's points history ten rows at a time, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Each request builds a query string from limit, page, time, token and userId,
 * hashes it with Md5Util for the sign, and sends it through a new SignInPresenter. Replies reach
 * AdddataView and failures reach onFailure. page is shared state: refresh resets it to 1,
 * load-more raises it before asking, and the callbacks lower it again when a later page is empty
 * or fails. A reply for page 1 replaces dataList; any other page appends to it.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.IntegralDetailsAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.SignInPresenter;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegralDetailsFragment extends BaseFragment implements EntityCallback, IntegralDetailsAdapter.ItemClickListener, SignInPresenter.FailureCallback {
    Unbinder unbinder;

    @BindView(R.id.integral_rv)
    RecyclerView integralRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.integral_no_dada_tv)
    TextView integralNoDadaTv;
    private boolean firstLoad;

    /**
     * Backing list passed to the adapter's constructor and again through setData after every
     * change.
     */
    private List<IntegralDetailsData> dataList = new ArrayList<>();
    private IntegralDetailsAdapter adapter;

    /**
     * One-based page number sent with each request; pageSize is sent as the limit.
     */
    private int page = 1;
    private int pageSize = 10;


    public IntegralDetailsFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integral_details_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new IntegralDetailsAdapter(getActivity(), dataList);
        integralRv.setLayoutManager(manager);
        integralRv.setAdapter(adapter);

        // requestIntegralDetails shows the dialog and sets firstLoad back to false at once. The callbacks
        // therefore see false and dismiss the dialog.
        firstLoad = true;
        requestIntegralDetails();
    }

    private void requestIntegralDetails() {
        if (firstLoad) {
            LoadingDialog.show(getActivity(), "加载中");
            firstLoad = false;
        }
        // userId falls back to 0 and token to a default string when nothing is stored.
        int userId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String token = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
        String time = getCurrentTime();
        // The keys appear in alphabetical order (limit, page, time, token, userId), and a constant
        // suffix is appended to the userId value before hashing. Example for page 2:
        // "limit=10&page=2&time=T&token=K&userId=42", then the suffix.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("limit");
        stringBuffer.append("=");
        stringBuffer.append(pageSize);
        stringBuffer.append("&");
        stringBuffer.append("page");
        stringBuffer.append("=");
        stringBuffer.append(page);
        stringBuffer.append("&");
        stringBuffer.append("time");
        stringBuffer.append("=");
        stringBuffer.append(time);
        stringBuffer.append("&");
        stringBuffer.append("token");
        stringBuffer.append("=");
        stringBuffer.append(token);
        stringBuffer.append("&");
        stringBuffer.append("userId");
        stringBuffer.append("=");
        stringBuffer.append(userId + "YOUR_SIGN_KEY");
        String sign = Md5Util.md5(stringBuffer.toString());

        // A new presenter is made per request. setCallback routes failures to onFailure, and the
        // last argument routes data to AdddataView.
        SignInPresenter presenter = new SignInPresenter();
        presenter.setCallback(this);
        presenter.loadIntegralDetails(page,pageSize,userId,token,time,sign,this);

    }


    /**
     * Uses the adapter created in initData, so initData must run first.
     */
    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, and AdddataView then clears dataList before
                // adding the new rows.
                page = 1;
                requestIntegralDetails();
            }

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request. AdddataView and onFailure step it back when
                // that page comes back empty or fails, so the next load-more asks for it again.
                page += 1;
                requestIntegralDetails();
            }
        });

        adapter.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * refreshLayout is null after onDestroyView unbinds the views, so a reply that arrives later
     * is dropped here.
     */
    @Override
    public void AdddataView(BaseEntity baseEntity) {
            if (refreshLayout == null) {
                return;
            }
            // The refresh and load-more indicators are both closed before the data is examined, so
            // they stop whether or not rows came back.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (!firstLoad) {
                LoadingDialog.dismiss();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            if (baseEntity != null && baseEntity.getData()!=null) {
                List<IntegralDetailsData> list = new ArrayList<IntegralDetailsData>();
                // getData is untyped here, so the rows are cast to a collection of
                // IntegralDetailsData.
                list.addAll((Collection<IntegralDetailsData>) baseEntity.getData());
                if (list != null && list.size() > 0) {
                    integralNoDadaTv.setVisibility(View.GONE);
                    // Page 1 replaces what was shown; later pages append after the existing rows.
                    if (page == 1) {
                        if (dataList != null && dataList.size() > 0) {
                            dataList.clear();
                        }
                    }
                    dataList.addAll((Collection<IntegralDetailsData>) baseEntity.getData());
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page 1 shows the empty-text view. An empty later page shows a toast
                    // and steps page back: with three full pages loaded and page 4 empty, page
                    // returns to 3.
                    if (page == 1) {
                        integralNoDadaTv.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToastWithDuration(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT);
                        page--;
                    }
                }



            } else {
                // With no data at all, the empty-text view is shown and page is stepped back
                // unless it is already 1.
                integralNoDadaTv.setVisibility(View.VISIBLE);
                if (page != 1){
                    page--;
                }

            }
    }

    /**
     * Same null check as AdddataView. page is stepped back only when a load-more was running, so a
     * failed refresh leaves it at 1.
     */
    @Override
    public void onFailure() {
        if (refreshLayout == null) {
            return;
        }
        ToastUtils.showToastWithDuration(getActivity(),"请检查网络，加载失败。。。",Toast.LENGTH_SHORT);
        if (!firstLoad){
            LoadingDialog.dismiss();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Dismisses before super, so the dialog from the first request does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

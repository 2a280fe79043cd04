/*
 * Shows the user's collected articles in a paged, pull-to-refresh list and lets them select and
 * delete entries. initData builds the adapter and requests page 1, and the refresh and load-more
 * listeners change page before calling loadArticles again. Results come back through
 * NormaldataView, or through OnErrorIntent, which steps the page back on failure. CollectActivity
 * switches edit mode through onEditModeChanged; in edit mode, taps and select-all change the
 * beans' select flags and the shared selectedCount/allSelected state. Deleting removes the
 * selected rows locally and then sends their comma-joined collect ids to the server.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.VideoDetailActivity;
import com.lorlaza.footballmatch.adapter.CollectPostAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.ClipArticleBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.ClipArticleViewModel;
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
 * Each interface is a callback channel: bottom-bar clicks, list results from ClipArticleViewModel,
 * network errors, edit-mode switches from CollectActivity and row clicks from CollectPostAdapter.
 */
public class CollecttitleFragment extends BaseFragment implements View.OnClickListener, ListCallback<ClipArticleBean>, ErrorCallback, CollectActivity.EditModeListener, CollectPostAdapter.OnItemClickListener {
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.normal_recycle)
    RecyclerView normalRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 0 means browsing and 1 means edit mode; toggleEditMode keeps it in step with editing and
     * passes it to the adapter as its check mode.
     */
    private int editState = 0;
    private CollectPostAdapter adapter;
    //true全选，false取消全选
    private boolean allSelected = false;
    /**
     * Accumulates every loaded page; page 1 replaces its contents, and later pages append to it.
     */
    private List<ClipArticleBean> articles;
    /**
     * A new instance is created on each load; showDeleteDialog reuses the latest one for the
     * delete request.
     */
    private ClipArticleViewModel requester;
    /**
     * Comma-separated collect ids from the most recent deletion.
     */
    private String collectIds;
    private boolean editing = false;
    //选中计数
    private int selectedCount = 0;
    /**
     * The 1-based page to request; load-more raises it before the request, and a failure lowers it
     * again.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collect_titile_rlfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Attaches listeners to the views bound in onCreateView and to adapter, which initData
     * creates, so initData must have run before this method.
     */
    @Override
    protected void initListeners() {
        btnDelete.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        //回调侦听器
        adapter.setOnItemClickListener(this);

        //上下拉刷新事件
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh starts again from the first page and clears any selection, because the
                // rows it referred to are about to be replaced.
                page = 1;
                resetSelection();
                loadArticles();

            }

            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Raised before the request; NormaldataView or OnErrorIntent step it back if the
                // page fails, so the next load-more asks for the same page again.
                page++;
                loadArticles();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible, it passes itself to CollectActivity.getcheck.
        if (isVisibleToUser) {
            CollectActivity.getcheck(this);
        }
    }

    @Override
    protected void initData() {
        // The same list object is given to the adapter below and later filled in place by
        // NormaldataView.
        articles = new ArrayList<>();
        adapter = new CollectPostAdapter(getActivity());
        normalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        normalRecycle.setAdapter(adapter);
        // The loading dialog is closed by NormaldataView, OnErrorIntent, onStop or onDestroy,
        // whichever runs first.
        LoadingDialog.show(getActivity(),"加载中");

        adapter.setItems(articles, false);
        loadArticles();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the static loading dialog so it does not stay on screen after the fragment stops.
        LoadingDialog.dismiss();
    }

    private void loadArticles() {
        // loadUserInfo runs before userId and token are read into the request.
        loadUserInfo();
        String timeInMillis = getCurrentTime();
        // A TreeMap keeps the keys sorted, so SignUtils.getSign sees the parameters in a fixed
        // order; sign is computed before it is added, so it is never part of its own input.
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("time", timeInMillis);
        map.put("page", page);
        map.put("limit", 10);
        map.put("sign", SignUtils.getSign(map));
        requester = new ClipArticleViewModel();
        requester.loadClipArticles(this, getActivity(), map, this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void NormaldataView(BaseListEntity<ClipArticleBean> dataSource) {
        //隐藏dialog
        LoadingDialog.dismiss();
        // The response can arrive after onDestroyView has unbound the views; in that case
        // refreshLayout is null and nothing more is updated.
        if (refreshLayout == null) {
            return;
        }
        //刷新和加载完成
        if (refreshLayout.isRefreshing()) {
            // Either spinner may be running, depending on whether the request came from a refresh
            // or a load-more, so both are checked.
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        //判断是否为空值，是否第一次进入
        if (dataSource == null || dataSource.getData() == null) {
            // With no data the page counter is rolled back: a failed page 3 sets page to 2, so the
            // next load-more retries page 3. Page 1 is never lowered.
            if (page != 1) {
                page--;
            }
        } else {
            // On page 1 the old rows are discarded, so a refresh replaces the list instead of
            // appending to it.
            if (page == 1) {
                if (articles != null && articles.size() > 0)
                    articles.clear();
            }
            articles.addAll(dataSource.getData());
            adapter.setItems(articles, false);
        }
        // The empty-state text is shown whenever no rows are loaded, including when the first page
        // came back empty.
        if (articles.size() > 0) {
            normalNull.setVisibility(View.GONE);
        } else {
            normalNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, List<ClipArticleBean> list) {
        //列表点击事件
        if (editing) {
            // In edit mode a tap toggles the row's selection and updates the running count.
            ClipArticleBean article = list.get(position);
            //当前条目状态
            boolean isSel = article.isSelect();
            if (!isSel) {
                selectedCount++;
                article.setSelect(true);
                //如果选择的条目和条目总数一致
                if (selectedCount == list.size()) {
                    allSelected = true;
                    selectAll.setText("取消全选");
                }
            } else {
                // Any deselection means not every row is selected, so allSelected is cleared and
                // the label returns to select-all.
                article.setSelect(false);
                selectedCount--;
                allSelected = false;
                selectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            tvSelectNum.setText(String.valueOf(selectedCount));
            // Redraws every row so the checkboxes match the beans.
            adapter.notifyDataSetChanged();
        } else {
            //非编辑状态跳转到详情页面
            if (articles.get(position).newsStyle == 4) {  //跳转
                android.content.Intent intent = new android.content.Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("newsId", articles.get(position).getNewsId());
                intent.putExtra("videoUrl", articles.get(position).getImgUrl());
                intent.putExtra("title", articles.get(position).getTitle());
                intent.putExtra("size", articles.get(position).size);
                getActivity().startActivity(intent);
            } else {
                android.content.Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
                intent.putExtra("newsId", articles.get(position).getNewsId());
                intent.putExtra("fromWhere", articles.get(position).getArticleType());   //帖子 资讯 不同类型传参
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onEditModeChanged(Boolean enterEdit) {
        // enterEdit is not read, and each call flips the mode. With an empty list the mode stays
        // as it is, and a toast says there is nothing to delete.
        if (articles.size() > 0) {
            toggleEditMode();
        } else {
            ToastUtils.showToast(getActivity(), "没有需要删除的文章");
        }
    }

    private void updateDeleteButton(int selectedCount) {
        // Only the enabled state depends on the count; the background and the text colour are the
        // same in both branches.
        if (selectedCount != 0) {
            btnDelete.setBackgroundResource(R.drawable.bt_bg);
            btnDelete.setEnabled(true);
            btnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            btnDelete.setBackgroundResource(R.drawable.bt_bg);
            btnDelete.setEnabled(false);
            btnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the delete button and the select-all text send clicks here; initListeners registers
        // both.
        switch (view.getId()) {
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
            default:
                break;
        }
    }

    private void toggleSelectAll() {
        if (null == adapter) {return;}
        // Works on the adapter's own item list: selecting all sets the count to the list's size,
        // and clearing sets it to 0.
        if (!allSelected) {
            for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
                adapter.getItems().get(i).setSelect(true);
            }
            selectedCount = adapter.getItems().size();
            btnDelete.setEnabled(true);
            selectAll.setText("取消全选");
            allSelected = true;
        } else {
            for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
                adapter.getItems().get(i).setSelect(false);
            }
            selectedCount = 0;
            btnDelete.setEnabled(false);
            selectAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        // updateDeleteButton decides the final enabled state. With an empty list, select-all gives
        // a count of 0 and leaves the button disabled despite the setEnabled(true) above.
        updateDeleteButton(selectedCount);
        tvSelectNum.setText(String.valueOf(selectedCount));
    }

    private void showDeleteDialog() {
        // With nothing selected, the dialog is not shown and the button is disabled again.
        if (selectedCount == 0) {
            btnDelete.setEnabled(false);
            ToastUtils.showToast(getActivity(), "请选择要删除的内容");
            return;
        }
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The custom layout is set after show(), because showing an AlertDialog installs its own
        // content, which would replace a layout set earlier.
        window.setContentView(R.layout.pop_user);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        Button btnCancle = dialog.findViewById(R.id.btn_cancle);
        Button btnCollect = dialog.findViewById(R.id.btn_sure);
        if (tvMsg == null || btnCancle == null || btnCollect == null) {
            return;
        }
        // The message wording follows the count; with 3 selected rows it asks about these 3
        // entries.
        if (selectedCount == 1) {
            tvMsg.setText("删除后不可恢复，是否删除该条目？");
        } else {
            tvMsg.setText("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
        }
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selectedAdapters = new ArrayList<>();
                // Walks from the last row to the first, so removing a row does not shift the rows
                // still to be visited.
                for (int i = adapter.getItems().size(); i > 0; i--) {
                    ClipArticleBean selectedAdapter = adapter.getItems().get(i - 1);
                    if (selectedAdapter.isSelect()) {
                        // Ids are gathered in reverse list order: selected rows with collect ids 5
                        // and then 9 give [9, 5].
                        selectedAdapters.add(selectedAdapter.getCollectId() + "");
                        adapter.getItems().remove(selectedAdapter);
                        selectedCount--;
                    }
                }
                // The count is set to 0 after the loop, whatever the decrements inside it left.
                selectedCount=0;
                tvSelectNum.setText(String.valueOf(0));
                updateDeleteButton(selectedCount);
                // The delete button is reachable only in edit mode, so toggling here leaves edit
                // mode once the list is empty.
                if (adapter.getItems().size() == 0) {
                    toggleEditMode();
                    normalNull.setVisibility(View.VISIBLE);
                } else {
                    normalNull.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                // The rows are removed locally before the request is sent; the error callback
                // below only shows a toast.
                collectIds = joinIds(selectedAdapters);
                String timeInMillis = getCurrentTime();
                Map<String, Object> map = new TreeMap<>();
                map.put("userId", userId);
                map.put("token", token);
                // The ids [9, 5] are sent as collectId "9,5".
                map.put("collectId", collectIds);
                map.put("time", timeInMillis);
                // Signed over the sorted parameters, as in loadArticles.
                map.put("sign", SignUtils.getSign(map));
                requester.submitClip(getActivity(), map, new ErrorCallback() {
                    @Override
                    public void OnErrorIntent(Throwable throwable) {
                        ToastUtils.showToast(getActivity(), "请检查网络");
                    }
                });
            }
        });
    }


    /**
     * Joins ids with commas and no spaces: [a, b, c] gives a,b,c, an empty list gives an empty
     * string, and null gives null. flag skips the separator before the first id.
     */
    public String joinIds(List<String> ids) {
        if (ids == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String id : ids) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(id);
        }
        return result.toString();
    }

    /****
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // editState flips between 0 and 1; leaving edit mode also clears every selection so that
        // none carries over into browsing.
        editState = editState == 0 ? 1 : 0;
        if (editState == 1) {

            llMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editing = true;
        } else {
            llMycollectionBottomDialog.setVisibility(View.GONE);
            editing = false;
            resetSelection();
        }
        adapter.setCheckMode(editState);
    }

    /**
     * Clears the selection in both the UI and the beans; used on refresh and when leaving edit
     * mode.
     */
    private void resetSelection() {
        tvSelectNum.setText(String.valueOf(0));
        allSelected = false;
        selectAll.setText("全选");
        updateDeleteButton(0);
        for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
            adapter.getItems().get(i).setSelect(false);
        }
        selectedCount = 0;
        btnDelete.setEnabled(false);
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        ToastUtils.showToast(getActivity(), "请检查网络");
        LoadingDialog.dismiss();
        // Same rollback as for an empty response, so the next load-more retries the failed page.
        if (page != 1) {
            page--;
        }
        // Skipped once the view has been unbound; both finish calls are made because either kind
        // of load may have failed.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }



    @Override
    public void onDestroy() {
        // Closes any loading dialog that is still shown.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

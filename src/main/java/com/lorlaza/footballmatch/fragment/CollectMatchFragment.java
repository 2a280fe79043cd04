/*
 * Shows the user's collected matches in a pull-to-refresh list and lets the user select and delete
 * them. initData shows a loading dialog, creates the view model, observes its collect data and
 * requests page 1. Each delivered list is appended to collectList and handed to the adapter, and
 * an empty-text view is toggled from the total size. Edit mode, flipped through the
 * EditModeListener callback, shows a bottom bar. Selection is tracked both in each bean's select
 * flag and in selectedCount and allSelected, which the select-all, item-click and delete paths
 * update together.
 */
package com.lorlaza.footballmatch.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.adapter.Collect_ImmMatchAdapter;
import com.lorlaza.footballmatch.bean.CollectMatchBean;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.CollectMatchViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的收藏界面的fragment
 */
public class CollectMatchFragment extends BaseFragment implements View.OnClickListener, ErrorCallback, CollectActivity.EditModeListener, Collect_ImmMatchAdapter.OnItemClickListener,
        OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Collect_ImmMatchAdapter adapter;
    /**
     * Created in initData. loadCollectMatches and the delete confirmation both call it, so
     * initData must run before either.
     */
    private CollectMatchViewModel presenter;
    /**
     * Handed to the adapter on every setItems call. appendList adds to it and onRefresh clears it.
     */
    private List<CollectMatchBean> collectList = new ArrayList<>();
    /**
     * 1-based page number sent with each request. A failed load-more steps it back: a failed
     * request for page 3 leaves it at 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * editState flips between these two values, and the value itself is passed to
     * adapter.setCheckMode.
     */
    private final static int EDIT_MODE_NORMAL = 0;
    private final static int EDIT_MODE_EDIT = 1;
    private int editState = EDIT_MODE_NORMAL;
    /**
     * allSelected decides the select-all label and which way toggleSelectAll goes. editing mirrors
     * edit mode and decides whether an item click selects the item or opens the match.
     */
    private boolean allSelected = false;
    private boolean editing = false;

    @BindView(R.id.normal_recycle)
    RecyclerView normalRecycle;

    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    Unbinder unbinder;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Number of beans whose select flag is set. showDeleteDialog refuses to open when it is 0.
     */
    private int selectedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.collect_titile_rlfragment, container, false);
        // Binding here fills every @BindView field that initListeners and initData use. The
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        btnDelete.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * loadUserInfo runs before userId and token are put into the request, which asks for ten items
     * per page. The map is a TreeMap, so its keys iterate in sorted order. The sign is computed
     * over the other entries and added last. Results come back through the observer set up in
     * initData, and failures through OnErrorIntent.
     */
    private void loadCollectMatches() {
        loadUserInfo();
        String time = getCurrentTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("time", time);
        map.put("page", page);
        map.put("limit", 10);
        map.put("userId", userId);
        map.put("token", token);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        presenter.loadCollectMatches(map, getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The fragment is passed to CollectActivity.getcheck only when it becomes visible;
        // becoming hidden does nothing here.
        if (isVisibleToUser) {
            CollectActivity.getcheck(this);
        }

    }

    @Override
    protected void initData() {
        // The observer, the error callback, onStop or onDestroy dismisses this dialog, whichever
        // comes first.
        LoadingDialog.show(getActivity(),"加载中");
        // The observer is registered and the adapter created before loadCollectMatches, the call
        // that triggers the first delivery.
        presenter = new CollectMatchViewModel();
        presenter.getCollectData().observe(this, new Observer<List<CollectMatchBean>>() {
            @Override
            public void onChanged(@Nullable List<CollectMatchBean> collectMatchBeans) {
                LoadingDialog.dismiss();
                // A delivery may answer either a refresh or a load-more, so only the indicator
                // that is active gets finished.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()){
                    refreshLayout.finishLoadmore();
                }

                //空和非空的判断
                if (collectMatchBeans != null) {
                    appendList(collectMatchBeans);
                }
                // The empty text follows the whole accumulated list, not just the page received.
                // An empty later page therefore keeps the earlier rows shown.
                if (collectList.size() > 0) {
                    normalNull.setVisibility(View.GONE);
                } else {
                    normalNull.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter = new Collect_ImmMatchAdapter(getActivity());
        adapter.setItems(collectList, false);
        normalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        normalRecycle.setAdapter(adapter);
        loadCollectMatches();
    }

    /**
     * Null is filtered by the caller, and the adapter is set even for an empty list so a cleared
     * list is shown. Because this appends, onRefresh clears collectList first.
     */
    private void appendList(List<CollectMatchBean> collectMatchBeans) {
        if (collectMatchBeans.size() > 0) {
            collectList.addAll(collectMatchBeans);
        }
        adapter.setItems(collectList, false);

    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, all @BindView fields are null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // resetSelection runs before the clear, so the old beans lose their flags and the counter
        // and labels return to zero. page returns to 1 so the reloaded list starts from the top.
        resetSelection();
        collectList.clear();
        page = 1;
        loadCollectMatches();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, for example from 2 to 3, and OnErrorIntent
        // undoes it on failure.
        page++;
        loadCollectMatches();
    }

    @Override
    public void onEditModeChanged(Boolean isEditMode) {

        // The Boolean argument is not read: each call flips the mode. With an empty list the call
        // only shows a toast and does not enter edit mode.
        if (collectList.size() > 0) {
            toggleEditMode();
        } else {
            ToastUtils.showToast(getActivity(), "没有需要删除的球赛");
        }

    }

    /**
     * Both branches set the same background. Only the enabled flag and the text colour show
     * whether anything is selected.
     */
    private void setDeleteButtonState(int selectedCount) {
        if (selectedCount != 0) {
            btnDelete.setBackgroundResource(R.drawable.bt_bg);
            btnDelete.setEnabled(true);
            btnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            btnDelete.setBackgroundResource(R.drawable.bt_bg);
            btnDelete.setEnabled(false);
            btnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_b7b8bd));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                toggleSelectAll();

                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
        }

    }

    /**
     * Applies to every item the adapter holds. With 4 items, selecting all sets selectedCount to 4
     * and the label to the cancel text; the next call clears every flag and sets the count back to
     * 0.
     */
    private void toggleSelectAll() {
        if (adapter == null) {
            return;
        }
        if (!allSelected) {
            for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
                CollectMatchBean collectMatchBean = adapter.getItems().get(i);
                collectMatchBean.setSelect(true);
            }
            selectedCount = adapter.getItems().size();
            btnDelete.setEnabled(true);
            selectAll.setText("取消全选");
            allSelected = true;

        } else {
            int size = adapter.getItems().size();
            for (int i = 0; i < size; i++) {
                CollectMatchBean collectMatchBean = adapter.getItems().get(i);
                collectMatchBean.setSelect(false);
            }
            selectedCount = 0;
            btnDelete.setEnabled(false);
            selectAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        setDeleteButtonState(selectedCount);
        tvSelectNum.setText(String.valueOf(selectedCount));

    }


    /**
     * With nothing selected the method only shows a toast. The content view is set on the window
     * after show(). If the window or any of the three views is missing, the method returns with
     * the dialog shown and no buttons wired.
     */
    private void showDeleteDialog() {
        if (selectedCount == 0) {
            btnDelete.setEnabled(false);
            ToastUtils.showToast(getActivity(), "请选择要删除的内容");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.pop_user);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        // One item gets the singular message; with 3 selected the message reads ...这3个条目？.
        if (selectedCount == 1) {
            tv_msg.setText("删除后不可恢复，是否删除该条目？");
        } else {
            tv_msg.setText("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> collectIds = new ArrayList<>();
                // Walking from the last index down means a removal does not shift indices still to
                // be visited. With selected items at 1 and 2, index 2 is removed first and index 1
                // still holds the right bean.
                for (int i = adapter.getItems().size(); i > 0; i--) {
                    CollectMatchBean collectMatchBean = adapter.getItems().get(i - 1);
                    if (collectMatchBean.isSelect()) {
                        collectIds.add(collectMatchBean.getCollectId() + "");
                        adapter.getItems().remove(collectMatchBean);
                        selectedCount--;
                    }
                }
                // Every selected bean has been removed, so the count is reset outright.
                selectedCount = 0;
                tvSelectNum.setText(String.valueOf(0));
                setDeleteButtonState(selectedCount);
                // When nothing is left, toggleEditMode leaves edit mode, which also resets
                // selection, and the empty text is shown.
                if (adapter.getItems().size() == 0) {
                    llMycollectionBottomDialog.setVisibility(View.GONE);
                    toggleEditMode();
                    normalNull.setVisibility(View.VISIBLE);
                }else{
                    normalNull.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                dialog.dismiss();
                // The ids are comma-joined and sent only after the rows are gone from the list.
                // The error callback here only stops the indicators and shows a toast.
                String ids = joinIds(collectIds);
                String time = getCurrentTime();
                Map<String, Object> map = new TreeMap<>();
                map.put("userId", userId);
                map.put("token", token);
                map.put("collectId", ids);
                map.put("time", time);
                String sign = SignUtils.getSign(map);
                map.put("sign", sign);
                presenter.removeCollect(map,getActivity(), new ErrorCallback() {
                    @Override
                    public void OnErrorIntent(Throwable t) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadmore();
                        }
                        ToastUtils.showToast(getContext(), "请检查网络");

                    }
                });
            }
        });
    }

    /**
     * Returns null for a null list and an empty string for an empty one. Because first starts
     * false, the separator goes only before the second and later items: ["12","30","7"] gives
     * "12,30,7".
     */
    public String joinIds(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        boolean first = false;
        for (String item : list) {
            if (first) {
                builder.append(",");
            } else {
                first = true;
            }
            builder.append(item);

        }
        return builder.toString();
    }


    /**
     * Leaving edit mode hides the bottom bar and clears selection through resetSelection. The
     * adapter is told the new mode in both directions.
     */
    private void toggleEditMode() {
        editState = (editState == EDIT_MODE_NORMAL) ? EDIT_MODE_EDIT : EDIT_MODE_NORMAL;
        if (editState == EDIT_MODE_EDIT) {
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
     * Sets the counter text to 0, resets the select-all label and flag, clears every bean's flag
     * and disables delete. It reads adapter.getItems(), so it needs the adapter created in
     * initData.
     */
    private void resetSelection() {
        tvSelectNum.setText(String.valueOf(0));
        allSelected = false;
        selectAll.setText("全选");
        setDeleteButtonState(0);
        for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
            CollectMatchBean collectMatchBean = adapter.getItems().get(i);
            collectMatchBean.setSelect(false);
        }
        selectedCount = 0;
        btnDelete.setEnabled(false);
    }

    @Override
    public void onItemClick(int position, List<CollectMatchBean> items) {
        if (editing) {
            CollectMatchBean collectMatchBean = items.get(position);
            if (!collectMatchBean.isSelect()) {
                selectedCount++;
                collectMatchBean.setSelect(true);
                if (selectedCount == items.size()) {
                    allSelected = true;
                    selectAll.setText("取消全选");
                }
            } else {
                collectMatchBean.setSelect(false);
                selectedCount--;

                allSelected = false;
                selectAll.setText("全选");
            }
            setDeleteButtonState(selectedCount);
            tvSelectNum.setText(String.valueOf(selectedCount));
            adapter.notifyDataSetChanged();
        } else {
            //跳转
            Intent intent = new Intent(getActivity(), GameActivity.class);
            CollectMatchBean collectMatchBean = items.get(position);
            intent.putExtra("matchId", collectMatchBean.getMatchId());
            startActivity(intent);

        }


    }

    @Override
    public void OnErrorIntent(Throwable t) {
        LoadingDialog.dismiss();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            page--;
        }
        ToastUtils.showToast(getContext(), "请检查网络");
    }
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }


}

/*
 * Shows the signed-in user's collected news items in a paged pull-to-refresh list and lets the
 * user delete them in bulk. loadData builds a signed request from page, userId and token, and
 * CollectNewsViewModel answers through three LiveData streams: list pages go to handleListResult,
 * delete results to handleCodeResult, and network errors to showNetError. The fields editState,
 * editMode, allSelected and selectedCount are kept together by toggleEditMode, onItemClick,
 * toggleSelectAll and resetSelection, and the bottom bar and select-all label reflect them. In
 * edit mode, deleteSelected removes the chosen rows locally first, then sends their joined ids to
 * the server.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.adapter.news_2.CollectNewsAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.news_2.CollectNews;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter2.CollectNewsViewModel;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectNewsFragment extends BaseFragment implements View.OnClickListener, ErrorCallback, CollectActivity.EditModeListener , CollectNewsAdapter.OnItemClickListener{
    @BindView(R.id.normal_recycle)
    RecyclerView normalRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CollectNewsViewModel model;
    private List<CollectNews> newsList = new ArrayList<>();
    private CollectNewsAdapter adapter;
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
    @BindView(R.id.normal_null)
    TextView normalNull;
    /**
     * Edit state as 0 or 1; toggleEditMode flips it and keeps editMode equal to editState == 1.
     */
    private int editState = 0;
    /**
     * True when every row is selected; it decides whether the select-all control selects or
     * clears, and its label reads 取消全选 while true.
     */
    private boolean allSelected = false;
    private boolean editMode = false;
    /**
     * Number of rows whose select flag is set; it drives the delete button, the count label and
     * the confirm message.
     */
    private int selectedCount = 0;
    /**
     * 1-based page of the next request: refresh resets it to 1, load-more advances it, and failed
     * loads step it back.
     */
    private int page = 1;
    /**
     * Comma-joined optIds of the last deletion sent to the server.
     */
    private String collectIds;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.collect_titile_rlfragment, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initListeners() {
        btnDelete.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        // Pull-down reloads from page 1, so handleListResult replaces the list; pull-up requests
        // the next page, which is appended.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, this fragment, which implements
        // CollectActivity.EditModeListener, is passed to CollectActivity.getcheck.
        if (isVisibleToUser) {
            CollectActivity.getcheck(this);
        }
    }

    @Override
    protected void initData() {

        // The adapter starts bound to the same newsList instance that handleListResult fills
        // later.
        adapter = new CollectNewsAdapter(getActivity());
        normalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        normalRecycle.setAdapter(adapter);
        LoadingDialog.show(getActivity(),"加载中");
        adapter.updateData(newsList, false);
        model = new CollectNewsViewModel();
        // The first request goes out before the observers are registered; the LiveData observers
        // still receive whatever value is set afterwards.
        loadData();

        model.getCollectNewsData().observe(this, listEntity -> handleListResult(listEntity));
        model.getCollectStatusData().observe(this, baseEntity -> handleCodeResult(baseEntity));
        model.getLiveData().observe(this, object -> showNetError(object));
    }

    /**
     * Any non-null value counts as an error: it shows a network toast, closes the loading dialog
     * and ends both the refresh and the load-more animations.
     */
    private void showNetError(Object object) {
        if (object!=null){
            Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
            LoadingDialog.dismiss();
            if (refreshLayout!=null){
                // Delete failures arrive here too; only a pending load-more advanced page.
                if (refreshLayout.isLoading()){
                    page--;
                }
                refreshLayout.finishRefresh();//结束刷新
                refreshLayout.finishLoadmore();//结束加载
            }
        }
    }

    /**
     * Code "0" means success and nothing further is done; code "1005" opens the login screen; any
     * other code is ignored.
     */
    private void handleCodeResult(BaseEntity baseEntity) {
        if (baseEntity != null) {
            if (!baseEntity.getCode().equals("0")) {
                if (baseEntity.getCode().equals("1005")){
                    openActivity(getActivity(), LoginActivity.class); //登录
                }
            }

        }
    }

    /**
     * Closes the loading dialog and ends whichever refresh or load-more is running. On code "0",
     * page 1 clears the list and any selection before the new data is appended, while later pages
     * are appended to what is already there. On any other code the page is stepped back: if a
     * load-more from page 2 to 3 fails, page returns to 2, so the next pull-up asks for page 3
     * again.
     */
    private void handleListResult(BaseListEntity<CollectNews> listEntity) {
        if (listEntity != null) {
            LoadingDialog.dismiss();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();//结束刷新
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();//结束加载
            }
            if (listEntity.getCode().equals("0")) {
                if (listEntity.getData() != null) {
                    if (page==1){
                        if (newsList!=null&&newsList.size()>0){
                            newsList.clear();
                        }
                        resetSelection();
                    }
                    newsList.addAll(listEntity.getData());
                    adapter.updateData(newsList, false);
                }
            } else {
                if (page!=1){
                    page--;
                }
            }
            // The empty-state view is shown after every response, successful or not, whenever the
            // list holds no rows.
            if (newsList.size()>0){
                normalNull.setVisibility(View.GONE);
            }else {
                normalNull.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismiss();
    }

    /**
     * loadUserInfo is called before the inherited userId and token fields are read. TreeMap keeps
     * the keys in sorted order, and the sign is computed over every other parameter before it is
     * added itself.
     */
    private void loadData() {
        loadUserInfo();
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", userId);
        params.put("token", token);
        String time = getCurrentTime();
        params.put("time", time);
        params.put("page", page);
        String sign = SignUtils.getSign(params);
        params.put("sign", sign);
        model.loadCollectNews(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * In edit mode a tap toggles that row's select flag. With 3 rows, selecting the third raises
     * selectedCount to 3, which equals the size, so allSelected becomes true; unselecting any row
     * always clears allSelected. Outside edit mode, infoStyle 4 opens the video screen and is
     * checked before infoType, which opens a post for 1 and an article for 2; any other value does
     * nothing.
     */
    @Override
    public void onItemClick(int position, List<CollectNews> data) {
        if (editMode) {
            CollectNews item = data.get(position);
            if (!item.isSelect()) {
                selectedCount++;
                item.setSelect(true);
                if (selectedCount == data.size()) {
                    allSelected = true;
                    selectAll.setText("取消全选");
                }
            } else {
                item.setSelect(false);
                selectedCount--;
                allSelected = false;
                selectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            tvSelectNum.setText(String.valueOf(selectedCount));
            adapter.notifyDataSetChanged();
        } else {
            if (newsList.get(position).getInfoStyle()==4) {//视频
                Intent intent = new Intent(getActivity(), NewsVideoDetailActivity.class);
                intent.putExtra("newsId", newsList.get(position).getInfoId());
                intent.putExtra("tagId", newsList.get(position).getTagId());
                intent.putExtra("videoUrl", newsList.get(position).getMainUrl());
                intent.putExtra("title", newsList.get(position).getTitle());
                intent.putExtra("image", newsList.get(position).getPoster());
                intent.putExtra("size", newsList.get(position).getSize());
                getActivity().startActivity(intent);
            }else if (newsList.get(position).getInfoType() == 1) {//帖子
                Intent intent = new Intent(getActivity(), PostedDetailsActivity.class);
                intent.putExtra("newsId", newsList.get(position).getInfoId());
                intent.putExtra("fromWhere",newsList.get(position).getInfoStyle());
                getActivity().startActivity(intent);
            }else if (newsList.get(position).getInfoType() == 2){
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", newsList.get(position).getInfoId());
                intent.putExtra("tagId", newsList.get(position).getTagId());
                getActivity().startActivity(intent);
            }

        }


    }

    @Override
    public void onEditModeChanged(Boolean editMode) {
        if (newsList.size() > 0) {
            toggleEditMode();
        } else {
            ToastUtils.showToast(getActivity(), "没有需要删除的文章");
        }

    }


    /**
     * Only the enabled flag depends on the count, so zero selected rows disables the button; the
     * background and text colour are set the same in both cases.
     */
    private void updateDeleteButton(int count) {
        if (count != 0) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
        }
    }

    /* 处理全选 */
    private void toggleSelectAll() {
        // Select-all works on the adapter's data list and sets selectedCount to its full size, so
        // a later delete confirmation counts every row.
        if (adapter == null) return; // 避免空指针异常

        if (!allSelected) {
            // 全选所有项目
            for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                adapter.getData().get(i).setSelect(true);

            }
            selectedCount = adapter.getData().size();
            btnDelete.setEnabled(true); // 确保删除按钮在全选时可用
            selectAll.setText("取消全选"); // 更新按钮文本为取消全选
            allSelected = true; // 更新全选状态
        } else {
            // 取消全选，仅取消选中状态
            for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                adapter.getData().get(i).setSelect(false);
            }
            selectedCount = 0; // 重置选中数量
            btnDelete.setEnabled(false); // 取消全选时禁用删除按钮
            selectAll.setText("全选"); // 更新按钮文本为全选
            allSelected = false; // 更新全选状态
        }

        adapter.notifyDataSetChanged(); // 刷新显示
        updateDeleteButton(selectedCount); // 更新删除按钮状态
        tvSelectNum.setText(String.valueOf(selectedCount)); // 更新选中数量显示
    }

    /* 处理删除 */
    private void deleteSelected() {
        // The confirm dialog never opens with nothing selected.
        if (selectedCount == 0) {
            btnDelete.setEnabled(false);
            ToastUtils.showToast(getActivity(), "请选择要删除的内容");
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() runs before setContentView so the AlertDialog has already installed its own
        // content, and the custom pop_user layout replaces it instead of being overwritten.
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_user);

        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        Button btncancle = dialog.findViewById(R.id.btn_cancle);
        Button btnsure = dialog.findViewById(R.id.btn_sure);
        // If the custom layout lacks any of the three views, the dialog stays open with no
        // handlers attached.
        if (tvMsg == null || btncancle == null || btnsure == null) {
            return;
        }
        /* 提示用户 */
        if (selectedCount == 1) {
            tvMsg.setText("删除后不可恢复，是否删除该条目？");
        } else {
            tvMsg.setText("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
        }

        btncancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 使用列表收集需要删除的收藏ID
                List<String> movieIdsToRemove = new ArrayList<>();

                // 反向遍历收藏列表，避免删除时的索引问题
                for (int i = adapter.getData().size(); i > 0; i--) {
                    CollectNews movie = adapter.getData().get(i - 1);
                    if (movie.isSelect()) {
                        movieIdsToRemove.add(movie.getOptId()+""); // 收集要删除的收藏ID
                        adapter.getData().remove(movie); // 从适配器中删除该条目
                        selectedCount--; // 更新选中数量
                    }
                }
                // The bottom bar, edit mode and empty view are updated locally before the server
                // call, so the rows are gone from screen whatever the server answers.
                selectedCount = 0; // 重置选中数量
                tvSelectNum.setText(String.valueOf(0));
                updateDeleteButton(selectedCount);
                if (adapter.getData().size()==0){
                    llMycollectionBottomDialog.setVisibility(View.GONE);
                    // When the last row is deleted, edit mode is toggled off, which also resets
                    // the selection.
                    toggleEditMode();
                    normalNull.setVisibility(View.VISIBLE);
                }else {
                    normalNull.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged(); // 通知适配器更新UI
                dialog.dismiss(); // 关闭对话框
                // Rows with optIds 12 and 7 give collectIds "12,7", which is signed the same way
                // as list requests and sent through loadCollectStatus.
                collectIds = joinIds(movieIdsToRemove);
                String time = getCurrentTime();//时间戳
                Map<String, Object> p = new TreeMap<>();
                p.put("userId", userId);
                p.put("token", token);
                p.put("collectId", collectIds);
                p.put("time", time);
                String s = SignUtils.getSign(p);
                p.put("sign", s);
                model.loadCollectStatus(p);
            }
        });
    }

    /**
     * Joins the ids with commas and no spaces: ["5","9"] gives "5,9", an empty list gives "", and
     * null gives null.
     */
    public String joinIds(List<String> movieIdsToRemove) {
        if (movieIdsToRemove == null) return null;
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;  // 用于检查是否是第一个元素
        for (String movieId : movieIdsToRemove) {
            if (!isFirst) {  // 只有在不是第一个元素时才添加逗号
                sb.append(",");
            } else {
                isFirst = false;  // 第一个元素处理后更改标记
            }
            sb.append(movieId);
        }
        return sb.toString();
    }

    /* 切换编辑模式 */
    private void toggleEditMode() {
        // Entering edit mode shows the bottom delete bar; leaving it hides the bar and clears
        // every selection, so no stale flags survive into the next edit session.
        editState = (editState == 0) ? 1 : 0; // 切换编辑状态

        if (editState == 1) {
            llMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editMode = true;
        } else {
            llMycollectionBottomDialog.setVisibility(View.GONE);
            editMode = false;
            resetSelection(); // 重置选中状态
        }
        // The adapter gets the same 0/1 value so that rows can change how they are drawn for
        // selection.
        adapter.setSelectMode(editState); // 适配器状态更新
    }

    /* 重置选中状态 */
    private void resetSelection() {
        tvSelectNum.setText(String.valueOf(0));
        allSelected = false;
        selectAll.setText("全选");
        updateDeleteButton(0); // 取消全选时禁用删除按钮
        // 重置所有项目的选中状态
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            adapter.getData().get(i).setSelect(false);
        }
        selectedCount = 0; // 重置选中数量
        btnDelete.setEnabled(false); // 确保删除按钮初始为禁用状态
    }

    @Override
    public void OnErrorIntent(Throwable t) {
        ToastUtils.showToast(getActivity(), "请检查网络");
        LoadingDialog.dismiss();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();//结束刷新
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is closed before the superclass teardown.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

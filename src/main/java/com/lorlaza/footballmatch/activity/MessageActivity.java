/*
 * Shows the user's message center as a paged list with pull-to-refresh and load-more. Each request
 * signs a sorted parameter map that carries page and a limit of 10, and the presenter answers in
 * NormaldataView or onLoadError. Page 1 replaces the list, while later pages append to it. page is
 * rolled back when a later page returns no data or fails, so the next load-more asks for the same
 * page again. Tapping a row opens a web page, a match or a news post, depending on the message
 * type.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.MessageAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MessageCenterBean;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.MessageCenterPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageActivity extends BaseActivity implements View.OnClickListener, ListCallback<MessageCenterBean>, MessageCenterPresenter.LoadErrorListener, OnRefreshLoadmoreListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request. onRefresh resets it to 1, and onLoadmore raises it
     * before requesting.
     */
    private int page = 1;
    /**
     * Replaced by the response list on page 1 and extended in place on later pages; the adapter is
     * handed it again after each change.
     */
    private List<MessageCenterBean> messages;
    private MessageAdapter adapter;

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mesage);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText(R.string.message_title);
        messages = new ArrayList<>();
        adapter = new MessageAdapter(this, messages);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        // The dialog stays up until NormaldataView, onLoadError or onDestroy dismisses it.
        LoadingDialog.show(this,"加载中");
        requestMessages();
    }

    private void requestMessages() {
        String tmpTime = getTime();
        // The TreeMap gives SignUtils the keys in a fixed order: limit, page, time, token, userId.
        // The same tmpTime is passed to the presenter, so the time sent is the time signed.
        Map<String, Object> param = new TreeMap<>();
        param.put("userId", userId);
        param.put("token", token);
        param.put("time", tmpTime);
        param.put("page", page);
        param.put("limit", 10);
        String sign = SignUtils.getSign(param);
        MessageCenterPresenter presenter = new MessageCenterPresenter();
        presenter.loadMessages("10",page+"", sign, tmpTime, token, userId, this);
        presenter.setErrorListener(this);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Taps are ignored while the list is empty; the position indexes messages
                // directly.
                if (messages != null && messages.size() > 0) {
                    int msgTypeId = messages.get(positon).getMsgTypeId();
                    openMessageTarget(msgTypeId, positon);
                }
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void openMessageTarget(int msgTypeId, int position) {
        Intent intent = null;
        // Types 4 and 5 both open the news post with fromWhere 1, where MainActivity passes 0; any
        // other type does nothing.
        switch (msgTypeId) {
            case 2:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", messages.get(position).getTargetUrl());
                intent.putExtra("title", messages.get(position).getTitle());
                intent.putExtra("interactFlg", messages.get(position).getInteractFlg());
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(this, GameActivity.class);
                intent.putExtra("matchId", messages.get(position).getMatchId());
                startActivity(intent);
                break;
            case 4:
            case 5:
                intent = new Intent(this, PostedDetailsActivity.class);
                intent.putExtra("newsId", messages.get(position).getNewsId());
                intent.putExtra("fromWhere", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void NormaldataView(BaseListEntity<MessageCenterBean> messageCenterBean) {
        LoadingDialog.dismiss();
        // On every reply, whichever gesture started the request is ended first.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // A null reply only ends the loading dialog and gestures.
        if (messageCenterBean != null) {
            if (messageCenterBean.getCode().equals("0")) {
                if (messageCenterBean.getData() != null) {
                    normalNull.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    // On page 1 the old list, which the adapter still holds, is cleared, and then
                    // the response list takes its place.
                    if (page == 1) {
                        if (messages != null) {
                            if (messages.size() > 0) {
                                messages.clear();
                            }
                        }
                        messages = messageCenterBean.getData();
                        adapter.setMessages(messages);
                        adapter.notifyDataSetChanged();
                    } else {
                        messages.addAll(messageCenterBean.getData());
                        adapter.setMessages(messages);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Example: at page 3 after a load-more, a null data field drops page back to
                    // 2, so the next load-more requests 3 again.
                    if (page > 1) {
                        page--;
                        ToastUtils.showToastWithDuration(getApplicationContext(), "没有更多数据了", Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.showToastWithDuration(getApplicationContext(), "暂无最新数据", Toast.LENGTH_LONG);
                    }

                }
            } else {
                // A code other than "0" only reveals the empty-state text; the list keeps its
                // rows.
                normalNull.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayoutApi) {
        page++;
        requestMessages();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayoutApi) {
        page = 1;
        requestMessages();
    }

    @Override
    public void onLoadError(String msg) {
        LoadingDialog.dismiss();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // Undoes the load-more increment, while page 1 stays. The list is hidden even if earlier
        // pages had loaded.
        if (page > 1) {
            page--;
        }
        normalNull.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.GONE);
        ToastUtils.showToastWithDuration(getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

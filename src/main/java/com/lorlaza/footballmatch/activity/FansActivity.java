/*
 * Shows one of two paged lists for the current user, chosen by the "title" intent extra: "1" (the
 * default) fills fansList through FansTwoAdapter, and any other value fills attentionList through
 * FansAdapter. Each page request builds a TreeMap of page, limit, token, userId and time, signs it
 * with SignUtils and hands the same values to FollowPresenter, with this activity passed as the
 * callback. The results arrive in the callback methods: AddListTwoataView for fans, NormaldataView
 * for follows and OnErrorIntent for failures. One page counter is shared by both lists: refresh
 * resets it, load-more raises it, and a later page that returns no data or fails steps it back.
 * Tapping a row's follow icon sends a follow or unfollow request through ForumViewModel, then
 * stores the returned state and redraws the list.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.callback.ListTwoCallback;
import com.lorlaza.footballmatch.adapter.FansAdapter;
import com.lorlaza.footballmatch.adapter.FansTwoAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.bean.MyFansBean;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.presenter.FollowPresenter;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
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
 * 我的粉丝和我的关注
 */
public class FansActivity extends BaseActivity implements View.OnClickListener, ListCallback<MyAttentionBean>, ListTwoCallback<MyFansBean>, ErrorCallback {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData, before the first page load, which calls it.
     */
    private FollowPresenter api;

    /**
     * Follows rows in display order; click handlers index it by adapter position, and
     * NormaldataView clears it for page 1 and appends to it for later pages.
     */
    private List<MyAttentionBean> attentionList;
    /**
     * Fans rows in display order, indexed and refilled the same way by the fans listener and
     * AddListTwoataView.
     */
    private List<MyFansBean> fansList;
    private FansAdapter attentionAdapter;
    private FansTwoAdapter fansAdapter;
    /**
     * "1" selects the fans list and any other value selects the follows list. It is checked again
     * on every refresh and load-more, so it must not change while the screen is open.
     */
    private String listType = "1";
    /**
     * 1-based page number shared by both lists. For example, load-more from page 2 asks for page
     * 3; if that fails, page drops back to 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Sent as "limit" in the signed map and as the first argument to the presenter.
     */
    private int pageSize = 10;

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        // Keeps the default "1" when there is no intent or the extra is null or empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title")))
            listType = getIntent().getStringExtra("title");

    }

    @Override
    protected void initView() {
        // The layout must be set before binding, because the @BindView fields are looked up in it.
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The lists and presenter are created first because the load calls below and the adapters
        // both use them.
        attentionList = new ArrayList<>();
        fansList = new ArrayList<>();
        api = new FollowPresenter();

        if (!TextUtils.isEmpty(listType)) {
            // Only the exact string "1" counts as the fans list; every other non-empty value falls
            // to the follows branch.
            if (listType.equals("1")) {
                tooblarTitle.setText(R.string.mine_fans);
                loadFansPage();
            } else {
                tooblarTitle.setText(R.string.mine_guanzhu);
                loadAttentionPage();
            }
        }

        // Both adapters are built whatever listType is, because initListener registers click
        // listeners on each of them.
        fansAdapter = new FansTwoAdapter(this, fansList);
        attentionAdapter = new FansAdapter(this, attentionList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (!TextUtils.isEmpty(listType)) {
            if (listType.equals("1"))
                recyclerview.setAdapter(fansAdapter);
            else
                recyclerview.setAdapter(attentionAdapter);
        }
    }

    //加载粉丝信息
    private void loadFansPage() {
        // Read once so the timestamp that is signed is the same one sent with the request.
        String timestamp = getTime();
        // The TreeMap keeps its keys in sorted order (limit, page, time, token, userId). The map
        // is only used to compute the signature; the values go to the presenter as separate
        // arguments.
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        params.put("token", token);
        params.put("userId", userId);
        params.put("time", timestamp);
        String sign = SignUtils.getSign(params);
        api.loadFans(this, pageSize + "", page + "", sign, timestamp, token, userId, this);
    }

    //加载关注信息
    private void loadAttentionPage() {
        // Signs the same five parameters as loadFansPage; only the presenter method differs.
        String timestamp = getTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        params.put("token", token);
        params.put("userId", userId);
        params.put("time", timestamp);
        String sign = SignUtils.getSign(params);
        api.loadAttention(this, pageSize + "", page + "", sign, timestamp, token, userId, this);
    }

    @Override
    protected void initListener() {
        // Needs initData to have run first, since both adapters are dereferenced here.
        back.setOnClickListener(this);
        attentionAdapter.setOnItemClickListener(new FansAdapter.FansItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes attentionList directly, so the adapter has to show rows in
                // list order.
                MyAttentionBean bean = attentionList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FansActivity.this, TalentShowDetailsActivity.class);
                    // The owner id is a string here and is parsed to an int for the extra. The
                    // fans listener passes its int id unchanged.
                    intent.putExtra("ownerid", Integer.parseInt(bean.getOwnerId()));
                    startActivity(intent);
                }
            }

            @Override
            public void onAttentionClick(View view, int position) {
                // The icon is taken from the clicked row view so the reply can change it right
                // away.
                ImageView imageView = view.findViewById(R.id.fans_attention);
                //判断是否已关注作者
                MyAttentionBean bean = attentionList.get(position);
                int isAttentionInt = bean.getIsAttention();
                // Turns the current state into the operation to send: following (1) or mutual (2)
                // gives 0, and not following (0) gives 1.
                int isAttentionRes = isAttentionInt == 1 || isAttentionInt == 2 ? 0 : 1;
                String authorId = bean.getOwnerId();
                String timestamp = getTime();
                // The signed map mirrors the ids, opid, token and time passed to loadNewDetail
                // below.
                Map<String, Object> params = new TreeMap<>();
                params.put("ownerId", authorId);
                params.put("userId", userId);
                params.put("opid", isAttentionRes);
                params.put("token", token);
                params.put("time", timestamp);
                String signa = SignUtils.getSign(params);
                // A new ForumViewModel is created for each click.
                ForumViewModel presenter = new ForumViewModel();
                presenter.loadNewDetail(Integer.parseInt(authorId), Integer.parseInt(userId),
                        isAttentionRes, token, timestamp, signa, new EntityCallback() {
                            @Override
                            public void AdddataView(BaseEntity model) {
                                // The server message is toasted whatever the code; only code "0"
                                // changes the icon and the stored state.
                                ToastUtils.showToast(FansActivity.this, model.getMsg());
                                NewBean newBean = (NewBean) model.getData();
                                if (model.getCode().equals("0")) {
                                    //判断是否已关注作者 0未关注 1已关注 2互相关注
                                    if (newBean.getIsAttention() == 0)
                                        imageView.setImageResource(R.drawable.fans_gz);
                                    else if (newBean.getIsAttention() == 1)
                                        imageView.setImageResource(R.drawable.fans_gz_close);
                                    else
                                        imageView.setImageResource(R.drawable.huguan);

                                    // Storing the server's state means the next click inverts the
                                    // current state, not the one the list was loaded with.
                                    attentionList.get(position).setIsAttention(newBean.getIsAttention());
                                    attentionAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        });
        // Works like the follows listener, but reads fansList, whose ids are ints.
        fansAdapter.setOnItemClickListener(new FansTwoAdapter.FansTwoItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyFansBean bean = fansList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FansActivity.this, TalentShowDetailsActivity.class);
                    intent.putExtra("ownerid", bean.getFansId());
                    startActivity(intent);
                }
            }

            @Override
            public void onAttentionClick(View view, int position) {
                ImageView imageView = view.findViewById(R.id.fans_attention);
                //判断是否已关注作者
                MyFansBean bean = fansList.get(position);
                int isAttentionInt = bean.getIsAttention();
                int isAttentionRes = isAttentionInt == 1 || isAttentionInt == 2 ? 0 : 1;
                // Made a string for the signed map, then parsed back to int for the request.
                String authorId = bean.getFansId() + "";
                String timestamp = getTime();
                Map<String, Object> params = new TreeMap<>();
                params.put("ownerId", authorId);
                params.put("userId", userId);
                params.put("opid", isAttentionRes);
                params.put("token", token);
                params.put("time", timestamp);
                String signa = SignUtils.getSign(params);
                ForumViewModel presenter = new ForumViewModel();
                presenter.loadNewDetail(Integer.parseInt(authorId), Integer.parseInt(userId),
                        isAttentionRes, token, timestamp, signa, new EntityCallback() {
                            @Override
                            public void AdddataView(BaseEntity model) {
                                ToastUtils.showToast(FansActivity.this, model.getMsg());
                                NewBean newBean = (NewBean) model.getData();
                                if (model.getCode().equals("0")) {
                                    //判断是否已关注作者 0未关注 1已关注 2互相关注
                                    if (newBean.getIsAttention() == 0)
                                        imageView.setImageResource(R.drawable.fans_gz);
                                    else if (newBean.getIsAttention() == 1)
                                        imageView.setImageResource(R.drawable.fans_gz_close);
                                    else
                                        imageView.setImageResource(R.drawable.huguan);

                                    // Keeps the row's state in step with the server so the next
                                    // tap sends the opposite operation.
                                    fansList.get(position).setIsAttention(newBean.getIsAttention());
                                    fansAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        });

        // Both gestures change page before the request and use listType to choose which list to
        // load.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page; the callback then clears the list
                // before adding the rows.
                page = 1;
                if (listType.equals("1"))
                    loadFansPage();
                else
                    loadAttentionPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; the callbacks undo this if the page comes back
                // without data or fails.
                page++;
                if (listType.equals("1"))
                    loadFansPage();
                else
                    loadAttentionPage();
            }
        });

    }

    /**
     * Left empty because the presenter is created in initData.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void NormaldataView(BaseListEntity<MyAttentionBean> model) {
        //结束加载动画
        if (refreshLayout.isRefreshing()) {
            // Whichever animation is running is stopped first, whether or not data came back.
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (model != null && (model.getData() != null)) {
            // Page 1 replaces the list's contents and later pages append to it.
            if (page == 1 && attentionList != null && attentionList.size() > 0) {
                attentionList.clear();
            }
            attentionList.addAll(model.getData());
            attentionAdapter.notifyDataSetChanged();
        } else {
            // Without data, a page past 1 is rolled back. For example, page 4 returning null sets
            // page to 3, and page 1 stays 1.
            if (page != 1)
                page--;
        }

        // The empty text shows whenever the list is still empty afterwards, including after page 1
        // returns no data.
        if (attentionList.size() > 0)
            normalNull.setVisibility(View.GONE);
        else
            normalNull.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by both list requests. Page is rolled back only when a load-more was running; a
     * failed refresh leaves it at 1.
     */
    @Override
    public void OnErrorIntent(Throwable e) {
        ToastUtils.showToast(FansActivity.this, "请检查网络");
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            if (page != 1)
                page--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Uses the same finish, merge and rollback rules as NormaldataView, applied to fansList and
     * the fans adapter.
     */
    @Override
    public void AddListTwoataView(BaseListEntity<MyFansBean> model) {
        //结束加载动画
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (model != null && (model.getData() != null)) {
            if (page == 1 && fansList != null && fansList.size() > 0) {
                fansList.clear();
            }
            fansList.addAll(model.getData());
            fansAdapter.notifyDataSetChanged();
        } else {
            if (page != 1)
                page--;
        }

        if (fansList.size() > 0)
            normalNull.setVisibility(View.GONE);
        else
            normalNull.setVisibility(View.VISIBLE);
    }
}

/*
 * Lists opinions posted on one match page by page, together with the current user's own opinions,
 * and lets the user open one or start posting. initData wires two lists to EventViewsViewModel and
 * triggers loadOpinions, whose results reach showViews and handleStatus through LiveData.
 * Load-more and retry change the page counter and load again. Tapping a row opens OpinionActivity,
 * and onActivityResult writes unlock and support changes back into the tapped list. The post
 * button first runs a signed permission check through CheckPostPresenter, and the answer in
 * AdddataView decides whether WagerActivity opens.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.OpinionActivity;
import com.lorlaza.footballmatch.activity.WagerActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.GameOpinionsAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.CheckPostData;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.bean.PostTabs;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.EventViewsViewModel;
import com.lorlaza.footballmatch.presenter.CheckPostPresenter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameOpinionFragment extends BaseFragment implements View.OnClickListener, EntityCallback, BaseRecyclerAdapter.OnItemClickListener, CheckPostPresenter.ErrorListener, OnLoadmoreListener {
    @BindView(R.id.rv_game_comments)
    RecyclerView recyclerView;

    @BindView(R.id.ll_opinion_null)
    LinearLayout llOpinionNull;

    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    @BindView(R.id.iv_send_opinion)
    ImageView send;

    @BindView(R.id.rv_game_mycomments)
    RecyclerView myComments;

    @BindView(R.id.iv_opinion_lock)
    ImageView ivOpinionLock;

    @BindView(R.id.tv_locked_opinions)
    TextView tvLockedOpinions;

    @BindView(R.id.rl_opinion_titlebar)
    RelativeLayout rlOpinionTitlebar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * opinionsAdapter shows opinionList, which grows across pages. myOpinionsAdapter shows
     * myOpinionList, which is replaced by each response that carries the user's own opinions.
     */
    private GameOpinionsAdapter opinionsAdapter;
    private GameOpinionsAdapter myOpinionsAdapter;

    private EventViewsViewModel presenter;
    private int matchId;
    /**
     * page is 1-based. Load-more increments it, a failed request decrements it, and reload()
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Collects the otherViews of every page. onItemClick indexes it by the tapped position, and
     * reload() swaps in a fresh list.
     */
    private List<EventViews.EventView> opinionList = new ArrayList<>();
    private List<EventViews.EventView> myOpinionList = new ArrayList<>();
    /**
     * clickedPosition and clickedMine record which list and row opened OpinionActivity, so
     * onActivityResult can update that entry.
     */
    private int clickedPosition = 0;
    private boolean clickedMine = false;
    /**
     * Holds the server's count, which is shown on the "X" label. Each unlock returned from
     * OpinionActivity lowers it by one, but never below zero.
     */
    private int opinionCount = 0;
    private int myOpinionCount = 0;
    /**
     * Set from the latest response's canPost. While it is false, the post button does nothing.
     */
    private boolean canPost = false;
    /**
     * tabFlag and fragmentType are passed to WagerActivity. They keep their previous values, 0 at
     * first, when a check returns no tabs.
     */
    private int tabFlag;
    private int fragmentType;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_opnion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses opinionsAdapter, so initData must already have created the adapters.
     */
    @Override
    protected void initListeners() {
        opinionsAdapter.setOnItemClickListener(this);
        tvTryAgain.setOnClickListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected void initData() {
        // Read from the hosting activity's intent; a missing extra yields 0.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        opinionsAdapter = new GameOpinionsAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(opinionsAdapter);
        opinionsAdapter.setOnItemClickListener(this);

        myOpinionsAdapter = new GameOpinionsAdapter(getActivity());
        final LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        myComments.setLayoutManager(myLayoutManager);
        myComments.setAdapter(myOpinionsAdapter);

        // The user's own rows go through openMyOpinion, which differs from onItemClick only in the
        // list and count it uses.
        myOpinionsAdapter.setOnItemClickListener((v, obj) -> {
            openMyOpinion(v, obj);
        });

        send.setOnClickListener(this);
        // presenter must exist before loadOpinions(), which sends the request through it.
        presenter = new EventViewsViewModel();

        loadOpinions();
        // These observers are registered after the first request is issued. LiveData passes them
        // the latest value once this fragment is active.
        presenter.getViewsLiveData().observe(this, this::showViews);
        presenter.getLiveData().observe(this, this::handleStatus);
    }

    /**
     * A non-null status ends the load-more animation and closes the dialog. "no data" and
     * "success" show the list; any other value counts as a failed page.
     */
    private void handleStatus(Object status) {
        if (status != null) {
            refreshLayout.finishLoadmore();
            LoadingDialog.dismiss();
            if (status.equals("no data") || status.equals("success")) {
                tvTryAgain.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // the failed page is requested again next time
                page--;
                ToastUtils.showToastWithDuration(getActivity(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT);
                tvTryAgain.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void showViews(EventViews viewsData) {
        if (viewsData != null) {
            opinionCount = viewsData.count;
            // The label is "X" followed by the count; for example, a count of 7 shows "X7".
            tvLockedOpinions.setText("X" + viewsData.count);
            // New rows are appended and the whole collected list goes to the adapter. With limit
            // 10, two full pages therefore show 20 rows.
            if (viewsData.otherViews != null && viewsData.otherViews.size() > 0) {
                rlOpinionTitlebar.setVisibility(View.VISIBLE);
                opinionList.addAll(viewsData.otherViews);
                opinionsAdapter.setData(opinionList);
            }
            // Only a canPost of 1 enables posting and selects the first of two button images. Any
            // other value selects the second image.
            if (viewsData.canPost == 1) {
                send.setVisibility(View.VISIBLE);
                send.setImageResource(R.drawable.saishi_lijifabu_hong);
                canPost = true;
            } else {
                send.setVisibility(View.VISIBLE);
                send.setImageResource(R.drawable.saishi_lijifabu_hui);
                canPost = false;
            }

            // Having your own opinions hides the post button, overriding the visibility set just
            // above. A null or empty myViews leaves the previous own list unchanged.
            if (viewsData.myViews != null && viewsData.myViews.size() > 0) {
                send.setVisibility(View.GONE);
                myOpinionList.clear();
                myOpinionList.addAll(viewsData.myViews);
                myOpinionsAdapter.setData(myOpinionList);
            }
            // The empty-state view appears only when both lists are empty. The title bar above
            // others' opinions hides whenever opinionList is empty.
            if (opinionList.size() == 0) {
                if (myOpinionList.size() == 0) {
                    llOpinionNull.setVisibility(View.VISIBLE);
                } else {
                    llOpinionNull.setVisibility(View.GONE);
                }
                rlOpinionTitlebar.setVisibility(View.GONE);
            } else {
                llOpinionNull.setVisibility(View.GONE);
            }
        }
    }

    /**
     * userId is added only when a token is stored, so signed-out requests carry no user. Each
     * request asks for 10 rows of the current page.
     */
    private void loadOpinions() {
        LoadingDialog.show(getActivity(), "\u52a0\u8f7d\u4e2d");
        final String time = getCurrentTime();
        Map<String, Object> map = new TreeMap<>();
        if (!SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("matchId", matchId);
        map.put("page", page);
        map.put("limit", 10);
        map.put("time", time);
        // The sign is computed before "sign" is put into the map, so it covers only the other
        // entries. The full map, sign included, then goes to loadEventViews.
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);

        presenter.loadEventViews(map);
    }

    /**
     * A signed-out user is sent to LoginActivity instead. Otherwise the tapped row's id and
     * opinionCount go to OpinionActivity, whose result is handled in onActivityResult.
     */
    @Override
    public void onItemClick(int position, Object item) {
        if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
        } else {
            clickedPosition = position;
            clickedMine = false;
            final Intent intent = new Intent(getActivity(), OpinionActivity.class);
            intent.putExtra("eventViewId", opinionList.get(position).id);
            intent.putExtra("count", opinionCount);
            startActivityForResult(intent, Constant.Game_to_opinion);
        }
    }

    private void openMyOpinion(int v, Object obj) {
        if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
        } else {
            clickedPosition = v;
            clickedMine = true;
            final Intent intent = new Intent(getActivity(), OpinionActivity.class);
            intent.putExtra("eventViewId", myOpinionList.get(v).id);
            intent.putExtra("count", myOpinionCount);
            startActivityForResult(intent, Constant.Game_to_opinion);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send_opinion:
                // Without a stored userId the tap leads to login. With one, the check starts only
                // while canPost is true; otherwise nothing happens.
                if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
                    openActivity(getActivity(), LoginActivity.class);
                } else {
                    if (canPost) {
                        requestPostCheck();
                    }
                }
                break;
            case R.id.tv_try_again:
                // Retry requests the page after the last loaded one, since the failure in
                // handleStatus has already stepped page back.
                page++;
                loadOpinions();
                break;
        }
    }

    /**
     * Signs userId, token, time and matchId. A new CheckPostPresenter on each tap reports back
     * through AdddataView or showError, and both of these close the dialog.
     */
    private void requestPostCheck() {
        LoadingDialog.show(getActivity(), "\u68c0\u67e5\u4e2d");
        final String time = getCurrentTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        map.put("token", SessionManager.getInstance(getActivity()).getToken());
        map.put("time", time);
        map.put("matchId", matchId);
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);

        CheckPostPresenter presenter = new CheckPostPresenter();
        presenter.setErrorListener(this);
        presenter.loadCheckPost(map, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Asks for the next page. showViews appends its rows, and on failure handleStatus steps page
     * back.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadOpinions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the opinion_back_game result is handled here. data is read without a null check, so
        // that result must come with an intent.
        if (resultCode == Constant.opinion_back_game) {
            List<EventViews.EventView> clickedList = clickedMine ? myOpinionList : opinionList;

            // An unlock counts only for a row still at isNotLock 0. For example, with opinionCount
            // 3 the row becomes 1 and the label reads "X2". The count drops even when the row came
            // from the user's own list.
            if (data.getBooleanExtra("doUnlock", false)) {
                if (clickedList.get(clickedPosition).isNotLock == 0) {
                    clickedList.get(clickedPosition).isNotLock = 1;
                    if (opinionCount > 0) {
                        opinionCount--;
                        tvLockedOpinions.setText("X" + opinionCount);
                    }
                }
            }
            // A support adds one to the row's suportCount. Both changes reach the screen through
            // notifyDataSetChanged on the adapter of the tapped list.
            if (data.getBooleanExtra("doSupport", false)) {
                clickedList.get(clickedPosition).suportCount++;
            }
            (clickedMine ? myOpinionsAdapter : opinionsAdapter).notifyDataSetChanged();
        }
    }

    /**
     * Called when the post check fails. It closes the dialog and shows the given message as a
     * short toast.
     */
    @Override
    public void showError(String msg) {
        LoadingDialog.dismiss();
        ToastUtils.showToastWithDuration(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * The response data is cast to CheckPostData. When canPost is 1, the tabs decide the extras:
     * more than one tab gives flag 1 and fragmentType 3, and exactly one gives that tab's typeId
     * for both.
     */
    @Override
    public void AdddataView(BaseEntity bean) {
        LoadingDialog.dismiss();
        if (bean != null) {
            if (bean.getData() != null) {
                CheckPostData checkPostData = (CheckPostData) bean.getData();
                if (checkPostData.getCanPost() == 1) {
                    List<PostTabs> tabs = new ArrayList<>();
                    if (checkPostData.getTabs() != null && checkPostData.getTabs().size() > 0) {
                        tabs.addAll(checkPostData.getTabs());
                        if (tabs.size() > 1) {
                            tabFlag = 1;
                            fragmentType = 3;
                        } else {
                            tabFlag = tabs.get(0).getTypeId();
                            fragmentType = tabs.get(0).getTypeId();
                        }
                    }

                    // The token is checked again before WagerActivity opens with request code
                    // Constant.to_post. Without a token the user is sent to login.
                    if (!SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                        final Intent intent = new Intent(getActivity(), WagerActivity.class);
                        intent.putExtra("matchId", matchId);
                        intent.putExtra("flag", tabFlag);
                        intent.putExtra("fragmentType", fragmentType);
                        startActivityForResult(intent, Constant.to_post);
                    } else {
                        openActivity(getActivity(), LoginActivity.class);
                    }
                } else {
                    // A refusal shows the server's message as a long toast.
                    ToastUtils.showToastWithDuration(getActivity(), bean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * Restarts from page 1 with a new empty opinionList, so the next response starts a fresh list
     * instead of extending the old one. myOpinionList is not cleared here; showViews replaces it
     * when the user's own opinions arrive.
     */
    public void reload() {
        page = 1;
        opinionList = new ArrayList<>();
        loadOpinions();

    }
}

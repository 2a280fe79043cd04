/*
 * Screen for publishing a win/draw/loss prediction on one match, filled from the hosting
 * WagerActivity. initData reads the match from the activity, sets up a four-column grid of bet
 * amounts, creates the view model and observes its three LiveData streams before the match request
 * goes out. Match details, odds and bet options arrive in showEventInfo and are kept in postEvent.
 * The three outcome buttons share selectedKeys and their click flags, which allow at most two
 * picks. publish checks the form and sends a signed request whose reply reaches showPostResult.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.WagerActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.ValuesAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.bean.Value;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.presenter.PostEventViewModel;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VictoryOrDefeatFragment extends BaseFragment {


    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_0_host_win)
    TextView tv0HostWin;
    @BindView(R.id.tv_0_draw)
    TextView tv0Draw;
    @BindView(R.id.tv_0_away_win)
    TextView tv0AwayWin;
    @BindView(R.id.victory_publish_btn)
    Button victoryPublishBtn;
    @BindView(R.id.content_scroll)
    NestedScrollView contentScroll;
    @BindView(R.id.no_content_tv)
    TextView noContentTv;
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_vs_time)
    TextView tvVsTime;

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_post_value)
    RecyclerView rvPostValue;

    private int fragmentType, matchId, flagItem;
    /**
     * Each flag mirrors whether its outcome button is selected and must stay in step with
     * selectedKeys; buildEventView reads only these flags.
     */
    private boolean tv0HostWinClick = false, tv0DrawClick = false, tv0AwayWinClick = false;
    private List<Value> valueCache = new ArrayList<>();
    /**
     * Bet amounts shown in the grid, rebuilt on each match load; exactly one item is marked
     * isChoosed after any grid click.
     */
    private List<Value> betValues = new ArrayList<>();
    private ValuesAdapter adapter;
    private PostEventViewModel viewModel;
    private PostEventView postEvent;
    private SensitiveWordFilter maskHelper;

    /**
     * Holds at most two of "win0", "draw0" and "lost0", oldest pick first, so the toggle methods
     * know which pick to drop when a third is made.
     */
    private List<String> selectedKeys = new ArrayList<>();
    private List<String> selectedViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_victory_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        // getActivity() is cast straight to WagerActivity, so this fragment only works when hosted
        // by that activity.
        matchId = ((WagerActivity) getActivity()).getMatchId();
        flagItem = ((WagerActivity) getActivity()).getFlagItem();
        fragmentType = ((WagerActivity) getActivity()).getFragmentType();
        // Type 1 shows only the empty-content text and returns before the adapter and view model
        // exist; types 2 and 3 show the form, and any other value leaves both views as they are
        // but still runs the setup below.
        if (fragmentType == 1) {
            contentScroll.setVisibility(View.GONE);
            noContentTv.setVisibility(View.VISIBLE);
            return;
        } else if (fragmentType == 2 || fragmentType == 3) {
            noContentTv.setVisibility(View.GONE);
            contentScroll.setVisibility(View.VISIBLE);
        }

        maskHelper = new SensitiveWordFilter();
        adapter = new ValuesAdapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rvPostValue.setLayoutManager(manager);
        rvPostValue.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            // Single choice: the clicked position is marked and every other item cleared, e.g.
            // clicking position 1 of four leaves only betValues[1] chosen.
            @Override
            public void onItemClick(int position, Object data) {
                for (int i = 0; i < betValues.size(); i++) {
                    if (position == i) {
                        betValues.get(i).isChoosed = true;
                    } else {
                        betValues.get(i).isChoosed = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The view model must exist before loadMatchData, which calls it; observers registered
        // after the call still receive a value posted earlier, because LiveData delivers its
        // latest value on observe.
        viewModel = new PostEventViewModel();
        loadMatchData();

        viewModel.getPostEventView().observe(this, (PostEventView data) -> {
                    showEventInfo(data);
                }
        );
        viewModel.getBaseEntity().observe(this, (BaseEntity data) -> {
                    showPostResult(data);
                }
        );
        viewModel.getLiveData().observe(this, (Object data) -> {
                    showNetworkStatus(data);
                }
        );
    }

    /**
     * 请求赛事数据
     */
    private void loadMatchData() {
        // With no stored user id the login screen opens and no request is sent, so the loading
        // dialog is never shown.
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            openActivity(getActivity(), LoginActivity.class);
            return;
        }
        LoadingDialog.show(getActivity(), "加载中");
        String time = getCurrentTime();
        // TreeMap keeps the keys sorted, and the sign is computed from every entry present at that
        // moment, so "sign" has to be the last entry put.
        Map<String, Object> requestMap = new TreeMap<>();
        requestMap.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        requestMap.put("token", SessionManager.getInstance(getActivity()).getToken());
        requestMap.put("time", time);
        requestMap.put("type", 2);
        requestMap.put("version", "2_0");
        requestMap.put("matchId", matchId);
        requestMap.put("sign", SignUtils.getSign(requestMap));
        viewModel.loadPostEventView(requestMap);
    }


    /**
     * 赛事
     */
    private void showEventInfo(PostEventView data) {
        LoadingDialog.dismiss();
        if (data != null) {
            postEvent = data;//保存实体
            tvHostName.setText(data.homeNm);
            tvAwayName.setText(data.awayNm);
            // Long.parseLong throws if startTime is not a decimal number of milliseconds.
            tvVsTime.setText(data.eventNm + "\n" + DateUtils.formatTime(Long.parseLong(data.startTime)));
            tv0HostWin.setText("主胜  " + data.won);
            tv0Draw.setText("平  " + data.drawn);
            tv0AwayWin.setText("客胜  " + data.lost);
            betValues.clear();
            for (int i = 0; i < data.bets.size(); i++) {
                Value value = new Value();
                value.value = data.bets.get(i);
                // Preselects the final bet, so with bets ["10","20","50"] the score defaults to
                // "50"; an empty bets list leaves nothing chosen and getBetScore returns "".
                if (i == data.bets.size() - 1) {
                    value.isChoosed = true;
                }
                betValues.add(value);
            }
            adapter.setData(betValues);
        }
    }

    /**
     * 结果
     */
    private void showPostResult(BaseEntity data) {
        LoadingDialog.dismiss();
        if (data != null) {
            ToastUtils.showToastWithDuration(getActivity(), data.getMsg(), 1);
            if (data.getCode().equals("0")) {
                getActivity().setResult(Constant.post_succesed);
                getActivity().finish();
            }
        }
    }

    /**
     * 网络
     */
    private void showNetworkStatus(Object data) {
        if (data != null) {
            LoadingDialog.dismiss();
            if (!data.equals("success") && !data.equals("no data")) {
                ToastUtils.showToastWithDuration(getActivity(), "请检查网络", 0);
                Log.e("netError", data.toString());
                rlNetFail.setVisibility(View.VISIBLE);
            } else {
                rlNetFail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Deselects the host win if selected; otherwise, when two picks already exist, it first clears
     * the oldest. Since win0 is not in the list here, the oldest can only be draw0 or lost0.
     */
    private void toggleHostWin() {
        if (tv0HostWinClick) {
            selectedKeys.remove("win0");
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));

        } else {

            // Example: picks win0 then draw0 give [win0, draw0]; a later away-win pick drops win0
            // and leaves [draw0, lost0].
            if (selectedKeys.size() > 1) {//超过两个，把最早的那个删除，只保留两个
                String oldestString = selectedKeys.get(0);
                if (oldestString.equals("draw0")) {

                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0DrawClick = false;

                } else {

                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0AwayWinClick = false;
                }
                selectedKeys.remove(selectedKeys.get(0));
            }
            selectedKeys.add("win0");
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0HostWin.setTextColor(getResources().getColor(R.color.white));
        }
        // The flag flips after the branch, so its old value chose which branch ran.
        tv0HostWinClick = !tv0HostWinClick;
    }

    /**
     * Toggles the draw pick, with the same two-pick limit as toggleHostWin.
     */
    private void toggleDraw() {
        if (tv0DrawClick) {
            selectedKeys.remove("draw0");
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {

            if (selectedKeys.size() > 1) {//超过两个，把最早的那个删除，只保留两个
                String oldestString = selectedKeys.get(0);
                if (oldestString.equals("win0")) {
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0HostWinClick = false;
                } else {
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0AwayWinClick = false;
                }
                selectedKeys.remove(selectedKeys.get(0));
            }
            selectedKeys.add("draw0");
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0Draw.setTextColor(getResources().getColor(R.color.white));

        }
        tv0DrawClick = !tv0DrawClick;
    }

    /**
     * Toggles the away-win pick, with the same two-pick limit as toggleHostWin.
     */
    private void toggleAwayWin() {

        if (tv0AwayWinClick) {
            selectedKeys.remove("lost0");
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));

        } else {

            if (selectedKeys.size() > 1) {//超过两个，把最早的那个删除，只保留两个
                String oldestString = selectedKeys.get(0);
                if (oldestString.equals("win0")) {
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0HostWinClick = false;
                } else {
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    tv0DrawClick = false;
                }
                selectedKeys.remove(selectedKeys.get(0));
            }
            selectedKeys.add("lost0");
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.white));
        }
        tv0AwayWinClick = !tv0AwayWinClick;
    }


    /**
     * Checks run in this order, each showing a toast and stopping: loaded match, at least one
     * outcome, reason present and at least 20 characters, optional title at most 20 characters,
     * then odds.
     */
    private void publish() {

        if (postEvent == null) {
            ToastUtils.showToastWithDuration(getActivity(), "请刷新获取实时赔率", 1);
            return;
        }

        String time = getCurrentTime();
        Map<String, Object> requestMap = new TreeMap<>();
        requestMap.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        requestMap.put("token", SessionManager.getInstance(getActivity()).getToken());

        // "0|0|0|" has no "1", so at least one outcome button must be selected.
        if (!buildEventView().contains("1")) {
            ToastUtils.showToastWithDuration(getActivity(), "请选择观点", 1);
            return;
        }
        requestMap.put("eventView", buildEventView());
        requestMap.put("time", time);
        requestMap.put("matchId", matchId);

        if (etReason.getText().toString().isEmpty()) {
            ToastUtils.showToastWithDuration(getActivity(), "请填写推荐理由", 1);
            return;
        } else if (etReason.getText().toString().length() < 20) {
            ToastUtils.showToastWithDuration(getActivity(), "推荐理由不得少于20字", 1);
            return;
        }

        requestMap.put("viewReason", maskHelper.replaceSensitiveWords(getActivity(), etReason.getText().toString().trim(), "*"));
        if (!etTitle.getText().toString().isEmpty()) {

            if (etTitle.getText().toString().length() > 20) {
                ToastUtils.showToastWithDuration(getActivity(), "宣传标题不得多于20字", 1);
                return;
            }
            // The title is added only when non-empty, and its sensitive words are replaced with
            // "*" like the reason.
            requestMap.put("popTitle", maskHelper.replaceSensitiveWords(getActivity(), etTitle.getText().toString(), "*"));
        }
        requestMap.put("betScore", getBetScore());
        if (getOddsString().isEmpty()) {
            ToastUtils.showToastWithDuration(getActivity(), "请刷新获取实时赔率", 1);
            return;
        }
        LoadingDialog.show(getActivity(), "正在发布");
        requestMap.put("oddsData", getOddsString());
        requestMap.put("type", 2);
        requestMap.put("version", "2_0");
        // Added last so the signature covers every field above.
        requestMap.put("sign", SignUtils.getSign(requestMap));
        viewModel.loadBaseEntity(requestMap);
    }

    /**
     * Builds three pipe-terminated flags in win, draw, loss order, e.g. host win and away win
     * selected give "1|0|1|".
     */
    private String buildEventView() {//胜平负观点[胜,平,负](每项0为不选，1为选中)

        String eventView = "";
        if (tv0HostWinClick) {
            eventView += "1|";
        } else {
            eventView += "0|";
        }
        if (tv0DrawClick) {
            eventView += "1|";
        } else {
            eventView += "0|";
        }
        if (tv0AwayWinClick) {
            eventView += "1|";
        } else {
            eventView += "0|";
        }
        return eventView;
    }

    /**
     * Returns the value of the last chosen bet, or "" when none is chosen or the list is empty.
     */
    private String getBetScore() {
        String betScore = "";
        for (int i = 0; i < betValues.size(); i++) {
            if (betValues.get(i).isChoosed) {
                betScore = betValues.get(i).value;
            }
        }
        return betScore;
    }

    /**
     * Joins the three eu odds, a fixed "0|" and an empty field, then the three lo odds and a
     * trailing "-1"; e.g. eu 1.5/3.2/4.0 and lo 1.4/3.1/3.9 give "1.5|3.2|4.0|0||1.4|3.1|3.9|-1".
     */
    private String getOddsString() {
        if (postEvent == null) {
            return "";
        } else {
            return postEvent.euWon + "|" + postEvent.euDrawn + "|" +
                    postEvent.euLost + "|0||" +
                    postEvent.loWon + "|" + postEvent.loDrawn + "|" +
                    postEvent.loLost + "|" + "-1";
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; after this the bound fields are null
        // and must not be used.
        unbinder.unbind();
    }

    /**
     * One handler serves all five clickable views, dispatching on the view id.
     */
    @OnClick({R.id.victory_publish_btn, R.id.tv_0_host_win, R.id.tv_0_draw, R.id.tv_0_away_win, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.victory_publish_btn:
                publish();
                break;
            case R.id.tv_0_host_win:
                toggleHostWin();
                break;
            case R.id.tv_0_draw:
                toggleDraw();
                break;
            case R.id.tv_0_away_win:
                toggleAwayWin();
                break;
            case R.id.tv_try_again:
                loadMatchData();
                break;
        }
    }
}

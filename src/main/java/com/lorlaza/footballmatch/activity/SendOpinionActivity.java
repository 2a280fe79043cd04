/*
 * Lets a logged-in user publish an opinion on a match: it loads the match's odds and price
 * options, lets the user pick outcomes in one of two odds rows, choose a read price and a bet
 * amount, and write a reason and an optional title, then sends a signed publish request. Setup
 * runs through the base activity hooks (readIntent, initView, initData, initPresenter,
 * initListener). initPresenter both starts the load and subscribes to three view-model streams,
 * whose callbacks fill the screen, report the publish result and toggle the network-failure panel.
 * Outcome picks live in six boolean flags, mirrored by the selected0 and selected1 lists and by
 * each button's style, and submitOpinion turns that state into request parameters.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.ValuesAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.bean.Value;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.PostEventViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as the click listener for the back, send and retry views and the six outcome buttons, all
 * registered in initListener, so a single onClick dispatches on the view id.
 */
public class SendOpinionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_game_back)
    ImageView mBack;
    @BindView(R.id.rv_post_value)
    RecyclerView rvPostValue;
    @BindView(R.id.tv_send_opinion)
    TextView send;
    @BindView(R.id.game_toolbar)
    Toolbar gameToolbar;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_look_value)
    RecyclerView rvLookValue;
    /**
     * tv0 and tv1 show euBall and loBall for the two odds rows; the three buttons after each are
     * that row's pickable outcomes, with row 0 tracked in selected0 and row 1 in selected1.
     */
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_0_host_win)
    TextView tv0HostWin;
    @BindView(R.id.tv_0_draw)
    TextView tv0Draw;
    @BindView(R.id.tv_0_away_win)
    TextView tv0AwayWin;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_host_win)
    TextView tv1HostWin;
    @BindView(R.id.tv_1_draw)
    TextView tv1Draw;
    @BindView(R.id.tv_1_away_win)
    TextView tv1AwayWin;
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_vs_time)
    TextView tvVsTime;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    /**
     * Failure panel holding tvTryAgain; handleNetworkState shows it for any state other than
     * "success" or "no data" and hides it otherwise.
     */
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;

    /**
     * One flag per outcome button, true while that button is highlighted; onClick and the reset
     * methods keep each flag, its button style and the selected0/selected1 entries in step, and
     * buildViewChoices reads only the flags.
     */
    private boolean hostWin0Chosen, draw0Chosen, awayWin0Chosen, hostWin1Chosen, draw1Chosen, awayWin1Chosen = false;
    /**
     * Read-price options built from csmScore; the grid's click listener sets isChoosed on one
     * entry and getConsumeScore returns that entry's value.
     */
    private List<Value> lookValues = new ArrayList<>();
    /**
     * Bet-amount options built from bets, read back by getBetScore in the same way.
     */
    private List<Value> postValues = new ArrayList<>();
    /**
     * Latest loaded match data; null until bindEventView first runs, and submitOpinion refuses to
     * send while it is null because it reads names and odds from it.
     */
    private PostEventView eventView;
    private ValuesAdapter lookAdapter,postAdapter;
    private String startTime;
    /**
     * Holds the keys win0, draw0 and lost0 in the order they were picked, so index 0 is the oldest
     * pick and is the one dropped when a third is made.
     */
    private List<String> selected0 = new ArrayList<>(); // 第一行已选项，最多两个
    private List<String> selected1 = new ArrayList<>(); // 第二行已选项，最多两个
    private int matchId;
    private PostEventViewModel viewModel;
    /**
     * Masks sensitive words in the reason and title with "*" before they are sent.
     */
    private SensitiveWordFilter textFilter;
    private int flag;

    @Override
    protected void readIntent(Bundle bundle) {
        // getStringExtra gives null when the extra is absent, and that value is then sent as-is in
        // the load request; matchId and flag fall back to 0.
        startTime = getIntent().getStringExtra("startTime");
        matchId = getIntent().getIntExtra("matchId", 0);
        flag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_send_opinion);
        // Must come after setContentView so the ids are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        textFilter = new SensitiveWordFilter();
        lookAdapter = new ValuesAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvLookValue.setLayoutManager(gridLayoutManager);
        rvLookValue.setAdapter(lookAdapter);
        // Single-choice behaviour: tapping an item marks it chosen, clears every other entry and
        // redraws the whole grid; tapping the chosen item again keeps it chosen, so once picked a
        // price cannot be cleared.
        lookAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                for (int i = 0; i < lookValues.size(); i++) {
                    if (position == i)
                        lookValues.get(i).isChoosed = true;
                    else
                        lookValues.get(i).isChoosed = false;
                }
                lookAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice grid for the bet amounts, four per row.
        postAdapter = new ValuesAdapter(this);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        rvPostValue.setLayoutManager(gridLayoutManager2);
        rvPostValue.setAdapter(postAdapter);
        postAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                for (int i = 0; i < postValues.size(); i++) {
                    if (position == i)
                        postValues.get(i).isChoosed = true;
                    else
                        postValues.get(i).isChoosed = false;
                }
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The view model must exist before requestOpinionData, which calls loadPostEventView on it
        // unless the user is not logged in. The observers are added afterwards; LiveData still
        // hands an active observer the latest value, so a result posted in between is not lost.
        viewModel = new PostEventViewModel();
        requestOpinionData();
        viewModel.getPostEventView().observe(this, (PostEventView eventView) -> {
            bindEventView(eventView);
        });
        viewModel.getBaseEntity().observe(this, (BaseEntity baseEntity) -> {
            handleSendResult(baseEntity);
        });
        viewModel.getLiveData().observe(this, s -> {
            handleNetworkState(s);
        });
    }

    /**
     * Shows the server message for any non-null result and closes the screen only when the code is
     * "0"; a code of "1", for example, leaves the form in place so the user can change it and send
     * again. A null result does nothing.
     */
    private void handleSendResult(BaseEntity baseEntity) {
        if (baseEntity != null) {
            ToastUtils.showToastWithDuration(this, baseEntity.getMsg(), Toast.LENGTH_LONG);
        } else {
            return;
        }
        String code = baseEntity.getCode();
        if (code.equals("0")) finish();
    }

    /**
     * Any non-null state dismisses the loading dialog. "success" and "no data" hide the failure
     * panel; any other value is toasted, logged under netError and reveals the panel so the user
     * can retry. A null state changes nothing and leaves any dialog showing.
     */
    private void handleNetworkState(Object s) {
        if (s != null) {
            LoadingDialog.dismiss();
            if (s.equals("success") || s.equals("no data")) {
                rlNetFail.setVisibility(View.GONE);
            } else {
                ToastUtils.showToastWithDuration(this, "请检查网络", Toast.LENGTH_SHORT);
                Log.e("netError", s.toString());
                rlNetFail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the header, both odds rows and both option grids from one load result, and keeps that
     * result in eventView for submitOpinion.
     */
    private void bindEventView(PostEventView eventView) {
        if(eventView == null) return;
        this.eventView = eventView;
        // Shows lottery from index 9 to its end, so lottery is expected to be at least 9
        // characters long.
        tvWeekday.setText(eventView.lottery.substring(9, eventView.lottery.length()));
        tvHostName.setText(eventView.homeNm);
        tvAwayName.setText(eventView.awayNm);
        // startTime must be a number in text form, because it goes through Long.parseLong before
        // DateUtils formats it; the event name and the formatted time share this view on two
        // lines.
        tvVsTime.setText(eventView.eventNm + "\n" + DateUtils.formatTime(Long.parseLong(eventView.startTime)));
        // Appending "" turns the value into a String, so setText shows it as text.
        tv0.setText(eventView.euBall + "");
        tv0HostWin.setText("主胜  " + eventView.euWon);
        tv0Draw.setText("平  " + eventView.euDrawn);
        tv0AwayWin.setText("客胜  " + eventView.euLost);
        tv1.setText(eventView.loBall + "");
        tv1HostWin.setText("主胜  " + eventView.loWon);
        tv1Draw.setText("平  " + eventView.loDrawn);
        tv1AwayWin.setText("客胜  " + eventView.loLost);

        // 看帖金额选项
        lookValues.clear();
        // The list is cleared first so that a reload from retry replaces the options rather than
        // appending to them; no read price starts chosen, so the user must pick one before
        // submitting.
        for(int i = 0 ; i < eventView.csmScore.size() ; i++){
            Value value = new Value();
            value.value = eventView.csmScore.get(i);
            lookValues.add(value); // list中添加value
        }
        lookAdapter.setData(lookValues); // adapter中绑定list

        // betScore 选项，默认选中最后一项
        postValues.clear();
        // Bets are rebuilt the same way, but the last entry starts chosen; for bets [10, 20, 50],
        // 50 is preselected, so getBetScore returns a value whenever bets is non-empty.
        for(int i = 0 ; i < eventView.bets.size() ; i++){
            Value value = new Value();
            value.value = eventView.bets.get(i);
            if(i == eventView.bets.size() - 1){
                value.isChoosed = true;
            }
            postValues.add(value);
        }
        postAdapter.setData(postValues); // adapter中绑定list
    }

    /**
     * Loads the match data at start-up and again from the retry button. Without a stored user id
     * it opens LoginActivity and returns before showing a dialog or sending anything.
     */
    private void requestOpinionData() {
        if(SessionManager.getInstance(this).getUserId().isEmpty()) {
            goActivity(this, LoginActivity.class);
            return;
        }
        // Dismissed when handleNetworkState receives a non-null state, or in onDestroy.
        LoadingDialog.show(this, "加载中");
        String time = getTime();
        // TreeMap keeps the keys sorted, so SignUtils.getSign sees the entries in a fixed
        // alphabetical order.
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", SessionManager.getInstance(this).getUserId());
        params.put("token", SessionManager.getInstance(this).getToken());
        params.put("time", time);
        params.put("matchId", matchId);
        params.put("startTime", startTime);
        // The sign is put last, so it is computed over the other five entries and never over
        // itself.
        params.put("sign", SignUtils.getSign(params));
        viewModel.loadPostEventView(params);
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        send.setOnClickListener(this);
        tv0HostWin.setOnClickListener(this);
        tv0Draw.setOnClickListener(this);
        tv0AwayWin.setOnClickListener(this);
        tv1HostWin.setOnClickListener(this);
        tv1Draw.setOnClickListener(this);
        tv1AwayWin.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_back:
                finish();
                break;
            // Row 0 toggle. Unpicking drops the key and restores the outlined style. Picking first
            // clears row 1 entirely; then, if row 0 already holds two picks, it unhighlights and
            // removes the oldest. Example: picking draw0 and then lost0 gives selected0 [draw0,
            // lost0]; tapping host win then evicts draw0 and leaves [lost0, win0].
            case R.id.tv_0_host_win:
                if (hostWin0Chosen) {
                    selected0.remove("win0");
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    // Picks live in only one row at a time: choosing anything in row 0 wipes row
                    // 1.
                    resetBottomSelection();
                    // Caps the row at two picks by evicting index 0, the oldest.
                    if (selected0.size() > 1) {
                        if (selected0.get(0).equals("draw0")) {
                            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            draw0Chosen = false;
                        } else {
                            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            awayWin0Chosen = false;
                        }
                        selected0.remove(selected0.get(0));
                    }
                    selected0.add("win0");
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.white));
                }
                // Flipped after either branch: true when the button was just picked, false when it
                // was just unpicked.
                hostWin0Chosen = !hostWin0Chosen;
                break;
            // Same toggle for the row 0 draw button, which evicts the older of host win and away
            // win.
            case R.id.tv_0_draw:
                if (draw0Chosen) {
                    selected0.remove("draw0");
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    resetBottomSelection();
                    if (selected0.size() > 1) {
                        if (selected0.get(0).equals("win0")) {
                            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            hostWin0Chosen = false;
                        } else {
                            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            awayWin0Chosen = false;
                        }
                        selected0.remove(selected0.get(0));
                    }
                    selected0.add("draw0");
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0Draw.setTextColor(getResources().getColor(R.color.white));
                }
                draw0Chosen = !draw0Chosen;
                break;
            // Same toggle for the row 0 away-win button, whose key is lost0.
            case R.id.tv_0_away_win:
                if (awayWin0Chosen) {
                    selected0.remove("lost0");
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    resetBottomSelection();
                    if (selected0.size() > 1) {
                        if (selected0.get(0).equals("win0")) {
                            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            hostWin0Chosen = false;
                        } else {
                            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            draw0Chosen = false;
                        }
                        selected0.remove(selected0.get(0));
                    }
                    selected0.add("lost0");
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.white));
                }
                awayWin0Chosen = !awayWin0Chosen;
                break;
            // The row 1 buttons mirror row 0, using selected1 and the keys win1, draw1 and lost1,
            // and they clear row 0 through resetTopSelection.
            case R.id.tv_1_host_win:
                if (hostWin1Chosen) {
                    selected1.remove("win1");
                    tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    resetTopSelection();
                    if (selected1.size() > 1) {
                        if (selected1.get(0).equals("draw1")) {
                            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            draw1Chosen = false;
                        } else {
                            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            awayWin1Chosen = false;
                        }
                        selected1.remove(selected1.get(0));
                    }
                    selected1.add("win1");
                    tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1HostWin.setTextColor(getResources().getColor(R.color.white));
                }
                hostWin1Chosen = !hostWin1Chosen;
                break;
            case R.id.tv_1_draw:
                if (draw1Chosen) {
                    selected1.remove("draw1");
                    tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    resetTopSelection();
                    if (selected1.size() > 1) {
                        if (selected1.get(0).equals("win1")) {
                            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            hostWin1Chosen = false;
                        } else {
                            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            awayWin1Chosen = false;
                        }
                        selected1.remove(selected1.get(0));
                    }
                    selected1.add("draw1");
                    tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1Draw.setTextColor(getResources().getColor(R.color.white));
                }
                draw1Chosen = !draw1Chosen;
                break;
            case R.id.tv_1_away_win:
                if (awayWin1Chosen) {
                    selected1.remove("lost1");
                    tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                } else {
                    resetTopSelection();
                    if (selected1.size() > 1) {
                        if (selected1.get(0).equals("win1")) {
                            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            hostWin1Chosen = false;
                        } else {
                            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                            tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                            draw1Chosen = false;
                        }
                        selected1.remove(selected1.get(0));
                    }
                    selected1.add("lost1");
                    tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1AwayWin.setTextColor(getResources().getColor(R.color.white));
                }
                awayWin1Chosen = !awayWin1Chosen;
                break;
            case R.id.tv_send_opinion:
                submitOpinion();
                break;
            // Retries the load after a failure shown in rlNetFail.
            case R.id.tv_try_again:
                requestOpinionData();
                break;
        }
    }

    /**
     * Clears every row 0 pick: empties selected0, restores the outlined style of each highlighted
     * tv0 button and resets its flag.
     */
    private void resetTopSelection() {
        selected0.clear();
        if (hostWin0Chosen) { // 重置状态
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            hostWin0Chosen = false;
        }
        if (draw0Chosen) {
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
            draw0Chosen = false;
        }
        if (awayWin0Chosen) {
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            awayWin0Chosen = false;
        }
    }

    /**
     * Row 1 counterpart: empties selected1 and resets the tv1 buttons.
     */
    private void resetBottomSelection() {
        selected1.clear();
        if (hostWin1Chosen) { // 重置状态
            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            hostWin1Chosen = false;
        }
        if (draw1Chosen) {
            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
            draw1Chosen = false;
        }
        if (awayWin1Chosen) {
            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            awayWin1Chosen = false;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, before any loading
     * dialog or request is made. The checks are: loaded data, at least one outcome, a reason of 20
     * or more characters, a title of at most 20, a chosen read price, and odds data. Only after
     * all of them pass are the match names, odds and sign added and the publish request sent.
     */
    private void submitOpinion() {
        if (eventView == null){
            ToastUtils.showToastWithDuration(this,"请刷新获取实时赔率",Toast.LENGTH_LONG);
            return;
        }
        String time = getTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", SessionManager.getInstance(this).getUserId());
        params.put("token", SessionManager.getInstance(this).getToken());
        // With nothing picked, the result is 0|0|0||0|0|0, which contains no 1.
        if (!buildViewChoices().contains("1")) { // 未选择任何观点
            ToastUtils.showToastWithDuration(this, "请选择观点", Toast.LENGTH_LONG);
            return;
        }
        params.put("eventView", buildViewChoices());
        params.put("time", time);
        params.put("matchId", matchId);
        if (etReason.getText().toString().isEmpty()){
            ToastUtils.showToastWithDuration(this,"请填写推荐理由",Toast.LENGTH_LONG);
            return;
        }
        // The length is measured before trimming, but the trimmed text is what gets sent; a reason
        // of 18 letters plus two trailing spaces passes this check and sends 18 characters.
        if (etReason.getText().toString().length() < 20){
            ToastUtils.showToastWithDuration(this,"推荐理由不得少于20字",Toast.LENGTH_LONG);
            return;
        }
        params.put("viewReason", textFilter.replaceSensitiveWords(this, etReason.getText().toString().trim(),"*"));
        // The title is optional; when given it is masked but, unlike the reason, not trimmed.
        if (!etTitle.getText().toString().isEmpty()){
            if (etTitle.getText().toString().length() > 20){
                ToastUtils.showToastWithDuration(this,"宣传标题不得多于20字",Toast.LENGTH_LONG);
                return;
            }
            params.put("popTitle",textFilter.replaceSensitiveWords(this, etTitle.getText().toString(),"*"));
        }
        if (getConsumeScore().isEmpty()) {
            ToastUtils.showToastWithDuration(this, "请选择看帖金额", Toast.LENGTH_LONG);
            return;
        }
        params.put("consumeScore", getConsumeScore());
        // betScore is not checked here; it is empty only if no bet options were loaded.
        params.put("betScore",getBetScore());
        if(buildOddsData().isEmpty()) {
            ToastUtils.showToastWithDuration(this,"请刷新获取实时赔率",Toast.LENGTH_LONG);
            return;
        }
        // The dialog appears only after every check has passed, so a rejected form leaves no
        // dialog to dismiss.
        LoadingDialog.show(this, "正在发布");
        params.put("oddsData",buildOddsData());
        params.put("eventNm", eventView.eventNm);
        params.put("homeNm", eventView.homeNm);
        params.put("awayNm", eventView.awayNm);
        // Signed last, over all the entries put before it.
        params.put("sign",SignUtils.getSign(params));
        viewModel.loadBaseEntity(params);
    }

    /**
     * Joins the row 0 odds, a literal 0, an empty field formed by the double bar, the row 1 odds
     * and a literal -1, all separated by "|". Returns an empty string only when eventView is null.
     */
    private String buildOddsData() { // 赔率数据
        if(eventView == null) return "";
        return eventView.euWon + "|" + eventView.euDrawn + "|" + eventView.euLost + "|0||"
                + eventView.loWon + "|" + eventView.loDrawn + "|" + eventView.loLost + "|-1";
    }

    // 两行的选中状态，格式如 1|0|0||0|1|0
    private String buildViewChoices() {
        // Each row 0 flag appends its digit and then a bar, and each row 1 flag appends a bar and
        // then its digit, which is where the double bar between the rows comes from. With draw 0
        // and away win 0 picked, the steps are 0|, 0|1|, 0|1|1|, 0|1|1||0, 0|1|1||0|0,
        // 0|1|1||0|0|0.
        String s = "";
        if (hostWin0Chosen) { s = s + "1|"; } else { s = s + "0|"; }
        if (draw0Chosen) { s = s + "1|"; } else { s = s + "0|"; }
        if (awayWin0Chosen) { s = s + "1|"; } else { s = s + "0|"; }
        if (hostWin1Chosen) { s = s + "|1"; } else { s = s + "|0"; }
        if (draw1Chosen) { s = s + "|1"; } else { s = s + "|0"; }
        if (awayWin1Chosen) { s +="|1"; } else { s += "|0"; }
        return s;
    }

    /**
     * Scans the whole list and keeps the value of the last chosen entry. It returns "" for an
     * empty list or when nothing is chosen; the click listener keeps at most one entry chosen.
     */
    private String getBetScore() {
        String s = "";
        for (int i = 0; i < postValues.size(); i++) {
            if (postValues.get(i).isChoosed)
                s = postValues.get(i).value;
        }
        return s;
    }

    /**
     * Same scan over the read-price options; an empty result blocks submitOpinion.
     */
    private String getConsumeScore() {
        String s = "";
        for (int i = 0; i < lookValues.size(); i++) {
            if (lookValues.get(i).isChoosed)
                s = lookValues.get(i).value;
        }
        return s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //使注解生效
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

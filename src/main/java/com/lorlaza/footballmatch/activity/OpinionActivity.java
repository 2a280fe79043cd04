/*
 * Shows one opinion post about a match, identified by the intent's eventViewId, and lets the user
 * unlock its hidden text or support it with points. initPresenter creates the view model, sends a
 * signed detail request and observes four LiveData streams: detail data goes to bindDetail, the
 * follow stream carries unlock results, the unfollow stream carries support results, and loose
 * messages go to handleEventMessage. Every request is a TreeMap of the call's fields plus userId,
 * token and time, with a sign computed over them. The flags unlocked and supported record
 * successful actions, and leaving through the back icon or the back key reports them to the caller
 * under Constant.opinion_back_game. Session problems route to LoginActivity, and a login result of
 * Constant.Login_back_Mine reloads the detail.
 */
package com.lorlaza.footballmatch.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.HeadsAdapter;
import com.lorlaza.footballmatch.network.MatchStatus;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.EventDetailViewModel;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.event.Label;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so one onClick handles the back icon, support icon, lock overlay and
 * locked hint, dispatching on view id.
 */
public class OpinionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_acumulate_point)
    LinearLayout acumulatePoint;
    @BindView(R.id.rl_one)
    LinearLayout rlOne;
    @BindView(R.id.rl_opinion_lock)
    RelativeLayout rlOpinionLock;
    @BindView(R.id.tv_origin_point)
    TextView originPoint;
    @BindView(R.id.tv_win_point)
    TextView winPoint;
    @BindView(R.id.riv_opinion_user_head)
    ImageView rivOpinionUserHead;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.iv_comment_support)
    ImageView ivCommentSupport;
    @BindView(R.id.tv_opinion_title)
    TextView tvOpinionTitle;
    @BindView(R.id.tv_comment_readnum)
    TextView tvCommentReadnum;
    @BindView(R.id.tv_0_host_win)
    TextView tv0HostWin;
    @BindView(R.id.tv_0_draw)
    TextView tv0Draw;
    @BindView(R.id.tv_0_away_win)
    TextView tv0AwayWin;
    @BindView(R.id.tv_1_host_win)
    TextView tv1HostWin;
    @BindView(R.id.tv_1_draw)
    TextView tv1Draw;
    @BindView(R.id.tv_1_away_win)
    TextView tv1AwayWin;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_comment_locked)
    TextView tvCommentLocked;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.blend_1_ll)
    LinearLayout blend1Ll;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.blend_2_ll)
    LinearLayout blend2Ll;
    @BindView(R.id.iv_win_left)
    ImageView winLeft;
    @BindView(R.id.iv_win_right)
    ImageView winRight;
    @BindView(R.id.tv_match_score)
    TextView matchScore;
    @BindView(R.id.tv_opinion_vs_time)
    TextView tvOpinionVsTime;
    @BindView(R.id.tv_opinion_vs_progress)
    TextView tvOpinionVsProgress;
    @BindView(R.id.rl_result_middle)
    RelativeLayout resultMiddle;
    @BindView(R.id.iv_opinion_vs_scorea)
    ImageView ivOpinionVsScorea;
    @BindView(R.id.iv_opinion_vs_scoreb)
    ImageView ivOpinionVsScoreb;
    @BindView(R.id.tv_opinion_vs_teama)
    TextView tvOpinionVsTeama;
    @BindView(R.id.tv_opinion_vs_teamb)
    TextView tvOpinionVsTeamb;
    @BindView(R.id.rv_support_heads)
    RecyclerView rvheads;
    @BindView(R.id.opinion_toolbar)
    Toolbar opinionToolbar;
    @BindView(R.id.iv_game_back)
    ImageView ivGameBack;
    private EventDetailViewModel viewModel;
    /**
     * Opinion id read from the intent extra "eventViewId" (0 when absent) and sent with every
     * request this screen makes.
     */
    private int eventViewId;
    /**
     * Last detail received. It stays null until the first non-null detail arrives, so click
     * handlers and observers check it before use.
     */
    private EventViewDetail eventDetail;
    private HeadsAdapter headsAdapter;
    /**
     * Point cost of supporting, copied from each detail. A value of 0 makes the support icon do
     * nothing.
     */
    private int supportScore = 0;
    /**
     * Set only when an unlock response has code "0". It is returned to the caller as "doUnlock" on
     * exit.
     */
    private boolean unlocked = false;
    /**
     * Set only when a support response has code "0". It is returned to the caller as "doSupport"
     * on exit.
     */
    private boolean supported = false;
    /**
     * Set when login is opened for a result after a "UIfinish" message. onResume uses it to close
     * this screen if the user comes back still without a token.
     */
    private boolean loginRequested = false;
    /**
     * True only while the last bound detail had matchStatus 8. It decides whether the points panel
     * appears once the text is unlocked.
     */
    private boolean matchFinished = false;
    /**
     * Free unlocks left. It starts from the intent extra "count" and is replaced by freeCnt on
     * every bindDetail. A value above 0 selects the free-unlock dialog text.
     */
    private int freeCount = 0;

    @Override
    protected void readIntent(Bundle bundle) {
        eventViewId = getIntent().getIntExtra("eventViewId", 0);
        freeCount = getIntent().getIntExtra("count", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty token alone does nothing here. The screen closes only when loginRequested is
        // also set, i.e. after a login launched by handleEventMessage ended without a session.
        if (SessionManager.getInstance(this).getToken().isEmpty()) {
            if (loginRequested) finish();
        }
    }

    @Override
    protected void initData() {
        // The @BindView fields are null until this bind runs, so nothing may touch the views
        // before initData.
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        // The view model must exist before requestOpinionDetail calls loadEventDetail on it.
        // Observing after the request still works because LiveData hands its latest value to an
        // observer once the activity is active.
        viewModel = new EventDetailViewModel();
        requestOpinionDetail();
        viewModel.getDetailLiveData().observe(this, detail -> bindDetail(detail));
        // Unlock response. On code "0" the lock overlay and hint are hidden and the reason text is
        // shown. The points panel appears only when the bound match has matchStatus 8; any other
        // code changes nothing here.
        viewModel.getFollowLiveData().observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(@Nullable BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("0")) {
                        unlocked = true;
                        rlOpinionLock.setVisibility(View.GONE);
                        tvCommentLocked.setVisibility(View.GONE);
                        // If the response beats the detail, eventDetail is still null, so the
                        // content view becomes visible with whatever text it already had.
                        if (eventDetail != null)
                            tvCommentContent.setText(eventDetail.evnetView.reason);
                        tvCommentContent.setVisibility(View.VISIBLE);
                        if (matchFinished) acumulatePoint.setVisibility(View.VISIBLE);
                        else acumulatePoint.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Support response. On code "0" a "refresh" Label goes to EventBus subscribers, and the
        // cached isSupport is set to 1 so later taps on the support icon return early. Any other
        // code shows the server's msg as a long toast.
        viewModel.getUnfollowLiveData().observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(@Nullable BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("0")) {
                        EventBus.getDefault().post(new Label("refresh"));
                        supported = true;
                        if (eventDetail != null) eventDetail.evnetView.isSupport = 1;
                        ivCommentSupport.setImageResource(R.drawable.saishi_yizhichi);
                    } else {
                        ToastUtils.showToastWithDuration(OpinionActivity.this, entity.getMsg(), Toast.LENGTH_LONG);
                    }
                }
            }
        });
        // Loose status strings and errors from the view model, handled by handleEventMessage.
        viewModel.getLiveData().observe(this, o -> {
            handleEventMessage(o);
        });
    }

    private void requestOpinionDetail() {
        // Without a token no request is sent and login opens instead. The loading dialog shown
        // next is closed only by handleEventMessage (on any non-null message) or onDestroy.
        if (SessionManager.getInstance(this).getToken().isEmpty()) {
            goActivity(this, LoginActivity.class);
            return;
        }
        LoadingDialog.show(this, "加载中");
        String time = getTime();
        // TreeMap iterates keys in sorted order, so SignUtils.getSign sees the same field order
        // however the puts below are arranged. The "sign" entry is added only after the signature
        // is computed over the other fields.
        Map<String, Object> map = new TreeMap<>();
        map.put("eventViewId", eventViewId);
        map.put("userId", SessionManager.getInstance(this).getUserId());
        map.put("token", SessionManager.getInstance(this).getToken());
        map.put("time", time);
        map.put("sign", SignUtils.getSign(map));
        viewModel.loadEventDetail(map);
    }

    /**
     * Any non-null message ends the loading state. "1005" clears the session and opens login
     * without expecting a result. "UIfinish" opens login for a result so onActivityResult can
     * reload the detail. Any other message whose text contains "Exception" counts as a network
     * failure.
     */
    private void handleEventMessage(Object o) {
        if (o != null) {
            LoadingDialog.dismiss();
            if (o.equals("1005")) {
                SessionManager.getInstance(this).clearLoginInfo();
                goActivity(this, LoginActivity.class);
            } else if (o.equals("UIfinish")) {
                SessionManager.getInstance(this).clearLoginInfo();
                loginRequested = true;
                // onActivityResult filters on the result code, not on this request code, so any
                // login return of Constant.Login_back_Mine triggers the reload.
                startActivityForResult(new Intent(this, LoginActivity.class), Constant.Opinion_To_Login);
            } else if (String.valueOf(o).contains("Exception")) {
                ToastUtils.showToastWithDuration(this, "请检查网络", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Fills both odds rows. eventView becomes tokens by turning "|" into spaces and splitting on
     * single spaces, e.g. "1|0|0 0|0|1" gives six tokens. Tokens 0–2 map to row one's host win,
     * draw and away win, and tokens 3–5 to row two. A token equal to "1" gives that cell a red
     * background and white text; any other value leaves its current style as it is.
     */
    private void showBlendOdds(EventViewDetail detail) {
        blend1Ll.setVisibility(View.VISIBLE);
        blend2Ll.setVisibility(View.VISIBLE);
        String eventView = detail.evnetView.eventView;
        if (!TextUtils.isEmpty(eventView)) {
            // Pipes and spaces both count as separators after this replace. Two adjacent
            // separators produce an empty token, which shifts every later position by one.
            eventView = eventView.replace("|", " ");
            String[] split = eventView.split(" ");
            if (split != null && split.length > 0) {
                if (split[0].equals("1")) {
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[1].equals("1")) {
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0Draw.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[2].equals("1")) {
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[3].equals("1")) {
                    tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1HostWin.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[4].equals("1")) {
                    tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1Draw.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[5].equals("1")) {
                    tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv1AwayWin.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        // oddsData is tokenised the same way. Tokens 0–2 become row one's prices and token 3 its
        // label in tv0; tokens 5–7 become row two's prices and token 8 the label in tv1. For
        // "a|b|c|L1|x|d|e|f|L2", tv0 shows L1 and tv1HostWin shows the second row's "d".
        String oddsData = detail.evnetView.oddsData;
        if (!TextUtils.isEmpty(oddsData)) {
            oddsData = oddsData.replace("|", " ");
            String[] odds = oddsData.split(" ");
            if (odds != null && odds.length > 0) {
                tv0.setText(odds[3]);
                tv0HostWin.setText("主胜  " + odds[0]);
                tv0Draw.setText("平  " + odds[1]);
                tv0AwayWin.setText("客胜  " + odds[2]);
                tv1.setText(odds[8]);
                tv1HostWin.setText("主胜  " + odds[5]);
                tv1Draw.setText("平  " + odds[6]);
                tv1AwayWin.setText("客胜  " + odds[7]);
            }
        }
    }

    /**
     * Single-row variant. It shows only row one, hides its tv0 label and the whole second row, and
     * reads just tokens 0–2 of eventView and oddsData with the same highlighting rule.
     */
    private void showSingleOdds(EventViewDetail detail) {
        blend1Ll.setVisibility(View.VISIBLE);
        tv0.setVisibility(View.GONE);
        blend2Ll.setVisibility(View.GONE);
        String eventView = detail.evnetView.eventView;
        if (!TextUtils.isEmpty(eventView)) {
            eventView = eventView.replace("|", " ");
            String[] split = eventView.split(" ");
            if (split != null && split.length > 0) {
                if (split[0].equals("1")) {
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[1].equals("1")) {
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0Draw.setTextColor(getResources().getColor(R.color.white));
                }
                if (split[2].equals("1")) {
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        String oddsData = detail.evnetView.oddsData;
        if (!TextUtils.isEmpty(oddsData)) {
            oddsData = oddsData.replace("|", " ");
            String[] odds = oddsData.split(" ");
            if (odds != null && odds.length > 0) {
                tv0HostWin.setText("主胜  " + odds[0]);
                tv0Draw.setText("平  " + odds[1]);
                tv0AwayWin.setText("客胜  " + odds[2]);
            }
        }
    }

    private void bindDetail(EventViewDetail detail) {
        // A null detail leaves the screen and all cached fields untouched. Otherwise the detail
        // replaces eventDetail, supportScore and freeCount, so a reload after login refreshes all
        // three.
        if (detail == null) return;
        eventDetail = detail;
        supportScore = eventDetail.evnetView.supportScore;
        freeCount = eventDetail.evnetView.freeCnt;
        // Type 1 shows both odds rows, type 2 shows one, and any other type hides both.
        if (eventDetail.evnetView.type == 1) {
            showBlendOdds(eventDetail);
        } else if (eventDetail.evnetView.type == 2) {
            showSingleOdds(eventDetail);
        } else {
            blend1Ll.setVisibility(View.GONE);
            blend2Ll.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().loadCircle(rivOpinionUserHead, eventDetail.evnetView.headerPic);
        tvCommentName.setText(eventDetail.evnetView.username);
        // An empty createTime keeps the previous time text rather than clearing it.
        if (!TextUtils.isEmpty(eventDetail.evnetView.createTime))
            tvCommentTime.setText(eventDetail.evnetView.createTime);
        // isSupport 0 shows the clickable "support" icon and 1 the "supported" icon. Any other
        // value hides the icon, so it cannot be tapped.
        if (eventDetail.evnetView.isSupport == 0) {
            ivCommentSupport.setVisibility(View.VISIBLE);
            ivCommentSupport.setImageResource(R.drawable.saishi_zhichi);
        } else if (eventDetail.evnetView.isSupport == 1) {
            ivCommentSupport.setVisibility(View.VISIBLE);
            ivCommentSupport.setImageResource(R.drawable.saishi_yizhichi);
        } else {
            ivCommentSupport.setVisibility(View.GONE);
        }
        tvOpinionTitle.setText(eventDetail.evnetView.title);
        tvCommentReadnum.setText("阅读" + eventDetail.evnetView.view);
        ImageLoader2.getInstance().load(ivOpinionVsScorea, eventDetail.matchInfo.homeLogo);
        ImageLoader2.getInstance().load(ivOpinionVsScoreb, eventDetail.matchInfo.awayLogo);
        tvOpinionVsTeama.setText(eventDetail.matchInfo.homeNm);
        tvOpinionVsTeamb.setText(eventDetail.matchInfo.awayNm);
        // matchStartTime arrives as a string and is parsed to a long for DateUtils. A non-numeric
        // value throws NumberFormatException from Long.parseLong.
        tvOpinionVsTime.setText(DateUtils.formatTime(Long.parseLong(eventDetail.matchInfo.matchStartTime)));
        tvOpinionVsProgress.setText((String) MatchStatus.getStatusLabels().get(eventDetail.matchInfo.matchStatus));
        // Status 8 is the only case that sets matchFinished. It shows the score and the point
        // labels and marks the winner: homeScore 2 and awayScore 1 give "2 : 1" with only winLeft
        // visible, and a draw hides both markers.
        if (eventDetail.matchInfo.matchStatus == 8) {
            resultMiddle.setBackgroundResource(R.drawable.saishi_middlebg);
            matchScore.setVisibility(View.VISIBLE);
            matchScore.setText(eventDetail.matchInfo.homeScore + " : " + eventDetail.matchInfo.awayScore);
            if (eventDetail.matchInfo.homeScore > eventDetail.matchInfo.awayScore) {
                winLeft.setVisibility(View.VISIBLE);
                winRight.setVisibility(View.GONE);
            } else if (eventDetail.matchInfo.homeScore < eventDetail.matchInfo.awayScore) {
                winLeft.setVisibility(View.GONE);
                winRight.setVisibility(View.VISIBLE);
            } else {
                winLeft.setVisibility(View.GONE);
                winRight.setVisibility(View.GONE);
            }
            originPoint.setText("初始积分：" + eventDetail.evnetView.betScore);
            winPoint.setText("斩获积分：" + eventDetail.evnetView.awardScore);
            matchFinished = true;
        } else {
            // In this branch winLeft and winRight keep whatever visibility an earlier bind gave
            // them.
            matchFinished = false;
            resultMiddle.setBackgroundResource(R.drawable.saishi_vs_beijing2);
            matchScore.setVisibility(View.GONE);
        }
        // The adapter and horizontal layout manager are created on the first detail that has
        // supporters. Later reloads only replace the adapter's data.
        if (eventDetail.supoter.totalSize > 0) {
            rvheads.setVisibility(View.VISIBLE);
            if (headsAdapter == null) {
                headsAdapter = new HeadsAdapter(this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvheads.setLayoutManager(linearLayoutManager);
                rvheads.setAdapter(headsAdapter);
            }
            headsAdapter.setData(eventDetail.supoter.user);
        } else {
            rvheads.setVisibility(View.GONE);
        }

        // isUnlock 0 hides the reason and the points panel behind the lock overlay and hint. Any
        // other value shows the reason, and shows the points panel only when matchFinished;
        // otherwise the panel's visibility is left unchanged.
        if (eventDetail.evnetView.isUnlock == 0) {
            rlOpinionLock.setVisibility(View.VISIBLE);
            tvCommentLocked.setVisibility(View.VISIBLE);
            tvCommentContent.setVisibility(View.GONE);
            rlOpinionLock.setOnClickListener(this);
            acumulatePoint.setVisibility(View.GONE);
        } else {
            rlOpinionLock.setVisibility(View.GONE);
            tvCommentLocked.setVisibility(View.GONE);
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentContent.setText(eventDetail.evnetView.reason);
            if (matchFinished)
                acumulatePoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // All four views share the onClick handler below. rlOpinionLock is registered here and
        // again in bindDetail, which replaces the same listener.
        ivGameBack.setOnClickListener(this);
        ivCommentSupport.setOnClickListener(this);
        rlOpinionLock.setOnClickListener(this);
        tvCommentLocked.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_back:
                // The result intent is set only when something changed. With neither flag set the
                // screen finishes without calling setResult.
                if (unlocked || supported) {
                    Intent intent = new Intent();
                    intent.putExtra("doUnlock", unlocked);
                    intent.putExtra("doSupport", supported);
                    setResult(Constant.opinion_back_game, intent);
                }
                finish();
                break;
            case R.id.iv_comment_support:
                // Support needs a loaded detail, an isSupport of 0 and a non-zero cost. If any of
                // these fails the tap is ignored and no dialog appears.
                if (eventDetail == null) return;
                if (eventDetail.evnetView.isSupport != 0) return;
                if (supportScore == 0) return;
                new SweetAlertDialog(OpinionActivity.this, 3).setTitleText("您将花费" + supportScore + "积分支持该观点").setCancelText("取消").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The request is sent before the dialog closes. Its outcome arrives later
                        // on the unfollow stream, not here.
                        supportOpinion();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                break;
            // The lock overlay and the locked hint open the same unlock dialog.
            case R.id.rl_opinion_lock:
                showUnlockDialog();
                break;
            case R.id.tv_comment_locked:
                showUnlockDialog();
                break;
        }
    }

    private void showUnlockDialog() {
        // Only a loaded, still-locked detail opens a dialog. Both branches confirm into the same
        // unlockOpinion call; only the title differs, showing either the free-unlock count or
        // consumeScore.
        if (eventDetail != null && eventDetail.evnetView.isUnlock == 0) {
            if (freeCount > 0) {
                new SweetAlertDialog(OpinionActivity.this, 3).setTitleText("您还有" + freeCount + "次免费解锁").setCancelText("取消").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        unlockOpinion();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
            } else {
                new SweetAlertDialog(OpinionActivity.this, 3).setTitleText("需要花费" + eventDetail.evnetView.consumeScore + "积分解锁").setCancelText("取消").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        unlockOpinion();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
            }
        }
    }

    private void unlockOpinion() {
        // Called only from the unlock dialog, which has already checked that eventDetail is
        // non-null. The signed map includes the cached isUnlock, and the response is handled by
        // the follow-stream observer.
        if (SessionManager.getInstance(this).getToken().isEmpty()) {
            goActivity(this, LoginActivity.class);
            return;
        }
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("eventViewId", eventViewId);
        map.put("isUnlock", eventDetail.evnetView.isUnlock);
        map.put("userId", SessionManager.getInstance(this).getUserId());
        map.put("token", SessionManager.getInstance(this).getToken());
        map.put("time", time);
        map.put("sign", SignUtils.getSign(map));
        viewModel.followEvent(map);
    }

    private void supportOpinion() {
        // Reached only from the support dialog, after onClick has checked eventDetail. The signed
        // map carries betScore, and the response is handled by the unfollow-stream observer.
        if (SessionManager.getInstance(this).getToken().isEmpty()) {
            goActivity(this, LoginActivity.class);
            return;
        }
        String time = getTime();
        Map<String, Object> map = new TreeMap<>();
        map.put("eventViewId", eventViewId);
        map.put("isSuport", eventDetail.evnetView.isUnlock);
        map.put("betScore", eventDetail.evnetView.betScore);
        map.put("userId", SessionManager.getInstance(this).getUserId());
        map.put("token", SessionManager.getInstance(this).getToken());
        map.put("time", time);
        map.put("sign", SignUtils.getSign(map));
        viewModel.unfollowEvent(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the detail only when the result is Constant.Login_back_Mine. Any other result,
        // including a cancelled login, leaves the screen as it is.
        if (resultCode == Constant.Login_back_Mine) {
            requestOpinionDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same result handling as the back icon, so both exits report
        // doUnlock and doSupport. Every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (unlocked || supported) {
                Intent intent = new Intent();
                intent.putExtra("doUnlock", unlocked);
                intent.putExtra("doSupport", supported);
                setResult(Constant.opinion_back_game, intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog from requestOpinionDetail that no message has dismissed yet,
        // before the activity goes away.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}

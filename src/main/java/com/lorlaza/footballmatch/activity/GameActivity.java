/*
 * Shows one football match's detail screen: a header with the teams, time, status and, for some
 * statuses, scores, above a tabbed pager of content fragments. Loading runs in two stages. First,
 * initPresenter signs a request for platform tags and showTabs builds one fragment per recognised
 * tag id. Then loadPanel signs a request for the match panel, and showPanel draws the result into
 * one of two header layouts. Errors from both view models go through handleError, which switches
 * between the pager and a retry layout. Panel values are kept in fields so startOutsActivity can
 * pass them on, and the opinion tab is reloaded when a child screen reports a successful post.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.Normal_List_tabAdapter;
import com.lorlaza.footballmatch.network.MatchStatus;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.ListPlatformTag;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.PlatformTagViewModel;
import com.lorlaza.footballmatch.presenter.MatchViewModel;
import com.lorlaza.footballmatch.fragment.FundamentalsFragment;
import com.lorlaza.footballmatch.fragment.GameOpinionFragment;
import com.lorlaza.footballmatch.fragment.IntelligenceFragment;
import com.lorlaza.footballmatch.fragment.LineUpFragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameActivity extends BaseActivity implements View.OnClickListener {

@BindView(R.id.app_bar) AppBarLayout appBarLayout;
@BindView(R.id.iv_game_back) ImageView mBack;
@BindView(R.id.tv_game_name) TextView mTitle;
@BindView(R.id.game_head_one) View head_one;
@BindView(R.id.game_head_two) View head_two;
@BindView(R.id.iv_host_logo) ImageView host_logo;
@BindView(R.id.iv_gust_logo) ImageView guest_logo;
@BindView(R.id.tv_host_name) TextView host_name;
@BindView(R.id.tv_guest_name) TextView guest_name;
@BindView(R.id.tv_game_time) TextView game_time;
@BindView(R.id.tv_game_statue) TextView game_statue;
@BindView(R.id.tv_host0_score) TextView host0_score;
@BindView(R.id.tv_host0_name) TextView host0_name;
@BindView(R.id.tv_game0_time) TextView game0_time;
@BindView(R.id.tv_game0_statue) TextView game0_statue;
@BindView(R.id.tv_guest0_score) TextView guest0_score;
@BindView(R.id.tv_guest0_name) TextView guest0_name;
@BindView(R.id.vp_game) ViewPager viewPager;
@BindView(R.id.game_tabs) SlidingTabLayout tabLayout;
@BindView(R.id.rl_game_head) RelativeLayout head;
@BindView(R.id.game_toolbar) Toolbar toolbar;
@BindView(R.id.rl_game0_head) RelativeLayout rlGame0Head;
@BindView(R.id.tv_try_again) TextView tvTryAgain;
@BindView(R.id.rl_net_fail) RelativeLayout rlNetFail;
@BindView(R.id.tv_game_animation) TextView tvGameAnimation;
@BindView(R.id.tv_game_text) TextView tvGameText;
@BindView(R.id.tv_game_animation0) TextView tvGameAnimation0;
@BindView(R.id.tv_game_text0) TextView tvGameText0;

/**
 * mViewModel loads the match panel and mTagViewModel loads the tab tags; both are replaced on
 * every initData call.
 */
private MatchViewModel mViewModel;
private PlatformTagViewModel mTagViewModel;
private String matchName;
private String matchTime;
/**
 * matchStatus and matchId also start at 0, like initialTab; matchId comes from the intent and
 * matchStatus from the panel.
 */
private int matchStatus,matchId,initialTab = 0;

/**
 * 跳转OutsActivity时传递的比赛数据
 */
private int mFlashFlg;//是否闪烁
private int mBulletCsmScore;// 弹幕消耗积分数
private int mChatMinLv;//聊天等级要求
private int mBulletMinLv;//弹幕等级要求

/**
 * Both are kept as fields: showTabs sets them only for tag ids 5 and 1, and onActivityResult
 * reloads the opinion page through its field.
 */
private GameOpinionFragment gameOpinionFragment;//评论
private FundamentalsFragment fundamentalsFragment;//基本面

/**
 * Both extras default to 0 when absent; a "num" of 3 later makes showTabs open the comment tab.
 */
@Override protected void readIntent(Bundle savedBundle) {
  matchId = getIntent().getIntExtra("matchId",0);
  initialTab = getIntent().getIntExtra("num",0);
}

/**
 * Reloads the screen for a new match: initData replaces both view models, initPresenter restarts
 * the tag and panel requests, and the listeners are set again. initialTab keeps the value from the
 * first intent.
 */
@Override protected void onNewIntent(Intent intent) {
  if (intent != null) {
    matchId = intent.getIntExtra("matchId",0);
    initData();
    initPresenter();
    initListener();
  }
}

/**
 * 使用butterknife第三方开源框架。用注解来获取view，而不是虚传统的findviewbyId()来获取view
 *     setContentViewID
 *     ButterKnife.bind(this) 来绑定
 */
@Override protected void initView() {
  setContentView(R.layout.activity_game);
  ButterKnife.bind(this);
  initStatusBar();
  // verticalOffset runs from 0 when expanded down to minus the total scroll range when collapsed,
  // so the fraction goes from 0 to 1 and the toolbar fades in as the header collapses; e.g. offset
  // -150 with range 300 gives half alpha.
  appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary),
          Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
    }
  });
}

private void initStatusBar() {
  ImmersionBar.with(this)
      .fitsSystemWindows(true)
      .transparentStatusBar()
      .transparentNavigationBar()
      .statusBarDarkFont(false)
      .statusBarColor(R.color.colorPrimary, 1.0f)
      .init();
}

/**
 * Keeps the RGB channels and scales only the alpha; an opaque color (alpha 255) with fraction 0.5
 * gives alpha 127, because the cast truncates 127.5.
 */
public int changeAlpha(int color, float fraction) {
  int red = Color.red(color);
  int green = Color.green(color);
  int blue = Color.blue(color);
  int alpha = (int) (Color.alpha(color) * fraction);
  return Color.argb(alpha, red, green, blue);
}

/**
 * 创建ViewModel，设置ViewPager的触摸与滑动监听
 */
@Override protected void initData() {
  mViewModel = new MatchViewModel();
  mTagViewModel = new PlatformTagViewModel();
  // Stops parent views from intercepting touches that start on the pager, so the scrolling layout
  // does not take horizontal swipes; returning false leaves the event for the pager itself.
  viewPager.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View arg0, MotionEvent arg1) {
          arg0.getParent().requestDisallowInterceptTouchEvent(true);
          return false;
      }
  });
  viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Asks again on each scroll step, because the parent clears the disallow flag when a
        // gesture ends.
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
  });
}

/**
 * 加载标签数据
 */
@Override protected void initPresenter() {
// showLoading
  LoadingDialog.show(this ,"加载中");
  // The TreeMap keeps keys sorted, so the sign is computed over the parameters in a fixed key
  // order; "sign" is added only after it is computed, so it is not part of its own input.
  String timestamp = getTime();
  Map<String ,Object > params = new TreeMap<>();
  params.put("time", timestamp);
  params.put("locationId",1);
  params.put("platform",DeviceUtils.getPlatform(this));
  String sign = SignUtils.getSign(params);
  params.put("sign", sign);
  // The request starts before the observers are attached. Removing this activity's observers first
  // keeps a retry from stacking a second callback on the same LiveData.
  mTagViewModel.loadPlatformTags(params);
  mTagViewModel.getPlatformTags().removeObservers(this);
  mTagViewModel.getLiveData().removeObservers(this);
  mTagViewModel.getPlatformTags().observe(this ,platformTags->{
      showTabs(platformTags);
  });
  mTagViewModel.getLiveData().observe(this ,msg->{
      handleError(msg);
  });
}

/**
 * 调用getOtherPanelData获得比赛的详细数据，界面根据比赛状态显示刷新！
 *
 * 要注意requestParams的参数：
 * ■ time：当前时间
 * ■ matchId：比赛ID
 * ■ sign：签名
 */
private void loadPanel() {
  // Uses the same signing scheme as initPresenter, but with matchId in place of location and
  // platform. It is called only from showTabs, so the panel loads once a non-empty tag list has
  // built the tabs.
  String timestamp = getTime();
  Map<String ,Object > params = new TreeMap<>();
  params.put("time", timestamp);
  params.put("matchId", matchId);
  String sign = SignUtils.getSign(params);
  params.put("sign", sign);
  mViewModel.loadPanelByMap(params);
  mViewModel.getOtherPanelData().removeObservers(this);
  mViewModel.getLiveData().removeObservers(this);
  mViewModel.getOtherPanelData().observe(this ,patternsPanel-> {
      showPanel(patternsPanel);
  });
  mViewModel.getLiveData().observe(this ,msg->{
      handleError(msg);
  });
}

/**
 * 界面根据该值显示刷新！
 */
private void showPanel(BasicPanel panel) {
  // A null panel leaves the screen unchanged. The stored name, time, status and chat and bullet
  // settings are what startOutsActivity later forwards.
  if (panel != null) {
    viewPager.setVisibility(View.VISIBLE);
    rlNetFail.setVisibility(View.GONE);
    matchName=panel.eventNm;
    matchTime = panel.matchStartTime;
    matchStatus = panel.matchStatus;
    mFlashFlg = panel.flashFlg;
    mBulletCsmScore = panel.bulletCsmScore;
    mChatMinLv = panel.chatMinLv;
    mBulletMinLv = panel.bulletMinLv;
    mTitle.setText(panel.eventNm);
    // The label lookup uses the raw status code as its key, and the cast expects the map to hold
    // strings.
    String matchStatusLabel = (String) MatchStatus.getStatusLabels().get(panel.matchStatus);
    // Statuses 2 through 10 inclusive use the second header, which shows scores but no logos. Any
    // other status, e.g. 1 or 11, uses the first header, which has logos and no scores.
    if (panel.matchStatus >= 2 && panel.matchStatus <= 10) {
      head_one.setVisibility(View.GONE);
      head_two.setVisibility(View.VISIBLE);
      game0_time.setText(DateUtils.formatDateTime(panel.matchStartTime));
      host0_score.setText(String.valueOf(panel.homeScore));
      guest0_score.setText(String.valueOf(panel.awayScore));
      game0_statue.setText(matchStatusLabel);
      host0_name.setText(panel.homeNm);
      guest0_name.setText(panel.awayNm);
    } else {
      head_one.setVisibility(View.VISIBLE);
      head_two.setVisibility(View.GONE);
      game_time.setText(DateUtils.formatDateTime(panel.matchStartTime));
      // thumbnail(0.1f) shows a tenth-size version while the full logo loads.
      GlideUtils.withActivity(this).load(panel.homeLogo).thumbnail(0.1f).into(host_logo);
      GlideUtils.withActivity(this).load(panel.awayLogo).thumbnail(0.1f).into(guest_logo);
      game_statue.setText(matchStatusLabel);
      host_name.setText(panel.homeNm);
      guest_name.setText(panel.awayNm);
    }
  }
}

/**
 * handle the error
 * @param msg
 */
private void handleError(Object msg) {
  // A null message is ignored and the loading dialog stays open. "success" and "no data" count as
  // normal results and bring the pager back.
  if (msg != null) {
    LoadingDialog.dismiss();
    if (msg.equals("success") || msg.equals("no data")) {
      viewPager.setVisibility(View.VISIBLE);
      rlNetFail.setVisibility(View.GONE);
    } else {
      ToastUtils.showToastWithDuration(this,"请检查网络",Toast.LENGTH_SHORT);
      Log.e("netError",msg.toString());
      // An "OpinionError" only shows the toast and the log entry, and the pager stays visible;
      // every other message swaps the pager for the retry layout.
      if (!msg.equals("OpinionError")) {
        rlNetFail.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
      }
    }
  }
}

/**
 * Fragment的显示
 * @param tagList
 */
private void showTabs(List<ListPlatformTag> tagList) {
  // The dialog is closed whatever the list holds. A null or empty list shows the retry layout and
  // never reaches loadPanel.
  LoadingDialog.dismiss();
  if (tagList != null && tagList.size() > 0) {
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    int commentNumber = 0 ;
    for (int i = 0; i < tagList.size(); i++) {
      ListPlatformTag tag = tagList.get(i);
      // Only tag ids 1, 2, 3 and 5 get a tab, and other ids are skipped. commentNumber is the
      // pager position of the comment tab, and it stays 0 when there is no tag 5.
      switch (tag.getTagId()) {
        case 1:
          fundamentalsFragment = new FundamentalsFragment();
          fragments.add(fundamentalsFragment);
          tabTitles.add(tag.getTagName());
          break;
        case 2:
          IntelligenceFragment intelligence_fragment = new IntelligenceFragment();
          fragments.add(intelligence_fragment);
          tabTitles.add(tag.getTagName());
          break;
        case 3:
          LineUpFragment lineUp_fragment = new LineUpFragment();
          fragments.add(lineUp_fragment);
          tabTitles.add(tag.getTagName());
          break;
        case 5:
          gameOpinionFragment = new GameOpinionFragment();
          fragments.add(gameOpinionFragment);
          tabTitles.add(tag.getTagName());
          // Example: tag ids 1, 5, 3 give the pages Fundamentals, Opinion, LineUp, and
          // commentNumber becomes 1.
          commentNumber = fragments.size() - 1;
          break;
      }
    }
    Normal_List_tabAdapter tabAdapter = new Normal_List_tabAdapter(getSupportFragmentManager(),fragments,tabTitles);
    viewPager.setAdapter(tabAdapter);
    // A limit of 4 pages on each side keeps every page the four known tag ids can produce alive,
    // so switching tabs does not recreate fragments.
    viewPager.setOffscreenPageLimit(4);
    // The pager moves before the tab strip is attached, and the strip is then told the same
    // position so its indicator matches; with no tag 5 this opens page 0.
    if (initialTab == 3) {
      viewPager.setCurrentItem(commentNumber);
    }
    tabLayout.setViewPager(viewPager);
    if (initialTab == 3) {
      tabLayout.onPageSelected(commentNumber);
    }
    // Panel loading starts only here, after the tabs exist.
    loadPanel();
  }else {
    rlNetFail.setVisibility(View.VISIBLE);
  }
}

@Override protected void initListener() {
  mBack.setOnClickListener(this);
  // Try-again reruns the whole tag-then-panel sequence through initPresenter.
  tvTryAgain.setOnClickListener(this);
  tvGameAnimation.setOnClickListener(this);
  tvGameText.setOnClickListener(this);
  tvGameAnimation0.setOnClickListener(this);
  tvGameText0.setOnClickListener(this);
}

@Override public void onClick(View view) {
  switch (view.getId()) {
    case R.id.iv_game_back:
      finish();
      break;
    case R.id.tv_try_again:
      initPresenter();
      break;
    // Each pair of views passes the same flag to startOutsActivity.
    case R.id.tv_game_animation:
    case R.id.tv_game_animation0:
      startOutsActivity(true);
      break;
    case R.id.tv_game_text:
    case R.id.tv_game_text0:
      startOutsActivity(false);//为调用此方法传值传无动画参数
      break;
  }
}

private void startOutsActivity(boolean isAnimation) {
  // Only showPanel sets matchTime, so clicks made before a panel with a start time has arrived do
  // nothing.
  if (matchTime != null) {
    Intent intent = new Intent(this, OutsActivity.class);
    intent.putExtra("matchId", matchId);
    intent.putExtra("matchName",matchName);
    intent.putExtra("matchTime", matchTime);
    intent.putExtra("matchStatus", matchStatus);
    intent.putExtra("flashFlg", mFlashFlg);
    intent.putExtra("isAnimation",isAnimation);
    intent.putExtra("bulletCsmScore", mBulletCsmScore);
    intent.putExtra("bulletMinLv", mBulletMinLv);
    intent.putExtra("chatMinLv", mChatMinLv);
    startActivity(intent);
  }
}

@Override protected void onCreate(Bundle bundle) {
  super.onCreate(bundle);
  ButterKnife.bind(this);
}

@Override protected void onDestroy() {
  // Closes a loading dialog left open by a request that has not answered yet.
  LoadingDialog.dismiss();
  super.onDestroy();
}

@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  super.onActivityResult(requestCode, resultCode, data);
  // gameOpinionFragment exists only when the tag list contained id 5, so the null check covers
  // screens without a comment tab.
  if (resultCode == Constant.post_succesed && gameOpinionFragment != null) {
    gameOpinionFragment.reload();
  }
}
}

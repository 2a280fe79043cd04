/*
 * Connects each view field of GameActivity to the view with the matching id under a source view,
 * and clears those fields again on unbind. The constructor looks up every id with a required
 * lookup, which fails with an exception naming the field if the view is missing, and casts the
 * view to the field's type. unbind clears the stored target first and then nulls every bound
 * field, so a second call throws instead of running again.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorlaza.footballmatch.R;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * It is non-null between construction and the first unbind, and unbind uses its null value as
   * the already-cleared marker.
   */
  private GameActivity target;

  /**
   * Must run on the main thread. The quoted "field '...'" strings appear only in the error message
   * when a lookup fails. ButterKnife.bind(this) in GameActivity.initView is what creates this
   * binding, so every field below is set before initData and showTabs use them.
   */
  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_game_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTitle'", TextView.class);
    // head_one and head_two are declared as plain View, so they are looked up without a type cast.
    target.head_one = Utils.findRequiredView(source, R.id.game_head_one, "field 'head_one'");
    target.head_two = Utils.findRequiredView(source, R.id.game_head_two, "field 'head_two'");
    target.host_logo = Utils.findRequiredViewAsType(source, R.id.iv_host_logo, "field 'host_logo'", ImageView.class);
    // guest_logo is bound to iv_gust_logo; the field name and the id differ, so renaming the id in
    // the layout needs the same change here and in the annotation.
    target.guest_logo = Utils.findRequiredViewAsType(source, R.id.iv_gust_logo, "field 'guest_logo'", ImageView.class);
    target.host_name = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'host_name'", TextView.class);
    target.guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'guest_name'", TextView.class);
    target.game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'game_time'", TextView.class);
    target.game_statue = Utils.findRequiredViewAsType(source, R.id.tv_game_statue, "field 'game_statue'", TextView.class);
    target.host0_score = Utils.findRequiredViewAsType(source, R.id.tv_host0_score, "field 'host0_score'", TextView.class);
    target.host0_name = Utils.findRequiredViewAsType(source, R.id.tv_host0_name, "field 'host0_name'", TextView.class);
    target.game0_time = Utils.findRequiredViewAsType(source, R.id.tv_game0_time, "field 'game0_time'", TextView.class);
    target.game0_statue = Utils.findRequiredViewAsType(source, R.id.tv_game0_statue, "field 'game0_statue'", TextView.class);
    target.guest0_score = Utils.findRequiredViewAsType(source, R.id.tv_guest0_score, "field 'guest0_score'", TextView.class);
    target.guest0_name = Utils.findRequiredViewAsType(source, R.id.tv_guest0_name, "field 'guest0_name'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.game_tabs, "field 'tabLayout'", SlidingTabLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.rl_game_head, "field 'head'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.game_toolbar, "field 'toolbar'", Toolbar.class);
    target.rlGame0Head = Utils.findRequiredViewAsType(source, R.id.rl_game0_head, "field 'rlGame0Head'", RelativeLayout.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    target.tvGameAnimation = Utils.findRequiredViewAsType(source, R.id.tv_game_animation, "field 'tvGameAnimation'", TextView.class);
    target.tvGameText = Utils.findRequiredViewAsType(source, R.id.tv_game_text, "field 'tvGameText'", TextView.class);
    target.tvGameAnimation0 = Utils.findRequiredViewAsType(source, R.id.tv_game_animation0, "field 'tvGameAnimation0'", TextView.class);
    target.tvGameText0 = Utils.findRequiredViewAsType(source, R.id.tv_game_text0, "field 'tvGameText0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // Copying target into a local first lets the method clear the field before it nulls the views
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, so any later use of them in
    // GameActivity would fail.
    target.appBarLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.head_one = null;
    target.head_two = null;
    target.host_logo = null;
    target.guest_logo = null;
    target.host_name = null;
    target.guest_name = null;
    target.game_time = null;
    target.game_statue = null;
    target.host0_score = null;
    target.host0_name = null;
    target.game0_time = null;
    target.game0_statue = null;
    target.guest0_score = null;
    target.guest0_name = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.head = null;
    target.toolbar = null;
    target.rlGame0Head = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
    target.tvGameAnimation = null;
    target.tvGameText = null;
    target.tvGameAnimation0 = null;
    target.tvGameText0 = null;
  }
}

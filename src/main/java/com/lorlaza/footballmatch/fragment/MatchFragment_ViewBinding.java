/*
 * Connects a MatchFragment's toolbar, tab bar, pager and two icons to views found under a root
 * view, and releases them again. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which raises an exception on a missing or mistyped view. unbind
 * sets the same five fields and the target to null and works only once.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class MatchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private MatchFragment target;

  @UiThread
  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    // The quoted name appears in the exception message if match_toolbar is missing or is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.match_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.match_viewpager, "field 'viewPager'", ViewPager.class);
    target.mSetting = Utils.findRequiredViewAsType(source, R.id.iv_match_setting, "field 'mSetting'", ImageView.class);
    target.mOdds = Utils.findRequiredViewAsType(source, R.id.iv_match_odds, "field 'mOdds'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mSetting = null;
    target.mOdds = null;
  }
}

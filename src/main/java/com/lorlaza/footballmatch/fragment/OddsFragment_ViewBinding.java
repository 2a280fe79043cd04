/*
 * Fills OddsFragment's two @BindView fields from the inflated layout, throwing at bind time if
 * either view is missing or has the wrong type. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorlaza.footballmatch.R;

public class OddsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OddsFragment target;

  @UiThread
  public OddsFragment_ViewBinding(OddsFragment target, View source) {
    this.target = target;

    // The tab layout and the pager must both exist in the layout before initData links them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.game_odds_tabs, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.odds_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Binds the home page's tab strip, pager and network-failure view from its inflated layout, and
 * clears them on unbind. Each lookup checks the id exists and has the expected type, and a second
 * unbind throws because target is nulled on the first call.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HomeFragment_2_ViewBinding implements Unbinder {
  private HomeFragment_2 target;

  @UiThread
  public HomeFragment_2_ViewBinding(HomeFragment_2 target, View source) {
    this.target = target;

    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", TabLayout.class);
    target.homeTabViewpager = Utils.findRequiredViewAsType(source, R.id.home_tab_viewpager, "field 'homeTabViewpager'", ViewPager.class);
    target.net_fail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'net_fail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabs = null;
    target.homeTabViewpager = null;
    target.net_fail = null;
  }
}

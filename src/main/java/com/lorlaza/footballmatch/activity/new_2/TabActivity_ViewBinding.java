/*
 * Links TabActivity's four annotated view fields to the views found by id under a root and clears
 * them on unbind. A missing id or a wrong view type makes the constructor throw an exception
 * naming the field.
 */
package com.lorlaza.footballmatch.activity.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", TabLayout.class);
    target.homeTabViewpager = Utils.findRequiredViewAsType(source, R.id.home_tab_viewpager, "field 'homeTabViewpager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use: the target reference is cleared before the fields, so a second call throws
    // IllegalStateException, and afterwards the activity's view fields are null.
    TabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooblarTitle = null;
    target.homeTabs = null;
    target.homeTabViewpager = null;
    target.back = null;
  }
}

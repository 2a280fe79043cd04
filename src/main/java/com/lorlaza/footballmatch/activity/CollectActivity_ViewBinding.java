/*
 * Wires CollectActivity's annotated fields to views found under a root view, and unbind nulls them
 * all. No click listeners are set here, because the activity attaches its own.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // any of these views fails at bind time.
    target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(view, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.colletTitleRb = Utils.findRequiredViewAsType(view, R.id.collet_title_rb, "field 'colletTitleRb'", RadioButton.class);
    target.colletMatchRb = Utils.findRequiredViewAsType(view, R.id.collet_match_rb, "field 'colletMatchRb'", RadioButton.class);
    target.fragmentViewpager = Utils.findRequiredViewAsType(view, R.id.fragment_viewpager, "field 'fragmentViewpager'", ViewPager.class);
    target.matchRg = Utils.findRequiredViewAsType(view, R.id.match_rg, "field 'matchRg'", RadioGroup.class);
    target.tooblarRight = Utils.findRequiredViewAsType(view, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(view, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.toolbarRight = null;
    target.colletTitleRb = null;
    target.colletMatchRb = null;
    target.fragmentViewpager = null;
    target.matchRg = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
  }
}

/*
 * Connects SelectTeamActivity's three view fields to views found by id under a source view, and
 * nulls them again on unbind.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lorlaza.footballmatch.R;

public class SelectTeamActivity_ViewBinding implements Unbinder {
  private SelectTeamActivity target;

  @UiThread
  public SelectTeamActivity_ViewBinding(SelectTeamActivity target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_match_selector, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_select_close, "field 'mClose'", ImageView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.tv_select_confirm, "field 'mConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeamActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.mClose = null;
    target.mConfirm = null;
  }
}

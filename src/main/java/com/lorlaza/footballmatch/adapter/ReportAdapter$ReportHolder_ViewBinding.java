/*
 * Binds the radio button, text and container views of one ReportAdapter row to the fields of its
 * ReportHolder, and clears them on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ReportAdapter$ReportHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ReportHolder target;

  @UiThread
  public ReportAdapter$ReportHolder_ViewBinding(ReportAdapter.ReportHolder target, View source) {
    this.target = target;

    target.buttonRb = Utils.findRequiredViewAsType(source, R.id.button_rb, "field 'buttonRb'", RadioButton.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // reportRel is the click target that ReportAdapter uses to change the selection.
    target.reportRel = Utils.findRequiredViewAsType(source, R.id.report_rel, "field 'reportRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException; the fields are
    // then nulled to release the row's views.
    this.target = null;

    target.buttonRb = null;
    target.contentTv = null;
    target.reportRel = null;
  }
}

/*
 * Finds the report screen's views by id, stores them in the activity's fields and routes clicks on
 * the back and commit views to onViewClicked; unbind reverses all of it.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View backView;

  private View commitIdView;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as required and then cast to its field type, so a missing id fails
    // here with the given description, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.findOptionalViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.reportNameTv = Utils.findRequiredViewAsType(source, R.id.report_name_tv, "field 'reportNameTv'", TextView.class);
    target.reportRecy = Utils.findRequiredViewAsType(source, R.id.report_recy, "field 'reportRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_id, "field 'commitId' and method 'onViewClicked'");
    target.commitId = Utils.findOptionalViewAsType(view, R.id.commit_id, "field 'commitId'", TextView.class);
    commitIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.reportNameTv = null;
    target.reportRecy = null;
    target.commitId = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitIdView.setOnClickListener(null);
    commitIdView = null;
  }
}

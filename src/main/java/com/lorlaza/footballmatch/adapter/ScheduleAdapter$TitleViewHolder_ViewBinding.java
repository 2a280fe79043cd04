/*
 * Binds the title, analysis text and nested RecyclerView of one ScheduleAdapter group row to the
 * fields of its TitleViewHolder, and clears them on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ScheduleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.TitleViewHolder target;

  @UiThread
  public ScheduleAdapter$TitleViewHolder_ViewBinding(ScheduleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvWcmatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_title, "field 'tvWcmatchTitle'", TextView.class);
    target.tvWcmatchAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_analysis, "field 'tvWcmatchAnalysis'", TextView.class);
    // rvWcitems is the nested list that ScheduleAdapter fills with a new ScheduleListAdapter on
    // each bind.
    target.rvWcitems = Utils.findRequiredViewAsType(source, R.id.rv_wcitems, "field 'rvWcitems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.tvWcmatchTitle = null;
    target.tvWcmatchAnalysis = null;
    target.rvWcitems = null;
  }
}

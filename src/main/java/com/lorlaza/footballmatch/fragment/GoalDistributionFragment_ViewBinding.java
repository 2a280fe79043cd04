/*
 * Assigns a GoalDistributionFragment's tab selector, bar chart, three table lists, retry and
 * no-data labels and chart container from a root view, and nulls them all in unbind. Construction
 * fails if any id is missing or has another view type. unbind works only once.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.lorlaza.footballmatch.R;

public class GoalDistributionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same fields can be cleared; null afterwards.
   */
  private GoalDistributionFragment target;

  @UiThread
  public GoalDistributionFragment_ViewBinding(GoalDistributionFragment target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_outs_goal_selector, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.table_titles, "field 'titles'", RecyclerView.class);
    target.host_goals = Utils.findRequiredViewAsType(source, R.id.table_host_goals, "field 'host_goals'", RecyclerView.class);
    // The guest goals list id is stored in the field away_goals, which the fragment fills with
    // away rows.
    target.away_goals = Utils.findRequiredViewAsType(source, R.id.table_guest_goals, "field 'away_goals'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalDistributionFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.mBarChart = null;
    target.titles = null;
    target.host_goals = null;
    target.away_goals = null;
    target.tvTryAgain = null;
    target.tvNoData = null;
    target.llChart = null;
  }
}

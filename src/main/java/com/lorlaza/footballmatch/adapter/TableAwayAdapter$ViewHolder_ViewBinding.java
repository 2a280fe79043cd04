/*
 * Connects the single goal TextView of a TableAwayAdapter row holder to the view with its id in
 * the row view, and clears it again on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TableAwayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableAwayAdapter.ViewHolder target;

  @UiThread
  public TableAwayAdapter$ViewHolder_ViewBinding(TableAwayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a TextView.
    target.tvAwayGoal = Utils.findRequiredViewAsType(source, R.id.tv_away_goal, "field 'tvAwayGoal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAwayAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAwayGoal = null;
  }
}

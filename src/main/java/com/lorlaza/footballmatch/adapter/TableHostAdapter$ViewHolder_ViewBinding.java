/*
 * Connects the goal TextView of a TableHostAdapter row holder to the view with its id inside the
 * row view, and clears that reference on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TableHostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableHostAdapter.ViewHolder target;

  @UiThread
  public TableHostAdapter$ViewHolder_ViewBinding(TableHostAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a TextView.
    target.tvHostGoals = Utils.findRequiredViewAsType(source, R.id.tv_host_goals, "field 'tvHostGoals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableHostAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostGoals = null;
  }
}

/*
 * Connects the title TextView of a TableTitleAdapter row holder to the view with its id in the row
 * view, and clears that reference again on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class TableTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableTitleAdapter.ViewHolder target;

  @UiThread
  public TableTitleAdapter$ViewHolder_ViewBinding(TableTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a TextView.
    target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableTitleAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableTitle = null;
  }
}

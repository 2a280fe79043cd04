/*
 * Connects the two TextViews of a SquareAdapter row holder to the views with matching ids inside
 * the row view, and removes those references again when unbind is called.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class SquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareAdapter.ViewHolder target;

  @UiThread
  public SquareAdapter$ViewHolder_ViewBinding(SquareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, so the
    // row layout must contain both ids.
    target.tvPlayerShirtNum = Utils.findRequiredViewAsType(source, R.id.tv_player_shirtNum, "field 'tvPlayerShirtNum'", TextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerShirtNum = null;
    target.tvPlayerName = null;
  }
}

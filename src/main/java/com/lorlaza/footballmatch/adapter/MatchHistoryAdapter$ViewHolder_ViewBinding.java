/*
 * Binds the six match-history row views of MatchHistoryAdapter.ViewHolder to their ids from the
 * inflated item view, and clears them in unbind, which is allowed once per object.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class MatchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchHistoryAdapter.ViewHolder target;

  @UiThread
  public MatchHistoryAdapter$ViewHolder_ViewBinding(MatchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or its view is
    // not a TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'date'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.tv_item_lm, "field 'eventName'", TextView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.tv_item_match_l, "field 'hostName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_item_match_m, "field 'score'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.tv_item_match_r, "field 'awayName'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_item_result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHistoryAdapter.ViewHolder target = this.target;
    // Reading and clearing target first makes a repeated unbind fail with the already-cleared
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.eventName = null;
    target.hostName = null;
    target.score = null;
    target.awayName = null;
    target.result = null;
  }
}

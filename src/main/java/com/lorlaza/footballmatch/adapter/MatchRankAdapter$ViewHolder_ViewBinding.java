/*
 * Attaches the five standings-row views of MatchRankAdapter.ViewHolder by id and detaches them in
 * unbind, which can succeed only once per object.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class MatchRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchRankAdapter.ViewHolder target;

  @UiThread
  public MatchRankAdapter$ViewHolder_ViewBinding(MatchRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name.
    target.rank = Utils.findRequiredViewAsType(source, R.id.tv_item_ranking, "field 'rank'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.tv_item_team, "field 'teamName'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_item_result, "field 'result'", TextView.class);
    target.inlose = Utils.findRequiredViewAsType(source, R.id.tv_item_inlose, "field 'inlose'", TextView.class);
    target.accumulate = Utils.findRequiredViewAsType(source, R.id.tv_item_accumulate, "field 'accumulate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRankAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the row's views.
    target.rank = null;
    target.teamName = null;
    target.result = null;
    target.inlose = null;
    target.accumulate = null;
  }
}

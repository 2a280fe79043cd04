/*
 * Binds the grid, the retry text and the network-failure panel of a CompetitiveLotteryFragment by
 * id, and fails at once if any of them is missing or of another class. unbind clears the reference
 * and the three fields, and throws if it is called twice.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class CompetitiveLotteryFragment_ViewBinding implements Unbinder {
  private CompetitiveLotteryFragment target;

  @UiThread
  public CompetitiveLotteryFragment_ViewBinding(CompetitiveLotteryFragment target, View source) {
    this.target = target;

    target.rvSelectorMatches = Utils.findRequiredViewAsType(source, R.id.rv_selector_matches, "field 'rvSelectorMatches'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitiveLotteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.rvSelectorMatches = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
  }
}

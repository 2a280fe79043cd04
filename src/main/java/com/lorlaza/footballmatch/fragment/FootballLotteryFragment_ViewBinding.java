/*
 * Connects FootballLotteryFragment's match list, retry text and network-failure layout fields to
 * views found by id under a given root view, and clears them later. The constructor resolves each
 * required view and casts it to the field's type. unbind() can succeed only once: it drops the
 * fragment reference and nulls those three fields.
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

public class FootballLotteryFragment_ViewBinding implements Unbinder {
  private FootballLotteryFragment target;

  @UiThread
  public FootballLotteryFragment_ViewBinding(FootballLotteryFragment target, View source) {
    this.target = target;

    target.rvSelectorMatches = Utils.findRequiredViewAsType(source, R.id.rv_selector_matches, "field 'rvSelectorMatches'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootballLotteryFragment target = this.target;
    // The first unbind() sets target to null, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectorMatches = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
  }
}

/*
 * Looks up the five views BigAndSmallFragment uses in its inflated layout and assigns them to its
 * fields. unbind sets those fields back to null and refuses to run a second time. Only the views
 * are bound here; the retry click is wired in the fragment itself.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class BigAndSmallFragment_ViewBinding implements Unbinder {
  private BigAndSmallFragment target;

  @UiThread
  public BigAndSmallFragment_ViewBinding(BigAndSmallFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_big_small, "field 'recyclerView'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigAndSmallFragment target = this.target;
    // A second unbind throws; the fragment nulls its unbinder after the first call, so it never
    // makes one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
    target.llTitle = null;
    target.tvNoData = null;
  }
}

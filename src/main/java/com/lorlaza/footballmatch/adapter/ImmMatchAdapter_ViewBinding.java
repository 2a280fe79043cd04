/*
 * Wires a click on the required view rv_imm_odds to target.onViewClicked through ButterKnife, and
 * unbind later detaches that listener and drops both references.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ImmMatchAdapter_ViewBinding implements Unbinder {
  private ImmMatchAdapter target;

  private View rvImmOddsView;

  @UiThread
  public ImmMatchAdapter_ViewBinding(final ImmMatchAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so construction fails instead of
    // leaving a null view.
    view = Utils.findRequiredView(source, R.id.rv_imm_odds, "method 'onViewClicked'");
    rvImmOddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rvImmOddsView.setOnClickListener(null);
    rvImmOddsView = null;
  }
}

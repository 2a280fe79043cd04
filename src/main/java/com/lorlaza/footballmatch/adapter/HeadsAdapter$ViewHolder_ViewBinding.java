/*
 * Uses ButterKnife to attach the single avatar ImageView of a HeadsAdapter.ViewHolder, failing at
 * creation if the view is missing. unbind clears that field and can be called only once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HeadsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadsAdapter.ViewHolder target;

  @UiThread
  public HeadsAdapter$ViewHolder_ViewBinding(HeadsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.iv_opinion_head, "field 'head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadsAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}

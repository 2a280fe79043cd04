/*
 * Assigns EventStatisticsFragment's two RecyclerView fields from the inflated layout by id and
 * sets them back to null on unbind.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class EventStatisticsFragment_ViewBinding implements Unbinder {
  private EventStatisticsFragment target;

  @UiThread
  public EventStatisticsFragment_ViewBinding(EventStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view has a
    // different type.
    target.rv_events = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rv_events'", RecyclerView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.rv_sign_instruction, "field 'instruction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventStatisticsFragment target = this.target;
    // unbind may run only once. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_events = null;
    target.instruction = null;
  }
}

/*
 * Fills the five view fields of an EventsDistributionAdapter.ViewHolder from an event row: a left
 * icon and name, the time, and a right icon and name. unbind nulls those fields and its own
 * target, so it can run only once; a second call throws IllegalStateException. Each id must exist
 * in the layout with the listed view type, or the lookup fails.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class EventsDistributionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsDistributionAdapter.ViewHolder target;

  @UiThread
  public EventsDistributionAdapter$ViewHolder_ViewBinding(EventsDistributionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view is not
    // an ImageView.
    target.imgl = Utils.findRequiredViewAsType(source, R.id.iv_event_imgl, "field 'imgl'", ImageView.class);
    target.namel = Utils.findRequiredViewAsType(source, R.id.tv_event_namel, "field 'namel'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'time'", TextView.class);
    target.imgr = Utils.findRequiredViewAsType(source, R.id.iv_event_imgr, "field 'imgr'", ImageView.class);
    target.namer = Utils.findRequiredViewAsType(source, R.id.tv_event_namer, "field 'namer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsDistributionAdapter.ViewHolder target = this.target;
    // A null target shows the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgl = null;
    target.namel = null;
    target.time = null;
    target.imgr = null;
    target.namer = null;
  }
}

/*
 * Connects the five views of IntegralListAdapter.ViewHolder to their row ids once in the
 * constructor and nulls them again in unbind, which can succeed only once.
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

public class IntegralListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.ViewHolder target;

  @UiThread
  public IntegralListAdapter$ViewHolder_ViewBinding(IntegralListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent from the inflated row, or its view is not of the requested type, the
    // lookup throws with the quoted field name in its message.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.appMsg = Utils.findRequiredViewAsType(source, R.id.tv_app_msg, "field 'appMsg'", TextView.class);
    target.addIntegral = Utils.findRequiredViewAsType(source, R.id.tv_add_integral, "field 'addIntegral'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'lastTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.ViewHolder target = this.target;
    // The target is cleared first, so calling unbind again throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.appMsg = null;
    target.addIntegral = null;
    target.lastTime = null;
  }
}

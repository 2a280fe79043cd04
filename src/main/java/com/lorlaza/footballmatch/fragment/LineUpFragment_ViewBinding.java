/*
 * Connects the ten @BindView fields of a LineUpFragment to views found under a root view, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * raises an exception when the view is missing or has the wrong type. unbind sets the same fields
 * to null and can run only once. LineUpFragment creates this through ButterKnife.bind and calls
 * unbind in onDestroyView.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class LineUpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private LineUpFragment target;

  @UiThread
  public LineUpFragment_ViewBinding(LineUpFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if tv_host_lineup cannot be found or
    // is not a TextView.
    target.host_lineup = Utils.findRequiredViewAsType(source, R.id.tv_host_lineup, "field 'host_lineup'", TextView.class);
    target.guset_lineup = Utils.findRequiredViewAsType(source, R.id.tv_guest_lineup, "field 'guset_lineup'", TextView.class);
    target.rv_field_host = Utils.findRequiredViewAsType(source, R.id.rv_field_host, "field 'rv_field_host'", RecyclerView.class);
    target.rv_field_guest = Utils.findRequiredViewAsType(source, R.id.rv_field_guest, "field 'rv_field_guest'", RecyclerView.class);
    target.host_hurts = Utils.findRequiredViewAsType(source, R.id.rv_host_hurts, "field 'host_hurts'", RecyclerView.class);
    target.guest_hurts = Utils.findRequiredViewAsType(source, R.id.rv_guest_hurts, "field 'guest_hurts'", RecyclerView.class);
    target.tvHostNull = Utils.findRequiredViewAsType(source, R.id.tv_host_null, "field 'tvHostNull'", TextView.class);
    target.tvGuestNull = Utils.findRequiredViewAsType(source, R.id.tv_guest_null, "field 'tvGuestNull'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpFragment target = this.target;
    // Reached when unbind is called a second time; LineUpFragment avoids this by setting its
    // Unbinder to null after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to its old views.
    target.host_lineup = null;
    target.guset_lineup = null;
    target.rv_field_host = null;
    target.rv_field_guest = null;
    target.host_hurts = null;
    target.guest_hurts = null;
    target.tvHostNull = null;
    target.tvGuestNull = null;
    target.tvTryAgain = null;
    target.llData = null;
  }
}

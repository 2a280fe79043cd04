/*
 * Binds the four views of PlateFragment's layout to its annotated fields by id and clears them on
 * unbind. The constructor needs each view to exist with the listed type, and unbind may be called
 * only once.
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

public class PlateFragment_ViewBinding implements Unbinder {
  private PlateFragment target;

  @UiThread
  public PlateFragment_ViewBinding(PlateFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_plates, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPlateNull = Utils.findRequiredViewAsType(source, R.id.tv_plate_null, "field 'tvPlateNull'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateFragment target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is released before its fields are reset.
    this.target = null;

    target.mRecyclerView = null;
    target.tvPlateNull = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
  }
}

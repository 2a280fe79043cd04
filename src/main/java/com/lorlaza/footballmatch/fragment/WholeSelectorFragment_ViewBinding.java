/*
 * Binds five views of WholeSelectorFragment's layout by id into its @BindView fields, adding no
 * listeners; the fragment wires tvTryAgain itself in initListeners. unbind nulls those fields and
 * may be called only once.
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
import com.lorlaza.footballmatch.view.IndexBar;

public class WholeSelectorFragment_ViewBinding implements Unbinder {
  private WholeSelectorFragment target;

  @UiThread
  public WholeSelectorFragment_ViewBinding(WholeSelectorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_leagues_matches, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexBar'", IndexBar.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'toast'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSelectorFragment target = this.target;
    // A second unbind throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexBar = null;
    target.toast = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
  }
}

/*
 * Assigns EuropeIndexFragment's five view fields, which cover the list, the title, the no-data
 * text and the failure panel, from the inflated layout by id, and sets them back to null on
 * unbind.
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

public class EuropeIndexFragment_ViewBinding implements Unbinder {
  private EuropeIndexFragment target;

  @UiThread
  public EuropeIndexFragment_ViewBinding(EuropeIndexFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view has a
    // different type.
    target.rv_indexs = Utils.findRequiredViewAsType(source, R.id.rv_indexs, "field 'rv_indexs'", RecyclerView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EuropeIndexFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_indexs = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
    target.llTitle = null;
    target.tvNoData = null;
  }
}

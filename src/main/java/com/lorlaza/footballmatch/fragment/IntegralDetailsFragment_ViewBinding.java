/*
 * Connects IntegralDetailsFragment's RecyclerView, SmartRefreshLayout and empty-text TextView
 * fields to their views by id, and sets all three back to null on unbind. The fragment relies on
 * this: its callbacks test refreshLayout for null to tell that the views are gone.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsFragment_ViewBinding implements Unbinder {
  private IntegralDetailsFragment target;

  @UiThread
  public IntegralDetailsFragment_ViewBinding(IntegralDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.integralRv = Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'integralRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.integralNoDadaTv = Utils.findRequiredViewAsType(source, R.id.integral_no_dada_tv, "field 'integralNoDadaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsFragment target = this.target;
    // Only one unbind is allowed: the first clears target, and a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralRv = null;
    target.refreshLayout = null;
    target.integralNoDadaTv = null;
  }
}

/*
 * Connects ImmMatchFragment's refresh layout, list and empty-text fields to views in the given
 * layout by id, and sets them back to null on unbind. A second unbind throws IllegalStateException
 * because target is already null.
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

public class ImmMatchFragment_ViewBinding implements Unbinder {
  private ImmMatchFragment target;

  @UiThread
  public ImmMatchFragment_ViewBinding(ImmMatchFragment target, View source) {
    this.target = target;

    // Each lookup requires the id with the stated type; the quoted field name appears in the error
    // when it is missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_imm_results, "field 'mRecyclerView'", RecyclerView.class);
    target.tvImmnull = Utils.findRequiredViewAsType(source, R.id.tv_immnull, "field 'tvImmnull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvImmnull = null;
  }
}

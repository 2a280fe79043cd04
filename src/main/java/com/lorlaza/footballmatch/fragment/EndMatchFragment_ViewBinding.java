/*
 * Assigns EndMatchFragment's three view fields from the inflated layout by their ids, and sets
 * them back to null on unbind.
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

public class EndMatchFragment_ViewBinding implements Unbinder {
  private EndMatchFragment target;

  @UiThread
  public EndMatchFragment_ViewBinding(EndMatchFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view has a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_end_results, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEndnull = Utils.findRequiredViewAsType(source, R.id.tv_endnull, "field 'tvEndnull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndMatchFragment target = this.target;
    // unbind works only once. A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvEndnull = null;
  }
}

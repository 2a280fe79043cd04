/*
 * Looks up the four views AttentionFragment uses in its inflated layout, assigns them to its
 * fields and routes clicks on the empty-state text to onViewClicked. unbind clears those fields
 * and the click listener again, and may run only once per binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View viewAttNoDadaTv;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so layout and field types must stay in step.
    target.attentionRv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attentionRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.att_no_dada_tv, "field 'attNoDadaTv' and method 'onViewClicked'");
    target.attNoDadaTv = Utils.castView(view, R.id.att_no_dada_tv, "field 'attNoDadaTv'", TextView.class);
    viewAttNoDadaTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap starts a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws; AttentionFragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionRv = null;
    target.refreshLayout = null;
    target.attNoDadaTv = null;
    target.circleFab = null;

    // Removing the listener drops the view's reference back to the fragment before the view field
    // is cleared.
    viewAttNoDadaTv.setOnClickListener(null);
    viewAttNoDadaTv = null;
  }
}

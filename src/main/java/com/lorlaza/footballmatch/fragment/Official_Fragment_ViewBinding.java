/*
 * Binds the four views of Official_Fragment's layout to its annotated fields by id and clears them
 * again on unbind. The constructor needs each view to be present with the listed type, and unbind
 * may run only once per binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Official_Fragment_ViewBinding implements Unbinder {
  private Official_Fragment target;

  @UiThread
  public Official_Fragment_ViewBinding(Official_Fragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
    target.postedDeNoDadaTv = Utils.findRequiredViewAsType(source, R.id.posted_de_no_dada_tv, "field 'postedDeNoDadaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Official_Fragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer refers to the fragment.
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.circleFab = null;
    target.postedDeNoDadaTv = null;
  }
}

/*
 * Binds the three views of OtherMatchFragment's layout to its annotated fields by id and sets them
 * back to null on unbind. Every view must exist with the listed type, and unbind can run only
 * once.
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

public class OtherMatchFragment_ViewBinding implements Unbinder {
  private OtherMatchFragment target;

  @UiThread
  public OtherMatchFragment_ViewBinding(OtherMatchFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view has another type.
    target.tvImmnull = Utils.findRequiredViewAsType(source, R.id.tv_immnull, "field 'tvImmnull'", TextView.class);
    target.rvOtherResults = Utils.findRequiredViewAsType(source, R.id.rv_other_results, "field 'rvOtherResults'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMatchFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first stops this binding from holding the fragment.
    this.target = null;

    target.tvImmnull = null;
    target.rvOtherResults = null;
    target.refreshLayout = null;
  }
}

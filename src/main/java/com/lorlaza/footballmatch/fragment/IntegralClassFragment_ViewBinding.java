/*
 * Connects IntegralClassFragment's interalPrivilegeRv field to the RecyclerView with id
 * interal_privilege_rv in the inflated layout, and clears that field on unbind. ButterKnife.bind
 * in onCreateView creates this binding, and onDestroyView calls unbind.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class IntegralClassFragment_ViewBinding implements Unbinder {
  private IntegralClassFragment target;

  @UiThread
  public IntegralClassFragment_ViewBinding(IntegralClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is absent or has
    // another type.
    target.interalPrivilegeRv = Utils.findRequiredViewAsType(source, R.id.interal_privilege_rv, "field 'interalPrivilegeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralClassFragment target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interalPrivilegeRv = null;
  }
}

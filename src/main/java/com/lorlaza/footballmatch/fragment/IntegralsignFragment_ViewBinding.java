/*
 * Connects IntegralsignFragment's interalRv field to the RecyclerView with id interal_rv and
 * clears the field on unbind. ButterKnife.bind in onCreateView creates this binding, and
 * onDestroyView releases it.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class IntegralsignFragment_ViewBinding implements Unbinder {
  private IntegralsignFragment target;

  @UiThread
  public IntegralsignFragment_ViewBinding(IntegralsignFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is absent or is not a RecyclerView.
    target.interalRv = Utils.findRequiredViewAsType(source, R.id.interal_rv, "field 'interalRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralsignFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interalRv = null;
  }
}

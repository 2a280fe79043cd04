/*
 * Looks up the single content TextView of IntelligenceAdapter.ViewHolder by id and releases it in
 * unbind, which may run only once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class IntelligenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntelligenceAdapter.ViewHolder target;

  @UiThread
  public IntelligenceAdapter$ViewHolder_ViewBinding(IntelligenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row has no such id or the view found is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}

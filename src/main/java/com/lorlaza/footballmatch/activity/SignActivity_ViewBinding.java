/*
 * Fills and clears the single edittext field of a SignActivity; the activity looks up its other
 * views itself, and unbind may run only once.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.AnFQNumEditText;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", AnFQNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Throws on a repeat call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
  }
}

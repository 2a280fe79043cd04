/*
 * Connects AdActivity's ivAdvertising and layoutSkip fields to views in the given source view, and
 * clears them again through unbind.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has an unexpected type, naming the field in the
    // message.
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.layoutSkip = Utils.findRequiredViewAsType(source, R.id.layout_skip, "field 'layoutSkip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the exception above.
    this.target = null;

    target.ivAdvertising = null;
    target.layoutSkip = null;
  }
}

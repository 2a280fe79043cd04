/*
 * Binds the image and caption views of one SignInstructionsAdapter row to its ViewHolder's fields,
 * and releases them on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class SignInstructionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInstructionsAdapter.ViewHolder target;

  @UiThread
  public SignInstructionsAdapter$ViewHolder_ViewBinding(SignInstructionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; if the layout lacks iv_sign_img or tv_sign_name, the lookup throws
    // and names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_sign_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_sign_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInstructionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so unbinding twice throws.
    this.target = null;

    target.img = null;
    target.name = null;
  }
}

/*
 * Links the icon and title fields of IntegerPrivilegeAdapter.ViewHolder to the integral_pl_ig and
 * integral_pl_title views of a row when the holder calls ButterKnife.bind. Each lookup fails if
 * the id is missing or the view has another type. unbind clears the target first and then nulls
 * both fields, so it works once and a repeated call throws.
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

public class IntegerPrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegerPrivilegeAdapter.ViewHolder target;

  @UiThread
  public IntegerPrivilegeAdapter$ViewHolder_ViewBinding(IntegerPrivilegeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.integralPlIg = Utils.findRequiredViewAsType(source, R.id.integral_pl_ig, "field 'integralPlIg'", ImageView.class);
    target.integralPlTitle = Utils.findRequiredViewAsType(source, R.id.integral_pl_title, "field 'integralPlTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerPrivilegeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralPlIg = null;
    target.integralPlTitle = null;
  }
}

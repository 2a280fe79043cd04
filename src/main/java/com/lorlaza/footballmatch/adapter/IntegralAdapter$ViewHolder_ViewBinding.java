/*
 * Wires the five row views of IntegralAdapter.ViewHolder to their layout ids in the constructor
 * and releases them in unbind, which can succeed once per binding object.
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

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // its view has another type, so the layout and the field types must stay in step.
    target.itemIntegralIg = Utils.findRequiredViewAsType(source, R.id.item_integral_ig, "field 'itemIntegralIg'", ImageView.class);
    target.itemIntegralTitle = Utils.findRequiredViewAsType(source, R.id.item_integral_title, "field 'itemIntegralTitle'", TextView.class);
    target.itemIntegralCounet = Utils.findRequiredViewAsType(source, R.id.item_integral_counet, "field 'itemIntegralCounet'", TextView.class);
    target.itemIntegralDui = Utils.findRequiredViewAsType(source, R.id.item_integral_dui, "field 'itemIntegralDui'", ImageView.class);
    target.itemIntegralDuitv = Utils.findRequiredViewAsType(source, R.id.item_integral_duitv, "field 'itemIntegralDuitv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIntegralIg = null;
    target.itemIntegralTitle = null;
    target.itemIntegralCounet = null;
    target.itemIntegralDui = null;
    target.itemIntegralDuitv = null;
  }
}

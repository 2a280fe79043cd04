/*
 * Binds the tvCompanyNm field of an OddsCompanyAdapter.ViewHolder to the tv_companyNm TextView of
 * a row, and clears that field again on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class OddsCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OddsCompanyAdapter.ViewHolder holder;

  @UiThread
  public OddsCompanyAdapter$ViewHolder_ViewBinding(OddsCompanyAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCompanyNm = Utils.findRequiredViewAsType(source, R.id.tv_companyNm, "field 'tvCompanyNm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsCompanyAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder reference already nulled and fails here instead of passing
    // silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvCompanyNm = null;
  }
}

/*
 * Fills the five view fields of a WcItemMatchAdapter content holder from its item view and clears
 * them again on unbind. Construction must come first, and unbind may run only once.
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

public class WcItemMatchAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private WcItemMatchAdapter.ContentViewHolder target;

  @UiThread
  public WcItemMatchAdapter$ContentViewHolder_ViewBinding(
      WcItemMatchAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different type, raises an error
    // carrying the quoted field description, so the item layout must define all five ids.
    target.tvWcmatchTime = Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_time, "field 'tvWcmatchTime'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.ivHostLogo = Utils.findRequiredViewAsType(source, R.id.iv_host_logo, "field 'ivHostLogo'", ImageView.class);
    target.ivAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WcItemMatchAdapter.ContentViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWcmatchTime = null;
    target.tvHostName = null;
    target.ivHostLogo = null;
    target.ivAwayLogo = null;
    target.tvAwayName = null;
  }
}

/*
 * Binds the ivAd ImageView of an OtherAdapter.ViewHolder3 from the iv_ad view of an advert row,
 * and releases it on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class OtherAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private OtherAdapter.ViewHolder3 holder;

  @UiThread
  public OtherAdapter$ViewHolder3_ViewBinding(OtherAdapter.ViewHolder3 holder, View source) {
    this.holder = holder;

    holder.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAdapter.ViewHolder3 holder = this.holder;
    // Calling unbind twice throws, because the first call nulls the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivAd = null;
  }
}

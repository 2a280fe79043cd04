/*
 * Binds the single ad image of ImmMatchAdapter.ViewHolder3 to the row's iv_ad view, failing if
 * that view is missing or is not an ImageView. unbind clears the link once and throws on a second
 * call.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ImmMatchAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private ImmMatchAdapter.ViewHolder3 target;

  @UiThread
  public ImmMatchAdapter$ViewHolder3_ViewBinding(ImmMatchAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmMatchAdapter.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the image view.
    target.ivAd = null;
  }
}

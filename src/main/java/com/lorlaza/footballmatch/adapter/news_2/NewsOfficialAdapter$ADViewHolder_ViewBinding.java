/*
 * Connects an ADViewHolder to its row view: the constructor looks up the ad image by id and stores
 * it in the holder's ivAd field, and unbind clears that field again so the holder no longer keeps
 * the view.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class NewsOfficialAdapter$ADViewHolder_ViewBinding implements Unbinder {
  private NewsOfficialAdapter.ADViewHolder target;

  @UiThread
  public NewsOfficialAdapter$ADViewHolder_ViewBinding(NewsOfficialAdapter.ADViewHolder target,
      View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfficialAdapter.ADViewHolder target = this.target;
    // target is cleared before the field, so a second unbind on the same binding finds null and
    // throws; each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
  }
}

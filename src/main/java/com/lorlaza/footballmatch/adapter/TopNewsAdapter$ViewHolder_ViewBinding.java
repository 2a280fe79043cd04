/*
 * Connects the image and two TextViews of a TopNewsAdapter row holder to the views with matching
 * ids in the row view, and clears them again on unbind.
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

public class TopNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopNewsAdapter.ViewHolder target;

  @UiThread
  public TopNewsAdapter$ViewHolder_ViewBinding(TopNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has a different type. The
    // item_home_topnews layout must therefore provide all three views with these types.
    target.ivTopnewsImg = Utils.findRequiredViewAsType(source, R.id.iv_topnews_img, "field 'ivTopnewsImg'", ImageView.class);
    target.tvTopnewsImgtitle = Utils.findRequiredViewAsType(source, R.id.tv_topnews_imgtitle, "field 'tvTopnewsImgtitle'", TextView.class);
    target.tvTopnewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_topnews_title, "field 'tvTopnewsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNewsAdapter.ViewHolder target = this.target;
    // Because target is set to null first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopnewsImg = null;
    target.tvTopnewsImgtitle = null;
    target.tvTopnewsTitle = null;
  }
}

/*
 * Binder for HomeItemView: finds the image and title views under source by id, failing if either
 * is missing or has another type, and assigns them to the view's fields. unbind nulls both fields
 * and throws if it runs twice.
 */
package com.lorlaza.footballmatch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HomeItemView_ViewBinding implements Unbinder {
  private HomeItemView target;

  @UiThread
  public HomeItemView_ViewBinding(HomeItemView target, View source) {
    this.target = target;

    target.mHomeimg = Utils.findRequiredViewAsType(source, R.id.iv_homeitem_img, "field 'mHomeimg'", ImageView.class);
    target.mHometitle = Utils.findRequiredViewAsType(source, R.id.tv_homeitem_title, "field 'mHometitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call hit the exception above.
    this.target = null;

    target.mHomeimg = null;
    target.mHometitle = null;
  }
}

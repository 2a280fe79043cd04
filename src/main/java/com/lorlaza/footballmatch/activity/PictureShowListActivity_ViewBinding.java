/*
 * Connects PictureShowListActivity's fields to its layout views and routes clicks on the back icon
 * to onViewClicked. Only the back icon gets a listener here; unbind clears the three fields and
 * removes that one listener, and throws if called twice.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.ViewPagerX;

public class PictureShowListActivity_ViewBinding implements Unbinder {
  private PictureShowListActivity target;

  private View backIvView;

  @UiThread
  public PictureShowListActivity_ViewBinding(final PictureShowListActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagePicture = Utils.findRequiredViewAsType(source, R.id.viewpage_picture, "field 'viewpagePicture'", ViewPagerX.class);
    // The back icon is kept in backIvView so unbind can remove its listener after target.backIv is
    // cleared.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // ivDownload is bound without a listener; the activity attaches its own click handler in
    // initView.
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureShowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagePicture = null;
    target.backIv = null;
    target.ivDownload = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}

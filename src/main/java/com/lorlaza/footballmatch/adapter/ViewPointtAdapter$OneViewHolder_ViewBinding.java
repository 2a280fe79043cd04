/*
 * Wires the ten views of a ViewPointtAdapter row holder to their layout ids and later clears them.
 * The constructor finds each view inside the given source view and stores it on the holder. unbind
 * must come afterwards, and only once, to drop those references.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ViewPointtAdapter$OneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private ViewPointtAdapter.OneViewHolder target;

  @UiThread
  public ViewPointtAdapter$OneViewHolder_ViewBinding(ViewPointtAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view has a different
    // type, it fails with an error that names the quoted field. So the item_viewpoint layout must
    // define all ten ids.
    target.itemTitleTime = Utils.findRequiredViewAsType(source, R.id.item_title_time, "field 'itemTitleTime'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.itemZhuimg = Utils.findRequiredViewAsType(source, R.id.item_zhuimg, "field 'itemZhuimg'", ImageView.class);
    target.itemZhuname = Utils.findRequiredViewAsType(source, R.id.item_zhuname, "field 'itemZhuname'", TextView.class);
    target.itemBishai = Utils.findRequiredViewAsType(source, R.id.item_bishai, "field 'itemBishai'", TextView.class);
    target.itemMatchtime = Utils.findRequiredViewAsType(source, R.id.item_matchtime, "field 'itemMatchtime'", TextView.class);
    target.itemKeimg = Utils.findRequiredViewAsType(source, R.id.item_keimg, "field 'itemKeimg'", ImageView.class);
    target.itemKename = Utils.findRequiredViewAsType(source, R.id.item_kename, "field 'itemKename'", TextView.class);
    target.postedLl = Utils.findRequiredViewAsType(source, R.id.posted_ll, "field 'postedLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPointtAdapter.OneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means any later unbind hits the null check above and throws,
    // rather than nulling the fields a second time.
    this.target = null;

    target.itemTitleTime = null;
    target.itemNum = null;
    target.relativeLayout = null;
    target.itemZhuimg = null;
    target.itemZhuname = null;
    target.itemBishai = null;
    target.itemMatchtime = null;
    target.itemKeimg = null;
    target.itemKename = null;
    target.postedLl = null;
  }
}

/*
 * Binds each view field of a CollectNewsAdapter.ViewHolder to the matching child of one inflated
 * row, and clears those fields again. The constructor looks up each id under the given source
 * view. unbind sets every field back to null and works only once.
 */
package com.lorlaza.footballmatch.adapter.news_2;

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

/**
 * Holds the bound holder until unbind, which uses it both to clear the fields and to detect a
 * second call.
 */
public class CollectNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectNewsAdapter.ViewHolder target;

  @UiThread
  public CollectNewsAdapter$ViewHolder_ViewBinding(CollectNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.itemPostedIg = Utils.findRequiredViewAsType(source, R.id.item_posted_ig, "field 'itemPostedIg'", ImageView.class);
    target.itemPostedTitle = Utils.findRequiredViewAsType(source, R.id.item_posted_title, "field 'itemPostedTitle'", TextView.class);
    target.itemPostedCoutent = Utils.findRequiredViewAsType(source, R.id.item_posted_coutent, "field 'itemPostedCoutent'", TextView.class);
    target.itemPostedTime = Utils.findRequiredViewAsType(source, R.id.item_posted_time, "field 'itemPostedTime'", TextView.class);
    target.itemPostedLl = Utils.findRequiredViewAsType(source, R.id.item_posted_ll, "field 'itemPostedLl'", LinearLayout.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectNewsAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.itemPostedIg = null;
    target.itemPostedTitle = null;
    target.itemPostedCoutent = null;
    target.itemPostedTime = null;
    target.itemPostedLl = null;
    target.collectLl = null;
  }
}

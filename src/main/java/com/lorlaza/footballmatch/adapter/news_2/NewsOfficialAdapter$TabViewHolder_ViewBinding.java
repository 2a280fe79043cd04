/*
 * Fills a TabViewHolder's tab list and root layout from the row view when constructed, and nulls
 * both on unbind. Unbind works once, since it clears target first and any later call throws
 * IllegalStateException.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class NewsOfficialAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private NewsOfficialAdapter.TabViewHolder target;

  @UiThread
  public NewsOfficialAdapter$TabViewHolder_ViewBinding(NewsOfficialAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if the id is
    // absent or the view is not a RecyclerView, so tabRv is never silently left null.
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.homeItemRootView = Utils.findRequiredViewAsType(source, R.id.home_item_root_view, "field 'homeItemRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfficialAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRv = null;
    target.homeItemRootView = null;
  }
}

/*
 * Looks up the time_tag_tv label and the match_item_recycler list in a match-group row and stores
 * them in an OtherAdapter.ViewHolder. Unbind drops both references so the holder no longer keeps
 * the views.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class OtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherAdapter.ViewHolder holder;

  @UiThread
  public OtherAdapter$ViewHolder_ViewBinding(OtherAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.timeTagTv = Utils.findRequiredViewAsType(source, R.id.time_tag_tv, "field 'timeTagTv'", TextView.class);
    holder.matchItemRecycler = Utils.findRequiredViewAsType(source, R.id.match_item_recycler, "field 'matchItemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so a repeated unbind hits the check above
    // and throws.
    this.holder = null;

    holder.timeTagTv = null;
    holder.matchItemRecycler = null;
  }
}

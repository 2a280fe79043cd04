/*
 * Binds the kickoff time, vs label, both team logos and names, and the clickable container of one
 * ScheduleListAdapter match row to its TitleViewHolder's fields, and clears them on unbind.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ScheduleListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * The match row holder being filled; it is null after unbind.
   */
  private ScheduleListAdapter.TitleViewHolder target;

  @UiThread
  public ScheduleListAdapter$TitleViewHolder_ViewBinding(ScheduleListAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvWcmatchTime = Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_time, "field 'tvWcmatchTime'", TextView.class);
    target.textVs = Utils.findRequiredViewAsType(source, R.id.text_vs, "field 'textVs'", TextView.class);
    target.ivHostLogo = Utils.findRequiredViewAsType(source, R.id.iv_host_logo, "field 'ivHostLogo'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.ivAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    // bootRel receives the row click listener that reports the match position.
    target.bootRel = Utils.findRequiredViewAsType(source, R.id.boot_rel, "field 'bootRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException. The view fields
    // are then cleared so the holder stops referencing the row.
    this.target = null;

    target.tvWcmatchTime = null;
    target.textVs = null;
    target.ivHostLogo = null;
    target.tvHostName = null;
    target.ivAwayLogo = null;
    target.tvAwayName = null;
    target.bootRel = null;
  }
}

/*
 * Connects each view field of OtherItemAdapter.ViewHolder1 to the view with the matching id inside
 * one match row, and later releases those references. The constructor fills all twelve fields in
 * one pass. unbind nulls the same twelve fields and the stored holder, and it can succeed only
 * once for a given binding.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class OtherItemAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private OtherItemAdapter.ViewHolder1 target;

  @UiThread
  public OtherItemAdapter$ViewHolder1_ViewBinding(OtherItemAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. The quoted text
    // names the field in the exception thrown when the row layout has no view with that id.
    target.ivHostLogo = Utils.findRequiredViewAsType(source, R.id.iv_host_logo, "field 'ivHostLogo'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TextView.class);
    target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
    target.ivMatchFollow = Utils.findRequiredViewAsType(source, R.id.iv_match_follow, "field 'ivMatchFollow'", ImageView.class);
    target.ivAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvFlashFlag = Utils.findRequiredViewAsType(source, R.id.tv_flash_flag, "field 'tvFlashFlag'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherItemAdapter.ViewHolder1 target = this.target;
    // A second call fails here instead of quietly doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so the binding itself no longer holds the
    // holder.
    this.target = null;

    target.ivHostLogo = null;
    target.tvHostName = null;
    target.llLeft = null;
    target.tvEventName = null;
    target.tvMatchTime = null;
    target.tvHostScore = null;
    target.tvAwayScore = null;
    target.ivMatchFollow = null;
    target.ivAwayLogo = null;
    target.tvAwayName = null;
    target.tvFlashFlag = null;
    target.llRight = null;
  }
}

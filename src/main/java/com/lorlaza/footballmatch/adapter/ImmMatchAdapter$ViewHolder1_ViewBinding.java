/*
 * Connects each view field of ImmMatchAdapter.ViewHolder1 to the view with the matching id inside
 * a row's layout, and releases those links again. The constructor runs when the holder's own
 * constructor calls ButterKnife.bind, and it fills all twelve fields before onBindViewHolder reads
 * any of them. unbind is the reverse step and works only once per binding.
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

public class ImmMatchAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private ImmMatchAdapter.ViewHolder1 target;

  @UiThread
  public ImmMatchAdapter$ViewHolder1_ViewBinding(ImmMatchAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the inflated layout or the view has
    // another type. The quoted text names the field in that error.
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
    ImmMatchAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind reaches the null check above
    // and throws.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
